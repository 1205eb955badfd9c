/*
 * Maps a nullable prize response to a UI prize model, with empty strings wherever the response,
 * place or prize is missing.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.contests.UIPrizeModel
import ru.syvevo.entities.response.contests.PrizeResponse
import java.util.UUID

@Single
class PrizeMapper : Mapper<PrizeResponse?, UIPrizeModel> {

    override fun transform(data: PrizeResponse?): UIPrizeModel {
        val place = data?.place ?: ""
        val prize = data?.prize ?: ""
        // The id is a new random UUID on each call and is not derived from the response.
        return UIPrizeModel(
            place = place,
            prize = prize,
            id = UUID.randomUUID().toString()
        )
    }
}
