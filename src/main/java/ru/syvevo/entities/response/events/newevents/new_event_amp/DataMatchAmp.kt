/*
 * Describes one match as a single record, nesting objects for the home and away sides,
 * competition, country, group, referee, season, stadium, stage and weather alongside plain match
 * fields.
 */
package ru.syvevo.entities.response.events.newevents.new_event_amp

import ru.syvevo.entities.response.events.newevents.Away
import ru.syvevo.entities.response.matches.Competition
import ru.syvevo.entities.response.matches.Country
import ru.syvevo.entities.response.matches.Group
import ru.syvevo.entities.response.events.newevents.Home
import ru.syvevo.entities.response.matches.Referee
import ru.syvevo.entities.response.allmatches.Stadium
import ru.syvevo.entities.response.allmatches.Stage
import ru.syvevo.entities.response.events.newevents.WeatherCondition
import ru.syvevo.entities.response.matches.Season

/**
 * Without SerializedName annotations, Gson matches JSON keys to these snake_case property names
 * exactly. Only minute and minute_extra are nullable. current_period, text and the odds entries
 * are typed Any, so their shape is not fixed.
 */
data class DataMatchAmp(
    val attendance: Int,
    val away: Away,
    val competition: Competition,
    val country: Country,
    val current_period: Any,
    val date_time: String,
    val enabled: Boolean,
    val group: Group,
    val has_lineup: Boolean,
    val has_predictions: Boolean,
    val home: Home,
    val id: Int,
    val minute: String?,
    val minute_extra: String?,
    val odds: List<Any>,
    val oddsapi_id: Int,
    val referee: Referee,
    val round: Int,
    val season: Season,
    val sport: String,
    val stadium: Stadium,
    val stage: Stage,
    val status: String,
    val temperature: Int,
    val text: Any,
    val updated_at: String,
    val weather_condition: WeatherCondition
)
