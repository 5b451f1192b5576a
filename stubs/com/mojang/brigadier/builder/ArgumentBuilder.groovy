// Stand-in for Brigadier, which no registry here serves: only what this project calls.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command

import java.util.function.Predicate

abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    final List<ArgumentBuilder<S, ?>> children = []
    Predicate<S> requirement = { true } as Predicate<S>
    Command<S> command

    T then(ArgumentBuilder<S, ?> child) {
        children << child
        (T) this
    }

    T requires(Predicate<S> requirement) {
        this.requirement = requirement
        (T) this
    }

    T executes(Command<S> command) {
        this.command = command
        (T) this
    }

    /** Whether the word fits this node; an argument stores its parsed value. */
    abstract boolean accepts(String word, Map<String, Object> arguments)
}
