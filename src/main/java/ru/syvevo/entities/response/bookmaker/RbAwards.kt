/*
 * Groups one award year with its Nominations list, both read by Gson.
 */
package ru.syvevo.entities.response.bookmaker

import com.google.gson.annotations.SerializedName

data class RbAwards(
    @SerializedName("year")
    val year: Int?,
    @SerializedName("nominations")
    val nominations: List<Nominations>?

)
