/*
 * Feeds the flow into an UnsubscribeCollector while the view lifecycle of mvvm is at least
 * STARTED, so no dialog is shown while the view is stopped.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun <T> Flow<T>.collectUnsubscribe(
	mvvm: FragmentBaseMVVM<*, *>,
	fragment: ForecasterFragment
) = flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(UnsubscribeCollector(fragment))
