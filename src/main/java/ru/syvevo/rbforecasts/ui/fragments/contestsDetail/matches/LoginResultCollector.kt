/*
 * Relays each non-null login result to the parent fragment manager as a fragment result,
 * collecting only while the view lifecycle is at least STARTED. The same string is both the
 * request key and the bundle key. The bundle always holds true, so a false emission reaches the
 * listener the same way as true.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun ContestMatchesFragment.collectLoginResult(flow: Flow<Boolean?>) {
    flow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .collect { success ->
            if (success == null) return@collect
            // Any non-null value forwards the login request to the parent
            parentFragmentManager.setFragmentResult(
                "contest_to_login_results_from_matches",
                bundleOf("contest_to_login_results_from_matches" to true)
            )
        }
}
