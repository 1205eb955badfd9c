package ru.syvevo.domain.utils

/**
 * A missing value read as its type's zero: 0 for numbers and false for flags. Mappers call either
 * form, value.orDefault() or orDefault(value); the second is named apart on the JVM, where both
 * forms share one signature.
 */
fun Int?.orDefault(): Int = this ?: 0

fun Long?.orDefault(): Long = this ?: 0L

fun Double?.orDefault(): Double = this ?: 0.0

fun Float?.orDefault(): Float = this ?: 0f

fun Boolean?.orDefault(): Boolean = this ?: false

fun Number?.orDefault(): Number = this ?: 0

@JvmName("orDefaultOf")
fun orDefault(value: Int?): Int = value.orDefault()

@JvmName("orDefaultOf")
fun orDefault(value: Long?): Long = value.orDefault()

@JvmName("orDefaultOf")
fun orDefault(value: Boolean?): Boolean = value.orDefault()
