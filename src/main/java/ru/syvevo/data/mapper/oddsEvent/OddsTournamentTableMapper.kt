/*
 * Converts one nullable tournament-table row into a UI table item without failing on missing data.
 * Absent fields fall back through orEmpty or orDefault, and the nested parameters go to the
 * injected OddsParametersMapper.
 */
package ru.syvevo.data.mapper.oddsEvent

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.toBase64
import ru.syvevo.domain.model.oddsEvent.UITournamentTableItem
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.oddsEvents.OddsTableItemResponse

@Single
class OddsTournamentTableMapper(
    private val oddsParametersMapper: OddsParametersMapper
) : Mapper<OddsTableItemResponse?, UITournamentTableItem> {

    override fun transform(data: OddsTableItemResponse?): UITournamentTableItem {
        return UITournamentTableItem(
            position = data?.position.orDefault(),
            id = data?.team?.title.orEmpty(),
            teamLogo = data?.team?.images?.values?.lastOrNull()?.path?.let { "https://images.example" + it }.orEmpty(),
            teamId = data?.team?.id.orDefault(),
            parameters = oddsParametersMapper.transform(data?.parameters),
            accessToken = "Basic ${"API_USERNAME:API_PASSWORD".toBase64()}",
            isEventTeam = false
        )
    }

}
