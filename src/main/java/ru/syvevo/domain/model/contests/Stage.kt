/*
 * Immutable stage record whose properties are all nullable.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Parcelize writes each constructor property, so BracketStageInfo must be parcelable too.
 */
@Parcelize
data class Stage(
    val id: Long?,
    val name: String?,
    val extra: Boolean?,
    val scores: Long?,
    val startDate: String?,
    val bracketStageInfo: BracketStageInfo?,
) : Serializable, Parcelable
