/*
 * Gson reads a JSON object that pairs an integer id with a nested WidgetMatches object.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName

data class ManualWidgets(

    @SerializedName("id")
    val id: Int,

    @SerializedName("matches")
    val matches: WidgetMatches

)
