/*
 * Parcelable role entry with an id, display names, an optional ampName key and an optional
 * sportId.
 */
package ru.syvevo.domain.model.dictionaries.odds.roles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DicRole(
    val id: Int,
    val name: String,
    val ampName: String?,
    val nameAbbr: String,
    val sportId: Int?
) : Parcelable
