package com.pelridex.mersal.db

import java.util.Date

/** Stores dates as epoch milliseconds. */
class Converters {
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    fun dateToTimestamp(date: Date?): Long? = date?.time
}
