/*
 * Builds UILeagueTypeModel values from three response shapes, replacing missing fields with
 * orEmpty or orDefault fallbacks. The nullable SportTypeResponse path fulfils the Mapper contract
 * and hands its nested tournament to TournamentMapper. The two toUILeagueTypeModel overloads take
 * non-null responses and fill fewer fields.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.forecast.UILeagueTypeModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.SportTypeResponse
import ru.syvevo.entities.response.forecast.SportTypeResponseNew
import ru.syvevo.entities.response.forecast.TournamentTypeResponseNew

@Single
class SportTypeMapper(
    private val tournamentMapper: TournamentMapper
) : Mapper<SportTypeResponse?, UILeagueTypeModel> {
    /**
     * A null response still yields a model: every field falls back, and the tournament mapper is
     * called with null as well.
     */
    override fun transform(data: SportTypeResponse?): UILeagueTypeModel =
        UILeagueTypeModel(
            id = data?.id.orDefault(),
            title = data?.title.orEmpty(),
            uri = data?.uri.orEmpty(),
            apiName = data?.apiName.orEmpty(),
            icon = data?.icon.orEmpty(),
            tournament = tournamentMapper.transform(data = data?.tournament)
        )

    /**
     * Sets only id, title, apiName and icon, so uri and tournament take whatever defaults the
     * model constructor declares.
     */
    fun toUILeagueTypeModel(data: SportTypeResponseNew): UILeagueTypeModel =
        UILeagueTypeModel(
            id = data.id.orDefault(),
            title = data.title.orEmpty(),
            apiName = data.apiName.orEmpty(),
            icon = data.icon.orEmpty()
        )

    /**
     * Tournament responses reuse the league model with only id, title and icon set.
     */
    fun toUILeagueTypeModel(data: TournamentTypeResponseNew): UILeagueTypeModel =
        UILeagueTypeModel(
            id = data.id.orDefault(),
            title = data.title.orEmpty(),
            icon = data.icon.orEmpty()
        )
}
