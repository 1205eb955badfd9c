/*
 * Envelope whose "data" payload is untyped, left as Gson's generic structures.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

data class BookmakerBroadcast(
    @SerializedName("data")
    val data: Any?
)
