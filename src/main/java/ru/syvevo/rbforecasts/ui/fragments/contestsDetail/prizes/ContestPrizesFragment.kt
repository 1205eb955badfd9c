/*
 * Shows a contest's winner rules, prize places, tour chips, extra prizes, other contests and
 * comments, and passes user actions up to the parent through fragment results. The prize sections
 * are filled from a ContestPrizeModel that arrives as a fragment result. The other-contests strip,
 * the comment list and the comment count come from flows on activity-scoped shared view models. A
 * touch listener on the horizontal contests list and a scroll listener on the outer
 * NestedScrollView send results that switch the parent's pager, send button and comment loading on
 * or off. initView attaches adapters and listeners, initListeners registers result listeners and
 * collectors, and onDestroyView detaches the adapters.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.prizes

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.model.contests.ContestPrizeModel
import ru.syvevo.domain.model.contests.UIPrizeModel
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentContestPrizesBinding
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.SharedContestDetailViewModel
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.results.MoreContestsAdapter
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecast.adapter.CommentsAdapter
import ru.syvevo.rbforecasts.utils.ContentTypes

/**
 * Every outgoing signal is a parentFragmentManager.setFragmentResult call with a "_key" request
 * key and a one- or two-entry bundle, so whatever listens on the parent manager decides what each
 * signal does.
 */
