/*
 * Parcelable participant entry held in UIMatchDataModel.participants; none of its six fields has a
 * default, so all must be supplied.
 */
package ru.syvevo.domain.model.h2h

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIOddsParticipantsModel(
    val id: Long,
    val role: Long,
    val teamName: String,
    val teamId: Long,
    val image: String,
    val accessToken: String
) : Parcelable
