/*
 * Parcelable city holding an id and Russian and English names.
 */
package ru.syvevo.domain.model.allmatches

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UICity(
    val id: Int,
    val nameRu: String,
    val nameEn: String
) : Parcelable
