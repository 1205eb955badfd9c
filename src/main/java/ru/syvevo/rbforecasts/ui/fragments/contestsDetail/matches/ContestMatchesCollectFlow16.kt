/*
 * Collects the flow only while the fragment's view lifecycle is at least started, feeding
 * ContestMatchesCommentsCollector.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

suspend fun ContestMatchesFragment.collectContestMatchesFlow16(flow: Flow<Any?>) = flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
    .collect(ContestMatchesCommentsCollector(this@collectContestMatchesFlow16))
