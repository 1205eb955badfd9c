/*
 * Feeds the flow into a FollowButtonCollector only while the view lifecycle owner of mvvm is at
 * least STARTED, and restarts collection each time that state returns.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun <T> Flow<T>.collectFollowButton(
	mvvm: FragmentBaseMVVM<*, *>,
	fragment: ForecasterFragment
) = flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(FollowButtonCollector(fragment))
