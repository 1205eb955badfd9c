/*
 * Shows one contest's detail screen: a header with dates, image, status, bookmaker logo, prize
 * fund and participant count, a ViewPager2 of tab fragments, and a comment input bar. In
 * collectFlows, every non-null contest detail from ContestDetailViewModel is bound to the header
 * and sent to the tabs, through childFragmentManager fragment results and two activity-scoped
 * shared view models. The first such detail also builds the tab adapter in setUpTabs, and later
 * emissions reuse it. The tabs answer through result keys registered in initListeners, which lead
 * to view-model navigation, likes, comment paging or local UI changes such as focusing the comment
 * field. The contestUI, user and externalId fields connect these paths, and the adapter and
 * mediator pair lives only as long as the view, being released in onDestroyView.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import android.net.Uri
import android.content.Intent
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.component.ContestUnavailable
import kotlinx.coroutines.flow.filterNotNull
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.model.contests.ContestMatchModel
import ru.syvevo.domain.model.contests.ContestPrizeModel
import ru.syvevo.domain.model.contests.ContestResultsModel
import ru.syvevo.domain.model.contests.Playoff
import ru.syvevo.domain.model.contests.UIContestDetailModel
import ru.syvevo.domain.model.contests.UIWhoScoreContestModel
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.model.event.UITournament
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.showNavBar
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentContestDetailBinding
import ru.syvevo.rbforecasts.extensions.enforceSingleScrollDirection
import ru.syvevo.rbforecasts.extensions.getMonthDayLong
import ru.syvevo.rbforecasts.extensions.hideKeyboard
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.recyclerView
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.showKeyboard
import ru.syvevo.rbforecasts.extensions.styleByCountTabs
import ru.syvevo.rbforecasts.extensions.toEditable
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.Advantages
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.ContestMatchesFragment
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants.ContestParticipantsFragment
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.prizes.ContestPrizesFragment
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.results.ContestResultsFragment
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.rules.CompetitionRulesFragment
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.utils.RBUtil
import ru.syvevo.rbforecasts.utils.correctSlug
import ru.syvevo.rbforecasts.utils.isEmptySlug

/**
 * Supplies the view model and binding to FragmentBaseNCMVVM and fills in its initView,
 * collectFlows and initListeners hooks.
 */
class ContestDetailFragment : FragmentBaseNCMVVM<ContestDetailViewModel, FragmentContestDetailBinding>() {

    /**
     * Koin builds the view model with three parameters: args.id, a slug and args.isTournament. The
     * slug is args.slug, or args.contestSlug when args.slug is empty, passed through correctSlug.
     * For example, slug "" and contestSlug "abc" give "abc".correctSlug(). args is read inside the
     * lambda, so it is used only when viewModel is first accessed.
     */
    override val viewModel: ContestDetailViewModel by viewModel {
        parametersOf(
            args.id,
            args.slug.ifEmpty { args.contestSlug }.correctSlug(),
            args.isTournament
        )
    }
    /**
     * Taken from the activity's view model store, so any fragment in the same activity gets this
     * instance. This fragment writes into it the contest detail, the title, the comment list,
     * active contests and the match-tab model.
     */
    private val sharedViewModel: SharedContestDetailViewModel by activityViewModel()
    /**
     * Also activity-scoped. It receives the contest members, the double-points data and the
     * UIEventInfo that is set just before addForecast runs.
     */
    internal val sharedViewModelForForecast: SharedViewModel by activityViewModel()

    override val binding by viewBinding(FragmentInflateViewBinder(FragmentContestDetailBinding::class.java))
    private val args: ContestDetailFragmentArgs by navArgs()

    /**
     * Comment thread id, taken from commentsThreadId or, when that is null, from the contest id on
     * each detail emission. It stays 0 until the first detail arrives. sendComment uses it only
     * when args.contestSlug is an empty slug.
     */
    private var externalId: Long = 0
    /**
     * Set from the profile flow. setUpTabs reads user?.id when it creates the matches fragment, so
     * a profile that arrives after the tabs are built does not reach that fragment, and a null
     * user passes 0L.
     */
    internal var user: UIUserSharedData? = null
    /**
     * Latest contest detail. stopInfoShimmer reads it as the fallback for the participant count,
     * and the select-outcome listener searches it for the tour that holds a match.
     */
    private var contestUI: UIContestDetailModel? = null
    /**
     * Keeps the web-only dialog to a single showing. The flag is a fragment field, not a view
     * field, so it is not reset when the view is recreated.
     */
    private var isDialogShown = false

    /**
     * Start state of the MotionLayout. initView and the currentUri collector jump to it without
     * animation.
     */
    private val currentTransitionState by lazy { R.id.contest_start }

