/*
 * Turns a nullable tournament response into UITournament, using empty strings for a missing title,
 * logo or uri. The nested forecasts page goes to the injected ForecastsPageMapper.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UITournament
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.TournamentResponse

@Single
class TournamentMapper(
    private val forecastsPageMapper: ForecastsPageMapper
) : Mapper<TournamentResponse?, UITournament> {

    override fun transform(data: TournamentResponse?): UITournament {
        // A null response still yields a model, and its id falls back through orDefault.
        return UITournament(
            id = data?.id.orDefault(),
            tournamentTitle = data?.tournamentTitle ?: "",
            tournamentLogo = data?.tournamentLogo ?: "",
            forecastsPage = forecastsPageMapper.transform(data?.forecastsPage),
            uri = data?.uri ?: ""
        )
    }

}
