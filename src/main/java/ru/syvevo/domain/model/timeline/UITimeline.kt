/*
 * Holds one timeline entry. It answers two questions about the entry: its full minute as text, and
 * whether a given person appears among its participants in a given role.
 */
package ru.syvevo.domain.model.timeline

import ru.syvevo.domain.model.dictionaries.odds.timeline.UIDicTimelineType
import ru.syvevo.domain.model.h2h.UIScoresModel

data class UITimeline(
    var type: UIDicTimelineType,
    val comment: String?,
    val time : Int,
    val timeAdditional : Int,
    val coordinates: UITimeLineCoordinates,
    val periodNumber: Int?,
    val participants: List<UITimeLineParticipantModel>,
    val scores : List<UIScoresModel>
) {

    /**
     * Sums the base and added minutes, so time 45 with timeAdditional 2 gives "47".
     */
    fun getTimeFull(): String {
        return (time + timeAdditional).toString()
    }


    private fun getParticipantsByPersonId(personId: Int, timelineType: UITimelineType) : List<UITimeLineParticipantModel> {
        val result = mutableListOf<UITimeLineParticipantModel>()
        // Participants without a person are skipped. A match needs both the id and the role to
        // agree.
        participants.forEach { timeLineParticipant ->
            timeLineParticipant.person?.let { person ->
                if (person.id == personId && timeLineParticipant.timelineType == timelineType)
                    result.add(timeLineParticipant)
            }
        }
        return result.toList()
    }
    fun isParticipantsByPersonId(personId: Int, timelineType: UITimelineType): Boolean {
        return getParticipantsByPersonId(personId, timelineType).isNotEmpty()
    }

}
