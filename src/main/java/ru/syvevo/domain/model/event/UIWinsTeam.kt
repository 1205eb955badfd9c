/*
 * Parcelable holder of an Int n and a Float percent, zero by default.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIWinsTeam(
    val n: Int = 0,
    val percent: Float = 0f,
) : Parcelable
