/*
 * Parcelable weather condition with English and Russian names, empty by default.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIWeatherCondition(
    val nameEn: String = "",
    val nameRu: String = "",
) : Parcelable
