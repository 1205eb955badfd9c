/*
 * Hosts the Compose contests screen in a fragment and turns each of its callbacks into a
 * navigation action. ContestsScreen reports what the user chose. The lambdas here act on it
 * through findNavController, either popping the back stack or navigating with directions built by
 * ContestsFragmentDirections. Because findNavController is called inside each lambda, the
 * controller is looked up only when a callback fires, not while the view is built.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.component.ContestsScreen

class ContestsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The fragment's whole view is a ComposeView, so there is no XML layout to inflate.
        return ComposeView(requireContext()).apply {
            setContent {
                // navigateToContest passes one slug as both slug and contestSlug, so slug "abc"
                // arrives under both keys. onMoreClick, onWriteCommentClick and onCommentClick all
                // go to the detail destination with the same fixed id. writeComment=true with
                // idComment -1 opens comment writing. onCommentClick forwards its commentId but
                // does nothing when that id is 0.
                ContestsScreen(
                    onBackPressed   = { findNavController().popBackStack() },
                    navigateToContest = { slug, isTournament ->
                        findNavController().navigate(
                            ContestsFragmentDirections.actionContestsFragmentToContestDetailFragment(
                                slug = slug, contestSlug = slug, isTournament = isTournament,
                            )
                        )
                    },
                    navigateToLeague = {
                        findNavController().navigate(
                            ContestsFragmentDirections.actionContestsFragmentToLeagueContestFragment()
                        )
                    },
                    onMoreClick = {
                        findNavController().navigate(
                            ContestsFragmentDirections.actionContestsFragmentToContestDetailFragment(
                                id = 3543521L
                            )
                        )
                    },
                    onWriteCommentClick = {
                        findNavController().navigate(
                            ContestsFragmentDirections.actionContestsFragmentToContestDetailFragment(
                                id = 3543521L, slug = "", writeComment = true, idComment = -1L,
                            )
                        )
                    },
                    onCommentClick = { commentId ->
                        if (commentId != 0L) findNavController().navigate(
                            ContestsFragmentDirections.actionContestsFragmentToContestDetailFragment(
                                id = 3543521L, slug = "", writeComment = false, idComment = commentId,
                            )
                        )
                    },
                )
            }
        }
    }
}
