/*
 * Reduces a possibly null top bonus response to its size and currency. A missing currency becomes
 * an empty string, and a missing size is filled by orDefault.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.apps.UITopBonusModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.apps.TopBonusResponse

@Single
class TopBonusMapper : Mapper<TopBonusResponse?, UITopBonusModel> {
    override fun transform(data: TopBonusResponse?): UITopBonusModel {
        return UITopBonusModel(
            size = data?.size.orDefault(),
            currency = data?.currency.orEmpty()
        )
    }
}
