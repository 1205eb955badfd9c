/*
 * Turns one competition match into a list of its participants, each holding only a name and a
 * logo.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.MapperList
import ru.syvevo.domain.model.event.UIParticipantModel
import ru.syvevo.entities.response.contests.newApi.contests.CompetitionEvents

@Single
class CompetitionEventParticipantMapper : MapperList<CompetitionEvents.DataMatch?, UIParticipantModel> {
    /**
     * Always returns exactly two entries, home first then away, even for null input.
     */
    override fun transform(data: CompetitionEvents.DataMatch?): List<UIParticipantModel> {
        var competition: UIParticipantModel
        val listTeamParticipant = mutableListOf<UIParticipantModel>()
        competition = UIParticipantModel(
            name = data?.attributes?.home?.nameRu.orEmpty(),
            logo = data?.attributes?.home?.logo.orEmpty(),
        )
        listTeamParticipant.add(competition)
        // Reassigning the var does not affect the home entry, because that model is already in the
        // list.
        competition = UIParticipantModel(
            name = data?.attributes?.away?.nameRu.orEmpty(),
            logo = data?.attributes?.away?.logo.orEmpty(),
        )
        listTeamParticipant.add(competition)
        return listTeamParticipant
    }
}
