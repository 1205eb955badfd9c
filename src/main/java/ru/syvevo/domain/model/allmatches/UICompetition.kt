/*
 * Parcelable competition with Russian and English names, a code and a logo string that may be
 * null.
 */
package ru.syvevo.domain.model.allmatches

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UICompetition(
    val id: Int,
    val nameRu: String,
    val nameEn: String,
    val code: String,
    val logo: String?
) : Parcelable
