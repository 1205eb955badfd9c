/*
 * Checks how setTimelines turns timeline events into per-player counters for football UILineups
 * and for UILineupsHockey. The helpers build minimal players, timeline participants and events. A
 * participant is linked to a player only through the shared person id. The assertions read the
 * counters from the same player objects placed in the lineup, so setTimelines must write into
 * those objects in place.
 */
package ru.syvevo.domain.model.lineups

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.syvevo.domain.model.dictionaries.odds.roles.DicRoles
import ru.syvevo.domain.model.dictionaries.odds.timeline.DicTimelineTypes
import ru.syvevo.domain.model.dictionaries.odds.timeline.UIDicTimelineType
import ru.syvevo.domain.model.timeline.UITimeLineCoordinates
import ru.syvevo.domain.model.timeline.UITimeLineParticipantModel
import ru.syvevo.domain.model.timeline.UITimeLinePerson
import ru.syvevo.domain.model.timeline.UITimeLineTeam
import ru.syvevo.domain.model.timeline.UITimeline
import ru.syvevo.domain.model.timeline.UITimelineType

class UILineupsTest {

    /**
     * The player and its person share personId. The other fields are fixed, and the counters do
     * not depend on them.
     */
    private fun player(personId: Int) = UIParticipantModel(
        id = personId,
        role = DicRoles.UNDEFINED,
        team = UILineupTeam(1, "Home", UILineupCity(1, "City"), UILineupCountry(1, "", "Country")),
        person = UILineupPerson(personId, "First", null, "Last", 0.0, false, null, null),
        number = null,
        tactical = null,
        isStarting = true
    )

    /**
     * type holds the enum's ordinal and timelineType holds the enum itself, so both describe the
     * same Main or Auxiliary role.
     */
    private fun participant(personId: Int, type: UITimelineType) = UITimeLineParticipantModel(
        id = personId,
        type = type.ordinal,
        role = DicRoles.UNDEFINED,
        team = UITimeLineTeam(1, "Home"),
        person = UITimeLinePerson(personId, "First", "Last"),
        number = null,
        tactical = null,
        isStarting = null,
        timelineType = type
    )

    /**
     * Every event is set in minute 30 of period 1 with no scores. Only the event type and its
     * participants vary between tests.
     */
    private fun event(type: UIDicTimelineType, vararg participants: UITimeLineParticipantModel) = UITimeline(
        type = type,
        comment = null,
        time = 30,
        timeAdditional = 0,
        coordinates = UITimeLineCoordinates(null, null),
        periodNumber = 1,
        participants = participants.toList(),
        scores = emptyList()
    )

    @Test
    fun `a scored penalty counts for its taker and its passer`() {
        val taker = player(7)
        val passer = player(8)
        // Both players go into a single UILineupsPlayers entry, so the lookup by person id must
        // reach both of them.
        val lineups = UILineups(started = listOf(UILineupsPlayers(1, taker, passer)))

        lineups.setTimelines(
            listOf(event(DicTimelineTypes.PENALTY_SCORE, participant(7, UITimelineType.Main), participant(8, UITimelineType.Auxiliary)))
        )

        // A single event gives the Main participant 1 penalty and the Auxiliary participant 1
        // penalty pass.
        assertEquals(Actions(1), taker.person.timelineInfoFootball?.penalty)
        assertEquals(Actions(1), passer.person.timelineInfoFootball?.passPenalty)
        // The taker gets no pass credit: each participant's role decides which counter it gets.
        assertEquals(Actions(0), taker.person.timelineInfoFootball?.passPenalty)
    }

    @Test
    fun `a scored hockey penalty shot counts as a penalty, not as a missed one`() {
        val shooter = player(9)
        val lineups = UILineupsHockey(line1 = listOf(UILineupsPlayers(1, shooter, null)))

        // A HOCKEY_PENALTY with one Main participant, which must count as a scored shot.
        lineups.setTimelines(listOf(event(DicTimelineTypes.HOCKEY_PENALTY, participant(9, UITimelineType.Main))))

        assertEquals(Actions(1), shooter.person.timelineInfoHockey?.penalty)
        // missedPenalty stays at 0, so the event is not counted under both counters.
        assertEquals(Actions(0), shooter.person.timelineInfoHockey?.missedPenalty)
    }
}
