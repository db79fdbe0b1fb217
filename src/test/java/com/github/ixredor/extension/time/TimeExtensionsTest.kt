/*
 * Checks that each toDate overload lands on the same instant.
 */
package com.github.ixredor.extension.time

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date

class TimeExtensionsTest {
    @Test
    fun toDateKeepsTheInstant() {
        val instant = Instant.parse("2024-03-01T10:15:30.123Z")
        assertEquals(instant.toEpochMilli(), instant.toDate().time)
        val local = LocalDateTime.of(2024, 3, 1, 10, 15, 30, 123_000_000)
        // With no zone given, the local time is read as UTC.
        assertEquals(Date.from(instant), local.toDate())
        // Read at +02:00, 10:15:30 local is 08:15:30Z, which is two hours earlier.
        assertEquals(Date.from(instant.minusSeconds(7200)), local.toDate(ZoneOffset.ofHours(2)))
        // 11:15:30 at +01:00 is 10:15:30Z.
        assertEquals(Date.from(instant), OffsetDateTime.of(local.plusHours(1), ZoneOffset.ofHours(1)).toDate())
        assertEquals(Date.from(instant), instant.atZone(ZoneId.of("Asia/Tokyo")).toDate())
    }
}
