/*
 * Reads one argument of a command from the context it runs in; `argument` hands it to its closure.
 */
package org.solrozo.cgl.api.extension.brigadier

import com.mojang.brigadier.context.CommandContext

interface ArgumentGetter<S, T> {
    T call(CommandContext<S> context)
}
