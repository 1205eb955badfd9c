/*
 * Gson request body pairing a list of ids with an is_read flag sent as an Int.
 */
package ru.syvevo.entities.request.auth

import com.google.gson.annotations.SerializedName

data class UpdateNotificationsRequest(
    @SerializedName("ids")
    val ids: List<Long>,
    @SerializedName("is_read")
    val isReaded: Int,
)
