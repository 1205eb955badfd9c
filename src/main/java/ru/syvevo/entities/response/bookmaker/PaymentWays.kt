/*
 * Maps the JSON "in" array to a list of InResponce entries.
 */
package ru.syvevo.entities.response.bookmaker

import com.google.gson.annotations.SerializedName

data class PaymentWays(
    @SerializedName("in")
    val inResponce: List<InResponce>? = null

)
