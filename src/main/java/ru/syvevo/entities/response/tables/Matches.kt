package ru.syvevo.entities.response.tables

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.allmatches.MatchAttributes
import ru.syvevo.entities.response.allmatches.Team

/**
 * A team's matches in a table position. A missing "data" key gives null, not an empty list.
 */
data class Matches(
    @SerializedName("data")
    val data: List<Data>?
) {
    /**
     * A match comes either flat or with the same fields nested under "attributes"; both are kept.
     */
    data class Data(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("attributes")
        val attributes: MatchAttributes? = null,
        @SerializedName("matchId")
        val matchId: Int? = null,
        @SerializedName("date_time")
        val dateTime: String? = null,
        @SerializedName("canceled")
        val canceled: Boolean? = null,
        @SerializedName("oddsapi_id")
        val oddsapiId: Int? = null,
        @SerializedName("slug")
        val slug: String? = null,
        @SerializedName("sportId")
        val sportId: Int? = null,
        @SerializedName("home")
        val home: Team? = null,
        @SerializedName("away")
        val away: Team? = null
    ) {
        /**
         * Untyped, so Gson builds maps, lists, strings or Doubles from whatever arrives.
         */
        data class BookmakerBroadcast(
            @SerializedName("data")
            val data: Any?
        )

        /**
         * Untyped, so Gson builds maps, lists, strings or Doubles from whatever arrives.
         */
        data class League(
            @SerializedName("data")
            val data: Any?
        )
    }
}
