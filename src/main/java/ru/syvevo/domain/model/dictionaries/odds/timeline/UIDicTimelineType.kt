/*
 * Parcelable timeline type with an id and a name; nameReal may be left out when constructing it.
 */
package ru.syvevo.domain.model.dictionaries.odds.timeline

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIDicTimelineType(
    val id: Int,
    val name: String,
    val nameReal: String = ""
): Parcelable
