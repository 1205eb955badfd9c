/*
 * Pairs a nullable sport id with nullable SportDataAttributes; Sport holds it as data.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportData(
    val id: Long?,
    val attributes: SportDataAttributes?,
) : Serializable, Parcelable
