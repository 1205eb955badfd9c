/*
 * Copies the five odds statistics of an OddsResponse into a UIOddsModel, and each value goes
 * through orDefault.
 */
package ru.syvevo.data.mapper.bet

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bet.UIOddsModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bets.OddsResponse

@Single
class OddsMapper: Mapper<OddsResponse?, UIOddsModel> {

    override fun transform(data: OddsResponse?): UIOddsModel {
        return data.run {
            // Inside run, this may be null, so every field is read with a safe call before its
            // fallback is applied.
            UIOddsModel(
                bestWon = this?.bestWon.orDefault(),
                avgWon = this?.avgWon.orDefault(),
                avgReturn = this?.avgReturn.orDefault(),
                avgLost = this?.avgLost.orDefault(),
                avgAll = this?.avgAll.orDefault()
            )
        }
    }
}
