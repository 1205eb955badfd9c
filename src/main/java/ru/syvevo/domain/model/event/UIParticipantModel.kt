/*
 * Parcelable participant with a name and a logo string, both required and non-null.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIParticipantModel(val name: String, val logo: String) : Parcelable
