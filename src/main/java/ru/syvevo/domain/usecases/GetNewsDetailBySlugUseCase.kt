package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.news.UINewsDetail

interface GetNewsDetailBySlugUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(newsSlug: String, repeatCount: Long = 0L): Flow<UINewsDetail>
}
