/*
 * Start and end strings of a chosen month, made Parcelable by the Parcelize plugin.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedMonth(
    val start: String = "",
    val end: String = ""
) : Parcelable
