// Stand-in for Brigadier, which no registry here serves: only what this project calls.
package com.mojang.brigadier.arguments

interface ArgumentType<T> {
    /** Throws on a word that is not a valid value. */
    T parse(String word)
}
