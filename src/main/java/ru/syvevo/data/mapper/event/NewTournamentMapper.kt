/*
 * Converts a possibly null competition into a UITournament, copying id, nameRu and logo and
 * passing the same input to NewForecastsPageMapper for the forecasts page.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UITournament
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.matches.Competition

@Single
class NewTournamentMapper(
    private val forecastsPageMapper: NewForecastsPageMapper
) : Mapper<Competition?, UITournament> {
    /**
     * The id is converted to Long before defaulting, so a null competition or id gets the
     * orDefault fallback instead of failing.
     */
    override fun transform(data: Competition?): UITournament {
        return UITournament(
            id = data?.id?.toLong().orDefault(),
            tournamentTitle = data?.nameRu.orEmpty(),
            tournamentLogo = data?.logo.orEmpty(),
            forecastsPage = forecastsPageMapper.transform(data),
        )
    }
}
