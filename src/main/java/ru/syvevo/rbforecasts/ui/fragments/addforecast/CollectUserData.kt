/*
 * Feeds the user-data flow into a UserDataCollector, which stores each non-null value on the given
 * AddForecastFragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<UIUserSharedData?>.collectUserData(
    fragment: FragmentBaseMVVM<*, *>,
    collector: AddForecastFragment
) {
    // Collection runs only while the fragment's view lifecycle is at least STARTED and resumes
    // whenever it returns there.
    this.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        .collect(UserDataCollector(collector))
}
