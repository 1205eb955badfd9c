/*
 * Each helper binds a nullable special-match list flow to the view lifecycle and hands emissions
 * to the collector for one fragment method.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectSpecialFlow(
  mvvm: FragmentBaseMVVM<*, *>,
  fragment: ContestMatchesFragment,
  flow: Flow<List<SpecialMatch>?>,
) {
  // Collection runs only while the view lifecycle is at least STARTED and restarts on return; this
  // call suspends until the lifecycle is destroyed or the coroutine is cancelled.
  flow.flowWithLifecycle(lifecycle = mvvm.viewLifecycleOwner.lifecycle).collect(
    collector = SpecialMatchesCollector(fragment = fragment),
  )
}

suspend fun collectSpecialMatch1x2Flow(
  mvvm: FragmentBaseMVVM<*, *>,
  fragment: ContestMatchesFragment,
  flow: Flow<List<SpecialMatch>?>,
) {
  flow.flowWithLifecycle(lifecycle = mvvm.viewLifecycleOwner.lifecycle).collect(
    collector = SpecialMatch1x2Collector(fragment = fragment),
  )
}

suspend fun collectSpecialMatchExactScoreFlow(
  mvvm: FragmentBaseMVVM<*, *>,
  fragment: ContestMatchesFragment,
  flow: Flow<List<SpecialMatch>?>,
) {
  flow.flowWithLifecycle(lifecycle = mvvm.viewLifecycleOwner.lifecycle).collect(
    collector = SpecialMatchExactScoreCollector(fragment = fragment),
  )
}
