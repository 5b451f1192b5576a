// Example: registers a tree through the library and runs each argument as a command line.
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.ArgumentType
import org.solrozo.cgl.api.extension.brigadier.CommandExtensions

// Coercing the closure supplies parse, and a word such as x makes as Integer throw
// NumberFormatException, which the catch below reports.
def number = { String word -> word as Integer } as ArgumentType<Integer>
def dispatcher = new CommandDispatcher<String>()
dispatcher.register('give') {
    argument('count', number) { count -> executes { println "gives ${count(it)}" } }
    then('twice') {
        // 'give twice 3' prints gives 6, because at each level the dispatcher tries literals
        // before arguments, so twice is not read as a count.
        argument('count', number, CommandExtensions.defaultGetter()) { count -> executes { println "gives ${2 * count(it)}" } }
    }
    // The source is always player, so this node is filtered out and 'give all' reaches the count
    // argument, whose parse fails.
    then(literal('all') { requires { it == 'admin' }; executes { println 'gives all' } })
}
args.each { line ->
    try { println "$line -> ${dispatcher.execute(line, 'player')}" } catch (e) { println "$line -> error: $e.message" }
}
