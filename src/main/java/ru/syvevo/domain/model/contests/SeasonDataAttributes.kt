/*
 * Carries sport id, season id and name, all nullable, as SeasonData's attributes.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeasonDataAttributes(
    val sportId: Long?,
    val seasonId: Long?,
    val name: String?,
) : Serializable, Parcelable
