/*
 * Adds Groovy closure builders to Brigadier's command trees. Each builder method creates a literal
 * or required-argument node and sets it as the closure's delegate with DELEGATE_FIRST, so
 * unqualified calls inside the closure configure that node. The method then attaches the node to
 * the receiver or registers it with the dispatcher. Nested closures build the command tree in the
 * same order the source reads. `requires` and `executes` adapt plain closures to Brigadier's
 * predicate and command types.
 */
package org.solrozo.cgl.api.extension.brigadier

import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext

import groovy.transform.CompileStatic
import groovy.transform.stc.ClosureParams
import groovy.transform.stc.FromString

import java.util.function.Function
import java.util.function.Predicate

@CompileStatic
final class CommandExtensions {
    /**
     * The closure runs before `dispatcher.register`, so every child, requirement and executor it
     * adds is already on the builder when the dispatcher builds the node.
     */
    static <S> void register(CommandDispatcher<S> dispatcher, String name, @DelegatesTo(type = "com.mojang.brigadier.builder.LiteralArgumentBuilder<S>", strategy = Closure.DELEGATE_FIRST) Closure closure) {
        LiteralArgumentBuilder<S> command = LiteralArgumentBuilder.<S>literal(name)
        closure.delegate = command
        closure.resolveStrategy = Closure.DELEGATE_FIRST
        closure.call(command)
        dispatcher.register(command)
    }

    /**
     * `self` is ignored, and the returned builder is not attached to anything; it only joins a
     * tree if the caller passes it to `then`.
     */
    static <S, T extends ArgumentBuilder<S, T>> LiteralArgumentBuilder<S> literal(ArgumentBuilder<S, T> self, String name, @DelegatesTo(type = "com.mojang.brigadier.builder.LiteralArgumentBuilder<S>", strategy = Closure.DELEGATE_FIRST) Closure closure) {
        LiteralArgumentBuilder<S> command = LiteralArgumentBuilder.<S>literal(name)
        closure.delegate = command
        closure.resolveStrategy = Closure.DELEGATE_FIRST
        closure.call(command)
        return command
    }

    /**
     * Unlike `literal`, this attaches the configured node to `self` and returns `self`'s own
     * builder type, so calls can be chained.
     */
    static <S, T extends ArgumentBuilder<S, T>> T then(ArgumentBuilder<S, T> self, String name, @DelegatesTo(type = "com.mojang.brigadier.builder.LiteralArgumentBuilder<S>", strategy = Closure.DELEGATE_FIRST) Closure closure) {
        LiteralArgumentBuilder<S> command = LiteralArgumentBuilder.<S>literal(name)
        closure.delegate = command
        closure.resolveStrategy = Closure.DELEGATE_FIRST
        closure.call(command)
        return self.then(command)
    }

    static <S, T extends ArgumentBuilder<S, T>> T requires(ArgumentBuilder<S, T> self, @ClosureParams(value = FromString, options = ["S"]) Closure<Boolean> predicate) {
        // The closure result is coerced with Groovy truth, so a `null`, `0` or empty result denies
        // the source.
        return self.requires({
            predicate.call(it) as boolean
        } as Predicate<S>)
    }

    static <S, T extends ArgumentBuilder<S, T>> T executes(ArgumentBuilder<S, T> self, @ClosureParams(value = FromString, options = ["com.mojang.brigadier.context.CommandContext<S>"]) @DelegatesTo(type = "com.mojang.brigadier.context.CommandContext<S>", strategy = Closure.DELEGATE_FIRST) Closure closure) {
        // The delegate is reset on every run to that run's context. The closure's return value is
        // dropped, and `Command.SINGLE_SUCCESS` (1) is reported unless the closure throws.
        return self.executes({
            closure.delegate = it
            closure.resolveStrategy = Closure.DELEGATE_FIRST
            closure.call(it)
            return Command.SINGLE_SUCCESS
        } as Command<S>)
    }

    static <S, T extends ArgumentBuilder<S, T>, Z, X> T argument(ArgumentBuilder<S, T> self, String name, ArgumentType<Z> argumentType, Function<String, ArgumentGetter<S, X>> getterFactory, @DelegatesTo(type = "com.mojang.brigadier.builder.RequiredArgumentBuilder<S,Z>", strategy = Closure.DELEGATE_FIRST) @ClosureParams(value = FromString, options = ["org.solrozo.cgl.api.extension.brigadier.ArgumentGetter<S,X>"]) Closure closure) {
        RequiredArgumentBuilder<S, Z> argument = RequiredArgumentBuilder.<S, Z>argument(name, argumentType)
        closure.delegate = argument
        closure.resolveStrategy = Closure.DELEGATE_FIRST
        // The closure receives the getter built for this argument's name, not the builder, while
        // unqualified calls still go to the argument builder.
        closure.call(getterFactory.apply(name))
        return self.then(argument)
    }

    // without getter factory
    static <S, T extends ArgumentBuilder<S, T>, Z> T argument(ArgumentBuilder<S, T> self, String name, ArgumentType<Z> argumentType, @DelegatesTo(type = "com.mojang.brigadier.builder.RequiredArgumentBuilder<S,Z>", strategy = Closure.DELEGATE_FIRST) @ClosureParams(value = FromString, options = ["org.solrozo.cgl.api.extension.brigadier.ArgumentGetter<S,Z>"]) Closure closure) {
        // The default getter reads the argument by name as `Object` and returns it as `Z` without
        // further checks.
        return argument(self, name, argumentType, { String nm ->
            new ArgumentGetter<S, Z>() {
                @Override
                Z call(CommandContext<S> context) {
                    context.getArgument(nm, Object)
                }
            }
        }, closure)
    }

    /**
     * This is the same name-based getter, exposed so callers can pass it to the factory overload
     * of `argument`.
     */
    static <A, B> Function<String, ArgumentGetter<A, B>> defaultGetter() {
        return { String nm ->
            new ArgumentGetter<A, B>() {
                @Override
                B call(CommandContext<A> context) {
                    context.getArgument(nm, Object)
                }
            }
        } as Function<String, ArgumentGetter<A, B>>
    }
}
