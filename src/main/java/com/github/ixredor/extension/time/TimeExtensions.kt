/*
 * Converts java.time values to java.util.Date through an Instant's epoch milliseconds, which drops
 * any sub-millisecond precision.
 */
package com.github.ixredor.extension.time

import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date

fun Instant.toDate(): Date {
    return Date(this.toEpochMilli())
}

/**
 * With no zone of its own, the offset (UTC by default) decides which instant is meant.
 */
fun LocalDateTime.toDate(offset: ZoneOffset = ZoneOffset.UTC): Date {
    return this.toInstant(offset).toDate()
}

fun OffsetDateTime.toDate(): Date {
    return this.toInstant().toDate()
}

fun ZonedDateTime.toDate(): Date {
    return this.toInstant().toDate()
}
