/*
 * Shows a paged list of forecasts under tabs and sport chips, with widgets, banners, a gift
 * sticker and floating add buttons, and passes most user actions to ForecastsViewModel along with
 * the currently selected tab position and chip index. initView wires the list, the scroll and
 * app-bar listeners, and the adapter's load states, which switch between the shimmer progress, the
 * list and an empty placeholder. collectFlows hands each view model flow to collectFlow with a
 * handler that pushes values into views, the adapter or dialogs. initListeners sends clicks back
 * to the view model. A chip click clears the list and raises a flag that the next completed load
 * consumes to scroll to the top.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.banners.UIBannerModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.contests.ContestInfo
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.forecast.UITopStakeModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.showNavBar
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.appbase.utils.WebUtils
import ru.syvevo.rbforecasts.customviews.forecasts.adapter.ForecastPagingAdapter
import ru.syvevo.rbforecasts.databinding.FragmentForecastsBinding
import ru.syvevo.rbforecasts.extensions.isVisible
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.activity.main.MainActivity
import ru.syvevo.rbforecasts.ui.dialog.BannerFullDialog
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.ForecastDialog
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.ForecastDialogModel
import ru.syvevo.rbforecasts.ui.fragments.bonusInfo.BonusInfoFragment
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.ContestBottomSheetDialog
import ru.syvevo.rbforecasts.ui.fragments.forecasts.bottomSheet.BonusBottomSheet
import ru.syvevo.rbforecasts.ui.fragments.forecasts.bottomSheet.ForecastsDate
import ru.syvevo.rbforecasts.ui.fragments.forecasts.bottomSheet.MatchStartBottomSheet

/**
 * Screen logic sits in ForecastsViewModel; this class only binds views, shows dialogs and forwards
 * clicks with the selection state read from forecastsLabel at the moment of each click.
 */
