/*
 * Feeds the flow into a UserDataCollector while the view lifecycle of mvvm is at least STARTED,
 * and suspends until the flow ends or the coroutine is cancelled.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun <T> Flow<T>.collectUserData(
	mvvm: FragmentBaseMVVM<*, *>,
	fragment: ForecasterFragment
) = flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(UserDataCollector(fragment))
