/*
 * Carries one bookmaker's ids, logos, colour and referral link for display.
 */
package ru.syvevo.domain.model.forecast

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, and Serializable also
 * allows Java serialization.
 */
@Parcelize
data class UIBookmakerModel(
    val id: Long = 0,
    val externalId: Long = 0,
    val companyName: String = "",
    val logoForWhiteBg: String = "",
    val logoForDarkBg: String = "",
    val miniLogo: String = "",
    val color: String = "",
    val referralUri: String = "",
    val oddsEeid: Int = 0
) : Parcelable, Serializable
