/*
 * Holds one bookmaker record that Gson fills from JSON keys of the same names.
 */
package ru.syvevo.entities.response.apps

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable because Gson leaves keys absent from the JSON as null.
 */
data class AppBookmaker(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("externalId")
    val externalId: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("bkUrl")
    val bkUrl: String?,
    @SerializedName("isLegal")
    val isLegal: Boolean?,
    @SerializedName("isClosed")
    val isClosed: Boolean?,
    @SerializedName("isRecommended")
    val isRecommended: Boolean?
)
