/*
 * Property form of getRepeatCount, so Kotlin callers can read it without a call.
 */
package ru.syvevo.rbforecasts.extensions

import ru.syvevo.domain.model.errorhandler.ExceptionType

val ExceptionType.repeatCount: Long
    get() = getRepeatCount()
