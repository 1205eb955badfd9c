/*
 * Shows the fragment's error view when the flow emits true and hides it again when its close
 * action is clicked.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.extensions.showWithSlideFromTop

class ErrorViewCollector(private val fragment: AddForecastFragment): FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // Null and false both leave the view unchanged, so a false value does not hide an error
        // that is already shown.
        value?: return
        value.takeIf { it }?.apply {
            fragment.binding.errorView.showWithSlideFromTop()
            // The close handler is set again on every true value, and each time it replaces the
            // previous one.
            fragment.binding.errorView.setOnClosClick {
                fragment.binding.errorView.visibility = View.GONE
            }
        }
    }
}
