/*
 * Maps a raw bet status string to a bet status value by exact, case-sensitive match.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.forecast.UIBetStatusModel

@Single
class BetStatusMapper : Mapper<String?, UIBetStatusModel> {
    override fun transform(data: String?): UIBetStatusModel {
        // Null, unknown values and other casings such as "Winner" all fall through to DEFAULT.
        return when(data) {
            "return" -> UIBetStatusModel.RETURN
            "winner" -> UIBetStatusModel.WINNER
            "loser" -> UIBetStatusModel.LOSER
            else -> UIBetStatusModel.DEFAULT
        }
    }
}
