/*
 * Maps JSON key "in", a Kotlin keyword, to inResponce, defaulting to null.
 */
package ru.syvevo.entities.responce.bookmaker

import com.google.gson.annotations.SerializedName

data class PaymentWays(@SerializedName("in") val inResponce: List<InResponce>? = null
)
