/*
 * Shows a single forecast screen. It loads the forecast by slug or by id, shows shimmer
 * placeholders, and then reacts to view-model flows that fill in the forecast, bets, contests and
 * comments. Every flow is collected in the view lifecycle scope, so collection stops when the view
 * is destroyed. The bets area is a LinearLayout that setListBets clears and rebuilds on each
 * contests emission: one block for ordinary bets, one for express bets, and a contest strip placed
 * either inside a block or after them. Comments arrive as a paged list, and the next page is
 * requested when the nested scroll view nears its bottom.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.bet.UIBetEventModel
import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.domain.model.contests.ContestInfo
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.event.UIParticipantModel
import ru.syvevo.domain.model.forecast.UILeagueTypeModel
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.ForecastEventExpressItemBinding
import ru.syvevo.rbforecasts.databinding.ForecastEventExpressLayoutBinding
import ru.syvevo.rbforecasts.databinding.ForecastEventItemLayout2Binding
import ru.syvevo.rbforecasts.databinding.ForecastInContestViewBinding
import ru.syvevo.rbforecasts.databinding.ForecastVoteLayoutBinding
import ru.syvevo.rbforecasts.databinding.FragmentForecastBinding
import ru.syvevo.rbforecasts.extensions.addViewSafely
import ru.syvevo.rbforecasts.extensions.hideKeyboard
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.showKeyboard
import ru.syvevo.rbforecasts.extensions.toEditable
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.findSport
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.findSportForId
import ru.syvevo.rbforecasts.ui.fragments.bonusInfo.BonusInfoFragment
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.ContestBookmakersAdapter
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.ContestBottomSheetDialog
import ru.syvevo.rbforecasts.ui.fragments.forecast.adapter.CommentsAdapter
import ru.syvevo.rbforecasts.utils.RBUtil
import ru.syvevo.rbforecasts.utils.correctSlug
import ru.syvevo.rbforecasts.utils.isEmptySlug

class ForecastFragment : FragmentBaseNCMVVM<ForecastViewModel, FragmentForecastBinding>() {

    override val viewModel: ForecastViewModel by viewModel()
    override val binding: FragmentForecastBinding by viewBinding(FragmentInflateViewBinder(FragmentForecastBinding::class.java))
    private val args: ForecastFragmentArgs by navArgs()
    /**
     * Set by the send button and reset by the comments collector after it scrolls, so only the
     * first comments emission after a send moves the list to its end.
     */
    private var sendClick: Boolean = false
    /**
     * Lazy, and setupRecyclerView attaches this one instance to every contest RecyclerView it
     * builds; a tapped contest is passed to navigateToContest.
     */
    private val bookmakersAdapter: ContestBookmakersAdapter by lazy {
        ContestBookmakersAdapter {
            viewModel.navigateToContest(it)
        }
    }

    /**
     * Created with the fragment rather than the view, so it outlives each view; onDestroyView
     * detaches it from the RecyclerView.
     */
    private val commentsAdapter = CommentsAdapter()

    /**
     * Shimmers start before loading is requested, so placeholders are visible until the collectors
     * replace them; the input area is shown from the start.
     */
    override fun initView() {
        addOnBackPressedCallback {
            onBackPressed()
        }
        showShimmerEffect()
        handleLoadingData()
        with(binding) {
            visibleSentLayout(true)
            commentsRv.layoutManager =
                LinearLayoutManager(commentsRv.context, LinearLayoutManager.VERTICAL, false)
            commentsRv.adapter = commentsAdapter
            commentsRv.isNestedScrollingEnabled = true
            // The subtraction gives the distance from the bottom: it is 0 when fully scrolled.
            // With a 3000 px child in a 1000 px viewport, the maximum scroll is 2000. At scrollY
            // 1950 the value is -50, which is in range, so a page is requested; at 1800 it is
            // -200, so nothing happens.
            nested.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                val paginationBottom =
                    scrollY - ((nested.getChildAt(0).measuredHeight - nested.measuredHeight))
                // Each scroll event in the ±100 px band fires this check, so the loading flag and
                // the end flag are what stop repeated or useless page requests for the same
                // forecast id.
                if (paginationBottom in -100..100 && !viewModel.isLoading.value && !viewModel.isEndReached) {
                    viewModel.loadCommentPaginated(args.forecastId)
                }
            }
        }
    }

    /**
     * Dropping the adapter before the view goes away removes the link between the long-lived
     * adapter and the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        binding.commentsRv.adapter = null
        super.onDestroyView()
    }

    /**
     * Each collector below is guarded by isAdded and launched in the view lifecycle scope, so it
     * runs only while this view exists and is restarted with a new view.
     */
    override fun collectFlows() = with(viewModel) {
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                currentUri.collect {
                    // The share button's address goes to the system share sheet as plain text.
                    it?.let { uri ->
                        ShareCompat.IntentBuilder(requireContext())
                            .setType("text/plain")
                            .setText(uri)
                            .startChooser()
                    }
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Each emitted string is parsed as a URI and opened with ACTION_VIEW; unlike
                // getBookmakerClick, no null check is made here.
                getBonusClick.collect {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // A null value means the state is not known yet and leaves the button as it is.
                subscribeToUser.collect {
                    // True shows the subscribed style (gray), false the subscribe style (blue).
                    if (it != null) binding.followBtn.apply {
                        backgroundTintList = context.getColorStateList(if (it) R.color.gray_90 else R.color.blue_500)
                        setTextColor(context.getColor(if (it) R.color.gray_200 else R.color.white))
                        setText(if (it) R.string.you_subscribed else R.string.subscribe)
                    }
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // A null page is skipped; otherwise the whole list is resubmitted, and the empty
                // label follows whether that list has no items.
                comments.collect {
                    if (it == null) return@collect
                    commentsAdapter.submitList(it.data)
                    binding.emptyComments.isVisible = it.data.isEmpty()
                    // After the user sent a comment, jump to the end of the list once
                    if (sendClick) {
                        binding.commentsRv.scrollToPosition(it.data.lastIndex)
                        sendClick = false
                    }
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // While loading, the input and the empty label are hidden. When loading ends, only
                // the input comes back; the empty label is left to the comments collector.
                isLoading.collect {
                    with(binding) {
                        if (it) {
                            progressComments.visibility = View.VISIBLE
                            emptyComments.visibility = View.GONE
                            sentLayout.root.visibility = View.GONE
                        } else {
                            sentLayout.root.visibility = View.VISIBLE
                            progressComments.visibility = View.GONE
                        }
                    }
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Null means there is no error and leaves the banner untouched.
                commentsError.collect {
                    if (it == null) return@collect
                    // A comments error shows the top error banner; its close button hides it.
                    binding.topError.show(true)
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Forecast emissions are handled by ForecastCollector, which is given this
                // fragment, its binding and the view model.
                singleForecast.collect(ForecastCollector(binding, this@ForecastFragment, viewModel))
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Null lists are skipped. A non-null one ends the bets shimmer, shows the bets
                // area, resets its layout and rebuilds all bet blocks from this emission.
                contests.collect {
                    val listContest = it ?: return@collect
                    val bets = listContest.bets
                    binding.betsShimmer.stopShimmer()
                    binding.betsShimmer.show(false)
                    binding.betsRv.show(true)
                    setBetsRvLayoutParams()
                    // Fall back to the forecast's participants when the bets carry none
                    val list = if (bets?.firstOrNull()?.coupons?.firstOrNull()?.event?.participants.isNullOrEmpty()) {
                        listContest.forecast.bets.firstOrNull()?.coupons?.firstOrNull()?.event?.participants
                    } else {
                        bets?.firstOrNull()?.coupons?.firstOrNull()?.event?.participants
                    }
                    // The title, tournament and sport data always come from the forecast itself,
                    // even when the bets come from the contests list.
                    setListBets(
                        bets,
                        list,
                        listContest.contests,
                        listContest.forecast.eventTitle,
                        listContest.forecast.tournamentTitle,
                        listContest.forecast.sportTypes,
                        listContest.forecast.eventSportEeid
                    )
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Null is skipped so that resetting the flow does not open an empty address.
                viewModel.getBookmakerClick.collect {
                    if (it == null) return@collect
                    // The referral link of the tapped bookmaker opens in an app that handles it.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                }
            }
        }
    }

    /**
     * Only wires callbacks to the view model and the keyboard; no data is loaded here.
     */
    override fun initListeners() = with(binding) {
        // The comment id is stored as the reply target, and the input gets focus and the keyboard
        // so the reply can be typed right away.
        commentsAdapter.replyBtnClick = {
            viewModel.replyCommentChanged(it.toInt())
            sentLayout.appCompatEditText.requestFocus()
            sentLayout.appCompatEditText.showKeyboard()
        }
        commentsAdapter.authorClick = {
            viewModel.toUser(it)
        }
        // The adapter's item id is widened to Long before it is passed to like and dislike.
        commentsAdapter.like = {
            viewModel.like(it.id.toLong())
        }
        commentsAdapter.dislike = {
            viewModel.dislike(it.id.toLong())
        }
        authorContainer.setOnClickListener {
            viewModel.toForecaster()
        }
        forecastToolbar.setOnFirstItemClickListener {
            onBackPressed()
        }
        sentLayout.sendBtn.setOnClickListener {
            sendClick = true
            sendComment()
        }
        topError.setOnClosClick {
            binding.topError.show(false)
        }
        forecastToolbar.setOnSecondItemClickListener {
            viewModel.shareButtonCLick()
        }
        discussBtn.setOnClickListener {
            binding.sentLayout.appCompatEditText.requestFocus()
            binding.sentLayout.appCompatEditText.showKeyboard()
        }
        // Each match-info part sends its own label to clickMatchInfo and then opens the match on
        // tab 0; the three odds items share the label "rates".
        matchInfo.header.setOnClickListener {
            viewModel.clickMatchInfo("title")
            viewModel.navigateToMatch(0)
        }
        matchInfo.teamsLogo.setOnClickListener {
            viewModel.clickMatchInfo("teams_logo")
            viewModel.navigateToMatch(0)
        }
        matchInfo.p1Item.root.setOnClickListener {
            viewModel.clickMatchInfo("rates")
            viewModel.navigateToMatch(0)
        }
        matchInfo.p2Item.root.setOnClickListener {
            viewModel.clickMatchInfo("rates")
            viewModel.navigateToMatch(0)
        }
        matchInfo.xItem.root.setOnClickListener {
            viewModel.clickMatchInfo("rates")
            viewModel.navigateToMatch(0)
        }
        matchInfo.teamsNames.setOnClickListener {
            viewModel.clickMatchInfo("teams_names")
            viewModel.navigateToMatch(0)
        }
        // A tap on the card outside its child views opens the match without any clickMatchInfo
        // label.
        matchInfo.root.setOnClickListener {
            viewModel.navigateToMatch(0)
        }
        // This is the only match-info control that opens tab 1 instead of tab 0.
        matchInfo.subBtn.setOnClickListener {
            viewModel.clickMatchInfo("match_tips_button")
            viewModel.navigateToMatch(1)
        }
        followBtn.setOnClickListener {
            viewModel.subscribeToUserClick()
        }
    }

    /**
     * An empty slug means the screen was opened by id; otherwise the slug is normalised by
     * correctSlug before the request.
     */
    private fun handleLoadingData() {
        return if (args.forecastSlug.isEmptySlug()) viewModel.loadData(args.forecastId)
        else viewModel.getForecastBySlug(args.forecastSlug.correctSlug())
    }

    private fun onBackPressed() {
        viewModel.popBackStack()
    }

    /**
     * Text is trimmed, and blank input is ignored. The field is cleared and the keyboard hidden
     * before the send is requested.
     */
    private fun sendComment() = with(binding) {
        val text = sentLayout.appCompatEditText.text.toString().trim()
        if (text.isNotEmpty()) {
            sentLayout.appCompatEditText.hideKeyboard()
            sentLayout.appCompatEditText.text = "".toEditable()
            // When the forecast was opened by slug, -1 is sent instead of the id from the
            // arguments.
            viewModel.sendComment(
                if (args.forecastSlug.isEmptySlug()) args.forecastId.toInt() else -1,
                text
            )
        }
    }

    private fun visibleSentLayout(visibility: Boolean) = with(binding) {
        sentLayout.sentCommentContainer.show(visibility)
    }

    /**
     * Only betsShimmer is stopped in this class, in the contests collector; the other three are
     * started here.
     */
    private fun showShimmerEffect() = with(binding) {
        userInfoShimmer.startShimmer()
        coverImgShimmer.startShimmer()
        matchInfoShimmer.startShimmer()
        betsShimmer.startShimmer()
    }

    /**
     * Internal, so it can be called from outside this class within the module. The new params come
     * first: clone copies each child's current params, so the clone already holds the new width
     * and height.
     */
    internal fun setBetsRvLayoutParams() {
        binding.betsRv.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

        val rootConstraintLayout: ConstraintLayout = binding.forecastsMainConstraint
        val childLinearLayout: LinearLayout = binding.betsRv

        with(ConstraintSet()) {
            clone(rootConstraintLayout)

            // The bets area sits below contentView with a space_34 margin, and it is pinned to the
            // parent's start and end with no margin.
            connect(
                childLinearLayout.id, ConstraintSet.TOP,
                binding.contentView.id,
                ConstraintSet.BOTTOM,
                resources.getDimensionPixelSize(R.dimen.space_34)
            )

            connect(childLinearLayout.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(childLinearLayout.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)

            applyTo(rootConstraintLayout)
        }
    }

    /**
     * Internal, so it can be called from outside this class within the module. It does nothing for
     * a null or empty list, so an empty emission leaves the previous blocks on screen.
     */
    internal fun setListBets(
        betsList: List<UIBetModel>?,
        participants: List<UIParticipantModel>?,
        contestList: List<UIContestsModel>?,
        event: String,
        tournament: String,
        sportTypes: List<UILeagueTypeModel>,
        eventSportEeid: Int,
    ) {
        if (betsList?.isNotEmpty() == true) {
            // Earlier blocks are removed so a repeated emission does not stack duplicates.
            binding.betsRv.removeAllViews()
            // The single block's play button reads this var when clicked: the bookmaker of the last
            // single bet, the one its text names.
            var finalBkId = 0L
            // Both blocks are inflated without being attached; the ordinary block is added only if
            // a single bet exists, and the express block only when an express bet is met.
            val includeBinding = ForecastVoteLayoutBinding.inflate(
                LayoutInflater.from(context),
                binding.betsRv,
                false
            )
            val includeExpressBinding = ForecastEventExpressLayoutBinding.inflate(
                LayoutInflater.from(context),
                binding.betsRv,
                false
            )
            // The forecast's sport types are tried first, then the event's sport id; if both fail,
            // the icon, tint and fallback league name are all null.
            val typeSport = Constants.tabsSportTypes.findSport(sportTypes.map { it.id.toInt() })
                ?: Constants.tabsSportTypes.findSportForId(
                    eventSportEeid
                )
            // The tournament title wins; the sport name is used only when the title is empty, and
            // an empty string is used if the fragment has no context.
            val sportLeague = tournament.ifEmpty {
                typeSport?.name?.let { context?.getString(it) ?: "" }
            }
            // number of ordinary bets, their last date and whether the play buttons stay visible
            var ordinaryCount = 0
            var ordinaryDate = ""
            var ordinaryPlayVisible = true
            var expressPlayVisible = true
            with(includeBinding) {
                tournamentLogo.imageTintList =
                    typeSport?.textColor?.let { context?.getColorStateList(it) }
                tournamentLogo.setImageDrawable(
                    typeSport?.icon?.let {
                        context?.let { it1 ->
                            ContextCompat.getDrawable(
                                it1,
                                it
                            )
                        }
                    }
                )
                txtTournament.text = sportLeague
                teamsTxt.text = event
                // Team logos are hidden when there are no participants, so empty logo slots never
                // show.
                if (participants.isNullOrEmpty()) {
                    teamsLogo.visibility = View.GONE
                } else {
                    teamsLogo.setTeamsLogos(participants)
                    teamsLogo.visibility = View.VISIBLE
                }
                // дата начала
                betsList.firstOrNull()?.events?.firstOrNull()?.eventDate?.let { date ->

                    txtDate.text = context?.let {
                        RBUtil.getStringDateLocale(
                            it,
                            date
                        )
                    }
                }

                // Example: for bets [single A, express E, single B], the count is 2. The date,
                // play text and final bookmaker all come from B, the last single. E's block is
                // added to the layout as soon as it is met, so it appears before the ordinary
                // block, which is added after the loop.
                betsList.forEachIndexed { index, betModel ->
                    if (betModel.type == 0) {
                        ordinaryCount++
                        val itemForecastEventItemLayout2Binding =
                            ForecastEventItemLayout2Binding.inflate(
                                LayoutInflater.from(context),
                                includeBinding.eventsRv,
                                false
                            )
                        // The id is captured for each row, so each row's odds button opens its own
                        // bookmaker, not the finalBkId used by the play button.
                        val bookmakerId = betsList[index].bookmaker.id
                        itemForecastEventItemLayout2Binding.oddsBet.binding.oddsTv.setOnClickListener {
                            viewModel.clickInGetBonus(
                                bookmakerId,
                                "SingleTip_BetButton"
                            )
                        }
                        // This guard protects first() from a bet that has no events; such a bet
                        // gets an empty title.
                        itemForecastEventItemLayout2Binding.titleTv.text =
                            if (betsList.isEmpty() || betsList[index].events.isEmpty()) "" else betsList[index].events.first().bet

                        // Single rows show the bookmaker odds view and hide the plain odds text;
                        // express items do the reverse.
                        itemForecastEventItemLayout2Binding.oddsBet.visibility = View.VISIBLE
                        itemForecastEventItemLayout2Binding.oddsTv.visibility = View.GONE
                        itemForecastEventItemLayout2Binding.oddsBet.setData(
                            betsList[index].bookmaker.miniLogo,
                            betsList[index].oddsTotal
                        )

                        val statusString: String
                        // A settled status (return, win or lost) colours the label and hides the
                        // ordinary play button for the whole block. Not calculated only colours it
                        // grey, so the button stays.
                        when {
                            betsList[index].betStatusId == BetStatus.RETURN.code -> {
                                context?.let {
                                    itemForecastEventItemLayout2Binding.statusTv.setTextColor(
                                        it.getColor(R.color.yellow_500)
                                    )
                                }
                                statusString = BetStatus.RETURN.status
                                ordinaryPlayVisible = false
                            }

                            betsList[index].betStatusId == BetStatus.WIN.code -> {
                                context?.let {
                                    itemForecastEventItemLayout2Binding.statusTv.setTextColor(
                                        it.getColor(R.color.green_500)
                                    )
                                }
                                statusString = BetStatus.WIN.status
                                ordinaryPlayVisible = false
                            }

                            betsList[index].betStatusId == BetStatus.LOST.code -> {
                                context?.let {
                                    itemForecastEventItemLayout2Binding.statusTv.setTextColor(
                                        it.getColor(R.color.red_600)
                                    )
                                }
                                statusString = BetStatus.LOST.status
                                ordinaryPlayVisible = false
                            }

                            betsList[index].betStatusId == BetStatus.NOT_CALCULATED.code -> {
                                context?.let {
                                    itemForecastEventItemLayout2Binding.statusTv.setTextColor(
                                        it.getColor(R.color.gray_300)
                                    )
                                }
                                statusString = BetStatus.NOT_CALCULATED.status
                            }

                            else -> statusString = " "
                        }
                        itemForecastEventItemLayout2Binding.statusTv.text = statusString

                        // Only a bet that has events replaces the date. Otherwise the date from an
                        // earlier single is kept, or an empty string if there was none.
                        ordinaryDate = betsList[index].events.firstOrNull()?.let { firstEvent ->
                            RBUtil.getStringDateLocale(
                                includeBinding.root.context,
                                firstEvent.eventDate
                            )
                        } ?: ordinaryDate
                        finalBkId = betsList[index].bookmaker.id
                        val nameContorta = betsList[index].bookmaker.companyName
                        // This is overwritten on each single, so the button names the last
                        // single's bookmaker, which matches finalBkId.
                        includeBinding.playBtn.text =
                            context?.getString(R.string.again_bet_in_bk, nameContorta)
                        includeBinding.eventsRv.addViewSafely(itemForecastEventItemLayout2Binding.root)
                    } else if (betsList[index].type == 1) {
                        val expressBkId = betsList[index].bookmaker.id
                        val expressStatusString: String
                        when {
                            betsList[index].betStatusId == BetStatus.RETURN.code -> {
                                context?.let {
                                    includeExpressBinding.txtExpress.setTextColor(
                                        it.getColor(R.color.yellow_500)
                                    )
                                }
                                expressStatusString = BetStatus.RETURN.status
                                // This flag is never set back to true, so one settled express
                                // hides the play button for every later express in this call.
                                expressPlayVisible = false
                            }

                            betsList[index].betStatusId == BetStatus.WIN.code -> {
                                context?.let {
                                    includeExpressBinding.txtExpress.setTextColor(
                                        it.getColor(R.color.green_500)
                                    )
                                }
                                expressStatusString = BetStatus.WIN.status
                                expressPlayVisible = false
                            }

                            betsList[index].betStatusId == BetStatus.LOST.code -> {
                                context?.let {
                                    includeExpressBinding.txtExpress.setTextColor(
                                        it.getColor(R.color.red_600)
                                    )
                                }
                                expressStatusString = BetStatus.LOST.status
                                expressPlayVisible = false
                            }

                            betsList[index].betStatusId == BetStatus.NOT_CALCULATED.code -> {
                                context?.let {
                                    includeExpressBinding.txtExpress.setTextColor(
                                        it.getColor(R.color.gray_300)
                                    )
                                }
                                expressStatusString = BetStatus.NOT_CALCULATED.status
                            }

                            else -> expressStatusString = " "
                        }

                        // The label joins a fixed word with the status through the
                        // merge_with_colon format.
                        includeExpressBinding.txtExpress.text =
                            context?.getString(R.string.merge_with_colon, "Экспресс", expressStatusString)
                        // добавляет express
                        context?.let {
                            // Event rows are added only when the fragment has a context; otherwise
                            // the express block shows no events.
                            setListEventsExpress(
                                betsList[index],
                                it,
                                includeExpressBinding
                            )
                        }

                        includeExpressBinding.playBtn.isVisible = expressPlayVisible
                        includeExpressBinding.playBtn.setOnClickListener {
                            viewModel.clickInGetBonus(
                                expressBkId,
                                "SingleTip_BetButton"
                            )
                        }
                        includeExpressBinding.finalBookOddsView.setData(
                            betsList[index].bookmaker.miniLogo,
                            betsList[index].oddsTotal
                        )
                        val nameContorta = betsList[index].bookmaker.companyName
                        includeExpressBinding.playBtn.text =
                            context?.getString(R.string.again_bet_in_bk, nameContorta)
                        binding.betsRv.addViewSafely(includeExpressBinding.root)
                    }
                }
                // The ordinary block is used only if the list had at least one single, so a list
                // of express bets only shows no empty single block.
                if (ordinaryCount > 0) {
                    includeBinding.playBtn.isVisible = ordinaryPlayVisible
                    includeBinding.playBtn.setOnClickListener {
                        viewModel.clickInGetBonus(
                            finalBkId,
                            "SingleTip_BetButton"
                        )
                    }
                    // This replaces the header date set above from the first bet with the date of
                    // the last single that has events.
                    includeBinding.txtDate.text = ordinaryDate
                    binding.betsRv.addViewSafely(includeBinding.root)
                }
            }
            // The contest strip is placed after the bet blocks, so when it is appended to betsRv
            // it comes last.
            setUpContestView(
                contestList,
                betsList,
                includeBinding,
                includeExpressBinding,
                ordinaryCount
            )
        }
    }

    /**
     * A null contest list hides both inline contest slots. Two or more bets get a separate contest
     * block at the end; exactly one bet gets the strip inside its own block.
     */
    private fun setUpContestView(
        contestList: List<UIContestsModel>?,
        betsList: List<UIBetModel>,
        ordinaryBinding: ForecastVoteLayoutBinding,
        expressBinding: ForecastEventExpressLayoutBinding,
        countOrdinary: Int
    ) {
        if (contestList !== null) {
            // setListBets only calls this with a non-empty list, so this branch exists for other
            // callers.
            if (betsList.isEmpty()) {
                ordinaryBinding.contestSingleView.show(false)
                expressBinding.contestSingleView.show(false)
                return
            }
            // This covers more than one bet. The inflated block is attached to betsRv, not to any
            // bet block.
            if (betsList.size != 1) {
                val includeContestViewBinding = ForecastInContestViewBinding.inflate(
                    LayoutInflater.from(context),
                    binding.betsRv,
                    false
                )
                includeContestViewBinding.contests.updateRecyclerViewConstraints(
                    contestList.size,
                    includeContestViewBinding.container
                )
                includeContestViewBinding.root.setOnClickListener(1000L) {
                    openContestBottomSheet(contestList)
                }

                with(includeContestViewBinding.contests) {
                    setupRecyclerView(this, contestList)
                }
                binding.betsRv.addViewSafely(includeContestViewBinding.root)
            } else {
                // With exactly one bet, a positive single count means that bet is a single;
                // otherwise it is the express.
                if (countOrdinary > 0) {
                    // The dimension is read through the express binding's context in both
                    // branches; either context resolves the same resource.
                    ordinaryBinding.root.setPadding(
                        0,
                        expressBinding.root.context.resources.getDimensionPixelSize(R.dimen.space_12),
                        0,
                        0
                    )
                    ordinaryBinding.contests.updateRecyclerViewConstraints(
                        contestList.size,
                        ordinaryBinding.contestSingleView
                    )
                    ordinaryBinding.contestSingleView.show(true)
                    ordinaryBinding.contestSingleView.setOnClickListener(1000L) {
                        openContestBottomSheet(contestList)
                    }
                    with(ordinaryBinding.contests) {
                        setupRecyclerView(this, contestList)
                    }
                } else {
                    expressBinding.root.setPadding(
                        0,
                        expressBinding.root.context.resources.getDimensionPixelSize(R.dimen.space_12),
                        0,
                        0
                    )
                    expressBinding.contests.updateRecyclerViewConstraints(
                        contestList.size,
                        expressBinding.contestSingleView
                    )
                    expressBinding.contestSingleView.show(true)
                    expressBinding.contestSingleView.setOnClickListener(1000L) {
                        openContestBottomSheet(contestList)
                    }
                    with(expressBinding.contests) {
                        setupRecyclerView(this, contestList)
                    }
                }
            }
        } else {
            ordinaryBinding.contestSingleView.show(false)
            expressBinding.contestSingleView.show(false)
        }
    }

    /**
     * With fewer than 3 contests, the list is freed from its start constraint and sized to content
     * in both directions. For example, 2 contests wrap, while 5 keep the layout's own constraints,
     * because applyTo runs only inside this branch.
     */
    private fun RecyclerView.updateRecyclerViewConstraints(
        itemSize: Int,
        constraintLayout: ConstraintLayout
    ) {
        with(ConstraintSet()) {
            clone(constraintLayout)
            if (itemSize < 3) {
                clear(id, ConstraintSet.START)
                constrainWidth(id, ConstraintSet.WRAP_CONTENT)
                constrainHeight(id, ConstraintSet.WRAP_CONTENT)
                applyTo(constraintLayout)
            }
        }
    }

    private fun setupRecyclerView(
        recyclerView: RecyclerView,
        contestList: List<UIContestsModel>,
    ) = with(recyclerView) {
        // The horizontal manager uses reverseLayout = true, so items are placed from the end side
        // of the row.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        adapter = bookmakersAdapter
        bookmakersAdapter.submitList(contestList)
    }

    /**
     * Each event looks up the coupon whose event id matches. If no coupon matches, that row has no
     * team logos and no sport icon.
     */
    private fun setListEventsExpress(
        bet: UIBetModel,
        context: Context,
        binding: ForecastEventExpressLayoutBinding
    ) {
        bet.events.forEach { betEvent ->
            val coupon = bet.coupons.find { it.event.eventEeid == betEvent.id.toInt() }
            val event = coupon?.event
            addEventExpress(
                betEvent,
                context,
                binding,
                bet.bookmaker.id,
                event?.participants,
                event?.eventSportEeid,
            )
        }
    }

    /**
     * Builds one express row and appends it to the express block's event list. The row's odds
     * button opens the express bet's bookmaker.
     */
    private fun addEventExpress(
        event: UIBetEventModel,
        context: Context,
        binding: ForecastEventExpressLayoutBinding,
        bookmakerId: Long,
        participants: List<UIParticipantModel>?,
        eventSportEeId: Int?,
    ) {
        val expressItemBinding = ForecastEventExpressItemBinding.inflate(
            LayoutInflater.from(context),
            binding.eventsRv,
            false
        )
        val typeSport = eventSportEeId?.let {
            Constants.tabsSportTypes.findSportForId(
                it
            )
        }
        with(expressItemBinding) {
            tournamentLogo.imageTintList = typeSport?.textColor?.let { context.getColorStateList(it) }
            tournamentLogo.setImageDrawable(
                typeSport?.icon?.let {
                    ContextCompat.getDrawable(context, it)
                }
            )
            // The event's league wins; the sport name is used only when the league is empty, and
            // the text is null if the sport is also unknown.
            val sportLeague = event.league.ifEmpty {
                typeSport?.name?.let { context.getString(it) }
            }
            txtTournament.text = sportLeague
            teamsTxt.text = event.event
            txtDate.text = RBUtil.getStringDateLocale(context, event.eventDate)
            val bet = event.bet
            eventExpress.oddsBet.binding.oddsTv.setOnClickListener {
                viewModel.clickInGetBonus(
                    bookmakerId,
                    "SingleTip_BetButton"
                )
            }

            // Express rows show the event's own odds as plain text and hide the bookmaker odds
            // view.
            val odds = event.odds.toString()
            with(eventExpress) {
                titleTv.text = bet
                oddsTv.text = String.format(odds)
                oddsTv.show(true)
                oddsBet.show(false)
            }
            if (participants.isNullOrEmpty()) {
                teamsLogo.show(false)
            } else {
                teamsLogo.setTeamsLogos(participants)
                teamsLogo.show(true)
            }
            // Same status colours and texts as the bet rows, but an event status never changes
            // play-button visibility.
            val statusString: String
            when {
                event.statusId == BetStatus.RETURN.code -> {
                    eventExpress.statusTv.setTextColor(context.getColor(R.color.yellow_500))
                    statusString = BetStatus.RETURN.status
                }

                event.statusId == BetStatus.WIN.code -> {
                    eventExpress.statusTv.setTextColor(context.getColor(R.color.green_500))
                    statusString = BetStatus.WIN.status
                }

                event.statusId == BetStatus.LOST.code -> {
                    eventExpress.statusTv.setTextColor(context.getColor(R.color.red_600))
                    statusString = BetStatus.LOST.status
                }

                event.statusId == BetStatus.NOT_CALCULATED.code -> {
                    eventExpress.statusTv.setTextColor(context.getColor(R.color.gray_300))
                    statusString = BetStatus.NOT_CALCULATED.status
                }

                else -> statusString = " "
            }
            eventExpress.statusTv.text = statusString
            binding.eventsRv.addViewSafely(expressItemBinding.root)
        }
    }

    /**
     * Contests without a slug are left out of the list passed to the dialog. The dialog's contest
     * choice is sent to the same navigation as the inline strip.
     */
    private fun openContestBottomSheet(contest: List<UIContestsModel>) {
        val slugList = contest.mapNotNull {
            it.slug
        }
        val contestBottomSheetDialog = ContestBottomSheetDialog.newInstance(ContestInfo(slugList))
        contestBottomSheetDialog.toContest = {
            viewModel.navigateToContest(it)
        }
        contestBottomSheetDialog.show(
            childFragmentManager,
            ContestBottomSheetDialog.javaClass.name
        )
    }

    /**
     * Internal, so it can be called from outside this class within the module. It only forwards
     * content-view callbacks to the view model and to dialogs.
     */
    internal fun setContentViewListeners() = with(binding) {
        contentView.clickInShortcodeBet = {
            viewModel.clickInShortcodeBet(it)
        }
        contentView.clickInShortcodeBetOdds = {
            viewModel.clickInShortcodeBetOdds(it)
        }
        contentView.clickInShortcodeButton = {
            viewModel.clickInShortcodeButton(it)
        }

        contentView.bannerInputClick = {
            viewModel.navigateToBookmakerDetail(it)
        }
        // The bookmaker id is narrowed to Int. The view-model callback fills the given image and
        // button once the bookmaker's logo address and name are known.
        contentView.getDataBookmaker = { id, image, button ->
            viewModel.getDataBookmaker(id.toInt()) { url, companyName ->
                image.loadImageOrSvg(url)
                button.text = getString(R.string.again_bet_in_bk, companyName)
            }
        }
        // Once the bookmaker is loaded, the banner gets the white logo, a rating icon, the
        // formatted bonus size, and a bonus-info button that opens a dialog.
        contentView.getDataBookmakerShortCodeBanner = { bookmakerId, img, ratingImg, sumTxt, bonusInfoTxt ->
            viewModel.getDataBookmakerBanner(bookmakerId.toInt()) { bk ->
                img.loadImageOrSvg(bk.logoWhite)
                ratingImg.setImageDrawable(
                    RBUtil.getIconByRating(
                        requireContext(),
                        bk.characteristics.rating
                    )
                )
                bonusInfoTxt.setOnClickListener {
                    val bonusInfoFragment = BonusInfoFragment.newInstance(
                        bonus = bk.bonus,
                        bonusPosition = "Bonuses_BonusOtherInfoCTA",
                        screen = "bonuses.single"
                    )
                    // Schedule, local number and event id from the dialog are each narrowed to Int
                    // before toEvent is called.
                    bonusInfoFragment.setToEvent { schedule, localNumber, eventId ->
                        viewModel.toEvent(schedule.toInt(), localNumber.toInt(), eventId.toInt())
                    }
                    bonusInfoFragment.show(
                        childFragmentManager,
                        BonusInfoFragment::class.java.name
                    )
                }
                sumTxt.text = RBUtil.getFormatSize(bk.bonus.sizeText)
            }
        }
        // Links from the content are opened with ACTION_VIEW, so the system chooses the app that
        // handles them.
        contentView.openUrlInBrowser = { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        contentView.clickInShortcodeBookmakerBanner = {
            viewModel.clickInShortcodeBookmaker(it.toInt())
        }
    }
}
