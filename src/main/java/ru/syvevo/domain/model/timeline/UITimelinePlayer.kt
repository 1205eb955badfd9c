/*
 * Player id and name, made Parcelable through the parcelize plugin.
 */
package ru.syvevo.domain.model.timeline

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UITimelinePlayer (
    val id: Int,
    val name: String
) : Parcelable
