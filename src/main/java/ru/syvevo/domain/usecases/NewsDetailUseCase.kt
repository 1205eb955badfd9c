package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.news.UINewsDetail

interface NewsDetailUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(newsId: Int, repeatCount: Long = 0L): Flow<UINewsDetail>
}