class ContestPrizesFragment :
    FragmentBaseMVVM<ContestPrizesViewModel, FragmentContestPrizesBinding>() {
    override val viewModel by viewModel<ContestPrizesViewModel>()
    override val binding: FragmentContestPrizesBinding by viewBinding(
        FragmentInflateViewBinder(
            FragmentContestPrizesBinding::class.java
        )::bind
    )
    /**
     * Set to true by the reply callback and read by the comment collector: the next non-null
     * comment list first clears the list's views and the adapter before the new list goes in, and
     * then the flag goes back to false.
     */
    internal var replyBtn = false
    private val sharedViewModel by activityViewModel<SharedContestDetailViewModel>()
    private val sharedViewModelForForecast by activityViewModel<SharedViewModel>()
    /**
     * Two separate instances: prizesAdapter holds the main distribution from the fourth place on,
     * and prizesDopAdapter holds the whole extra distribution.
     */
    private val prizesAdapter by lazy { PrizesAdapter() }
    private val prizesDopAdapter by lazy { PrizesAdapter() }
    /**
     * A tap on another contest logs "click_other" with that contest's id as post_id and sends the
     * id to the parent under "on_contest_detail_key".
     */
    internal val contestsAdapter = MoreContestsAdapter {
        viewModel.logEvent("click_other", mapOf("post_id" to it.id.toString()))
        parentFragmentManager.setFragmentResult(
            "on_contest_detail_key",
            bundleOf("on_contest_detail" to it.id)
        )
    }
    internal val commentsPagingAdapter = CommentsAdapter()
    /**
     * Last non-null comment list seen by the collector, kept so the loading-state listener can
     * decide whether the empty-comments view shows without waiting for a new emission.
     */
    internal var currentComments: List<UICommentModel> = emptyList()

    /**
     * Watches drags on the horizontal contests list and tells the parent to turn its pager off
     * while the list can still scroll in the drag direction, and back on once the list is at that
     * edge.
     */
    private val touchListener = object : RecyclerView.OnItemTouchListener {
        // X position of the last ACTION_DOWN, compared with each move to get the drag direction;
        // reset to 0 when the gesture ends.
        var lastX: Int = 0
        override fun onInterceptTouchEvent(
            rv: RecyclerView,
            e: MotionEvent
        ): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> lastX = e.x.toInt()
                // Lifting the finger or a cancelled gesture always hands paging back to the pager,
                // so it cannot stay disabled after a drag.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    lastX = 0
                    parentFragmentManager.setFragmentResult(
                        "enable_contest_view_pager_key",
                        bundleOf("enable_contest_view_pager" to true)
                    )
                }

                // Example with 5 items: the finger at x=120 after going down at x=300 is a left
                // swipe, and if item 4 is fully visible the list cannot scroll further, so the
                // pager is enabled; if only items 1 to 3 are fully visible, the pager is disabled.
                // A right swipe with item 0 fully visible also enables it. If the layout manager
                // is not a LinearLayoutManager, lm is null, both checks fail and the pager is
                // disabled.
                MotionEvent.ACTION_MOVE -> {
                    val isSwipeLeft = e.x < lastX
                    val lm = rv.layoutManager as? LinearLayoutManager
                    val total = rv.adapter?.itemCount ?: 0
                    if ((isSwipeLeft && lm?.findLastCompletelyVisibleItemPosition() == total - 1)
                        || (!isSwipeLeft && lm?.findFirstCompletelyVisibleItemPosition() == 0)
                    ) parentFragmentManager.setFragmentResult(
                        "enable_contest_view_pager_key",
                        bundleOf("enable_contest_view_pager" to true)
                    )
                    else parentFragmentManager.setFragmentResult(
                        "enable_contest_view_pager_key",
                        bundleOf("enable_contest_view_pager" to false)
                    )

                }
            }
            // Returning false never takes the gesture away from the list, so it still scrolls; the
            // listener only watches events and reports.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    override fun initView() {
        binding.apply {
            contests.bestList.addOnItemTouchListener(touchListener)
            // Runs on each scroll change of the outer scroll view and sends two signals: whether
            // the comments section is on screen, and whether the scroll is near the bottom.
            nested.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                val location = IntArray(2)
                commentsLayout.getLocationOnScreen(location)
                val nestedLocation = IntArray(2)
                v.getLocationOnScreen(nestedLocation)
                // Both positions are screen coordinates, so their difference is commentsLayout's
                // top measured from the scroll view's visible top, wherever the scroll view itself
                // sits on screen.
                val top = location[1] - nestedLocation[1]
                // The send button may show while any part of commentsLayout's vertical span lies
                // between 0 and the scroll view's height. top is the layout's top edge relative to
                // the scroll view's top.
                if (top < v.height && top + commentsLayout.height > 0) {
                    parentFragmentManager.setFragmentResult(
                        "can_show_send_button_key",
                        bundleOf("can_show_send_button" to true)
                    )
                } else {
                    parentFragmentManager.setFragmentResult(
                        "can_show_send_button_key",
                        bundleOf("can_show_send_button" to false)
                    )
                }
                // The child's height minus the viewport height is the largest possible scrollY, so
                // diff is the signed distance from the bottom. Example: child 3000, viewport 1200,
                // maximum 1800; scrollY 1750 gives diff -50, which is inside the 100-pixel band,
                // so the load request is sent. It is sent again on each scroll event inside the
                // band.
                val diff = scrollY - (nested.getChildAt(0).measuredHeight - nested.measuredHeight)
                if (diff in -100..100) parentFragmentManager.setFragmentResult(
                    "load_comments_key",
                    bundleOf("LOAD_COMMENTS" to true)
                )
            })
            contests.bestList.adapter = contestsAdapter
            // Horizontal orientation matches touchListener, which reads first and last completely
            // visible positions to find the list's left and right edges.
            contests.bestList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            commentsRv.adapter = commentsPagingAdapter
            commentsRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            prizes.adapter = prizesAdapter
            prizes.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            prizesDop.adapter = prizesDopAdapter
            prizesDop.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    override fun initListeners() {
        // The passed contest fills every prize section. The parcelable is read with the typed call
        // on API 33 and up and with the older untyped call plus a cast below that; a missing or
        // mismatched value becomes null, which hides the main and extra prize blocks.
        parentFragmentManager.setFragmentResultListener(
            "pass_data_from_contest_to_prize_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val contest =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "pass_data_from_contest_to_prize",
                        ContestPrizeModel::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("pass_data_from_contest_to_prize") as? ContestPrizeModel
                }

            setUpWinnerView(contest?.determineWinners)
            // A contest with tours gets chips that choose which prize list fills the places;
            // setUpPrizeView is then reached through a chip's checked handling instead of being
            // called here. A contest without tours shows its prizeDistribution directly and hides
            // the chip row.
            if (contest != null && !contest.tournament.isNullOrEmpty()) {
                show(binding.chipsContainer, true)
                setupTourChips(contest)
            } else {
                setUpPrizeView(contest?.prizeDistribution)
                show(binding.chipsContainer, false)
            }
            setUpDopPrizeView(contest?.prizeDopDistribution)
        }

        val activeContests = sharedViewModel.activeContests
        if (isAdded) {
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED, so
            // collection stops when the view goes to the background and starts again when it
            // returns.
            viewLifecycleOwner.lifecycleScope.launch {
                activeContests
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { list ->
                        if (list != null) list.let {
                            // A null list keeps the shimmer. An empty list hides the shimmer but
                            // does not show the section. Contests flagged onlyInWeb are dropped
                            // before the list goes to the adapter.
                            show(binding.contests.shimmer, false)
                            if (list.isNotEmpty()) {
                                show(binding.contests.bestList, true)
                                show(binding.contests.root, true)
                                contestsAdapter.submitList(list.filter { it.onlyInWeb.not() })
                            }
                        }
                    }
            }
        }

        val commentList = sharedViewModel.commentList
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                commentList
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { comments ->
                        if (comments != null) {
                            currentComments = comments
                            binding.emptyComments.isVisible = comments.isEmpty()
                            // After a reply, the laid-out rows are removed and null is submitted
                            // before the new list, so the new comments are not diffed against the
                            // list shown before the reply.
                            if (replyBtn) {
                                binding.commentsRv.layoutManager?.removeAllViews()
                                commentsPagingAdapter.submitList(null)
                                replyBtn = false
                            }
                            commentsPagingAdapter.submitList(comments)
                        }
                    }
            }
        }

        val commentCountFlow = sharedViewModelForForecast.commentCount
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                commentCountFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { commentCount ->
                        commentCount?.toInt()?.let {
                            binding.commentsCountTv.text = it.toString()
                        }
                    }
            }
        }

        parentFragmentManager.setFragmentResultListener(
            "pass_comments_is_loading_to_prizes_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val isLoading = bundle.getBoolean("pass_comments_is_loading_to_prizes")
            // The empty view shows only when nothing is loading and the last known list is empty,
            // so it stays hidden while comments load.
            binding.emptyComments.isVisible = !isLoading && currentComments.isEmpty()
        }

        parentFragmentManager.setFragmentResultListener(
            "scroll_to_prizes_beginning_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val scrollToBeginning = bundle.getBoolean("scroll_to_prizes_beginning")
            if (scrollToBeginning) binding.nested.smoothScrollTo(0, 0)
        }

        // The callback's value, as an Int, goes to the parent, and replyBtn is set so the next
        // comment list resets the RecyclerView as described on that field.
        commentsPagingAdapter.replyBtnClick = {
            parentFragmentManager.setFragmentResult(
                "reply_btn_click_key",
                bundleOf("reply_btn_click" to it.toInt())
            )
            replyBtn = true
        }

        // The parent gets the author's id as an Int and a display name made of first and last name
        // joined by one space.
        commentsPagingAdapter.authorClick = {
            parentFragmentManager.setFragmentResult(
                "to_forecaster_key",
                bundleOf(
                    "to_forecaster_id" to it.id.toInt(),
                    "to_forecaster_name" to it.firstName + " " + it.lastName
                )
            )
        }

        binding.contests.all.setOnClickListener(1000L) {
            parentFragmentManager.setFragmentResult(
                "navigate_to_all_contests_key",
                bundleOf("navigate_to_all_contests" to true)
            )
        }

        commentsPagingAdapter.like = {
            parentFragmentManager.setFragmentResult(
                "like_contest_key",
                bundleOf("like_contest" to it.id.toInt().toLong())
            )
        }

        commentsPagingAdapter.dislike = {
            parentFragmentManager.setFragmentResult(
                "dislike_contest_key",
                bundleOf("dislike_contest" to it.id.toInt().toLong())
            )
        }

        binding.discussBtn.setOnClickListener {
            parentFragmentManager.setFragmentResult("discuss_btn_key", bundleOf("discuss_btn" to true))
        }
    }

    private fun setupTourChips(
        contest: ContestPrizeModel
    ) {
        // The chip group is emptied and rebuilt on each call. Single selection with selection
        // required keeps exactly one chip checked once a user has picked one.
        val tournament = contest.tournament.orEmpty()
        with(binding.tourChipGroup) {
            removeAllViews()
            isSingleSelection = true
            isSelectionRequired = true

            // Tours with a null or empty name get no chip, and every index below, including
            // selectedIndex, counts only within this filtered list.
            val validTournament = tournament.filter { !it.name.isNullOrEmpty() }
            val lastActiveIndex = validTournament.indexOfLast { it.status == "active" }
            // The default tour is the last one whose status is "active", or the first one if none
            // is. Example: tours A finished, B active, C active, D upcoming gives lastActiveIndex
            // 2, so C is the default.
            val selectedIndex = if (lastActiveIndex != -1) lastActiveIndex else 0

            // When the contest has its own combined distribution, an extra chip comes first, is
            // checked, and shows that distribution in the prize places, so no tour chip starts
            // checked.
            if (!contest.prizeDistribution.isNullOrEmpty()) {
                val allPrizesChip = Chip(context).apply {
                    id = View.generateViewId()
                    text = "Все туры"
                    isCheckable = true
                    isClickable = true
                    isFocusable = true
                    isCheckedIconVisible = false
                    chipCornerRadius = this.resources.getDimension(R.dimen.space_8)

                    setChipBackgroundColorResource(R.color.gray_50)
                    setTextColor(ContextCompat.getColor(context, R.color.gray_600_2))
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                            setChipBackgroundColor(
                                ContextCompat.getColorStateList(
                                    context,
                                    R.color.item_scrolling_calendar_bg_selected_color
                                )
                            )

                            setUpPrizeView(contest.prizeDistribution)
                        } else {
                            setChipBackgroundColorResource(R.color.gray_50)
                            setTextColor(ContextCompat.getColor(context, R.color.gray_600_2))
                        }
                    }
                    isChecked = true
                    if (isChecked) {
                        setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                        setChipBackgroundColor(
                            ContextCompat.getColorStateList(
                                context,
                                R.color.item_scrolling_calendar_bg_selected_color
                            )
                        )

                        setUpPrizeView(contest.prizeDistribution)
                    }
                }
                addView(allPrizesChip)
                // Posting waits until after layout so the checked chip's left edge is known. The
                // row then scrolls so that chip sits space_16 from the left; for example, a left
                // edge of 400 px with a 48 px offset scrolls to 352.
                allPrizesChip.post {
                    val selected =
                        binding.tourChipGroup.findViewById<Chip?>(binding.tourChipGroup.checkedChipId)
                    selected?.let {
                        val offset = allPrizesChip.resources.getDimensionPixelSize(R.dimen.space_16)
                        val x = it.left - offset
                        binding.chipsContainer.smoothScrollTo(x, 0)
                    }
                }
            }

            validTournament.forEachIndexed { index, tour ->
                val chip = Chip(context).apply {
                    id = View.generateViewId()
                    text = tour.name
                    isCheckable = true
                    isClickable = true
                    isEnabled = true
                    isCheckedIconVisible = false
                    isFocusable = true
                    chipCornerRadius = this.resources.getDimension(R.dimen.space_8)

                    setChipBackgroundColorResource(R.color.gray_50)
                    setTextColor(ContextCompat.getColor(context, R.color.gray_600_2))

                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                            setChipBackgroundColor(
                                ContextCompat.getColorStateList(
                                    context,
                                    R.color.item_scrolling_calendar_bg_selected_color
                                )
                            )

                            setUpPrizeView(tour.prizes.orEmpty())
                        } else {
                            setChipBackgroundColorResource(R.color.gray_50)
                            setTextColor(ContextCompat.getColor(context, R.color.gray_600_2))
                        }
                    }

                    // A tour chip starts checked only when there is no combined distribution and
                    // it is the default tour. Its prize list is then set by the checked-change
                    // listener above, like any later tap on it.
                    isChecked =
                        contest.prizeDistribution.isNullOrEmpty() && index == selectedIndex

                    if (isChecked) {
                        setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                        setChipBackgroundColor(
                            ContextCompat.getColorStateList(
                                context,
                                R.color.item_scrolling_calendar_bg_selected_color
                            )
                        )
                    }

                    // Each tour chip posts the same scroll. All of them look up the group's
                    // checked chip, so they all scroll to the same target.
                    post {
                        val selected =
                            binding.tourChipGroup.findViewById<Chip>(binding.tourChipGroup.checkedChipId)
                        selected?.let {
                            val offset = resources.getDimensionPixelSize(R.dimen.space_16)
                            val x = it.left - offset
                            binding.chipsContainer.smoothScrollTo(x, 0)
                        }
                    }
                }

                addView(chip)
            }
        }
    }

    /**
     * The winner label always shows, even for a null list. The content widget gets the list with
     * the DETERMINE_WINNERS type and its link handler.
     */
    private fun setUpWinnerView(determineWinners: List<UIContent>?) {
        binding.apply {
            show(winnerLabel, true)
            content.setData(determineWinners, ContentTypes.DETERMINE_WINNERS)
            setContentListeners()
        }
    }

    /**
     * The first three prizes go into fixed first, second and third slots, and the list size picks
     * which slots and connecting lines show. Example: 5 prizes fill all three slots and send items
     * 3 and 4 (0-based) to prizesAdapter through subList(3, 5). A null or empty list hides the
     * places, the container and the overflow list.
     */
    private fun setUpPrizeView(prizeDistribution: List<UIPrizeModel>?) {
        if (!prizeDistribution.isNullOrEmpty()) {
            binding.apply {
                show(prizePlaces, true)
                show(prizeContainer, true)
                when (prizeDistribution.size) {
                    1 -> {
                        firstPrizeTxt.text = prizeDistribution[0].prize
                        show(secondPrizeTxt, false)
                        show(secondPrize, false)
                        show(thirdPrizeTxt, false)
                        show(thirdPrize, false)
                        show(firstLine, false)
                        show(secondLine, false)
                        show(prizes, false)
                    }

                    2 -> {
                        firstPrizeTxt.text = prizeDistribution[0].prize
                        secondPrizeTxt.text = prizeDistribution[1].prize
                        show(secondLine, false)
                        show(firstLine, true)
                        show(secondPrizeTxt, true)
                        show(secondPrize, true)
                        show(thirdPrizeTxt, false)
                        show(thirdPrize, false)
                        show(prizes, false)
                    }

                    3 -> {
                        show(firstLine, true)
                        show(secondLine, true)
                        firstPrizeTxt.text = prizeDistribution[0].prize
                        secondPrizeTxt.text = prizeDistribution[1].prize
                        thirdPrizeTxt.text = prizeDistribution[2].prize
                        show(secondPrizeTxt, true)
                        show(secondPrize, true)
                        show(thirdPrizeTxt, true)
                        show(thirdPrize, true)
                        show(prizes, false)
                    }

                    else -> {
                        show(firstLine, true)
                        show(secondLine, true)
                        firstPrizeTxt.text = prizeDistribution[0].prize
                        secondPrizeTxt.text = prizeDistribution[1].prize
                        thirdPrizeTxt.text = prizeDistribution[2].prize
                        show(secondPrizeTxt, true)
                        show(secondPrize, true)
                        show(thirdPrizeTxt, true)
                        show(thirdPrize, true)
                        prizesAdapter.submitList(prizeDistribution.subList(3, prizeDistribution.size))
                        show(prizes, true)
                    }
                }
            }
        } else {
            binding.apply {
                show(prizePlaces, false)
                show(prizeContainer, false)
                show(prizes, false)
            }
        }
    }

    /**
     * A non-empty extra list goes to prizesDopAdapter. A null or empty one hides the extra prize
     * label and list.
     */
    private fun setUpDopPrizeView(prizeDistribution: List<UIPrizeModel>?) {
        if (!prizeDistribution.isNullOrEmpty()) {
            prizesDopAdapter.submitList(prizeDistribution)
        } else {
            binding.apply {
                show(prizeDopPlaces, false)
                show(prizesDop, false)
            }
        }
    }

    private fun show(view: View, show: Boolean) = view.show(show)

    private fun setContentListeners() {
        // Links tapped in the winners content open through an ACTION_VIEW intent. When no
        // installed app can handle the link, ActivityNotFoundException is caught and the tap does
        // nothing.
        binding.content.openUrlInBrowser = { url ->
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                startActivity(i)
            } catch (_: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Left empty; the collectors for this screen are started in initListeners.
     */
    override fun collectFlows() {
    }

    override fun onDestroyView() {
        // The adapters are fields that live longer than the view, so each RecyclerView lets go of
        // its adapter while the binding is still valid. This keeps the old view tree from staying
        // reachable through them.
        binding.contests.bestList.adapter = null
        binding.commentsRv.adapter = null
        binding.prizes.adapter = null
        binding.prizesDop.adapter = null
        super.onDestroyView()
        binding.contests.bestList.removeOnItemTouchListener(touchListener)
    }

}
