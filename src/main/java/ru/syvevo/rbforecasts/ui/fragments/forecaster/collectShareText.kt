/*
 * Feeds the flow into a ShareTextCollector only while the view lifecycle of mvvm is STARTED or
 * higher, so no chooser opens while the view is stopped.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun <T> Flow<T>.collectShareText(
	mvvm: FragmentBaseMVVM<*, *>,
	fragment: ForecasterFragment
) = flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(ShareTextCollector(fragment))
