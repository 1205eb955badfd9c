/*
 * Parcelable participant model holding only a Long id, with no default.
 */
package ru.syvevo.domain.model.h2h

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIOddsParticipantsNewModel(
    val id: Long,
) : Parcelable
