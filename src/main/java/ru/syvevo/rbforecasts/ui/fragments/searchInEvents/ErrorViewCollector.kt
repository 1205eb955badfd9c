/*
 * Reacts to an error flag from a flow: true slides the fragment's error view in from the top and
 * wires its close button, false hides the view, and a null value changes nothing.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.syvevo.rbforecasts.extensions.showWithSlideFromTop

internal class ErrorViewCollector(private val fragment: SearchEventsFragment) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) {
            if (value as Boolean) {
                fragment.binding.errorView.showWithSlideFromTop()
                // Closing hides the view, then launches updateEventsLiveData(null, null, false) in
                // the fragment's lifecycle scope.
                fragment.binding.errorView.setOnClosClick {
                    fragment.binding.errorView.visibility = View.GONE
                    fragment.lifecycleScope.launch {
                        fragment.viewModel.updateEventsLiveData(null, null, false)
                    }
                }
            } else {
                fragment.binding.errorView.visibility = View.GONE
            }
        }
    }
}
