/*
 * Turns a payment way into a list of incoming-deposit entries, each converted by InMapper; a null
 * payment way or list gives an empty list.
 */
package ru.syvevo.data.mapper.bookmaker

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bookmaker.UIPaymentWays
import ru.syvevo.entities.response.bookmaker.PaymentWays

@Single
class PaymentMapper(private val mapper: InMapper) : Mapper<PaymentWays?, UIPaymentWays> {
    override fun transform(data: PaymentWays?): UIPaymentWays {
        return UIPaymentWays(inData = data?.inResponce?.map {
           mapper.transform(it)
        } ?: emptyList())
    }
}
