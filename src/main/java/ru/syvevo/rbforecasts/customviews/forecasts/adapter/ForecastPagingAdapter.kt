/*
 * Binds a paged feed of forecasts into a RecyclerView, showing each forecast's author, HTML
 * content and bet cards, with a bookmaker banner slot at one fixed position. getItemViewType sends
 * position 3 to the banner holder and every other position to the regular holder. The regular
 * holder's bind calls bindForecast, which builds the bet cards through setListBets, bind,
 * addEventExpress and setUpContestView. Parsed content views are cached by forecast id in a map
 * shared by all holders, which lasts until resetCacheContentView is called. Click handling comes
 * in through constructor lambdas and through mutable lambda properties that callers assign after
 * construction.
 */
package ru.syvevo.rbforecasts.customviews.forecasts.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.syvevo.domain.model.banners.UIBannerModel
import ru.syvevo.domain.model.bet.UIBetEventModel
import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.domain.model.bookmaker.UIRecommendedBkModel
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIParticipantModel
import ru.syvevo.domain.model.forecast.UIAuthorModel
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.model.forecast.UILeagueTypeModel
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.customviews.htmlcontent.ForecastsExpandableHtmlView
import ru.syvevo.rbforecasts.databinding.AddEventExpressLayoutBinding
import ru.syvevo.rbforecasts.databinding.ForecastBkBannerPlacementLayoutBinding
import ru.syvevo.rbforecasts.databinding.ForecastContentBinding
import ru.syvevo.rbforecasts.databinding.ForecastEventExpressItemBinding
import ru.syvevo.rbforecasts.databinding.ForecastEventExpressLayoutBinding
import ru.syvevo.rbforecasts.databinding.ForecastEventItemLayout2Binding
import ru.syvevo.rbforecasts.databinding.ForecastInContestViewBinding
import ru.syvevo.rbforecasts.databinding.ForecastLayoutBinding
import ru.syvevo.rbforecasts.databinding.ForecastVoteLayoutBinding
import ru.syvevo.rbforecasts.databinding.ForecastsRecommendedBkItemBinding
import ru.syvevo.rbforecasts.extensions.addViewSafely
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.findSport
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.findSportForId
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.ContestBookmakersAdapter
import ru.syvevo.rbforecasts.ui.fragments.forecast.BetStatus
import ru.syvevo.rbforecasts.utils.RBUtil

/**
 * The constructor's item lambda receives a forecast id when a forecast is tapped.
 * bkBannerPlacementClick runs with this adapter as its receiver, so the handler can reach adapter
 * members such as bkBannerPlacement.
 */
