/*
 * Checks the map inversions and path flattening from the map extensions.
 */
package com.github.ixredor.extension.map

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class MapExtensionsTest {
    @Test
    fun swapInvertsIntoValueToKeysInOrder() {
        // Keys that share a value are collected in encounter order, so 1 maps to "a" then "c".
        val inverted = mapOf(1 to listOf("a", "c"), 2 to listOf("b"))
        assertEquals(inverted, listOf("a" to 1, "b" to 2, "c" to 1).swap())
        assertEquals(inverted, mapOf("a" to 1, "b" to 2, "c" to 1).swap())
        // Each element of a value collection maps back to its key, so 2, which is held by both
        // keys, lists "a" and "b".
        assertEquals(mapOf(1 to listOf("a"), 2 to listOf("a", "b")),
            mapOf("a" to listOf(1, 2), "b" to setOf(2)).swapWithCollection())
    }

    @Test
    fun flattenGivesSlashPathsWithListIndices() {
        // Nested map keys are joined with "/", and list elements use their index as a path
        // segment.
        val nested = mapOf("id" to 7, "user" to mapOf("name" to "ann", "roles" to listOf("admin", "dev")))
        assertEquals(mapOf("id" to 7, "user/name" to "ann", "user/roles/0" to "admin", "user/roles/1" to "dev"),
            nested.flatten())
    }
}
