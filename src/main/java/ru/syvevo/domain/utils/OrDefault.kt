package ru.syvevo.domain.utils

/**
 * A missing value read as its type's zero: 0 for numbers, false, and "" for text. Mappers call
 * either form, value.orDefault() or orDefault(value).
 */
fun Int?.orDefault(): Int = this ?: 0

fun Long?.orDefault(): Long = this ?: 0L

fun Double?.orDefault(): Double = this ?: 0.0

fun Float?.orDefault(): Float = this ?: 0f

fun Boolean?.orDefault(): Boolean = this ?: false

fun String?.orDefault(): String = this ?: ""

fun Number?.orDefault(): Number = this ?: 0

fun orDefault(value: Int?): Int = value.orDefault()

fun orDefault(value: Long?): Long = value.orDefault()

fun orDefault(value: Double?): Double = value.orDefault()

fun orDefault(value: Float?): Float = value.orDefault()

fun orDefault(value: Boolean?): Boolean = value.orDefault()

fun orDefault(value: String?): String = value.orDefault()
