/*
 * Collects this flow only while mvvm's view lifecycle is at least STARTED, sending each value to
 * BonusListCollector; collection restarts on each return to STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend inline fun <T> Flow<T>.collectBonusFlow(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ProfileFragment
) = flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(BonusListCollector(fragment))
