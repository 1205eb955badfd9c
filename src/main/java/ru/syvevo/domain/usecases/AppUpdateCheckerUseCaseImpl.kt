/*
 * Fetches app update info from the repository in two variants, regular and Amp. Each passes
 * repeatCount to retryCall and runs the upstream on the IO dispatcher. An error that still reaches
 * the end of the chain is logged and swallowed by catch, so the Flow ends quietly instead of
 * throwing to the collector.
 */
package ru.syvevo.domain.usecases

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.apphosting.UIAppUpdaterModel
import ru.syvevo.domain.repository.AppUpdaterRepository
import ru.syvevo.domain.utils.retryCall

@Suppress("SpellCheckingInspection")
@Factory
class AppUpdateCheckerUseCaseImpl(
    private val appUpdaterRepository: AppUpdaterRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : AppUpdateCheckerUseCase {
    /**
     * retryCall and the fetch sit before flowOn, so both run on dispatcherProvider.io. catch comes
     * after flowOn, so it also handles exceptions raised in that upstream.
     */
    override fun invoke(repeatCount: Long): Flow<UIAppUpdaterModel> {
        return appUpdaterRepository.updateApp()
            .retryCall(repeatCount)
            .flowOn(dispatcherProvider.io)
            .catch {
                Log.e("AMAZON", "appUpdate: ${it.message}")
            }
    }

    /**
     * Follows the same chain as invoke but reads from updateAmpApp. Its log message is identical,
     * so the log does not show which variant failed.
     */
    override fun invokeAmp(repeatCount: Long): Flow<UIAppUpdaterModel> {
        return appUpdaterRepository.updateAmpApp()
            .retryCall(repeatCount)
            .flowOn(dispatcherProvider.io)
            .catch {
                Log.e("AMAZON", "appUpdate: ${it.message}")
            }
    }
}
