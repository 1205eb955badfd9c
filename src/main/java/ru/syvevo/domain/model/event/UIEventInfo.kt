/*
 * Bundles one event's data from several sources into one Parcelable and Serializable value.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

import ru.syvevo.domain.model.oddsEvent.UIOddsEvent
import ru.syvevo.domain.model.oddsEvent.UIOddsEventNew

/**
 * All fields default, so UIEventInfo() is valid; a null ampEvent makes convertToPreviewTabModel
 * fall back to singleEvent.
 */
@Parcelize
data class UIEventInfo(
    val singleEvent: UISingleEventModel = UISingleEventModel(),
    val odds: UIOddsEvent = UIOddsEvent(),
    val newOdds: UIOddsEventNew = UIOddsEventNew(),
    val ampEvent: UIEventModel? = null
) : Parcelable, Serializable
