/*
 * Pairs a nomination title with its "uri", both nullable when absent.
 */
package ru.syvevo.entities.response.bookmaker

import com.google.gson.annotations.SerializedName

data class Nominations(
    @SerializedName("nomination")
    val nomination: String?,
    @SerializedName("uri")
    val uri: String?

)
