/*
 * Parcelable button state; blockSysName and both flags have no defaults, so callers must supply
 * them.
 */
package ru.syvevo.domain.model.contests.statistics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIButton(
    val id: Long = 0,
    val name: String = "",
    val value : String = "",
    val blockSysName: String,
    val isUserBet: Boolean,
    val isCorrectAnswer: Boolean,                 
) : Parcelable
