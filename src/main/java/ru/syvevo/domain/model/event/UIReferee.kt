/*
 * Parcelable referee record with an id, a name and separate English and Russian names.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIReferee(
    val id: Int,
    val name: String,
    val nameEn: String,
    val nameRu: String
) : Parcelable
