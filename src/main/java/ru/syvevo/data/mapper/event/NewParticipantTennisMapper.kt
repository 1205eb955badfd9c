/*
 * Builds the two-participant list for a single tennis match from its homeTeam and awayTeam, taking
 * each side's nameRu and logo.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.MapperList
import ru.syvevo.domain.model.event.UIParticipantModel
import ru.syvevo.entities.response.events.newevents.tennis.TennisMatchesSingleEvent

@Single
class NewParticipantTennisMapper : MapperList<TennisMatchesSingleEvent?, UIParticipantModel> {

    /**
     * The list always has two entries with home at index 0; a null event or a null side still
     * produces an entry whose name and logo are empty strings.
     */
    override fun transform(data: TennisMatchesSingleEvent?): List<UIParticipantModel> {
        return mutableListOf(
            // home team
            UIParticipantModel(
                name = data?.homeTeam?.nameRu.orEmpty(),
                logo = data?.homeTeam?.logo.orEmpty()
            ),
            // away team
            UIParticipantModel(
                name = data?.awayTeam?.nameRu.orEmpty(),
                logo = data?.awayTeam?.logo.orEmpty()
            )
        )
    }

}
