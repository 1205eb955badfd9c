/*
 * Lists three tab update states, made Parcelable by @Parcelize so they can be stored in a Bundle.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class EventUIState : Parcelable {
    UPDATE_TABS,
    RECREATE_TABS,
    NOTHING,
}
