/*
 * Parcelable wrapper for a list of match entries, empty by default.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIDataLastMatches(
    val all: List<UIAllData> = listOf()
) : Parcelable
