/*
 * Score value for one participant in one period, implementing both Parcelable and Serializable.
 */
package ru.syvevo.domain.model.h2h

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class UIScoresModel(
    val participantId: Long,
    val period: Int,
    val value: Int,
) : Parcelable, Serializable
