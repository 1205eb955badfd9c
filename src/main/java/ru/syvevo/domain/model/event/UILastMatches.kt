/*
 * Parcelable wrapper around one UIDataLastMatches, which defaults to a no-argument instance.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UILastMatches(val data: UIDataLastMatches = UIDataLastMatches()) : Parcelable
