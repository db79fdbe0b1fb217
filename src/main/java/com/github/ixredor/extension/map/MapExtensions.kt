/*
 * Inverts key-value pairs into value-to-keys groupings, and flattens nested maps and lists into
 * one level with path keys by recursing through Pair.flatten.
 */
package com.github.ixredor.extension.map

/**
 * Equal values merge: (a,1),(b,1) gives {1=[a,b]}, with keys kept in input order.
 */
fun <K, V> Iterable<Pair<K, V>>.swap() = groupBy { it.second }.mapValues { it.value.map { it.first } }

fun <K, V> Map<K, V>.swap() = toList().swap()

fun <K, V> Map<K, Iterable<V>>.swapWithCollection() =
    entries.flatMap { e -> e.value.map { e.key to it } }.swap()

// Nested maps and lists become flat entries whose keys are '/'-separated paths.
fun Map<String, Any?>.flatten(): Map<String, Any?> {
    return this.toList().flatMap { it.flatten() }.toMap()
}

fun Pair<String, Any?>.flatten(): List<Pair<String, Any?>> {
    when (second) {
        is Map<*, *> -> {
            return (second as Map<*, *>).map { first + "/" + it.key to it.value }.flatMap { it.flatten() }
        }
        is List<*> -> {
            val lst = second as List<*>
            // The list index becomes the path segment, so "x" to [5] gives "x/0" to 5.
            return lst.indices.map { first + '/' + it to lst[it] }.flatMap { it.flatten() }
        }
        else -> return listOf(this)
    }
}
