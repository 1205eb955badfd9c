package ru.syvevo.rbforecasts.ui.fragments.addforecast

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

// Collects only while the fragment's view lifecycle is at least STARTED.
suspend fun <T> Flow<T>.collectFlowWithLifecycle(fragment: FragmentBaseMVVM<*, *>, collector: FlowCollector<T>) {
    // Uses viewLifecycleOwner, so call only once the view exists; it throws before that.
    flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        .collect(collector)
}
