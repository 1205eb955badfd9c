/*
 * Bonus bookmaker data that Parcelize makes Parcelable, so it can travel in Android bundles.
 */
package ru.syvevo.domain.model.bonus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so a no-argument call builds an empty model.
 */
@Parcelize
data class UIBonusBookmakerModel(
    val id: Long = 0L,
    val title: String = "",
    val postId: Int = 0,
    var logoForDarkBg: String = "",
    var logoForDarkWh: String = "",
    val uri: String = "",
    var rating: Int = 0,
    val userRating: Double = 0.0
) : Parcelable
