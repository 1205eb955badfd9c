/*
 * Immutable holder of optional sport descriptors; every property is nullable, so consumers must
 * handle missing values.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class SportDataAttributes(
    val slug: String?,
    val label: String?,
    val sportId: Long?,
    val sportSlug: String?,
    val sportTitleEn: String?,
    val sportTitle: String?
) : Serializable, Parcelable
