package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.DownloadState

interface GetDownloadManagerUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(url: String, repeatCount: Long = 0L): Flow<DownloadState>
}
