/*
 * Parcelable enum of error origins used by ErrorInfo.from, so a value can be passed through
 * Android bundles.
 */
package ru.syvevo.domain.model.errorhandler

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class UIErrorTypeDestination : Parcelable {
    FROM_MAIN_TABS,
    FROM_EVENT_MAIN_TABS,
    FROM_MY_FORECASTS_TAB,
    DEFAULT;
}
