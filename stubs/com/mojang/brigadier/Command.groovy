// Stand-in for Brigadier, which no registry here serves: only what this project calls.
package com.mojang.brigadier

import com.mojang.brigadier.context.CommandContext

interface Command<S> {
    int SINGLE_SUCCESS = 1

    int run(CommandContext<S> context)
}
