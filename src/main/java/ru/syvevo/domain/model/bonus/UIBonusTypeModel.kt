/*
 * Parcelable bonus type record; unlike UIBonusModel, all four properties are required, with no
 * defaults.
 */
package ru.syvevo.domain.model.bonus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIBonusTypeModel(
    val id: Long,
    val title: String,
    val uri: String,
    val shortName: String
): Parcelable
