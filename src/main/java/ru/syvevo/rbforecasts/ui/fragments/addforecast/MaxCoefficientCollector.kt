/*
 * Reacts to the max-coefficient flow by opening MaxCoefficientDialog in its create-forecast mode.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.MaxCoefficientDialog

class MaxCoefficientCollector(private val fragment: AddForecastFragment): FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // Only null is filtered here, so false and true behave the same, and each emission opens a
        // new dialog.
        value?: return
        // Any emitted value opens the dialog for the create-forecast click
        fragment.showCoefficientDialog(
            null,
            MaxCoefficientDialog.MaxCoefficientDialogNavigation.CREATE_FORECAST_CLICK
        )
    }
}
