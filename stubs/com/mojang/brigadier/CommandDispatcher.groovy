// Stand-in for Brigadier, which no registry here serves: only what this project calls.
package com.mojang.brigadier

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext

class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = []

    void register(LiteralArgumentBuilder<S> command) {
        roots << command
    }

    /** Walks the tree word by word, literals before arguments, and runs the command reached. */
    int execute(String input, S source) {
        Map<String, Object> arguments = [:]
        ArgumentBuilder<S, ?> node = null
        List<ArgumentBuilder<S, ?>> children = roots
        for (String word : input.split(' ')) {
            node = children.findAll { it.requirement.test(source) }
                    .sort { it instanceof RequiredArgumentBuilder }
                    .find { it.accepts(word, arguments) }
            if (node == null) throw new IllegalArgumentException("Unknown command at '$word' in '$input'")
            children = node.children
        }
        if (node.command == null) throw new IllegalArgumentException("Incomplete command '$input'")
        node.command.run(new CommandContext<S>(source, arguments))
    }
}
