/*
 * Collects the given flow only while the fragment's view lifecycle is at least started, passing
 * each value to ContestMatchesCollectFlow15Collector.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

suspend fun ContestMatchesFragment.collectContestMatchesFlow15(flow: Flow<Any?>) = flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
    .collect(ContestMatchesCollectFlow15Collector(this@collectContestMatchesFlow15))
