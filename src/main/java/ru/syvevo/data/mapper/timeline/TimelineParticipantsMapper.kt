/*
 * Builds a UI timeline participant from a response participant, resolving the role through
 * DicRoles and the timeline type through UITimelineType.create. The team is always copied, while
 * the person and the attribute-derived fields follow the nullability of their sources.
 */
package ru.syvevo.data.mapper.timeline

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.dictionaries.odds.roles.DicRoles
import ru.syvevo.domain.model.timeline.UITimeLineParticipantModel
import ru.syvevo.domain.model.timeline.UITimeLinePerson
import ru.syvevo.domain.model.timeline.UITimeLineTeam
import ru.syvevo.domain.model.timeline.UITimelineType
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.oddsEvents.timeline.Participant

@Single
class TimelineParticipantsMapper : Mapper<Participant, UITimeLineParticipantModel> {

    override fun transform(data: Participant): UITimeLineParticipantModel {
        // A missing person yields a null person, and a person without an id gets orDefault's
        // fallback. When attributes is null, number, tactical and isStarting are all null;
        // otherwise they take x1, x2 and x3 respectively.
        return UITimeLineParticipantModel(
            id = data.participantId,
            type = data.type,
            role = DicRoles.getRole(data.role),
            team = UITimeLineTeam(
                id = data.team.id,
                name = data.team.name
            ),
            person = data.person?.let { person ->
                UITimeLinePerson(
                    id = person.id.orDefault(),
                    firstName = person.firstName,
                    lastName = person.lastName
                )
            },
            number = data.attributes?.x1,
            tactical = data.attributes?.x2,
            isStarting = data.attributes?.x3,
            timelineType = UITimelineType.create(data.timelineType)
        )
    }
}
