/*
 * Parcelable value pairing advantage entries with an optional tour id, which defaults to null.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContestAdvantages(
    val data: List<AdvantageData>,
    val tourId: Long? = null,
) : Parcelable