class ForecastsFragment :
    FragmentBaseNCMVVM<ForecastsViewModel, FragmentForecastsBinding>() {

    override val viewModel: ForecastsViewModel by viewModel()
    override val binding: FragmentForecastsBinding by viewBinding()
    /**
     * Assigned only in createForecastDialogForBannedUser, so any read before the first bannedUser
     * emission would throw UninitializedPropertyAccessException.
     */
    private lateinit var forecastDialog: ForecastDialog
    /**
     * Set to true by a sport chip click. It is reset only inside the LOADED branch of initView,
     * and only when viewModel.layoutScrollPosition is false, so it can stay raised across several
     * loads.
     */
    var scrollAfterTabOrChipCLicked: Boolean = false

    /**
     * Created with the fragment instead of the view, so it outlives view recreation. Its lambdas
     * read binding only when a click happens, so they use the current view's tab and chip
     * selection.
     */
    val pagingAdapter: ForecastPagingAdapter = ForecastPagingAdapter(
            item = {
                viewModel.toForecast(
                    it,
                    binding.forecastsLabel.binding.tabLayout.selectedTabPosition,
                    binding.forecastsLabel.passedChipIndex
                )
            },
            bkBannerPlacementClick = { banner ->
                WebUtils.openWebBrowser(requireContext(), banner.url) {
                    Snackbar.make(requireView(), requireContext().getString(R.string.text_failed_open_url), Snackbar.LENGTH_LONG).show()
                }
            },
            recommendedBkClick = {
                viewModel.clickRecommendedBK(it.toLong())
            },
            showContestDialogClick = {
                openContestBottomSheet(it)
            },
            onContestClick = {
                viewModel.navigateToContest(
                    it,
                    binding.forecastsLabel.binding.tabLayout.selectedTabPosition,
                    binding.forecastsLabel.passedChipIndex
                )
            }
        )

    /**
     * The tab position and chip index are read when the sheet opens, not when toContest fires.
     * Navigation therefore uses the selection from the moment the sheet was shown. Contests
     * without a slug are dropped: three contests, one with a null slug, give the dialog a list of
     * two.
     */
    private fun openContestBottomSheet(contest: List<UIContestsModel>) {
        val tabPosition = binding.forecastsLabel.binding.tabLayout.selectedTabPosition
        val chipIndex = binding.forecastsLabel.passedChipIndex
        val list = contest.mapNotNull { it.slug }
        val contestDialog = ContestBottomSheetDialog.newInstance(ContestInfo(list))
        contestDialog.toContest = {
            viewModel.navigateToContest(
                slug = it,
                tabPosition = tabPosition,
                chipIndex = chipIndex
            )
        }
        // Shown through childFragmentManager, so the sheet belongs to this fragment and not to its
        // parent.
        contestDialog.show(childFragmentManager, ContestBottomSheetDialog.javaClass.name)
    }

    override fun initView() = with(binding) {
        // Back press finishes the hosting activity instead of popping a fragment back stack, so
        // this screen acts as a root.
        addOnBackPressedCallback {
            activity?.finish()
        }
        // Sends the screen_view event each time a view is built, so the event fires again after
        // every view recreation.
        viewModel.logEvent(
            "screen_view",
            mapOf("screen_name" to "tips")
        )
        forecastsRv.layoutManager = LinearLayoutManager(forecastsRv.context, RecyclerView.VERTICAL, false)
        forecastsRv.adapter = pagingAdapter
        // customScrollListener swaps the two floating buttons as the list scrolls. onDestroyView
        // removes it again.
        forecastsRv.addOnScrollListener(customScrollListener)
        // Assumes the host is MainActivity. The cast throws ClassCastException under any other
        // activity.
        mainToolbar.changeBonusBadge((activity as MainActivity).isGiftShown)
        showNavBar()
        catFishBanner.onCloseClick = {
            viewModel.closeCatFishBanner()
        }
        // AppBarLayout reports 0 when fully expanded and negative values while collapsing. A drop
        // such as 0 to -40 shows smallFab, a rise shows extendedFab, and an equal offset leaves
        // both alone. The previous offset is kept in the view model, not in this fragment.
        appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset < viewModel.prevVerticalOffset) {
                extendedFab.visibility = View.GONE
                smallFab.visibility = View.VISIBLE
            } else if (verticalOffset > viewModel.prevVerticalOffset) {
                extendedFab.visibility = View.VISIBLE
                smallFab.visibility = View.GONE
            }
            viewModel.prevVerticalOffset = verticalOffset
        }

        pagingAdapter.observeLoadState(viewLifecycleOwner) { loadingState, throwable ->
            when (loadingState) {
                LoadingState.LOADED -> {
                    hideProgress()
                    // An empty snapshot after a finished load shows the placeholder. Its wording
                    // depends on whether checkHasSubscriptions returns true.
                    if (pagingAdapter.snapshot().isEmpty()) {
                        showEmptyPlaceHolder(viewModel.checkHasSubscriptions())
                    }
                    // layoutScrollPosition takes priority. When it is true, the app bar collapses
                    // without animation and scrollAfterTabOrChipCLicked stays true until a later
                    // load with layoutScrollPosition false.
                    if (viewModel.layoutScrollPosition)
                        lifecycleScope.launch {
                            appBarLayout.setExpanded(false, false)
                        }
                    else if (scrollAfterTabOrChipCLicked)
                        lifecycleScope.launch {
                            // The flag is cleared before scrolling, so only one load after a chip
                            // click jumps the list to position 0.
                            scrollAfterTabOrChipCLicked = false
                            forecastsRv.scrollToPosition(0)
                        }
                    // Runs after every successful load, whether or not the list turned out empty.
                    viewModel.setApiExceptionFixedIfNeed()
                }

                LoadingState.LOADING -> {
                    // The placeholder is hidden first, so a reload after an empty result shows the
                    // shimmer and not the old empty message.
                    hideEmptyPlaceHolder()
                    showProgress()
                }

                LoadingState.ERROR -> {
                    hideProgress()
                    // Only a non-null throwable reaches handleError. A null one just hides the
                    // progress.
                    throwable?.let { viewModel.handleError(it) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the contests intro on every resume, so the contests counters refresh when the
        // user returns to this screen.
        viewModel.getContestsIntro()
    }

    /**
     * Builds a dialog telling the user they cannot add forecasts. Its cancel button pops the back
     * stack. No handler is set here for the allow button.
     */
    fun createForecastDialogForBannedUser() {
        forecastDialog = ForecastDialog.newInstance(
            ForecastDialogModel(
                infoImgRes = R.drawable.ic_star_can_not_add_forecast,
                headerText = R.string.can_not_add_forecast,
                messageRes = R.string.you_banned,
                allowBtnText = R.string.get_out_anyway,
                cancelButtonVisible = true,
                allowBtnColor = R.color.gray_90,
                cancelButtonText = R.string.understand,
                false
            )
        ).also { dialog ->
            dialog.cancelClicked = { viewModel.popBackStack() }
        }
        forecastDialog.show(parentFragmentManager, "TAG")
    }

    /**
     * Each handler runs when its flow emits. Handlers that touch binding rely on collectFlow
     * running them only while the view exists.
     */
    override fun collectFlows() {
        collectFlow(viewModel.getBonusClick) { url ->
            WebUtils.openWebBrowser(requireContext(), url) {
                Snackbar.make(requireView(), requireContext().getString(R.string.text_failed_open_url), Snackbar.LENGTH_LONG).show()
            }
        }
        collectFlow(viewModel.bannedUser) { createForecastDialogForBannedUser() }
        collectFlow(viewModel.getRecommendedBkClick) { url ->
            WebUtils.openWebBrowser(requireContext(), url) {
                Snackbar.make(requireView(), requireContext().getString(R.string.text_failed_open_url), Snackbar.LENGTH_LONG).show()
            }
        }
        // A null bonus is ignored, so the bonus widget keeps whatever it showed before.
        collectFlow(viewModel.openDayBonus) { bonus -> bonus?.let { showBonusOfDay(it) } }
        // The banner is visible only when data is exactly true. A null value or null data hides
        // it.
        collectFlow(viewModel.isCatFishBanner) { binding.catFishBanner.isVisible(it?.data == true) }
        collectFlow(viewModel.catFishBanner) { binding.catFishBanner.setData(it) }
        // The placement value is stored on the adapter. The adapter decides how it uses it.
        collectFlow(viewModel.bkBannerPlacement) { pagingAdapter.bkBannerPlacement = it }
        collectFlow(viewModel.quizBannerPlacement) {
            binding.forecastQuizBannerPlacement.quizBannerPlacementView.setData(it)
            binding.forecastQuizBannerPlacement.root.show(it.isShow)
        }
        collectFlow(viewModel.recommendedList) { }
        // A null subscription list is passed as empty.
        collectFlow(viewModel.subs) { pagingAdapter.setSubs(it.orEmpty()) }
        collectFlow(viewModel.fullScreenBanner) { showFullScreenBanner(it) }
        collectFlow(viewModel.giftSticker) {
            binding.bonusSticker.isVisible(it)
            // A shown sticker is logged; once it is hidden the toolbar gift icon animates instead.
            if (it) viewModel.logGiftStickerShow() else binding.mainToolbar.animateBonusItem()
        }
        collectFlow(viewModel.topMatches) { binding.topMatchesView.submitTopMatches(it.orEmpty()) }
        // Tied to the view's lifecycle, so the paging data the adapter receives follows the
        // current view and not the fragment's.
        collectFlow(viewModel.forecastsPagingData) { pagingAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
        // The selected chip index is assigned before initChips runs, so the chips are built with
        // it already set. The tabs below follow the same order.
        collectFlow(viewModel.sportChips) {
            binding.forecastsLabel.selectedChipIndex = viewModel.selectedChipPosition
            binding.forecastsLabel.initChips(it, viewModel.accessToken)
        }
        // Null tab lists are turned into empty lists before they reach the handler, so
        // initTabLayout never receives null.
        collectFlow(viewModel.tabs.map { it ?: emptyList() }) {
            binding.forecastsLabel.selectedTab = viewModel.selectedTabPosition
            binding.forecastsLabel.initTabLayout(it)
        }
        collectFlow(viewModel.topStake) { it?.let { showRateOfDay(it) } }
        // An activeCount of 3 shows active_text formatted with 3. A count of 0 hides the text,
        // though it is still set. The new label follows isNew.
        collectFlow(viewModel.contestsIntro) { intro ->
            intro?.let {
                binding.toContests.activeText.isVisible(it.activeCount > 0)
                binding.toContests.activeText.text = getString(R.string.active_text, it.activeCount)
                binding.toContests.newText.isVisible(it.isNew)
            }
        }
        // Each emission retries the adapter's failed loads.
        collectFlow(viewModel.retryPagingCall) { pagingAdapter.retry() }
        collectFlow(viewModel.startShimmer) { binding.forecastsViewShimmer.startShimmer() }
        collectFlow(viewModel.showGameTennisMuza) { binding.mainToolbar.showGamesItem(it) }
    }

    /**
     * Callbacks are reassigned on every view creation, so adapter and label lambdas replace those
     * that captured the previous binding.
     */
    override fun initListeners() = with(binding) {
        seeExpertsBtn.setOnClickListener {
            viewModel.toExperts(
                binding.forecastsLabel.binding.tabLayout.selectedTabPosition,
                binding.forecastsLabel.passedChipIndex
            )
        }
        // Shared by the toolbar gift item and the sticker: it opens the gift sheet, marks the
        // badge and hides the sticker.
        fun showGift() {
            showGiftBonusBottom()
            mainToolbar.changeBonusBadge(true)
            bonusSticker.isVisible(false)
        }
        mainToolbar.setOnBonusItemClickListener {
            showGift()
            // Evaluated after showGift, so it logs whether the toolbar animation was visible once
            // the sheet was requested.
            viewModel.logGiftOpen(mainToolbar.isBonusItemAnimationVisible())
        }
        // Both buttons call addForecast the same way. The scroll and app-bar listeners keep only
        // one of them visible at a time.
        extendedFab.setOnClickListener {
            viewModel.addForecast(
                binding.forecastsLabel.binding.tabLayout.selectedTabPosition,
                binding.forecastsLabel.passedChipIndex
            )
        }
        smallFab.setOnClickListener {
            viewModel.addForecast(
                binding.forecastsLabel.binding.tabLayout.selectedTabPosition,
                binding.forecastsLabel.passedChipIndex
            )
        }
        bonusStickerIv.setOnClickListener {
            showGift()
            viewModel.openGiftSticker()
        }
        closeBonusStickerIv.setOnClickListener {
            viewModel.closeGiftSticker()
        }
        forecastsLabel.onSearchIconClick = {
            viewModel.toSearchForecast(
                binding.forecastsLabel.binding.tabLayout.selectedTabPosition,
                binding.forecastsLabel.passedChipIndex
            )
        }
        // The sheet opens on the current date filter. Any date except ALL_FORECASTS shows the
        // calendar badge, and the choice goes to setCurrentDate.
        forecastsLabel.onCalendarIconClick = {
            val bottomSheet = MatchStartBottomSheet.newInstance(viewModel.currentForecastsDate.value)
            bottomSheet.show(
                parentFragmentManager,
                "TAG"
            )
            bottomSheet.onCheckedDate = {
                binding.forecastsLabel.showCalendarBadge(it != ForecastsDate.ALL_FORECASTS)
                viewModel.setCurrentDate(it)
            }
            bottomSheet.onCancelCLick = { viewModel.onCancelCalendarBottom() }
            viewModel.setCalendarOpenEvent()
        }
        // The flag is raised and the list cleared before selectSportCategory, so the next LOADED
        // state scrolls to the top of the new data.
        forecastsLabel.onSportTypeClicked = { bk, position ->
            scrollAfterTabOrChipCLicked = true
            clearForecastsRv()
            viewModel.selectSportCategory(bk, position)
        }
        // Resets only the view model's stored tab position. The tab layout itself is not touched
        // here.
        forecastsLabel.clearSelectedTab = { viewModel.selectedTabPosition = 0 }
        // A tournament click neither clears the list nor raises the scroll flag, unlike a sport
        // chip.
        forecastsLabel.onTournamentTypeClicked = { bk, position ->
            viewModel.selectLeagueType(bk, position)
        }
        // Logs section_selected with the item as a string, then navigates with the same item and
        // the current tab and chip.
        topMatchesView.topMatchClick = { item, matchIndex, sectionIndex ->
            viewModel.logEvent(
                "section_selected",
                mapOf(
                    "sender" to "top_events",
                    "section" to item.toString()
                )
            )
            viewModel.toEvent(
                id = item,
                eeId = matchIndex,
                tabPosition = binding.forecastsLabel.binding.tabLayout.selectedTabPosition,
                chipIndex = binding.forecastsLabel.passedChipIndex,
                source = sectionIndex
            )

        }
        topMatchesView.allMatchesClick = {
            viewModel.toEvents(
                binding.forecastsLabel.binding.tabLayout.selectedTabPosition,
                binding.forecastsLabel.passedChipIndex
            )
        }
        mainToolbar.setOnGamesItemClickListener { viewModel.toGameTennisMuzaOrLogin() }
        widgetsMenuView.onExpertsClick = {
            viewModel.toExperts(
                binding.forecastsLabel.binding.tabLayout.selectedTabPosition,
                binding.forecastsLabel.passedChipIndex
            )
        }
        // Falls back to a default UIBonusModel when no bonus of the day has arrived yet, so the
        // info fragment always gets a model.
        widgetsMenuView.onBonusClick = {
            val bonus = viewModel.openDayBonus.value ?: UIBonusModel()
            val bonusInfoFragment =
                BonusInfoFragment.newInstance(bonus, bonusPosition = "Tips_BonusDayCTA", screen = "tips")
            bonusInfoFragment.toEvent = { section, matchIndex, sectionIndex ->
                viewModel.toEvent(
                    id = section,
                    eeId = matchIndex,
                    tabPosition = binding.forecastsLabel.binding.tabLayout.selectedTabPosition,
                    chipIndex = binding.forecastsLabel.passedChipIndex,
                    source = sectionIndex
                )
            }
            bonusInfoFragment.show(childFragmentManager, BonusInfoFragment::class.java.name)
        }
        widgetsMenuView.onForecasterRatingClick = {
            viewModel.toForecasterRatings(
                binding.forecastsLabel.binding.tabLayout.selectedTabPosition,
                binding.forecastsLabel.passedChipIndex
            )
        }
        widgetsMenuView.onRateOfDayClick = { forecastId ->
            viewModel.toForecastWithRateOfDay(
                id = forecastId,
                tabPosition = binding.forecastsLabel.binding.tabLayout.selectedTabPosition,
                chipIndex = binding.forecastsLabel.passedChipIndex
            )
        }
        pagingAdapter.forecasterClick = {
            viewModel.toForecasterId(
                item = it,
                tabPosition = binding.forecastsLabel.binding.tabLayout.selectedTabPosition,
                chipIndex = binding.forecastsLabel.passedChipIndex
            )
        }
        // Every bet click from the list is passed as a SingleTip_BetButton bonus position.
        pagingAdapter.betClick = { bkId ->
            viewModel.clickInGetBonus(bkID = bkId, bonusPosition = "SingleTip_BetButton")
        }
        pagingAdapter.subscribeClick = { author ->
            viewModel.setSubs(expertId = author.id)
        }
        pagingAdapter.openUrlInBrowser = {
            WebUtils.openWebBrowser(requireContext(), it) {
                Snackbar.make(requireView(), requireContext().getString(R.string.text_failed_open_url), Snackbar.LENGTH_LONG).show()
            }
        }
        binding.toContests.root.setOnClickListener {
            viewModel.toContests(
                binding.forecastsLabel.binding.tabLayout.selectedTabPosition,
                binding.forecastsLabel.passedChipIndex
            )
        }
        // Registered on the activity's fragment manager but bound to viewLifecycleOwner, so it is
        // removed with this view. A missing needToUpdate key reads as false.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "needToUpdateKey",
            viewLifecycleOwner
        ) { _, result ->
            val needToUpdate = result.getBoolean("needToUpdate")
            viewModel.getBanner(isNewVersion = needToUpdate)
        }
        forecastQuizBannerPlacement.quizBannerPlacementView.onShow = { viewModel.logQuizShow() }
        forecastQuizBannerPlacement.quizBannerPlacementView.onSurveyClick = { quiz ->
            WebUtils.openWebBrowser(requireContext(), quiz?.url.orEmpty()) {
                Snackbar.make(requireView(), requireContext().getString(R.string.text_failed_open_url), Snackbar.LENGTH_LONG).show()
            }
            viewModel.logQuizClick()
        }
        forecastQuizBannerPlacement.quizBannerPlacementView.onClose = {
            viewModel.closeQuizBanner()
            viewModel.logQuizClose()
        }
    }

    /**
     * Does nothing when MainActivity has no gift. Like initView, it assumes the host is
     * MainActivity.
     */
    private fun showGiftBonusBottom() {
        (activity as MainActivity).gift?.let { BonusBottomSheet.newInstance(it) }
            ?.show(parentFragmentManager, "javaClass")
    }

    /**
     * A bonus id of 0 disables the widget and clears the subtitle. Otherwise, a positive size is
     * formatted, an empty sizeText shows the special label, and any other sizeText is shown as it
     * is.
     */
    fun showBonusOfDay(bonus: UIBonusModel) {
        if (bonus.id == 0L) {
            binding.widgetsMenuView.setBonusSubTitle("")
            binding.widgetsMenuView.binding.bonusOfDayWidget.disableWidget()
            return
        }

        binding.widgetsMenuView.binding.bonusOfDayWidget.enableWidget()
        // US symbols fix the grouping separator to a comma on any device locale. The replace below
        // depends on that.
        val decimalFormat = DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US))

        when {
            bonus.size > 0 -> {
                // For size 1500000 the text becomes "1,500,000" plus the currency, then "1 500
                // 000" plus the currency. The replace also applies to any comma inside the
                // currency.
                binding.widgetsMenuView.setBonusSubTitle(
                    "${decimalFormat.format(bonus.size)} ${bonus.currency}"
                        .replace(",", " "))
            }

            bonus.sizeText.isEmpty() -> binding.widgetsMenuView.setBonusSubTitle(
                getString(R.string.special))

            else -> binding.widgetsMenuView.setBonusSubTitle(bonus.sizeText)
        }
    }

    fun showRateOfDay(uiTopStakeModel: UITopStakeModel) {
        binding.widgetsMenuView.setRateOfDayTitle(uiTopStakeModel)
    }

    fun showFullScreenBanner(data: UIBannerModel) {
        BannerFullDialog.newInstance(data)
            .show(childFragmentManager, "BannerDialog")
    }

    /**
     * Hides the list and picks the wording: no forecasts yet when hasSubscriber is true, no
     * subscriptions yet otherwise.
     */
    private fun showEmptyPlaceHolder(hasSubscriber: Boolean) = with(binding) {
        forecastsRv.show(false)
        if (hasSubscriber) {
            emptyHeader.text = context?.getString(R.string.no_forecasts_yet)
            emptyMessage.text = context?.getText(R.string.no_actual_forecasts)
        } else {
            emptyHeader.text = context?.getString(R.string.no_subscriptions_yet)
            emptyMessage.text = context?.getText(R.string.no_subscriptions_yet_description)
        }
        emptySearchContainer.show(true)
    }

    private fun hideEmptyPlaceHolder() = with(binding) {
        forecastsRv.show(true)
        emptySearchContainer.show(false)
    }

    /**
     * The list is hidden while the shimmer runs. Focus moves to the collapsing toolbar, the same
     * as in hideProgress.
     */
    private fun showProgress() = with(binding) {
        forecastsRv.visibility = View.GONE
        forecastsViewShimmer.startShimmer()
        forecastsViewShimmer.visibility = View.VISIBLE
        collapsingToolbar.requestFocus()
    }

    private fun hideProgress() = with(binding) {
        forecastsViewShimmer.stopShimmer()
        forecastsViewShimmer.visibility = View.GONE
        forecastsRv.visibility = View.VISIBLE
        collapsingToolbar.requestFocus()
    }

    /**
     * Resets the adapter's cached content, refreshes it and submits empty PagingData, then shows
     * the shimmer. The old chip's items disappear at once, and the next LOADED state brings the
     * list back.
     */
    private fun clearForecastsRv() {
        pagingAdapter.resetCacheContentView()
        pagingAdapter.refresh()
        pagingAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        showProgress()
    }

    /**
     * A positive dy, when the list moves toward later items, shows smallFab. A negative dy shows
     * extendedFab. Zero changes nothing.
     */
    private val customScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            when {
                dy > 0 -> {
                    binding.extendedFab.visibility = View.GONE
                    binding.smallFab.visibility = View.VISIBLE
                }
                dy < 0 -> {
                    binding.extendedFab.visibility = View.VISIBLE
                    binding.smallFab.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The listener and the adapter are removed before super.onDestroyView() so the list and the
     * fragment-held adapter drop their references to each other while the binding is still
     * reachable; initView sets the adapter again on the next view.
     */
    override fun onDestroyView() {
        binding.forecastsRv.removeOnScrollListener(customScrollListener)
        binding.forecastsRv.adapter = null
        super.onDestroyView()
    }

}