    /**
     * Both fields belong to the current view. setUpTabs exits early while the adapter is non-null,
     * so the adapter must be cleared when the view goes away.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var contestDetailPagerAdapter: ContestDetailPagerAdapter? = null

    /**
     * Detaching the mediator unhooks the TabLayout from the ViewPager2 before the view is torn
     * down. Clearing the adapter reference lets setUpTabs build a fresh adapter for the next view
     * instead of returning early.
     */
    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        contestDetailPagerAdapter = null
        super.onDestroyView()
    }


    /**
     * Prepares the screen before any data arrives: placeholder shimmer, nav bar, comment bar,
     * motion state, an analytics event and the app bar.
     */
    override fun initView() {
        // Hides the pager behind the shimmer until stopShimmerDetail runs on the first contest
        // detail.
        startShimmer()
        showNavBar()
        // The input container is shown from the start. Later, the can_show_send_button result
        // toggles sentLayout.root.
        visibleSentLayout(true)

        with(binding) {
            motion.jumpToState(currentTransitionState)
            // When args.id equals 3543521L, the transition runs from contest_end to contest_end
            // and interaction is disabled, so gestures cannot move the layout away from that
            // state.
            if (args.id == 3543521L) {
                motion.setTransition(R.id.contest_end, R.id.contest_end)
                motion.isInteractionEnabled = false
            }
        }


        // Analytics event with a fixed screen_name parameter.
        viewModel.logEvent("screen_view", mapOf("screen_name" to "contests.single"))

        initAppBar()

        binding.viewPager.recyclerView.enforceSingleScrollDirection()
    }


    /**
     * Sets up the back handling, the toolbar title and the share handlers. The toolbar and the
     * motion layout each have their own back and share buttons, and both buttons in each pair call
     * the same view model method.
     */
    private fun initAppBar() {

        with(binding) {
            // Handle back press
            addOnBackPressedCallback {
                viewModel.popBackStack()
            }

            // Update title
            if (args.id == 3543521L) {
                toolbarContest.title.text = context?.getString(R.string.discussions)
                toolbarContest.secondItem.show(false)
            } else {
                toolbarContest.title.text = context?.getString(R.string.contest)
                toolbarContest.secondItem.show(true)
            }

            // Handle click back buttons
            toolbarContest.firstItem.setOnClickListener(500L) {
                viewModel.popBackStack()
            }
            arrowBack.setOnClickListener(500L) {
                viewModel.popBackStack()
            }

            // Handle click share buttons
            toolbarContest.secondItem.setOnClickListener(500L) {
                viewModel.share()
            }
            share.setOnClickListener(500L) {
                viewModel.share()
            }
        }

    }

    /**
     * Shows and starts the detail shimmer and hides the pager. stopShimmerDetail undoes all three
     * steps.
     */
    fun startShimmer() {
        binding.shimmer.show(true)
        binding.viewPager.show(false)
        binding.shimmer.startShimmer()
    }

    override
    /**
     * Each flow is collected through the base class's collectFlow. Most collectors either store a
     * value in a field or forward it to the shared view model or to the tabs.
     */
    fun collectFlows() {
        with(viewModel) {
            // Only stores the profile; nothing is rebound here.
            collectFlow(profile) { state ->
                user = state
            }

            collectFlow(reloadData) {
            }

            // Any non-null URI resets the motion layout to its start state without animation.
            collectFlow(currentUri) {
                if (it != null) {
                    binding.motion.jumpToState(currentTransitionState)
                }
            }

            // Null values are dropped, so the shared model keeps its last non-null list.
            collectFlow(activeContests) {
                if (it != null) {
                    sharedViewModel.setDataActiveContests(it)
                }
            }

            // Forwarded on every emission without filtering.
            collectFlow(commentList) {
                sharedViewModel.setDataCommentList(it)
            }

            // Sends the loading flag to every tab type through passIsLoading.
            collectFlow(isLoading) {
                passIsLoading(it)
            }

            // Pre-fills the comment field from a pair: first is the text, second an Int. Two
            // newlines are added only when the text is non-empty and second is non-zero. For
            // example, ("@Ann", 42) gives "@Ann\n\n" and ("@Ann", 0) gives "@Ann".
            collectFlow(commentDetail) {
                binding.sentLayout.appCompatEditText.text =
                    if (it.first.isNotEmpty() && it.second != 0) {
                        (it.first + "\n\n").toEditable()
                    } else {
                        it.first.toEditable()
                    }

                // Moves the cursor to the end of the new text, or to 0 when the text is null, so
                // typing continues after the prefilled part.
                binding.sentLayout.appCompatEditText.setSelection(binding.sentLayout.appCompatEditText.text?.length ?: 0)
            }

            // filterNotNull means nothing below runs until a detail exists. Each emission updates
            // externalId, the header, the shared models and the tab data, and only the first
            // emission builds the tabs.
            collectFlow(contestDetail.filterNotNull()) { data ->
                externalId = data.commentsThreadId ?: data.id
                // Reveals the pager and stops the detail shimmer. Later emissions repeat this step
                // with no visible change.
                stopShimmerDetail()
                bindInfo(data)
                sharedViewModel.setContestDetail(data)
                sharedViewModel.setTitle(data.title)


                // Stored before setUpTabs because setUpTabs reads contestUI?.isCelebs when it
                // creates the matches fragment.
                this@ContestDetailFragment.contestUI = data

                // A null winners list counts as empty.
                val isPrizeNotEmpty = data.prizeDistribution.isNotEmpty()
                // The same null-as-empty rule is applied to determineWinners.
                val isWinnerNotEmpty = !data.determineWinners.isNullOrEmpty()
                // Null terms count as empty.
                val isCompetitionRulesNotEmpty = !data.termsAndConditions.isNullOrEmpty()

                // Builds the tabs only on the first call; after that the adapter exists and
                // setUpTabs returns immediately. The tab set is therefore fixed by the first
                // detail and by participantsCount.value at that moment. correctScoreType is passed
                // as the bo argument.
                setUpTabs(
                    participantsCount.value,
                    data.isSpecial,
                    data.correctScoreType,
                    isPrizeNotEmpty,
                    isWinnerNotEmpty,
                    isCompetitionRulesNotEmpty,
                    data
                )

                // The tabs get their data: matches (with the playoff), prizes, results.
                sharedViewModelForForecast.setMembers(data.members)
                // Receives the whole model, not a derived list of ids.
                sharedViewModelForForecast.setDoublePointsIds(data)
                // Resent on every emission. A fragment result for a key with no started listener
                // is kept until a listener is set, and a newer result for the same key replaces
                // it, so a tab created later still gets the latest model.
                passDataToMatchTab(
                    ContestMatchModel(
                        data.id, data.slug.orEmpty(), data.basicConditions.orEmpty(), data.termsAndConditions.orEmpty(),
                        data.type, data.ampEvent.orEmpty(), data.sportEeid, data.tournament.orEmpty(),
                        data.contestWithMoney, data.statisticsBlocks, data.commentsCount, data.faq.orEmpty()
                    ),
                    data.playoff
                )
                // The prize model is sent when prizeDistribution is non-empty, or when at least
                // one tour has a non-empty prizes list. For example, an empty distribution with
                // one tour holding prizes still sends the model.
                if (isPrizeNotEmpty || data.tournament?.any { !it.prizes.isNullOrEmpty() } == true) {
                    passDataToPrizeTab(
                        ContestPrizeModel(
                            data.id, data.prizeDistribution, data.additionalPrizesDistribution,
                            data.determineWinners.orEmpty(), data.tournament.orEmpty()
                        )
                    )
                }
                // No positive count falls back to the members' number.
                val total = if (data.participantsCount > 0) data.participantsCount else data.members?.data?.size ?: 0
                // total prefers participantsCount and falls back to the members list size. For
                // example, a count of 0 with 12 members gives 12. Results data is sent when total
                // is positive or the contest is a celebs contest; with both 0 and isCelebs not
                // true, nothing is sent.
                if (total > 0 || data.isCelebs == true) {
                    passDataToResultsTab(
                        ContestResultsModel(data.id, data.slug.orEmpty().ifEmpty { data.id.toString() }, data.type, total, data.tournament.orEmpty())
                    )
                }


                // Fills the info row using the count the view model holds at this moment; it falls
                // back to contestUI, which is already set above.
                stopInfoShimmer(participantsCount.value)


                // The dialog is shown once, at the first emission with onlyInWeb set.
                if (data.onlyInWeb && !isDialogShown) {
                    // The flag is set before the dialog opens, so later emissions with onlyInWeb
                    // still true skip it.
                    isDialogShown = true
                    showWebOnlyDialog(data)
                }
            }

            // Updates the participant label whenever the count changes on its own. The label is
            // shown only for a positive size.
            collectFlow(participantsCount) { count ->
                stopInfoShimmer(count)
            }

            // Opens the emitted string as a URI with ACTION_VIEW.
            collectFlow(getSponsorClick) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
        }

    }


    /**
     * Sends the same flag under four separate keys, one per tab type, because each tab listens on
     * its own key. A fragment result key has a single listener at a time.
     */
    internal fun passIsLoading(isLoading: Boolean) {

        childFragmentManager.setFragmentResult(
            "pass_comments_is_loading_to_results_key",
            bundleOf("pass_comments_is_loading_to_results" to isLoading)
        )

        childFragmentManager.setFragmentResult(
            "pass_comments_is_loading_to_matches_key",
            bundleOf("pass_comments_is_loading_to_matches" to isLoading)
        )

        childFragmentManager.setFragmentResult(
            "pass_comments_is_loading_to_prizes_key",
            bundleOf("pass_comments_is_loading_to_prizes" to isLoading)
        )

        childFragmentManager.setFragmentResult(
            "pass_comments_is_loading_to_competition_rules_key",
            bundleOf("pass_comments_is_loading_to_competition_rules" to isLoading)
        )
    }

    /**
     * Each child listener is tied to viewLifecycleOwner, so it is removed with the view. Each also
     * checks isAdded and view != null before touching the binding or the view model.
     */
    override fun initListeners() {

        // The same key may carry either a String slug or a Long id. Bundle.getString returns null
        // when the stored value is a Long, so the code falls back to getLong. For example, a
        // stored 812L becomes "812". A stored String reads as 0 from getLong, and an empty or
        // missing value leads to no call.
        childFragmentManager.setFragmentResultListener(
            "on_contest_detail_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->
            if (isAdded && view != null) {
                val slug = bundle.getString("on_contest_detail") ?: ""
                val contestSlug = slug.ifEmpty {
                    val contestId = bundle.getLong("on_contest_detail")
                    if (contestId != 0L) contestId.toString() else ""
                }
                if (contestSlug.isNotEmpty()) {
                    viewModel.onDetailClicked(contestSlug)
                }
            }
        }

        // Navigates only when the flag is true; a missing key reads as false.
        childFragmentManager.setFragmentResultListener(
            "navigate_to_all_contests_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->
            if (isAdded && view != null) {
                if (bundle.getBoolean("navigate_to_all_contests")) viewModel.navigateToALlContests()
            }
        }

        // Focuses the comment field and opens the keyboard when a tab's discuss button sends true.
        childFragmentManager.setFragmentResultListener(
            "discuss_btn_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->

            if (isAdded && view != null) {
                if (bundle.getBoolean("discuss_btn")) {
                    binding.sentLayout.appCompatEditText.apply {
                        requestFocus()
                        showKeyboard()
                    }
                }
            }
        }

        // The tabs decide whether the input bar is visible. A bundle without the key reads as
        // false and hides the bar.
        childFragmentManager.setFragmentResultListener(
            "can_show_send_button_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->
            if (isAdded && view != null) {
                binding.sentLayout.root.show(bundle.getBoolean("can_show_send_button"))
            }
        }

        // getLong returns 0 for a missing key, so 0 means no id and the call is skipped. The id is
        // read a second time for the call.
        childFragmentManager.setFragmentResultListener(
            "dislike_contest_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->

            if (isAdded && view != null) {
                if (bundle.getLong("dislike_contest") != 0L) {
                    viewModel.dislike(bundle.getLong("dislike_contest"))
                }
            }
        }

        // Same rule as dislike: an id of 0 is ignored.
        childFragmentManager.setFragmentResultListener(
            "like_contest_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->

            if (isAdded && view != null) {
                if (bundle.getLong("like_contest") != 0L) {
                    viewModel.like(bundle.getLong("like_contest"))
                }
            }
        }

        // Missing values default to id 0 and an empty name, and they are passed on unchanged.
        childFragmentManager.setFragmentResultListener(
            "to_forecaster_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->

            if (isAdded && view != null) {
                val id = bundle.getInt("to_forecaster_id")
                val name = bundle.getString("to_forecaster_name") ?: ""
                viewModel.toForecaster(id, name)
            }
        }

        // The keyboard is always hidden on tap. The trimmed text only decides whether to send:
        // sendComment reads the untrimmed field, so "  hi " is sent as "  hi ", while "   " is not
        // sent at all.
        binding.sentLayout.sendBtn.setOnClickListener {
            val text = binding.sentLayout.appCompatEditText.text.toString().trim()

            binding.sentLayout.appCompatEditText.hideKeyboard()

            if (text.isNotEmpty()) {
                sendComment()
            }
        }

        // Builds the activity-scoped event info and then starts the forecast flow for the chosen
        // event.
        childFragmentManager.setFragmentResultListener(
            "navigate_to_select_outcome_from_contest_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->

            if (isAdded && view != null) {

                // On API 33 and above, the typed getParcelable is used. Older versions read an
                // untyped Parcelable and cast it, which yields null for any other type.
                val eventModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "navigate_to_select_outcome_from_contest",
                        UIEventModel::class.java
                    )
                } else {
                    bundle.getParcelable<Parcelable>("navigate_to_select_outcome_from_contest") as? UIEventModel
                }

                // Если евент null, выходим из блока
                if (eventModel != null) {
                    // Finds the first tour whose matches contain the event, comparing the ids as
                    // Int. For example, an event id 5 listed in tour 2's matches gives tourId 2;
                    // no match anywhere gives null.
                    val tourId = contestUI?.tournament?.firstOrNull { tour ->
                        tour.matches?.any { it.id.toInt() == eventModel.id.toInt() } == true
                    }?.id

                    // Если tourId null, используем дефолтный UITournament, иначе копируем tournament избежать NPE
                    val tournament =
                        tourId?.let { eventModel.tournament?.copy(id = it) ?: UITournament() }
                            ?: UITournament()

                    // This is activity-scoped, so the next screen in the same activity can read
                    // the event info.
                    sharedViewModelForForecast.setData(
                        UIEventInfo(
                            UISingleEventModel(
                                id = eventModel.id,
                                eventTitle = eventModel.eventTitle,
                                eventDate = eventModel.eventDate,
                                eventEeId = eventModel.eventEeid.toLong(),
                                participants = eventModel.participants,
                                forecastCount = eventModel.forecastCount,
                                eventCoupons = eventModel.eventCoupons,
                                tournament = tournament,
                                uri = eventModel.uri,
                                eventSportEeid = eventModel.eventSportEeid
                            ),
                            ampEvent = eventModel
                        )
                    )

                    // setData runs first, so the event info is already in the activity-scoped
                    // model when addForecast is called.
                    viewModel.addForecast(eventModel)
                }
            }
        }

        // All three values are read as Int and default to 0 when missing. The first is stored in a
        // variable named eventTitle and passed as the first argument to toEvent.
        childFragmentManager.setFragmentResultListener(
            "navigate_to_event_from_contest_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->
            if (isAdded && view != null) {
                val eventTitle = bundle.getInt("navigate_to_event_from_contest")
                val eeId = bundle.getInt("navigate_to_event_from_contest_with_eeid")
                val eventSportEeid = bundle.getInt("navigate_to_event_from_contest_with_sportId")
                viewModel.toEvent(eventTitle, eeId, eventSportEeid)
            }
        }

        // Same handling as to_forecaster_key, but under the results tab's own keys.
        childFragmentManager.setFragmentResultListener(
            "navigate_to_forecaster_from_contest_results_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->
            if (isAdded && view != null) {
                val id = bundle.getInt("navigate_to_forecaster_from_contest_results_id")
                val name = bundle.getString("navigate_to_forecaster_from_contest_results_name") ?: ""
                viewModel.toForecaster(id, name)
            }
        }

        // Requests the next comment page for args.id when the tab reports that the list end was
        // reached.
        childFragmentManager.setFragmentResultListener(
            "load_comments_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->
            if (isAdded && view != null) {
                if (bundle.getBoolean("LOAD_COMMENTS") == true) {
                    viewModel.onCommentsScrollEndReached(args.id)
                }
            }
        }


        // A non-zero comment id selects the comment being replied to, then focuses the field with
        // the keyboard open. 0, which is also the value for a missing key, does nothing.
        childFragmentManager.setFragmentResultListener(
            "reply_btn_click_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->

            if (isAdded && view != null) {
                if (bundle.getInt("reply_btn_click") != 0) {
                    viewModel.replyCommentChanged(bundle.getInt("reply_btn_click"))

                    binding.sentLayout.appCompatEditText.apply {
                        requestFocus()
                        showKeyboard()
                    }
                }
            }
        }

        // Lets a tab lock or unlock swiping between pages. A missing key reads as false and
        // disables swiping.
        childFragmentManager.setFragmentResultListener(
            "enable_contest_view_pager_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->

            if (isAdded && view != null) {
                binding.viewPager.isUserInputEnabled = bundle.getBoolean("enable_contest_view_pager")
            }
        }

        // The matches tab reaches the results tab through this fragment, which resends the request
        // under the results tab's own key.
        childFragmentManager.setFragmentResultListener(
            "update_contest_results_from_matches_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->

            if (isAdded && view != null) {
                if (bundle.getBoolean("update_contest_results_from_matches") == true) {
                    updateResultsTab()
                }
            }
        }

        // Goes to login only on true.
        childFragmentManager.setFragmentResultListener(
            "contest_to_login_results_from_matches",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->
            if (isAdded && view != null) {
                if (bundle.getBoolean("contest_to_login_results_from_matches") == true) {
                    viewModel.toLogin()
                }
            }
        }

        // Opens the personal-data web view only on true.
        childFragmentManager.setFragmentResultListener(
            "to_personal_data",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->
            if (isAdded && view != null) {
                if (bundle.getBoolean("to_personal_data") == true) {
                    viewModel.toPersonalWebView()
                }
            }
        }

        // Jumps to contest_end without animation.
        childFragmentManager.setFragmentResultListener(
            "scroll_contest_to_comment_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->

            if (isAdded && view != null) {
                if (bundle.getBoolean("scroll_contest_to_comment")) binding.motion.jumpToState(R.id.contest_end)
            }
        }

        // Unlike the other listeners, this one is registered on parentFragmentManager, so it only
        // hears results set through the parent's manager. The model is read with the same
        // API-level split as the select-outcome listener.
        parentFragmentManager.setFragmentResultListener(
            "pass_data_to_who_score_from_contest_key",
            this@ContestDetailFragment.viewLifecycleOwner
        ) { _, bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val whoScoreModel: UIWhoScoreContestModel? = bundle.getParcelable(
                    "pass_data_to_who_score_from_contest",
                    UIWhoScoreContestModel::class.java
                )
            } else {
                val whoScoreModel: UIWhoScoreContestModel? =
                    bundle.getParcelable<Parcelable>("pass_data_to_who_score_from_contest") as? UIWhoScoreContestModel
            }
        }
    }


    /**
     * Toggles the inner comment container. can_show_send_button toggles the outer sentLayout root
     * instead.
     */
    private fun visibleSentLayout(isNeedVisible: Boolean) {
        binding.sentLayout.sentCommentContainer.show(isNeedVisible)
    }

    /**
     * The results tab refreshes itself when it receives true under this key.
     */
    private fun updateResultsTab() {
        childFragmentManager.setFragmentResult("update_contest_results_from_detail_key", bundleOf("update_contest_results_from_detail" to true))
    }

    /**
     * Sends the comment against externalId when args.contestSlug is an empty slug, and against -1
     * otherwise. The Long is narrowed to Int, so -1 stays -1 and an id of 9001 stays 9001. The
     * field is cleared after the call, and only the results tab is told that loading has started.
     */
    private fun sendComment() {

        val id = if (args.contestSlug.isEmptySlug()) {
            externalId
        } else -1L

        viewModel.sendComment(
            id.toInt(),
            binding.sentLayout.appCompatEditText.text.toString()
        )

        binding.sentLayout.appCompatEditText.text = "".toEditable()


        childFragmentManager.setFragmentResult("pass_comments_is_loading_to_results_key", bundleOf("pass_comments_is_loading_to_results" to true))
    }

    /**
     * Holds the fragment's monitor for the whole build. Together with the adapter check, this
     * makes the build happen once per view.
     */
    @Synchronized
    private fun setUpTabs(
        participantsCount: Int?,
        isSpecial: Boolean,
        bo: String?,
        isPrizeNotEmpty: Boolean,
        isWinnerNotEmpty: Boolean,
        isCompetitionRulesNotEmpty: Boolean,
        detailData: UIContestDetailModel
    ) {
        // Makes the build one-shot per view; onDestroyView clears the adapter so the next view can
        // build again.
        if (contestDetailPagerAdapter != null) {
            return // Если адаптер уже создан, ничего не делаем
        }

        with(binding) {
            // For the special id, a single matches fragment is created with fixed arguments,
            // swiping is disabled and the tab row is hidden. The early return also skips the
            // offscreenPageLimit assignment at the end.
            if (args.id == 3543521L) {
                contestDetailPagerAdapter = ContestDetailPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
                contestDetailPagerAdapter?.addFragment(
                    fragment = ContestMatchesFragment.newInstance(
                    isCompetition = false,
                    hasWinnerPrizes = false,
                    bo = "bo3",
                    idComment = args.idComment.toInt(),
                    writeComment = args.writeComment,
                    isCelebs = false,
                    tags = emptyList(),
                    from = "discussions",
                    uri = "",
                    contestId = 3543521L,
                    userId = user?.id ?: 0L,
                    advantages = hashMapOf(),
                    tourId = 0L,
                        selectedBookmakerId = 0L,
                        betsCount = 0
                ))

                viewPager.adapter = contestDetailPagerAdapter
                viewPager.isUserInputEnabled = false
                // Настраиваем Tabs
                tabLayout.show(false)
                return
            } else {
                // Collects the contest's advantage flags in setAdvantages order; the list is
                // passed to every matches fragment built below.
                val advantages: MutableList<Advantages> = mutableListOf()
                setAdvantages(detailData, advantages)

                viewPager.isUserInputEnabled = true
                contestDetailPagerAdapter = ContestDetailPagerAdapter(
                    childFragmentManager,
                    viewLifecycleOwner.lifecycle
                )
                viewPager.adapter = contestDetailPagerAdapter

                // idComment is later converted with toInt, and writeComment is passed through
                // as-is.
                val tags = args.idComment
                val isWriteComment = args.writeComment
                // Active tour first, then an available one, then the first one
                val tournamentId = detailData.tournament?.firstOrNull { tour -> tour.status == "active" }?.id
                    ?: detailData.tournament?.firstOrNull { tour -> tour.status == "available" }?.id
                    ?: detailData.tournament?.firstOrNull()?.id
                    ?: 0L
                // True only when both playoff and its data are non-null.
                val isCompetition = detailData.playoff != null && detailData.playoff?.data != null
                // A non-empty members list always shows participants. Without members,
                // participants show only for a celebs contest that has a participants text or
                // title.
                val isShowParticipants =
                    if (detailData.members?.data.isNullOrEmpty()) {
                        detailData.isCelebs == true &&
                            (!detailData.participantsText.isNullOrEmpty() || !detailData.participantsTitle.isNullOrEmpty())
                    } else true
                // The participants tab is counted as needed when the count is positive, when
                // participants are shown, or when the contest is a celebs contest. This flag
                // chooses between the three layouts below.
                val isShowParticipantsTab =
                    (participantsCount != null && participantsCount > 0) || (isShowParticipants) || detailData.isCelebs == true


                // Used when no participants tab is needed but prizes and winners both exist. The
                // tabs are Matches, then Rules if terms exist, then Prizes; there is no Results
                // tab.
                if (!isShowParticipantsTab && isPrizeNotEmpty && isWinnerNotEmpty) {

                    contestDetailPagerAdapter?.addFragment(
                        fragment = ContestMatchesFragment.newInstance(
                            isSpecial,
                            isCompetition,
                            bo,
                            tags.toInt(),
                            isWriteComment,
                            contestUI?.isCelebs ?: false,
                            advantages.toList(),
                            detailData.competitionType ?: "",
                            detailData.slug ?: "",
                            detailData.id,
                            user?.id ?: 0L,
                            HashMap(detailData.advantagesResponse),
                            tournamentId,
                            detailData.bookmaker.id.toLong(),
                            detailData.bestResultsCount ?: 0
                        )
                    )

                    // The fragments are added in the same order as the titles: matches first, then
                    // rules, then prizes. The mediator matches titles to pages by position.
                    competitionRulesCreate(isCompetitionRulesNotEmpty)
                    prizesCreate(isPrizeNotEmpty)

                    val tabsTitles = if (isCompetitionRulesNotEmpty) {
                        // Настраиваем Tabs
                        tabLayout.styleByCountTabs(3)
                        listOf(
                            getString(R.string.matches),
                            getString(R.string.competition_rules),
                            getString(R.string.prizes)
                        )
                    } else {
                        // Настраиваем Tabs
                        tabLayout.styleByCountTabs(2)
                        listOf(getString(R.string.matches), getString(R.string.prizes))
                    }

                    // Drops any previous mediator and tab listeners before attaching new ones, so
                    // callbacks are not doubled.
                    tabLayoutMediator?.detach()
                    tabLayout.clearOnTabSelectedListeners()

                    if (args.id != 3543521L) {
                        // The mediator asks for a title for each page position. The title list has
                        // as many entries as fragments were added, so every index exists.
                        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                            tab.text = tabsTitles[position]
                        }.also {
                            it.attach()
                        }

                        binding.tabLayout.show(true)
                    } else {
                        binding.tabLayout.show(false)
                    }

                    // Restores the last selected tab without animation. viewModel.currentTab lives
                    // in the fragment-scoped view model, so it survives view recreation.
                    viewPager.setCurrentItem(viewModel.currentTab, false)
                    // Records the selected position for the restore above. When there is more than
                    // one tab, it also asks the other tabs to scroll back to their start.
                    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            viewModel.currentTab = tab?.position ?: 0
                            if (tabsTitles.size > 1) {
                                scrollToBeginning(tab?.text, tabsTitles)
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {}

                        override fun onTabReselected(tab: TabLayout.Tab?) {}
                    })
                } else if (!isShowParticipantsTab) {
                    contestDetailPagerAdapter?.addFragment(
                        fragment = ContestMatchesFragment.newInstance(
                            isSpecial,
                            isCompetition,
                            bo,
                            tags.toInt(),
                            isWriteComment,
                            contestUI?.isCelebs ?: false,
                            advantages.toList(),
                            detailData.competitionType ?: "",
                            detailData.slug ?: "",
                            detailData.id,
                            user?.id ?: 0L,
                            HashMap(detailData.advantagesResponse),
                            tournamentId,
                            detailData.bookmaker.id.toLong(),
                            detailData.bestResultsCount ?: 0
                        )
                    )

                    // Assigned exactly once in the if/else below.
                    val tabsTitles: List<String>

                    competitionRulesCreate(isCompetitionRulesNotEmpty)

                    if (isCompetitionRulesNotEmpty) {
                        // Настраиваем Tabs
                        tabLayout.styleByCountTabs(2)
                        tabsTitles = listOf(getString(R.string.matches), getString(R.string.competition_rules))
                    } else {
                        // Настраиваем Tabs
                        tabLayout.styleByCountTabs(1)
                        tabsTitles = listOf(getString(R.string.matches))
                    }

                    tabLayoutMediator?.detach()
                    tabLayout.clearOnTabSelectedListeners()

                    if (args.id != 3543521L) {
                        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                            tab.text = tabsTitles[position]
                        }.also {
                            it.attach()
                        }

                        binding.tabLayout.show(true)
                    } else {
                        binding.tabLayout.show(false)
                    }


                    binding.viewPager.setCurrentItem(viewModel.currentTab, false)

                    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            viewModel.currentTab = tab?.position ?: 0
                            if (tabsTitles.size > 1) {
                                scrollToBeginning(tab?.text, tabsTitles)
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {}

                        override fun onTabReselected(tab: TabLayout.Tab?) {}
                    })
                } else {
                    contestDetailPagerAdapter?.addFragment(
                        fragment = ContestMatchesFragment.newInstance(
                            isSpecial,
                            isCompetition,
                            bo,
                            tags.toInt(),
                            isWriteComment,
                            contestUI?.isCelebs ?: false,
                            advantages.toList(),
                            detailData.competitionType ?: "",
                            detailData.slug ?: "",
                            detailData.id,
                            user?.id ?: 0L,
                            HashMap(detailData.advantagesResponse),
                            tournamentId,
                            detailData.bookmaker.id.toLong(),
                            detailData.bestResultsCount ?: 0
                        )
                    )

                    competitionRulesCreate(isCompetitionRulesNotEmpty)

                    prizesCreate(isPrizeNotEmpty)

                    if (isShowParticipants) {

                        // Participants and Results go to positions 0 and 1, ahead of the fragments
                        // added earlier, matching the title order below. With rules and prizes
                        // present, the order is Participants, Results, Matches, Rules, Prizes.
                        contestDetailPagerAdapter?.addFragment(
                            0,
                            ContestParticipantsFragment.newInstance(
                                detailData.participantsTitle,
                                detailData.participantsText
                            )
                        )
                        contestDetailPagerAdapter?.addFragment(1, ContestResultsFragment())
                    } else {
                        // Without participants, Results goes last. For example: Matches, Rules,
                        // Prizes, Results.
                        contestDetailPagerAdapter?.addFragment(fragment = ContestResultsFragment())
                    }

                    // The branch follows the same flags that decided which fragments were added.
                    // The count passed to styleByCountTabs equals the number of titles in each
                    // list.
                    val tabsTitles = when {
                        isPrizeNotEmpty -> {
                            if (isCompetitionRulesNotEmpty) {
                                if (isShowParticipants) {
                                    // Настраиваем Tabs
                                    tabLayout.styleByCountTabs(5)
                                    listOf(
                                        getString(R.string.participants),
                                        getString(R.string.results),
                                        getString(R.string.matches),
                                        getString(R.string.competition_rules),
                                        getString(R.string.prizes)
                                    )
                                } else {
                                    // Настраиваем Tabs
                                    tabLayout.styleByCountTabs(4)
                                    listOf(
                                        getString(R.string.matches),
                                        getString(R.string.competition_rules),
                                        getString(R.string.prizes),
                                        getString(R.string.results)
                                    )
                                }
                            } else if (isShowParticipants) {
                                // Настраиваем Tabs
                                tabLayout.styleByCountTabs(4)
                                listOf(
                                    getString(R.string.participants),
                                    getString(R.string.results),
                                    getString(R.string.matches),
                                    getString(R.string.prizes)
                                )
                            } else {
                                // Настраиваем Tabs
                                tabLayout.styleByCountTabs(3)
                                listOf(
                                    getString(R.string.matches),
                                    getString(R.string.prizes),
                                    getString(R.string.results)
                                )
                            }
                        }

                        isCompetitionRulesNotEmpty -> {
                            if (isShowParticipants) {
                                // Настраиваем Tabs
                                tabLayout.styleByCountTabs(4)
                                listOf(
                                    getString(R.string.participants),
                                    getString(R.string.results),
                                    getString(R.string.matches),
                                    getString(R.string.competition_rules)
                                )
                            } else {
                                // Настраиваем Tabs
                                tabLayout.styleByCountTabs(3)
                                listOf(
                                    getString(R.string.matches),
                                    getString(R.string.competition_rules),
                                    getString(R.string.results)
                                )
                            }
                        }

                        else -> {
                            if (isShowParticipants) {
                                // Настраиваем Tabs
                                tabLayout.styleByCountTabs(3)
                                listOf(
                                    getString(R.string.participants),
                                    getString(R.string.results),
                                    getString(R.string.matches)
                                )
                            } else {
                                tabLayout.styleByCountTabs(2)
                                listOf(
                                    getString(R.string.matches),
                                    getString(R.string.results)
                                )
                            }
                        }
                    }

                    tabLayoutMediator?.detach()
                    tabLayout.clearOnTabSelectedListeners()

                    if (args.id != 3543521L) {
                        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                            tab.text = tabsTitles[position]
                        }.also { it.attach() }

                        binding.tabLayout.show(true)
                    } else {
                        binding.tabLayout.show(false)
                    }


                    viewPager.setCurrentItem(viewModel.currentTab, false)

                    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            viewModel.currentTab = tab?.position ?: 0
                            if (tabsTitles.size > 1) {
                                scrollToBeginning(tab?.text, tabsTitles)
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {}

                        override fun onTabReselected(tab: TabLayout.Tab?) {}
                    })
                }
            }



            // Keeps every page alive by setting the limit to the page count; 5 pages give 5.
            // ViewPager2 rejects a limit of 0, so a count of 0 or a null adapter falls back to 1.
            viewPager.offscreenPageLimit = contestDetailPagerAdapter?.itemCount?.takeIf { it > 0 } ?: 1
        }
    }

    /**
     * Matches the selected tab by its title text against the string resources, then sends
     * scroll-to-start signals to other tabs. For example, selecting Results with Prizes present
     * signals prizes and matches. Prizes and results are signalled only when their title is in the
     * list, matches is signalled unconditionally in some cases, and participants and rules never
     * receive a signal.
     */
    private fun scrollToBeginning(name: CharSequence?, tabs: List<String>) {
        when (name) {
            getString(R.string.participants) -> {
                if (tabs.contains(getString(R.string.prizes))) {
                    childFragmentManager.setFragmentResult(
                        "scroll_to_prizes_beginning_key",
                        bundleOf("scroll_to_prizes_beginning" to true)
                    )
                } else {
                    childFragmentManager.setFragmentResult(
                        "scroll_to_results_beginning_key",
                        bundleOf("scroll_to_results_beginning" to true)
                    )
                }
            }
            getString(R.string.results) -> {
                if (tabs.contains(getString(R.string.prizes))) {
                    childFragmentManager.setFragmentResult(
                        "scroll_to_prizes_beginning_key",
                        bundleOf("scroll_to_prizes_beginning" to true)
                    )
                }

                childFragmentManager.setFragmentResult(
                    "scroll_to_matches_beginning_key",
                    bundleOf("scroll_to_matches_beginning" to true)
                )
            }
            getString(R.string.matches) -> {
                if (tabs.contains(getString(R.string.prizes))) {
                    childFragmentManager.setFragmentResult(
                        "scroll_to_prizes_beginning_key",
                        bundleOf("scroll_to_prizes_beginning" to true)
                    )
                } else {
                    childFragmentManager.setFragmentResult(
                        "scroll_to_results_beginning_key",
                        bundleOf("scroll_to_results_beginning" to true)
                    )
                }
            }

            getString(R.string.competition_rules) -> {
                if (tabs.contains(getString(R.string.prizes))) {
                    childFragmentManager.setFragmentResult(
                        "scroll_to_prizes_beginning_key",
                        bundleOf("scroll_to_prizes_beginning" to true)
                    )
                }
                if (tabs.contains(getString(R.string.results))) {
                    childFragmentManager.setFragmentResult(
                        "scroll_to_results_beginning_key",
                        bundleOf("scroll_to_results_beginning" to true)
                    )
                }
                childFragmentManager.setFragmentResult(
                    "scroll_to_matches_beginning_key",
                    bundleOf("scroll_to_matches_beginning" to true)
                )
            }

            getString(R.string.prizes) -> {
                if (tabs.contains(getString(R.string.results))) {
                    childFragmentManager.setFragmentResult(
                        "scroll_to_results_beginning_key",
                        bundleOf("scroll_to_results_beginning" to true)
                    )
                }
                childFragmentManager.setFragmentResult(
                    "scroll_to_matches_beginning_key",
                    bundleOf("scroll_to_matches_beginning" to true)
                )
            }
        }
    }

    /**
     * Each flag that is exactly true adds one entry, in the fixed order below. Null and false add
     * nothing.
     */
    private fun setAdvantages(contest: UIContestDetailModel, advantages: MutableList<Advantages>) {
        if (contest.enableReferralBonus == true) advantages.add(Advantages.ENABLE_REF_BONUS)

        if (contest.isDoublePoints == true) advantages.add(Advantages.DOUBLE_POINTS)

        if (contest.isScoringBestResults == true) advantages.add(Advantages.SCORING_BEST_RESULTS)

        if (contest.tgSubscription == true) advantages.add(Advantages.TG_SUBSCRIPTIONS)

        if (contest.oneCorrectPrediction == true) advantages.add(Advantages.ONE_CORRECT)

        if (contest.allDrawsPredicted == true) advantages.add(Advantages.ALL_DRAWS_PREDICTIONS)

        if (contest.isWeekBreakthrough == true) advantages.add(Advantages.WEEK_BREAKTHROUGH)

        if (contest.isRegularRewards == true) advantages.add(Advantages.REGULAR_REWARDS)
    }

    /**
     * Called right after the matches and rules fragments are added, so the prizes page falls after
     * them in position.
     */
    private fun prizesCreate(isPrizeNotEmpty: Boolean) {
        if (isPrizeNotEmpty) {
            contestDetailPagerAdapter?.addFragment(
                fragment = ContestPrizesFragment()
            )
        }
    }
    /**
     * Called before prizesCreate in every branch, which places Rules before Prizes.
     */
    private fun competitionRulesCreate(isCompetitionRulesNotEmpty: Boolean) {
        if (isCompetitionRulesNotEmpty) {
            contestDetailPagerAdapter?.addFragment(
                fragment = CompetitionRulesFragment()
            )
        }
    }

    /**
     * The prize tab reads the model under its own key.
     */
    private fun passDataToPrizeTab(contestPrizeModel: ContestPrizeModel?) {
        childFragmentManager.setFragmentResult(
            "pass_data_from_contest_to_prize_key",
            bundleOf("pass_data_from_contest_to_prize" to contestPrizeModel)
        )
    }

    /**
     * Stores the model in the shared view model as well as sending it. The playoff travels in the
     * same bundle under a second key.
     */
    private fun passDataToMatchTab(contestMatchModel: ContestMatchModel?, playoff: Playoff?) {
        sharedViewModel.setDetailContests(contestMatchModel)
        childFragmentManager.setFragmentResult(
            "pass_data_from_contest_to_match_key",
            bundleOf(
                "pass_data_from_contest_to_match" to contestMatchModel,
                "pass_data_from_contest_to_playoff" to playoff
            )
        )
    }

    private fun passDataToResultsTab(contestResultsModel: ContestResultsModel?) {
        childFragmentManager.setFragmentResult(
            "pass_data_from_contest_to_results_key",
            bundleOf("pass_data_from_contest_to_results" to contestResultsModel)
        )
    }

    /**
     * Runs on every detail emission and rewrites the header from the latest data.
     */
    private fun bindInfo(data: UIContestDetailModel) {
        with(binding) {
            timeText.text = getString(
                R.string.from_to_date,
                data.dateStart.getMonthDayLong(),
                data.dateEnd.getMonthDayLong()
            )
            headerImg.loadImageOrSvg(data.attachment.fullUri)
            titleTxt.text = data.title
            // Ended contests get the gray mark with the exited text; all others get the green mark
            // with the active text.
            if (data.isEnded) {
                binding.statusText.text = getString(R.string.exited)
                binding.statusText.setBackgroundResource(R.drawable.contest_mark_gray)
            } else {
                binding.statusText.setBackgroundResource(R.drawable.contest_mark_green)
                binding.statusText.text = getString(R.string.active_status)
            }

            // BOOKMAKER
            with(data.bookmaker) {
                // An empty white logo falls back to the built-in drawable. Without a context, the
                // image is set to null.
                if (logoWhite.isEmpty()) {
                    info.bookmaker.setImageDrawable(
                        context?.let {
                            ContextCompat.getDrawable(
                                it,
                                (R.drawable.ic_rb_full)
                            )
                        }
                    )
                } else {
                    info.bookmaker.loadImageOrSvg(logoWhite)
                }
            }

            // PRIZE FUND
            info.price.text = RBUtil.getFormatSize(
                getString(
                    R.string.ruble,
                    data.bank
                )
            )

            // SPONSOR
            info.sponsor.setOnClickListener {
                // A bookmaker id of 0 makes the sponsor tap do nothing; otherwise the view model
                // handles the click.
                if (data.bookmaker.id.toInt() == 0) return@setOnClickListener
                viewModel.clickSponsor()
            }

        }
    }

    /**
     * Called from both the detail and the count collectors, with whichever count is current. It
     * hides the info shimmer and shows the sponsor and prize-fund views.
     */
    internal fun stopInfoShimmer(participantsCount: Int?) {
        with(binding) {
            info.bonusItemShimmer.stopShimmer()
            info.bonusItemShimmer.isVisible = false

            info.sponsor.isVisible = true
            info.prizeFund.isVisible = true
            // A positive count wins; otherwise the contestUI members size is used, and otherwise
            // 0. For example, a null count with 7 members gives 7.
            val size = when {
                participantsCount != null && participantsCount != 0 && participantsCount > 0 -> {
                    participantsCount
                }

                contestUI?.members?.data?.isNotEmpty() == true -> {
                    contestUI?.members?.data?.size
                }

                else -> 0
            }

            // The container is only ever shown here, never hidden, so a label shown once stays
            // shown.
            if (size != null) {
                if (size > 0) {
                    info.participantsContainer.show(true)
                    // The digit string is used as the format, and since it has no placeholders the
                    // result is the same digits.
                    info.participants.text = String.format(size.toString())
                }
            }
        }
    }

    /**
     * Reverse of startShimmer: shows the pager and stops and hides the shimmer.
     */
    internal fun stopShimmerDetail() {
        with(binding) {
            viewPager.show(true)
            shimmer.stopShimmer()
            shimmer.show(false)
        }
    }

    /**
     * Dismiss only hides the compose host. The web option opens the contest's address in a
     * browser.
     */
    private fun showWebOnlyDialog(contest: UIContestDetailModel) {
        // Makes the compose host visible before setting its content. The link uses contest.url,
        // falling back to contest.uri when url is empty.
        with(binding.composeDialogHost) {
            visibility = View.VISIBLE
            setContent {
                ContestUnavailable(
                    { visibility = View.GONE },
                    { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(contest.url.ifEmpty { contest.uri }))) }
                )
            }
        }
    }
}
