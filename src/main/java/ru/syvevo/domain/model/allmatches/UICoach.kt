/*
 * Parcelable coach with a plain, an English and a Russian name; the country may be null.
 */
package ru.syvevo.domain.model.allmatches

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UICoach(
    val id: Int,
    val name: String,
    val nameEn: String,
    val nameRu: String,
    val country: UICountry?
) : Parcelable
