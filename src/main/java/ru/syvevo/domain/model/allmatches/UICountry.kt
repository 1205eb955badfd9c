/*
 * Parcelable country with Russian and English names and a logo string; its code may be null.
 */
package ru.syvevo.domain.model.allmatches

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UICountry(
    val id: Int,
    val nameRu: String,
    val nameEn: String,
    val logo: String,
    val code: String?
) : Parcelable
