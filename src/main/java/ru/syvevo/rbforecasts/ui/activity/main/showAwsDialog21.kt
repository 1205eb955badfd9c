/*
 * Publishes the given dialog model by replacing the state's current value.
 */
package ru.syvevo.rbforecasts.ui.activity.main

import ru.syvevo.domain.model.apphosting.AwsDialogModel

private fun MainViewModel.showAwsDialog(model: AwsDialogModel) {
    _awsDialogModelState.value = model
}
