package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.events.newevents.League

/**
 * One league of the by-leagues list with its matches; absent keys keep the defaults.
 */
data class ByLeaguesItem(
    @SerializedName(value = "leagueId")
    val leagueId: Int? = null,
    @SerializedName(value = "slug")
    val slug: String? = null,
    @SerializedName(value = "name_ru")
    val nameRu: String? = null,
    @SerializedName(value = "name_en")
    val nameEn: String? = null,
    @SerializedName(value = "logo")
    val logo: String = "",
    @SerializedName(value = "country")
    val country: League.Country? = null,
    @SerializedName(value = "matches")
    val matches: List<ByLeaguesMatch>? = null
)
