/*
 * Starts a download for a URL and streams its DownloadState, retried and run on the io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.DownloadState
import ru.syvevo.domain.repository.DownloadManagerRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetDownloadManagerUseCaseImpl(
    private val repository: DownloadManagerRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetDownloadManagerUseCase {

    /**
     * The second argument is always "update". retryCall gets only repeatCount here, so its other
     * parameter takes its default.
     */
    override fun invoke(url: String, repeatCount: Long): Flow<DownloadState> =
        repository.download(url, "update").retryCall(repeatCount).flowOn(dispatcher.io)

}
