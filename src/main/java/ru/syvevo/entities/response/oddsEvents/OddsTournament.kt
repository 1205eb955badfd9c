/*
 * Gson-parsed tournament: id, title, category, images; only country is declared nullable, covering
 * JSON that sends null or omits it.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

data class OddsTournament(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("country")
    val country: OddsCountry?,
    @SerializedName("category")
    val category: OddsCategory,
    @SerializedName("images")
    val images: List<OddsImage>
)
