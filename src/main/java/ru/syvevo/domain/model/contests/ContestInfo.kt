/*
 * Parcelable wrapper around a list of contest strings.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContestInfo(
    val contests: List<String>,
) : Parcelable
