/*
 * Gson model of one bookmaker's 1/X/2 odds with their change values, logo, links and flags.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

/**
 * The change keys lack the underscore that the odd keys have; oddxChange is Any?, so Gson stores
 * any JSON type there, with numbers as Double.
 */
data class Odds(
    @SerializedName("bk_id")
    val bkId: Int?,
    @SerializedName("bk_logo")
    val bkLogo: String?,
    @SerializedName("odd_1")
    val odd1: Double?,
    @SerializedName("odd1_change")
    val odd1Change: Int?,
    @SerializedName("odd_x")
    val oddX: Double?,
    @SerializedName("oddx_change")
    val oddxChange: Any?,
    @SerializedName("odd_2")
    val odd2: Double?,
    @SerializedName("odd2_change")
    val odd2Change: Int?,
    @SerializedName("bk_legal")
    val bkLegal: Boolean?,
    @SerializedName("bk_contract_signed")
    val bkContractSigned: Boolean?,
    @SerializedName("bk_link")
    val bkLink: String?,
    @SerializedName("bk_ref_link")
    val bkRefLink: String?,
)
