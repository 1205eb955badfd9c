/*
 * Parcelable holder of four social network strings, each optional through a default value.
 */
package ru.syvevo.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UISocialsModel(
    val vkontakte: String = "",
    val facebook: String = "",
    val twitter: String = "",
    val instagram: String = ""
): Parcelable
