/*
 * Feeds the flow into a RetryCollector while the view lifecycle of mvvm is at least STARTED;
 * collection is cancelled below that state and started again later.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun <T> Flow<T>.collectRetry(
	mvvm: FragmentBaseMVVM<*, *>,
	fragment: ForecasterFragment
) = flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(RetryCollector(fragment))
