/*
 * Wraps a phone number string as a Parcelable so it can travel in a Bundle.
 */
package ru.syvevo.rbforecasts.ui.fragments.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneCodeOld(
    val phoneNumber: String,
) : Parcelable
