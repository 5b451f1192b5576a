/*
 * Tests the closure-based command builders against a dispatcher whose source is a plain String.
 * Each test registers a tree, runs input lines as a chosen source, and checks what the executed
 * closures appended to ran. JUnit creates a new instance per test method, so ran starts empty each
 * time. Refused, unknown, incomplete or unparsable input surfaces as IllegalArgumentException from
 * execute.
 */
package org.solrozo.cgl

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.ArgumentType
import org.junit.jupiter.api.Test
import org.solrozo.cgl.api.extension.brigadier.ArgumentGetter
import org.solrozo.cgl.api.extension.brigadier.CommandExtensions

import static org.junit.jupiter.api.Assertions.assertThrows

class CommandExtensionsTest {
    /**
     * A non-numeric word makes as Integer throw NumberFormatException, a subclass of
     * IllegalArgumentException, which the failure test expects.
     */
    static final ArgumentType<Integer> NUMBER = { String word -> word as Integer } as ArgumentType<Integer>
    final CommandDispatcher<String> dispatcher = new CommandDispatcher<>()
    final List ran = []

    @Test
    void registerBuildsAndRegistersALiteral() {
        dispatcher.register('ping') { executes { ran << 'ping' } }
        dispatcher.execute('ping', 'me')
        assert ran == ['ping']
    }

    @Test
    void literalJoinsTheTreeOnlyThroughThen() {
        dispatcher.register('a') {
            then(literal('b') { executes { ran << 'b' } })
            // Built but never passed to then, so c is not a child of a and 'a c' fails.
            literal('c') { executes { ran << 'c' } }
        }
        dispatcher.execute('a b', 'me')
        assertThrows(IllegalArgumentException) { dispatcher.execute('a c', 'me') }
        assert ran == ['b']
    }

    @Test
    void thenAttachesAChildAndReturnsTheParent() {
        dispatcher.register('a') {
            then('b') { executes { ran << 'b' } }.then('c') { executes { ran << 'c' } }
        }
        dispatcher.execute('a b', 'me')
        dispatcher.execute('a c', 'me')
        assert ran == ['b', 'c']
    }

    @Test
    void requiresGatesByGroovyTruth() {
        dispatcher.register('op') {
            // Groovy truth treats the empty string as false, so guest is refused while 'yes'
            // admits admin.
            requires { source -> source == 'admin' ? 'yes' : '' }
            executes { ran << source }
        }
        dispatcher.execute('op', 'admin')
        assertThrows(IllegalArgumentException) { dispatcher.execute('op', 'guest') }
        assert ran == ['admin']
    }

    @Test
    void executesRunsWithTheContextAsDelegateAndReportsOne() {
        dispatcher.register('who') { executes { ran << source; 5 } }
        // The closure's result 5 is ignored and execute still returns 1.
        assert dispatcher.execute('who', 'me') == 1
        assert ran == ['me']
    }

    @Test
    void argumentHandsItsGetterToTheClosure() {
        dispatcher.register('give') {
            argument('count', NUMBER) { count -> executes { ran << count(it) } }
            then('tens') {
                // The third argument turns the name into a getter, which here multiplies the
                // parsed value by ten, so 'give tens 4' records 40.
                argument('n', NUMBER, { String name -> { ctx -> ctx.getArgument(name, Integer) * 10 } as ArgumentGetter }) { n ->
                    executes { ran << n(it) }
                }
            }
        }
        dispatcher.execute('give 3', 'me')
        dispatcher.execute('give tens 4', 'me')
        assert ran == [3, 40]
    }

    @Test
    void defaultGetterReadsTheArgumentByName() {
        dispatcher.register('give') {
            argument('count', NUMBER, CommandExtensions.defaultGetter()) { count -> executes { ran << count(it) } }
        }
        dispatcher.execute('give 7', 'me')
        assert ran == [7]
    }

    @Test
    void failsOnRefusedUnknownIncompleteOrBadInput() {
        dispatcher.register('op') { requires { null }; executes { ran << 'op' } }
        dispatcher.register('give') { argument('count', NUMBER) { executes { ran << 'give' } } }
        // op is refused because null is false, take is unknown, give lacks its argument, and x
        // cannot be parsed.
        ['op', 'take', 'give', 'give x'].each { line ->
            assertThrows(IllegalArgumentException) { dispatcher.execute(line, 'me') }
        }
        assert ran.empty
    }
}
