/*
 * Parcelable holder for an optional icon URL, which may be null.
 */
package ru.syvevo.domain.model.contests.statistics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IconFormatAttributes(val url : String?) : Parcelable
