/*
 * Exposes the dialog model as a Flow in regular and Amp variants and takes a version number when
 * the dialog is clicked.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.apphosting.AwsDialogModel

interface AwsDialogUseCase {
    operator fun invoke(): Flow<AwsDialogModel>
    fun invokeAmp(): Flow<AwsDialogModel>
    fun onClickAwsDialog(versionAwsDialog: Int)
}
