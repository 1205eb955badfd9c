/*
 * Turns a nullable odds event response into UIOddsEvent by picking the home and away participants
 * by role and taking their ids, names and logos. Each field repeats its own participant lookup, so
 * a null response or a missing role only blanks that field. Scope is the id of the first scope
 * whose typeId is 2.
 */
package ru.syvevo.data.mapper.oddsEvent

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.toBase64
import ru.syvevo.domain.model.oddsEvent.UIOddsEvent
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.oddsEvents.OddsEventResponse

@Single
class OddsEventMapper : Mapper<OddsEventResponse?, UIOddsEvent> {

    override fun transform(data: OddsEventResponse?): UIOddsEvent {
        // participant role 1 is the home team, role 2 the away team
        return UIOddsEvent(
            id = data?.id.orDefault(),
            sportId = data?.sportId.orDefault(),
            firstTeamId = data?.participants?.firstOrNull {
                // If no participant has role 1, the id comes from orDefault.
                it.role == 1L
            }?.team?.id.orDefault(),
            secondTeamId = data?.participants?.firstOrNull {
                it.role == 2L
            }?.team?.id.orDefault(),
            firstTeamName = data?.participants?.firstOrNull {
                it.role == 1L
            }?.team?.name ?: "",
            secondTeamName = data?.participants?.firstOrNull {
                it.role == 2L
            }?.team?.name ?: "",
            firstTeamLogo = when {
                // A logo is a fixed image host joined with the path of the team image that has the
                // largest typeId; for example, images with typeId 1 and 3 give the typeId 3 path.
                // A missing participant, an empty image list, or a null or empty path gives ""
                // rather than the bare host.
                data?.participants?.firstOrNull {
                    it.role == 1L
                }?.team?.images?.maxByOrNull { it.typeId }?.path.isNullOrEmpty() -> ""

                else -> "https://images-cdn.example" + data?.participants?.firstOrNull {
                    it.role == 1L
                }?.team?.images?.maxByOrNull { it.typeId }?.path
            },
            secondTeamLogo = when {
                // The same check for the role 2 team.
                data?.participants?.firstOrNull {
                    it.role == 2L
                }?.team?.images?.maxByOrNull { it.typeId }?.path.isNullOrEmpty() -> ""

                else -> "https://images-cdn.example" + data?.participants?.firstOrNull {
                    it.role == 2L
                }?.team?.images?.maxByOrNull { it.typeId }?.path
            },
            accessToken = "Basic " + "API_USER:API_PASSWORD".toBase64(),
            scope = data?.scopes?.firstOrNull { it.typeId == 2 }?.id.orDefault(),
            venueName = data?.venue?.name ?: ""
        )
    }
}
