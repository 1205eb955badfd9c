package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.domain.repository.BookmakerRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetBookmakerDetailUseCaseImpl(
    private val bookmakerRepository: BookmakerRepository,
    private val dispatcher: CoroutineDispatcherProvider
): GetBookmakerDetailUseCase {
    override fun invoke(
        id: Int,
        repeatCount: Long
    ): Flow<UIBookmakerReviewModel> {
        // Unlike the bonus use cases, retryCall is given only repeatCount, so any other retryCall
        // parameter keeps its default; upstream work runs on dispatcher.io.
        return bookmakerRepository.getBookmakerDetail(id)
            .retryCall(repeatCount = repeatCount)
            .flowOn(dispatcher.io)
    }
}
