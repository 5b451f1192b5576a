// Stand-in for Brigadier, which no registry here serves: only what this project calls.
package com.mojang.brigadier.builder

class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    final String name

    private LiteralArgumentBuilder(String name) {
        this.name = name
    }

    static <S> LiteralArgumentBuilder<S> literal(String name) {
        new LiteralArgumentBuilder<S>(name)
    }

    boolean accepts(String word, Map<String, Object> arguments) {
        word == name
    }
}
