/*
 * Collects the flow only while the fragment's view lifecycle is at least started, feeding
 * ContestMatchesMembersCollector.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

suspend fun ContestMatchesFragment.collectContestMatchesFlow18(flow: Flow<Any?>) = flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
    .collect(ContestMatchesMembersCollector(this@collectContestMatchesFlow18))
