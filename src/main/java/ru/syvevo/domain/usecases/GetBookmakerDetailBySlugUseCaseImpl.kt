package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.domain.repository.BookmakerRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetBookmakerDetailBySlugUseCaseImpl(
    private val bookmakerRepository: BookmakerRepository,
    private val dispatcher: CoroutineDispatcherProvider): GetBookmakerDetailBySlugUseCase {
    /**
     * retryCall gets only repeatCount here, so any other retryCall parameter keeps its default; slug
     * goes straight to the repository, whose work runs on dispatcher.io.
     */
    override fun invoke(slug: String, repeatCount: Long): Flow<UIBookmakerReviewModel> {
        return bookmakerRepository.getBookmakerDetailBySlug(slug = slug)
            .retryCall(repeatCount = repeatCount)
            .flowOn(dispatcher.io)
    }
}
