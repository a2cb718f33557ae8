// stand-in for Brigadier (not served here)
package com.mojang.brigadier.arguments

class DoubleArgumentType(val min: Double, val max: Double) {
	/**
	 * Here bad or out-of-range words throw IllegalStateException through error(), where Brigadier
	 * throws CommandSyntaxException.
	 */
	fun parse(word: String) = word.toDoubleOrNull()?.takeIf { it in min..max } ?: error("Expected a number from $min to $max: $word")

	companion object {
		fun doubleArg(min: Double, max: Double) = DoubleArgumentType(min, max)
		fun getDouble(context: CommandContext<*>, name: String) = context.arguments.getValue(name)
	}
}

class CommandContext<S>(val source: S, val arguments: Map<String, Double>)

// a literal, or an argument whose type parses its word
open class ArgumentBuilder<S>(val name: String, val type: DoubleArgumentType? = null) {
	val children = ArrayList<ArgumentBuilder<S>>()
	var requirement: (S) -> Boolean = { true }
	var command: ((CommandContext<S>) -> Int)? = null
	fun requires(requirement: (S) -> Boolean) = apply { this.requirement = requirement }
	fun then(child: ArgumentBuilder<S>) = apply { children += child }
	fun executes(command: (CommandContext<S>) -> Int) = apply { this.command = command }
}

class CommandDispatcher<S> : ArgumentBuilder<S>("") {
	fun register(node: ArgumentBuilder<S>) = then(node)

	fun execute(line: String, source: S): Int {
		val arguments = HashMap<String, Double>()
		var node: ArgumentBuilder<S>? = this
		for (word in line.split(" ")) node = node?.children?.firstOrNull { it.requirement(source) && (it.type != null || it.name == word) }
			?.also { child -> child.type?.let { arguments[child.name] = it.parse(word) } }
		return (node?.command ?: error("Unknown or incomplete command: $line"))(CommandContext(source, arguments))
	}
}
