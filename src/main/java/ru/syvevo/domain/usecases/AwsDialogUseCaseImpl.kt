/*
 * Maps the updater repository's dialog models, from either of two sources, to copies that mark
 * whether their version differs from the one last stored. It also stores a clicked dialog's
 * version so later calls compare against it.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.apphosting.AwsDialogModel
import ru.syvevo.domain.repository.AppUpdaterRepository
import ru.syvevo.domain.repository.DataStoreRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class AwsDialogUseCaseImpl(
    private val repository: AppUpdaterRepository,
    private val store: DataStoreRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : AwsDialogUseCase {

    override fun invoke(): Flow<AwsDialogModel> {
        // This is read once when invoke is called, so a flow already built keeps comparing against
        // this value even after onClickAwsDialog stores a new one.
        val lastVersion = store.getDialogAWSVersion()
        // With 3 stored, a shown model with version 4 gives versionChanged true, while a hidden
        // model passes through unchanged.
        return repository.awsDialog().map { model ->
            return@map if (model.show) model.copy(versionChanged = model.version != lastVersion) else model
        }.retryCall(0L).flowOn(dispatcher.io)
    }

    override fun invokeAmp(): Flow<AwsDialogModel> {
        val lastVersion = store.getDialogAWSVersion()
        return repository.ampDialog().map { model ->
            return@map if (model.show) model.copy(versionChanged = model.version != lastVersion) else model
        }.retryCall(0L).flowOn(dispatcher.io)
    }

    override fun onClickAwsDialog(versionAwsDialog: Int) {
        store.setDialogAWSVersion(versionAwsDialog)
    }

}
