/*
 * After an auth-state result, the view model handles data loading, then passes the stored repeat
 * count to emitIfRetry on its error stream.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import ru.syvevo.rbforecasts.extensions.emitIfRetry

internal class GetAuthStateRetryLambda(private val model: ForecasterViewModel, private val repeatCount: Long) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        model.handleLoadingData()
        model.setApiException.emitIfRetry(repeatCount)
    }
}
