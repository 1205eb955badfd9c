/*
 * Collects the forecast count through ForecastsCountCollector, but only while mvvm's view
 * lifecycle is at least STARTED; it is cancelled below that state and restarted on return.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend inline fun <T> Flow<T>.collectForecastsCountFlow(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ProfileFragment
) = flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(ForecastsCountCollector(fragment))