class ForecastPagingAdapter(
        private val item: (id: Long) -> Unit,
        private val bkBannerPlacementClick: ForecastPagingAdapter.(UIBannerModel) -> Unit,
        private val recommendedBkClick: (id: Int) -> Unit,
        private val showContestDialogClick: (List<UIContestsModel>) -> Unit,
        private val onContestClick:(String) -> Unit,
): BasePagingAdapter<ViewBinding, UIForecastModel, BaseViewHolder<UIForecastModel, ViewBinding>>()
{
    /**
     * The banner is held by the adapter, not by the paged list, so it can change without a new
     * page load.
     */
    var bkBannerPlacement: UIBannerModel? = null
        set(value)
        {
            field = value
            // Rebinds only the banner slot. Setting null makes BkBannerPlacementViewHolder hide
            // its root instead of removing the row.
            notifyItemChanged(POSITION_BK_BANNER_PLACEMENT)
        }
    private var recommendedList: List<UIRecommendedBkModel>? = null
    /**
     * These handlers start as no-ops. ItemViewHolder and initListeners read them when a click
     * happens, not when a row is bound, so a handler assigned later still applies to rows already
     * on screen.
     */
    var forecasterClick: (UIAuthorModel) -> Unit = {}
    var betClick: (Long) -> Unit = {}
    var subscribeClick: (UIAuthorModel) -> Unit = {}
    var clickInShortcodeBetOdds: () -> Unit = {}
    var clickInShortcodeBet: (Long) -> Unit = {}
    var openUrlInBrowser: (String) -> Unit = {}
    /**
     * Holds ids that bindForecast checks against each forecast's author id to decide whether the
     * follow button is shown.
     */
    private var subsList: List<Long> = emptyList()
    /**
     * Keyed by forecast id. A cached view can move between holders as rows recycle, and entries
     * stay until resetCacheContentView clears the map.
     */
    private val contentViewCache = mutableMapOf<Long, ForecastsExpandableHtmlView>()

    companion object
    {
        const val VIEW_TYPE_REGULAR = 0
        const val VIEW_TYPE_BK_BANNER_PLACEMENT = 2
        // The feed's paging source puts an empty placeholder at this position, handed to the
        // banner holder, which ignores it.
        const val POSITION_BK_BANNER_PLACEMENT = 3
    }

    /**
     * Only the two types returned by getItemViewType can reach this method, so the else branch is
     * for any other value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIForecastModel, ViewBinding>
    {
        return when (viewType)
        {
            VIEW_TYPE_REGULAR ->
            {
                val binding = ForecastLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }
            VIEW_TYPE_BK_BANNER_PLACEMENT ->
            {
                val binding = ForecastBkBannerPlacementLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BkBannerPlacementViewHolder(binding)
            }
            else -> throw Exception("viewType not found")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<UIForecastModel, ViewBinding>, position: Int)
    {
        val context = holder.itemView.context
        // getItem can return null for a position whose data is not loaded yet. The holder is then
        // left showing whatever it last displayed.
        val item = getItem(position) ?: return
        // The type is worked out again from the position, so the cast matches the holder that
        // onCreateViewHolder created for this position.
        when (getItemViewType(position))
        {
            VIEW_TYPE_REGULAR -> (holder as ItemViewHolder).bind(item, context)
            VIEW_TYPE_BK_BANNER_PLACEMENT -> (holder as BkBannerPlacementViewHolder).bind(item, context)
            else -> throw Exception("viewType not found")
        }
    }

    private inner class ItemViewHolder(private val binding: ForecastLayoutBinding)
        : BaseViewHolder<UIForecastModel, ViewBinding>(binding)
    {
        /**
         * Set from the content view's expand-more callback. It belongs to the holder, not to a
         * forecast, so a recycled holder carries it to the next forecast it binds.
         */
        var isCollapsed = false

        override fun bind(item: UIForecastModel, context: Context)
        {
            bindForecast(
                    binding,
                    item,
                    context,
                    isCollapsed,
                    { this@ForecastPagingAdapter.item(it.id) },
                    { forecasterClick(it) },
                    { betClick(it) },
                    { subscribeClick(it) },
                    { isCollapsed = it },
            )
        }
    }

    private inner class BkBannerPlacementViewHolder(private val binding: ForecastBkBannerPlacementLayoutBinding)
        : BaseViewHolder<UIForecastModel, ViewBinding>(binding)
    {
        init
        {
            // Set once when the holder is created, not on each bind. A null banner from the view
            // is ignored and never reaches bkBannerPlacementClick.
            binding.bkBannerPlacementView.setOnClick { banner ->
                banner?.let { bkBannerPlacementClick(banner) }
            }
        }

        /**
         * The paged item for this slot is ignored. The row shows only the adapter's current
         * bkBannerPlacement.
         */
        override fun bind(item: UIForecastModel, context: Context)
        {
            if (bkBannerPlacement == null)
            {
                binding.root.isVisible = false
                return
            }
            binding.bkBannerPlacementView.setData(bkBannerPlacement)
            binding.root.isVisible = true
        }
    }

    private inner class RecommendedViewHolder(private val binding: ForecastsRecommendedBkItemBinding)
        : BaseViewHolder<UIForecastModel, ViewBinding>(binding)
    {
        override fun bind(item: UIForecastModel, context: Context)
        {
            binding.recommendedBk.setListRecommended(recommendedList)
            binding.recommendedBk.onBkItemClick = { id ->
                recommendedBkClick(id)
            }
        }
    }

    override fun getItemViewType(position: Int): Int
    {
        return when (position)
        {
            POSITION_BK_BANNER_PLACEMENT -> VIEW_TYPE_BK_BANNER_PLACEMENT
            else -> VIEW_TYPE_REGULAR
        }
    }

    /**
     * Maps Paging's refresh state to the caller's three-value callback. Loading gives (LOADING,
     * null, false). An error gives (ERROR, error, true), so the caller treats it as the end.
     * NotLoading gives (LOADED, null, append.endOfPaginationReached). flowWithLifecycle stops
     * collecting while the owner is below STARTED, and collectLatest drops a callback still in
     * progress when a newer state arrives.
     */
    fun observeLoadStateForForecastsAdapter(viewLifecycleOwner: LifecycleOwner, callback: (status: LoadingState, message: Throwable?, isLastPage: Boolean) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            loadStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {

                    when (val refresh = it.refresh) {
                        is LoadState.Loading -> callback.invoke(LoadingState.LOADING, null, false)
                        is LoadState.Error -> callback.invoke(LoadingState.ERROR, refresh.error, true)
                        is LoadState.NotLoading -> callback.invoke(LoadingState.LOADED, null, it.append.endOfPaginationReached)
                    }
                }
        }
    }

    fun setSubs(list: List<Long>){
        subsList = list
        // Every row is rebound so that each follow button is shown or hidden again against the new
        // list.
        notifyDataSetChanged()
    }

    /**
     * Fills betsContainer for one forecast, and acts only when betsList has entries. Type-0 (solo)
     * bets become rows in one shared vote card. Each type-1 (express) bet gets its own card, added
     * as soon as it is built. Other types are skipped. The solo card is added after the loop, so
     * it ends up below every express card. Example: bets [solo A, express B, solo C] give B's
     * card, then one solo card with rows A and C, whose button uses C's bookmaker.
     */
    private fun setListBets(
        contestList: List<UIContestsModel>,
        betsList: List<UIBetModel>,
        context: Context,
        binding: ForecastLayoutBinding,
        onBetClick: (id: Long) -> Unit,
        event: UIEventModel?,
        title: String?,
        tournament : String,
        sportTypes: List<UILeagueTypeModel>,
        eventSportEEID: Int
    ){
        if (betsList.isNotEmpty()){
            // Clears views left from the previous forecast bound to this recycled layout.
            binding.betsContainer.removeAllViews()
            // Flips to false once any solo bet is won, returned or lost, and that hides the shared
            // solo button after the loop.
            var isCheckSoloBet = true
            var isCheckExpressBet = true
            var bookmakerId: Long = 0
            var lastDate = ""
            var countBet = 0
            // There is one solo card per forecast. All solo bets are rows inside the single solo
            // card, and every express bet gets its own express layout.
            val eventView = ForecastVoteLayoutBinding.inflate(LayoutInflater.from(context), binding.betsContainer, false)
            // Replaced for each express bet. After the loop it points at the last express card, or
            // at this unattached inflate when there are no express bets. setUpContestView receives
            // it in that state.
            var eventExpressView = ForecastEventExpressLayoutBinding.inflate(LayoutInflater.from(context), binding.betsContainer, false)
            val sportType = sportTypes.map { it.id.toInt() }
            // Tries the forecast's league types first and falls back to the event's sport id.
            // sport stays null when neither matches.
            val sport = Constants.tabsSportTypes.findSport(sportType) ?: Constants.tabsSportTypes.findSportForId(eventSportEEID)
            // An empty tournament title is replaced by the sport's name string, or by null when no
            // sport was found.
            val nameTournament = tournament.ifEmpty { sport?.name?.let { context.getString(it) } }
            // bind solo bet
            eventView.playBtn.text = context.getString(R.string.again_bet_in_bk,betsList[0].bookmaker.companyName)
            eventView.tournamentLogo.imageTintList = sport?.textColor?.let { context.getColorStateList(it) }
            eventView.tournamentLogo.setImageDrawable(sport?.icon?.let { ContextCompat.getDrawable(context, it) })
            eventView.txtTournament.text = nameTournament
            eventView.teamsTxt.text = title
            if (!event?.participants.isNullOrEmpty()){
                eventView.teamsLogo.setTeamsLogos(event!!.participants)
                eventView.teamsLogo.visibility = View.VISIBLE
            }else{
                eventView.teamsLogo.visibility = View.GONE
            }
            // The date comes from the first bet's first event, when it has one. When solo bets
            // exist, the date is replaced later by the last solo bet's date.
            if (betsList[0].events.isNotEmpty())
                // This date stands only when no solo bet is found. Otherwise it is overwritten
                // after the loop.
                eventView.txtDate.text = RBUtil.getStringDateLocale(context, betsList[0].events[0].eventDate)

            betsList.forEach {
                if (it.type == 0){
                    countBet += 1
                    val itemSoloBet = ForecastEventItemLayout2Binding.inflate(LayoutInflater.from(context), eventView.eventsRv, false)
                    // A bet with no events shows an empty title. Otherwise the row takes the bet
                    // text of the bet's first event.
                    itemSoloBet.titleTv.text = if (betsList.isEmpty() || it.events.isEmpty()){
                        ""
                    }else{
                        it.events[0].bet
                    }

                    itemSoloBet.oddsBet.isVisible = true
                    itemSoloBet.oddsTv.isVisible = false
                    itemSoloBet.oddsBet.setData(it.bookmaker.miniLogo, it.oddsTotal)
                    // Each row's odds button passes that row's own bookmaker id, while the shared
                    // button uses bookmakerId.
                    itemSoloBet.oddsBet.binding.oddsTv.setOnClickListener { _ ->
                        onBetClick.invoke(it.bookmaker.id)
                    }

                    // Win, return and lost each set a color, a label and mark the solo group as
                    // settled. Not-calculated only sets the gray label, and any other status shows
                    // a single space.
                    when(it.betStatusId){
                        BetStatus.WIN.code -> {
                            itemSoloBet.statusTv.setTextColor(context.getColor(R.color.green_500))
                            itemSoloBet.statusTv.text = BetStatus.WIN.status
                            isCheckSoloBet = false
                        }
                        BetStatus.RETURN.code -> {
                            itemSoloBet.statusTv.setTextColor(context.getColor(R.color.yellow_500))
                            itemSoloBet.statusTv.text = BetStatus.RETURN.status
                            isCheckSoloBet = false
                        }
                        BetStatus.LOST.code -> {
                            itemSoloBet.statusTv.setTextColor(context.getColor(R.color.red_600))
                            itemSoloBet.statusTv.text = BetStatus.LOST.status
                            isCheckSoloBet = false
                        }
                        BetStatus.NOT_CALCULATED.code -> {
                            itemSoloBet.statusTv.setTextColor(context.getColor(R.color.gray_300))
                            itemSoloBet.statusTv.text = BetStatus.NOT_CALCULATED.status
                        }
                        else -> itemSoloBet.statusTv.text = " "
                    }
                    // A solo bet without events keeps the date set by an earlier solo bet.
                    if (it.events.isNotEmpty()){
                        lastDate = RBUtil.getStringDateLocale(context, it.events[0].eventDate)
                    }
                    // The solo button targets whichever solo bet came last in the list.
                    bookmakerId = it.bookmaker.id
                    eventView.eventsRv.addViewSafely(itemSoloBet.root)
                }else if(it.type == 1){
                    eventExpressView = ForecastEventExpressLayoutBinding.inflate(LayoutInflater.from(context), binding.betsContainer, false)
                    // Reset for each express bet, so one settled express does not hide the button
                    // of another express card.
                    isCheckExpressBet = true
                    // Adds the first event row and, for multi-event bets, a "show more" row to
                    // this card.
                    bind(it.bookmaker.id, it, context, eventExpressView, onBetClick)
                    when(it.betStatusId){
                        BetStatus.WIN.code -> {
                            eventExpressView.txtExpress.setTextColor(context.getColor(R.color.green_500))
                            eventExpressView.txtExpress.text = context.getString(R.string.merge_with_colon,"Экспресс", BetStatus.WIN.status)
                            isCheckExpressBet = false
                        }
                        BetStatus.RETURN.code -> {
                            eventExpressView.txtExpress.setTextColor(context.getColor(R.color.yellow_500))
                            eventExpressView.txtExpress.text = context.getString(R.string.merge_with_colon,"Экспресс", BetStatus.RETURN.status)
                            isCheckExpressBet = false
                        }
                        BetStatus.LOST.code -> {
                            eventExpressView.txtExpress.setTextColor(context.getColor(R.color.red_600))
                            eventExpressView.txtExpress.text = context.getString(R.string.merge_with_colon,"Экспресс", BetStatus.LOST.status)
                            isCheckExpressBet = false
                        }
                        BetStatus.NOT_CALCULATED.code -> {
                            eventExpressView.txtExpress.setTextColor(context.getColor(R.color.gray_300))
                            eventExpressView.txtExpress.text = context.getString(R.string.merge_with_colon,"Экспресс", BetStatus.NOT_CALCULATED.status)
                        }
                        else -> eventExpressView.txtExpress.text = context.getString(R.string.merge_with_colon,"Экспресс", " ")
                    }
                    eventExpressView.playBtn.text = context.getString(R.string.again_bet_in_bk,it.bookmaker.companyName)
                    // The express "bet again" button stays visible only while this express bet
                    // has not been settled.
                    eventExpressView.playBtn.isVisible = isCheckExpressBet
                    eventExpressView.playBtn.setOnClickListener { _ -> onBetClick(it.bookmaker.id) }
                    eventExpressView.finalBookOddsView.setData(it.bookmaker.miniLogo, it.oddsTotal)
                    binding.betsContainer.addViewSafely(eventExpressView.root)
                }
            }
            // The solo card goes into the container only when at least one solo bet exists.
            // Otherwise it is dropped.
            if (countBet > 0){
                eventView.playBtn.isVisible = isCheckSoloBet
                eventView.playBtn.setOnClickListener { onBetClick.invoke(bookmakerId) }
                eventView.txtDate.text = lastDate
                binding.betsContainer.addViewSafely(eventView.root)
            }

            // Runs after all cards are attached, so contest views added here land below them.
            setUpContestView(contestList, betsList, eventView, eventExpressView, binding, countBet)
        }
    }

    /**
     * Picks where the contest badges go. With no bets both inline slots are hidden. With contests
     * and more than one bet, a separate contest view is appended under the cards. With exactly one
     * bet, the inline slot of the solo card is used when countBet > 0, and otherwise the slot of
     * the express card. Example: one express bet with 2 contests gives a top padding on the
     * express card and a wrapped two-item list in its slot.
     */
    private fun setUpContestView(
        contestList: List<UIContestsModel>,
        betsList: List<UIBetModel>,
        eventView: ForecastVoteLayoutBinding,
        eventExpressView: ForecastEventExpressLayoutBinding,
        binding: ForecastLayoutBinding,
        countBet : Int
    ) {
        if(betsList.isEmpty()){
            eventView.contestSingleView.show(false)
            eventExpressView.contestSingleView.show(false)
            return
        }
        if(!contestList.isNullOrEmpty()){
            if (betsList.size != 1){
                eventView.contestSingleView.show(false)
                // Inflated against betsContainer for its layout params but not attached until
                // addViewSafely below.
                val dataBindingInContestView = ForecastInContestViewBinding.inflate(LayoutInflater.from(binding.root.context),binding.betsContainer,false)
                updateRecyclerViewConstraints(
                    dataBindingInContestView.contests, contestList.size, dataBindingInContestView.container
                )

                setupRecyclerView(dataBindingInContestView.contests, contestList)

                dataBindingInContestView.root.setOnClickListener(1000L) {
                    showContestDialogClick.invoke(contestList)
                }
                binding.betsContainer.addViewSafely(dataBindingInContestView.root)
            }else{
                if (countBet > 0){
                    eventView.root.setPadding(
                        0,
                        eventExpressView.root.context.resources.getDimensionPixelSize(R.dimen.space_12),
                        0, 0
                    )
                    updateRecyclerViewConstraints(eventView.contests, contestList.size, eventView.contestSingleView)
                    eventView.contestSingleView.show(true)
                    eventView.contestSingleView.setOnClickListener(1000L) {
                        showContestDialogClick.invoke(contestList)
                    }

                    setupRecyclerView(eventView.contests, contestList)
                }else{
                    eventExpressView.root.setPadding(0,eventExpressView.root.context.resources.getDimensionPixelSize(R.dimen.space_12),0,0)
                    updateRecyclerViewConstraints(eventExpressView.contests,contestList.size,eventExpressView.contestSingleView)
                    eventExpressView.contestSingleView.show(true)
                    eventExpressView.contestSingleView.setOnClickListener(1000L) {
                        showContestDialogClick.invoke(contestList)
                    }

                    setupRecyclerView(eventExpressView.contests, contestList)
                }
            }
        }else{
            eventView.contestSingleView.show(false)
            eventExpressView.contestSingleView.show(false)
        }
    }

    /**
     * Each call creates a new ContestBookmakersAdapter. reverseLayout set to true lays the list
     * out from its end, so the first contest appears at the end of the row. A tapped contest's
     * string goes to onContestClick.
     */
    private fun setupRecyclerView(
        recyclerView: RecyclerView,
        contestList: List<UIContestsModel>
    ) {
        ContestBookmakersAdapter {
            onContestClick(it)
        }.apply {
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.HORIZONTAL,
                true
            )

            recyclerView.adapter = this
            this.submitList(contestList)
        }
    }

    /**
     * With fewer than 3 contests the list's start constraint is cleared and both sizes become
     * wrap_content, so it is only as wide as its items. With 3 or more, the layout's own
     * constraints are kept. Example: size 2 wraps, size 3 changes nothing.
     */
    private fun updateRecyclerViewConstraints(
        rvContests: RecyclerView,
        size: Int,
        container: ConstraintLayout
    ) {
        // Cloning copies the container's current constraints, so applyTo changes only the list and
        // leaves the other children as they are.
        val updatedConstraintSet = ConstraintSet().apply { clone(container) }

        if(size < 3 ){
            updatedConstraintSet.clear(rvContests.id, ConstraintSet.START)
            updatedConstraintSet.constrainWidth(rvContests.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            updatedConstraintSet.constrainHeight(rvContests.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            updatedConstraintSet.applyTo(container)
        }
    }

    /**
     * Fills one express card. It shows the first event and, when there are more, a row that
     * reveals the rest on tap. An express bet must have at least one event, because event[0] is
     * read without a check.
     */
    private fun bind(bkId: Long, bet: UIBetModel , context: Context, binding: ForecastEventExpressLayoutBinding, onBetClick: (id: Long) -> Unit){
        val event = bet.events
        // Participants and sport id come from the coupon whose event eeid equals the bet event's
        // id. Both are null when no coupon matches.
        val eventOnPage = bet.coupons.firstOrNull { coupon ->
            coupon.event.eventEeid == event[0].id
        }?.event

        addEventExpress(event[0],context,binding,bkId, eventOnPage?.participants, eventOnPage?.eventSportEeid, onBetClick)

        if (event.size > 1) {
            val addEventBinding =
                AddEventExpressLayoutBinding.inflate(LayoutInflater.from(context), binding.eventsRv, false)
            // The count excludes the event already shown. Example: 4 events leave 3 hidden.
            val matchCount = event.size - 1
            // Russian plural agreement by last digits: 1 and 21 take "матч", 3 and 22 take
            // "матча", while 11, 12 and 5 take "матчей".
            val word = when {
                matchCount % 10 == 1 && matchCount % 100 != 11 -> "матч"
                matchCount % 10 in 2..4 && matchCount % 100 !in 12..14 -> "матча"
                else -> "матчей"
            }
            addEventBinding.expandMoreTv.text = "показать еще $matchCount $word"

            // On tap the "show more" row removes itself and appends events 1 onward in list order,
            // so this can only happen once per bind.
            addEventBinding.root.setOnClickListener {
                binding.eventsRv.removeView(addEventBinding.root)
                for (dataPosition in 1 until event.size){

                    val eventData = bet.coupons.firstOrNull { coupon ->
                        coupon.event.eventEeid == event[dataPosition].id
                    }?.event

                    addEventExpress(event[dataPosition],context,binding,bkId,eventData?.participants, eventData?.eventSportEeid, onBetClick)
                }
            }
            binding.eventsRv.addViewSafely(addEventBinding.root)
        }
    }

    /**
     * Builds one event row of an express card. Unlike solo rows, it shows the event's odds as
     * plain text and hides the bookmaker odds widget.
     */
    private fun addEventExpress(event: UIBetEventModel, context: Context, binding: ForecastEventExpressLayoutBinding, bkId: Long, teams: List<UIParticipantModel>?, eventSportEeID: Int?, onBetClick: (id: Long) -> Unit){
        val addEvent = ForecastEventExpressItemBinding.inflate(LayoutInflater.from(context), binding.eventsRv, false)

        // With no sport id, the icon and tint are cleared and an empty league name falls back to
        // null.
        val sport = if (eventSportEeID != null){
            Constants.tabsSportTypes.findSportForId(eventSportEeID)
        }else{
            null
        }

        addEvent.tournamentLogo.imageTintList = sport?.textColor?.let { context.getColorStateList(it) }
        addEvent.tournamentLogo.setImageDrawable(sport?.icon?.let { ContextCompat.getDrawable(context, it) })
        val nameTournament = event.league.ifEmpty { sport?.name?.let { context.getString(it) } }

        addEvent.txtTournament.text = nameTournament
        addEvent.teamsTxt.text = event.event
        addEvent.txtDate.text = RBUtil.getStringDateLocale(context, event.eventDate)
        addEvent.eventExpress.oddsBet.binding.oddsTv.setOnClickListener {
            onBetClick.invoke(bkId)
        }
        addEvent.eventExpress.titleTv.text = event.bet
        addEvent.eventExpress.oddsTv.text = String.format(event.odds.toString())
        addEvent.eventExpress.oddsTv.isVisible = true
        addEvent.eventExpress.oddsBet.isVisible = false
        if (!teams.isNullOrEmpty()){
            addEvent.teamsLogo.setTeamsLogos(teams)
            addEvent.teamsLogo.show(true)
        }else{
            addEvent.teamsLogo.show(false)
        }

        // Shows the status of this single event, separate from the express bet's overall status in
        // txtExpress.
        when(event.statusId){
            BetStatus.WIN.code -> {
                addEvent.eventExpress.statusTv.setTextColor(context.getColor(R.color.green_500))
                addEvent.eventExpress.statusTv.text = BetStatus.WIN.status
            }
            BetStatus.RETURN.code -> {
                addEvent.eventExpress.statusTv.setTextColor(context.getColor(R.color.yellow_500))
                addEvent.eventExpress.statusTv.text = BetStatus.RETURN.status
            }
            BetStatus.LOST.code -> {
                addEvent.eventExpress.statusTv.setTextColor(context.getColor(R.color.red_600))
                addEvent.eventExpress.statusTv.text = BetStatus.LOST.status
            }
            BetStatus.NOT_CALCULATED.code -> {
                addEvent.eventExpress.statusTv.setTextColor(context.getColor(R.color.gray_300))
                addEvent.eventExpress.statusTv.text = BetStatus.NOT_CALCULATED.status
            }
            else -> addEvent.eventExpress.statusTv.text = " "
        }

        binding.eventsRv.addViewSafely(addEvent.root)
    }

    fun resetCacheContentView()
    {
        contentViewCache.clear()
    }

    /**
     * True only when a view is stored for this id.
     */
    private fun isCacheContentView(id: Long): Boolean =
            contentViewCache.getOrElse(id) { null } != null

    /**
     * Returns the cached view for the id, or inflates a new one and stores it. It is inflated
     * against the parent for layout params but not attached here.
     */
    private fun getContentView(id: Long, parent: ViewGroup): ForecastsExpandableHtmlView
    {
        return contentViewCache.getOrElse(id) {
            ForecastContentBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                    .also { contentViewCache[id] = it }
        }
    }

    /**
     * Binds one forecast row: content view, follow state, author stats and name, badge, bet cards
     * and click listeners.
     */
    private fun bindForecast(
            binding: ForecastLayoutBinding,
            item: UIForecastModel,
            context: Context,
            isCollapsed: Boolean,
            onItemClick: (item: UIForecastModel) -> Unit,
            onItemClickAuthor: (author: UIAuthorModel) -> Unit,
            onBetClick: (id: Long) -> Unit,
            onFollowClick: (author: UIAuthorModel) -> Unit,
            onExpandMoreClick: (isOpen: Boolean) -> Unit,
    ) {
        with(binding)
        {
            // Empties the container first so a recycled row does not keep another forecast's
            // content view.
            content.removeAllViews()
            // set content
            val cacheContentView = isCacheContentView(item.id)
            // Read before getContentView, because that call adds the entry and would make every
            // view look cached.
            val contentView = getContentView(item.id, content).also {
                it.isVisible = true
                // Set on every bind so the tap handler always points at the item currently bound
                // to the row.
                it.onTextClick = { onItemClick.invoke(item) }
                // HTML parsing and listener setup run only when the view is first created. A
                // cached view keeps its parsed content.
                if (cacheContentView.not()) {
                    item.content?.let { content ->
                        it.parseHTML(content, item.video, item.videoPreview, item.attachment)
                        initListeners(it)
                        it.expandMoreClick = { isOpen -> onExpandMoreClick.invoke(isOpen) }
                    }
                } else {
                    (it.parent as? ViewGroup)?.removeView(it)
                }
            }

            if (subsList.contains(item.author.id))
                // INVISIBLE rather than GONE, so the header keeps the same space whether or not
                // the author is followed.
                binding.followBtn.visibility = View.INVISIBLE
            else
            {
                binding.followBtn.visibility = View.VISIBLE
                binding.followBtn.setTextColor(context.getColor(R.color.blue_500))
                binding.followBtn.backgroundTintList = context.getColorStateList(R.color.blue_100)
                binding.followBtn.text = context.getString(R.string.subscribe)
            }

            // set stats for forecaster
            binding.winsTv.text = context.getString(R.string.wins_text, item.author.shortStats.wins.toString())
            binding.lossesTv.text = context.getString(R.string.losses_text, item.author.shortStats.losses.toString())
            binding.returnsTv.text = context.getString(R.string.returns_text, item.author.shortStats.returns.toString())

            // set author info
            binding.authorImg.isVisible = true
            binding.authorImg.setData(
                item.author.avatar.thumbnailUri,
                item.author.initials,
            )

            binding.forecasterNameTv.text = context.getString(R.string.merge_two_strings, item.author.firstName, item.author.lastName)
            val badgeIcon = if (item.isHandicapper) R.drawable.ic_capper else R.drawable.ic_expert
            binding.badgeIconImg.setImageResource(badgeIcon)

            // add content view
            content.addViewSafely(contentView)

            // set bets
            val contestList = item.contests.orEmpty()
            val betsList: List<UIBetModel> = item.bets
            // Takes the earliest-dated coupon of the first bet. Its title and participants label
            // the solo card.
            val event: UIEventModel? = item.bets.firstOrNull()?.coupons?.sortedBy { it.event.eventDate }?.firstOrNull()?.event
            // The sport id comes from the first coupon of the first bet, or 0 when there is none.
            setListBets(contestList, betsList, context, this, onBetClick, event, event?.eventTitle, item.tournamentTitle, item.sportTypes, item.bets.firstOrNull()?.coupons?.firstOrNull()?.event?.eventEeid ?: 0)

            // set listeners
            binding.authorContainer.setOnClickListener { onItemClickAuthor(item.author) }
            binding.followBtn.setOnClickListener { onFollowClick(item.author) }
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }

    /**
     * Each lambda reads the adapter property when a click happens. The listeners are attached only
     * when a content view is first parsed, but they still follow later reassignments.
     */
    private fun initListeners(contentView: ForecastsExpandableHtmlView){
        contentView.openUrlInBrowser = {
            openUrlInBrowser(it)
        }
        contentView.clickInShortcodeBetOdds = {
            clickInShortcodeBetOdds()
        }
        contentView.clickInShortcodeBet = {
            clickInShortcodeBet.invoke(it)
        }

    }
}
