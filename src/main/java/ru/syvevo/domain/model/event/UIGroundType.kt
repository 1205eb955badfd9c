/*
 * Parcelable holder for a ground type's id and its English and Russian names.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIGroundType(
    val id: Int,
    val nameEn: String,
    val nameRu: String
) : Parcelable
