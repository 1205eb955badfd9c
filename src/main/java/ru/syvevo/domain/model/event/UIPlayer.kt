package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A tennis player on the event screen. Set and tie-break scores stay null for sets not played;
 * the names with country and the rank text are ready to show.
 */
@Parcelize
data class UIPlayer(
    val id: Int,
    val nameRu: String,
    val nameEn: String,
    val nameWithCountryRu: String,
    val nameWithCountryEn: String,
    val score: Int?,
    val scoreFirst: Int?,
    val scoreSecond: Int?,
    val scoreThird: Int?,
    val scoreFourth: Int?,
    val scoreFifth: Int?,
    val scoreCurrentGame: String,
    val tieBreakFirst: Int?,
    val tieBreakSecond: Int?,
    val tieBreakThird: Int?,
    val tieBreakFourth: Int?,
    val tieBreakFifth: Int?,
    val logo: String,
    val rankType: String?,
    val rankNumber: Int?,
    val rankTennisText: String,
    val countryCode: String?,
    val currentSetNumber: Int,
) : Parcelable
