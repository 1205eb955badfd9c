/*
 * Serves bet lists and voting through the bet service, running each call inside emitFlow and
 * converting its result with the injected mappers, so callers receive UI models instead of
 * responses.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.BetService
import ru.syvevo.data.mapper.bet.BetMapper
import ru.syvevo.data.mapper.successful.IsSuccessMapper
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.auth.UIIsSuccessModel
import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.domain.repository.BetRepository

@Single
class BetRepositoryImpl(
    private val betService: BetService,
    private val betMapper: BetMapper,
    private val successMapper: IsSuccessMapper
) : BetRepository {
    /**
     * The filter goes to the service unchanged, null included, and each returned bet is mapped one
     * by one, so the list order is kept.
     */
    override fun getBets(filter: String?): Flow<List<UIBetModel>> = emitFlow {
        betService.getBets(filter).map { betMapper.transform(it) }
    }

    override fun voteFor(ids: String): Flow<UIIsSuccessModel> = emitFlow {
        betService.voteFor(ids).run { successMapper.transform(this) }
    }

    override fun voteAgainst(ids: String): Flow<UIIsSuccessModel> = emitFlow {
        betService.voteAgainst(ids).run { successMapper.transform(this) }
    }
}
