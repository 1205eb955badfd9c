/*
 * Pairs a nullable id with nullable attributes; Season holds it as data.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeasonData(
    val id: Long?,
    val attributes: SeasonDataAttributes?,
) : Serializable, Parcelable
