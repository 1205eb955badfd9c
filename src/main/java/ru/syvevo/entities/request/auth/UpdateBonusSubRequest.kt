/*
 * Gson request body sending a list of ids under bonuses_interested_in.
 */
package ru.syvevo.entities.request.auth

import com.google.gson.annotations.SerializedName

data class UpdateBonusSubRequest(
    @SerializedName("bonuses_interested_in")
    val bkBonusSub: List<Long>,
)
