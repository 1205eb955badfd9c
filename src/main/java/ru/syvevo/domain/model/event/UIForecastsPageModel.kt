/*
 * Holds an API name and uri for a forecasts page as a Parcelable, both defaulting to empty.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UIForecastsPageModel(
    val apiName: String = "",
    val uri: String = ""
) : Parcelable
