/*
 * Turns a nullable TournamentResponse into a UITournamentModel holding only id and slug;
 * SportTypeMapper.transform calls it for its tournament field.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.forecast.UITournamentModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.TournamentResponse

@Single
class TournamentMapper : Mapper<TournamentResponse?, UITournamentModel> {
    override fun transform(data: TournamentResponse?): UITournamentModel =
        UITournamentModel(
            id = data?.id.orDefault(),
            slug = data?.slug.orEmpty()
        )
}
