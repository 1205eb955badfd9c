/*
 * Shows a Compose screen of contest participants, active contests and comments inside a fragment.
 * The screen's data comes from two activity-scoped view models and from the title and text passed
 * in the arguments. Every user action is handed back as a fragment result keyed by a string, for
 * whichever listener is registered on the parent fragment manager. The only inbound message is the
 * comments-loading flag, which arrives the same way, is stored in a state flow and then drives the
 * composable.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.SharedContestDetailViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel

class ContestParticipantsFragment : Fragment() {

    /**
     * Both view models are scoped to the activity, so sibling fragments read and write the same
     * members, comment count, contests and comments.
     */
    private val sharedViewModelForForecast: SharedViewModel by activityViewModel()
    private val sharedContestVM: SharedContestDetailViewModel by activityViewModel()
    private val commentsLoadingFlow = MutableStateFlow(false) // Flow to propagate loading state to composable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Ties disposal of the composition to the view tree's lifecycle, which for a fragment
            // is the view lifecycle, so the UI is torn down with the fragment's view rather than
            // on window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // The listener is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed and registered again with each new view. If the key is missing from the
            // bundle, getBoolean yields false.
            parentFragmentManager.setFragmentResultListener("pass_comments_is_loading_to_matches_key", viewLifecycleOwner) { _, bundle ->
                val isLoading = bundle.getBoolean("pass_comments_is_loading_to_matches")
                commentsLoadingFlow.value = isLoading
            }

            setContent {
                // The initial values stand in until the flows emit. The later null checks in the
                // call below cover flows whose element type is nullable.
                val contests = sharedContestVM.activeContests.collectAsStateWithLifecycle(emptyList())
                val comments = sharedContestVM.commentList.collectAsStateWithLifecycle(emptyList())
                // No initial value is given here, so members must already hold a current value, as
                // a StateFlow does.
                val participants = sharedViewModelForForecast.members.collectAsStateWithLifecycle()
                val countOfComments = sharedViewModelForForecast.commentCount.collectAsStateWithLifecycle(0)
                // Lets the Compose scrolling take part in nested scrolling with a View-based
                // parent that collapses or expands around it.
                val nestedScrollInterop = rememberNestedScrollInteropConnection()
                // Kept across recompositions, so only the first write-comment tap posts the scroll
                // result. A new view starts again at false.
                val hasFiredExpand = remember { mutableStateOf(false) }
                val isLoadingComments = commentsLoadingFlow.collectAsStateWithLifecycle()
                // Re-read on each recomposition. These are null when the fragment was not built
                // through newInstance or a value was passed as null.
                val participantsText = arguments?.getString(PARTICIPANT_TEXT_KEY)
                val participantsTitle = arguments?.getString(PARTICIPANT_TITLE_KEY)
                // onSendComment and onClickToForecaster both post to the same key with the same
                // bundle keys, so the receiver sees identical results from either one.
                ContestParticipantsScreen(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(nestedScrollInterop),
                    participantsText = participantsText,
                    participantsTitle = participantsTitle,
                    members = participants.value,
                    activeContests = contests.value ?: emptyList(),
                    comments = comments.value ?: emptyList(),
                    countOfComments = countOfComments.value,
                    isCommentsLoading = isLoadingComments.value,
                    onWriteComment = { // Открываем комменты снизу
                        if(!hasFiredExpand.value) {
                            hasFiredExpand.value = true
                            // setFragmentResult delivers through the parent fragment manager. If
                            // no started listener exists yet, only the latest bundle for this key
                            // is kept.
                            setFragmentResult("scroll_contest_to_comment_key", bundleOf("scroll_contest_to_comment" to true))
                        }
                    },
                    onCommentFiledChange = { canSend ->
                        setFragmentResult("can_show_send_button_key", bundleOf("can_show_send_button" to canSend))
                    },
                    onReadMoreClick = {
                        setFragmentResult("load_comments_key", bundleOf("LOAD_COMMENTS" to true))
                    },
                    onContestDetailClick = { contestId ->
                        setFragmentResult("on_contest_detail_key", bundleOf("on_contest_detail" to contestId))
                    },
                    onAllContestsClick = {
                        setFragmentResult("navigate_to_all_contests_key", bundleOf("navigate_to_all_contests" to true))
                    },
                    onDiscussClick = {
                        setFragmentResult("discuss_btn_key", bundleOf("discuss_btn" to true))
                    },
                    onLikeButtonClick = { likeContestId ->
                        setFragmentResult("like_contest_key", bundleOf("like_contest" to likeContestId))
                    },
                    onDislikeButtonClick = { dislikeContestId ->
                        setFragmentResult("dislike_contest_key", bundleOf("dislike_contest" to dislikeContestId))
                    },
                    onReplyClick = { replyButtonIndex ->
                        setFragmentResult("reply_btn_click_key", bundleOf("reply_btn_click" to replyButtonIndex))
                    },
                    onSendComment = { toForecasterId, toForecasterName ->
                        setFragmentResult("to_forecaster_key",
                            bundleOf(
                                "to_forecaster_id" to toForecasterId,
                                "to_forecaster_name" to toForecasterName
                            ))
                    },
                    onClickToForecaster = { forecasterId, forecasterName ->
                        setFragmentResult("to_forecaster_key",
                            bundleOf(
                                "to_forecaster_id" to forecasterId,
                                "to_forecaster_name" to forecasterName
                            ))
                    }
                )
            }
        }
    }

    companion object {

        const val PARTICIPANT_TITLE_KEY = "participantsTitleKey"
        const val PARTICIPANT_TEXT_KEY = "participantsTextKey"

        /**
         * Both values may be null. bundleOf stores nulls as they are, and getString then returns
         * null for them.
         */
        fun newInstance(participantsTitle: String?, participantsText: String?) = ContestParticipantsFragment().apply {
            arguments = bundleOf(
                PARTICIPANT_TITLE_KEY to participantsTitle,
                PARTICIPANT_TEXT_KEY to participantsText
            )
        }
    }

}
