/*
 * Holds resource ids, button visibility flags and a message argument string for a dialog,
 * defaulting to a hidden cancel button and a visible allow button; @Parcelize lets it go into a
 * Bundle.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.syvevo.rbforecasts.R

@Parcelize
data class ForecastDialogModel(
    val infoImgRes: Int = R.drawable.ic_info,
    val headerText: Int = R.string.wr_header,
    val messageRes: Int = R.string.error_with_message,
    val allowBtnText: Int = R.string.un_subscribe,
    val cancelButtonVisible: Boolean = false,
    val allowBtnColor: Int = R.color.blue_500,
    val cancelButtonText: Int = R.string.cancel,
    val allowButtonVisible: Boolean = true,
    val messageArgs: String = ""
) : Parcelable
