/*
 * Gson fills this from one JSON object: three Double odds, each with its own Int change field,
 * plus the bk_ id, links, logo and two flags.
 */
package ru.syvevo.entities.response.events.newevents.new_events_top

import com.google.gson.annotations.SerializedName

data class Odd(

    @SerializedName("bk_contract_signed") val bkContractSigned: Boolean,
    @SerializedName("bk_id") val bkId: Int,
    @SerializedName("bk_legal") val bkLegal: Boolean,
    @SerializedName("bk_link") val bkLink: String,
    @SerializedName("bk_logo") val bkLogo: String,
    @SerializedName("bk_ref_link") val bkRefLink: String,
    @SerializedName("odd1_change") val odd1Change: Int,
    @SerializedName("odd2_change") val odd2Change: Int,
    @SerializedName("odd_1") val odd1: Double,
    @SerializedName("odd_2") val odd2: Double,
    @SerializedName("odd_x") val oddX: Double,
    @SerializedName("oddx_change") val oddxChange: Int

)
