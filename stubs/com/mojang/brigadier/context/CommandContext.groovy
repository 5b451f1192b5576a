// Stand-in for Brigadier, which no registry here serves: only what this project calls.
package com.mojang.brigadier.context

class CommandContext<S> {
    final S source
    private final Map<String, Object> arguments

    CommandContext(S source, Map<String, Object> arguments) {
        this.source = source
        this.arguments = arguments
    }

    def <V> V getArgument(String name, Class<V> type) {
        if (!arguments.containsKey(name)) throw new IllegalArgumentException("No argument '$name'")
        type.cast(arguments[name])
    }
}
