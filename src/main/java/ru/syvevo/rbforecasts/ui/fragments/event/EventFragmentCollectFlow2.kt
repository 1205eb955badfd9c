/*
 * Shows or hides the fragment's error view from a nullable Boolean flow, collected only while the
 * base fragment's view lifecycle is at least started. True slides the view in from the top and
 * makes its close action do a back press through the activity. False removes the view from layout
 * with GONE, and null leaves the view as it is.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.extensions.showWithSlideFromTop

class EventFragmentCollectFlow2(
    private val flow: Flow<Boolean?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment: EventFragment
) {
    suspend fun run() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(object : FlowCollector<Boolean?> {
            override suspend fun emit(value: Boolean?) {
                if (value == null) return
                if (value) {
                    fragment.binding.errorView.showWithSlideFromTop()
                    fragment.binding.errorView.setOnClosClick {
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }

                    fragment.lifecycleScope.launch {
                        fragment.binding.errorView.setRetryClick {
                        }
                    }
                } else {
                    // GONE frees the view's layout space, unlike INVISIBLE.
                    fragment.binding.errorView.visibility = View.GONE
                }
            }
        })
    }
}
