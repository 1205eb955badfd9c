/*
 * Cast helpers that narrow a UIParams to UIParamsFootball or UIParamsHockey: a failed cast throws
 * ClassCastException, which is caught, its stack trace printed, and null returned. The JvmName
 * annotation makes Java callers see these functions on a class named UIParamsKt.
 */
@file:JvmName("UIParamsKt")

package ru.syvevo.domain.model.event.table

import ru.syvevo.domain.model.event.table.football.UIParamsFootball

fun UIParams.football():UIParamsFootball? {
    return try {
        this as UIParamsFootball
    } catch (e:Exception) {
        e.printStackTrace()
        null
    }
}

fun UIParams.hockey():UIParamsHockey? {
    return try {
        this as UIParamsHockey
    } catch (e:Exception) {
        e.printStackTrace()
        null
    }
}
