/*
 * Wraps nullable SportData and is both Parcelable and Serializable.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sport(
    val data: SportData?,
) : Serializable, Parcelable
