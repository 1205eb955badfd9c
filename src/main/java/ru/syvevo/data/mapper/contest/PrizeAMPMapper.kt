/*
 * Turns a possibly null prize response into a UI prize with its place, prize text and id.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.contests.UIPrizeModel
import ru.syvevo.entities.response.contests.newApi.contests.PrizeAmpResponse

@Single
class PrizeAMPMapper : Mapper<PrizeAmpResponse?, UIPrizeModel> {

    /**
     * A null response or a null field gives an empty place or prize.
     */
    override fun transform(data: PrizeAmpResponse?) = UIPrizeModel(
        place = data?.position ?: "",
        prize = data?.prize ?: "",
        id = data?.id.toString()
    )

}
