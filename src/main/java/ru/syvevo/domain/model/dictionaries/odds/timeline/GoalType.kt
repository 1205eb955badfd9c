/*
 * Parcelable id-and-name pair for a goal type, so it can be passed in Android bundles.
 */
package ru.syvevo.domain.model.dictionaries.odds.timeline

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoalType(val id: Int, val name: String): Parcelable
