/*
 * Shows or hides the fragment's error view from a nullable Boolean flow, collected only while the
 * base fragment's view lifecycle is at least started. True slides the view in, wires its close
 * action to a back press and wires its retry action to createForecastDialog. False hides the view,
 * and null leaves it untouched.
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

class EventFragmentCollectFlow14(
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
                        // Closing the error view acts like a system back press, sent through the
                        // activity's dispatcher.
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }

                    fragment.lifecycleScope.launch {
                        fragment.binding.errorView.setRetryClick {
                            fragment.createForecastDialog()
                        }
                    }
                } else {
                    // GONE rather than INVISIBLE, so the hidden view takes no layout space.
                    fragment.binding.errorView.visibility = View.GONE
                }
            }
        })
    }
}
