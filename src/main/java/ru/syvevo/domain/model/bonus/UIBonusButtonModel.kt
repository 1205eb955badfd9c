/*
 * Button data for bonus screens, made Parcelable by Parcelize, with three required strings.
 */
package ru.syvevo.domain.model.bonus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIBonusButtonModel(
    val uri: String,
    val text: String,
    val promoText: String
) : Parcelable
