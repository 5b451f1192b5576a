// Stand-in for Brigadier, which no registry here serves: only what this project calls.
package com.mojang.brigadier.builder

import com.mojang.brigadier.arguments.ArgumentType

class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    String name
    ArgumentType<T> type

    static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
        new RequiredArgumentBuilder<S, T>(name: name, type: type)
    }

    boolean accepts(String word, Map<String, Object> arguments) {
        arguments[name] = type.parse(word)
        true
    }
}
