/*
 * Parcelable broadcast record whose bookmaker id, url and company name all default to null.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UILiveBroadcastModel(
    val bookMakerId: Long? = null,
    val url: String? = null,
    val companyName: String? = null,
) : Parcelable
