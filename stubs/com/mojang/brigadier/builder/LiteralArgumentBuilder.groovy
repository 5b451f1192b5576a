// Stand-in for Brigadier, which no registry here serves: only what this project calls.
package com.mojang.brigadier.builder

class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    String name

    static <S> LiteralArgumentBuilder<S> literal(String name) {
        new LiteralArgumentBuilder<S>(name: name)
    }

    boolean accepts(String word, Map<String, Object> arguments) {
        word == name
    }
}
