/*
 * Builds a user profile screen from ProfileViewModel flows. The screen shows header counters,
 * statistics, bookmaker and bonus strips, a biography and a paged list of forecasts. The
 * navigation arguments are passed to the view model when it is first created. initView attaches
 * the adapters and then calls getData. collectFlows ties each view-model flow to a view update
 * while the view is at least STARTED. initListeners routes clicks to bottom sheets, analytics
 * events and view-model navigation. The bookmaker and bonus strips share one add-sheet pattern:
 * its catalogue comes from the coupons flow, cached in listBookmakers, and the sheet also receives
 * the list the user has already saved.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import android.view.View
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentProfileBinding
import ru.syvevo.rbforecasts.extensions.invisible
import ru.syvevo.rbforecasts.extensions.setMargins
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.editProfile.AddBkAdapter
import ru.syvevo.rbforecasts.ui.fragments.editProfile.AddBkModel
import ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet.AddBkBottomSheet
import ru.syvevo.rbforecasts.ui.fragments.forecaster.adapter.BookmakerAdapter
import ru.syvevo.rbforecasts.ui.fragments.forecaster.adapter.UserForecastsAdapter
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.forecastsRange.FilterStatus
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.forecastsRange.ForecastsActiveFilterBottomSheet
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.infoBottom.InfoBottomSheet
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.statisticRange.StatisticDateRangeBottomSheet
import ru.syvevo.rbforecasts.ui.fragments.profil.dialog.ExitDialog
import ru.syvevo.rbforecasts.ui.fragments.subsManagment.SubscriptionPagerType

class ProfileFragment :
    FragmentBaseNCMVVM<ProfileViewModel, FragmentProfileBinding>() {
    /**
     * Koin receives the user id, updatedBio, the photo string converted to a Uri (a null string
     * stays null) and the biography text, in that order. args is therefore read the first time
     * viewModel is touched.
     */
    override val viewModel: ProfileViewModel by viewModel {
        parametersOf(
            args.userId,
            args.updatedBio,
            args.photoUri?.toUri(),
            args.biographyText
        )
    }

    override val binding by viewBinding<FragmentProfileBinding>()

    internal val args: ProfileFragmentArgs by navArgs()
    /**
     * There are two separate BookmakerAdapter instances: this one lists saved bookmakers and the
     * next lists saved bonuses. Each one follows its own AddBkAdapter inside a ConcatAdapter in
     * initView.
     */
    private val bookmakerAdapter = BookmakerAdapter()
    private val bonusAdapter = BookmakerAdapter()
    private lateinit var addBookmakersBottomSheetDialog: AddBkBottomSheet
    /**
     * This list is refilled from viewModel.coupons. The add sheets get a toList copy, so a later
     * clear and addAll here does not change the list a sheet already holds.
     */
    private val listBookmakers = mutableListOf<UIBookmaker>()
    /**
     * The dialog is kept here so that onPause can dismiss it while it is still attached.
     */
    private var exitDialog: ExitDialog? = null

    /**
     * The add tile for bookmakers passes the catalogue and the current listUserBookmakersState
     * value to the sheet. On accept, the chosen UIBookmaker items are converted to UIBookMaker and
     * their ids are saved through setAddedBk.
     */
    private val addBkAdapter = AddBkAdapter(
        addClick = {
            val addedBookmakers = viewModel.listUserBookmakersState.value
            AddBkBottomSheet.newInstance(
                listBookmakers.toList(),
                addedBookmakers
            ).apply {
                onAcceptButtonClick = { selected ->
                    setAddedBk(convertUIBookmakerListToUIBookMakerList(selected))
                }
                onSupportButtonClick = {}
                addBookmakersBottomSheetDialog = this
            }
                .show(parentFragmentManager, "TAG")
        }
    )

    /**
     * The bonus add tile uses the same sheet, but the current value of listUserBonusState marks
     * what is already added. On accept, the selection goes straight to Long ids without the
     * UIBookMaker conversion.
     */
    private val addBonusAdapter = AddBkAdapter(
        addClick = {
            val addedBookmakers = viewModel.listUserBonusState.value
            AddBkBottomSheet.newInstance(listBookmakers.toList(), addedBookmakers)
                .apply {
                    onAcceptButtonClick = { selected ->
                        val selectedIds = selected.map { it.id.toLong() }
                        setAddedBonus(selectedIds)
                    }
                    onSupportButtonClick = {}
                    addBookmakersBottomSheetDialog = this
                }
                .show(parentFragmentManager, "TAG")
        }
    )

    /**
     * The view model receives only ids. For example, a selection with ids 3 and 7 is saved as [3,
     * 7].
     */
    private fun setAddedBk(bookmakers: List<UIBookMaker>) {
        val bkId = bookmakers.map { it.id.toLong() }
        viewModel.saveUserBookmaker(bkId)
    }

    private fun setAddedBonus(bonusId: List<Long>) {
        // The event value is the list's string form, so the ids 3 and 7 are logged as "[3, 7]"
        // before the save is requested.
        viewModel.logEvent("subscribe_bonus", mapOf(Pair("subscribe_bonus_profile", bonusId.toString())))
        viewModel.saveUserBonus(bonusId)
    }

    internal val forecastsAdapter = UserForecastsAdapter { id ->
        viewModel.toForecast(id)
    }

    /**
     * Both strips start invisible rather than gone, so they keep their layout space until the
     * shimmer flows report that loading has finished.
     */
    override fun initView() {
        binding.booksRv.invisible()
        binding.bonusContainer.bonusRv.invisible()
        binding.userInfoView.createEditButton()
        binding.profileToolbar.setThirdItemShow(false)
        binding.profileToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()
        }
        binding.profileToolbar.setOnSecondItemClickListener {
            showExitDialog()
        }
        forecastsAdapter.observeLoadState(viewLifecycleOwner) { state, error ->
            when (state) {
                // A new load hides the empty placeholder, shows the shimmer and scrolls back to
                // the top. Results for a new filter or date range then begin at the first item.
                LoadingState.LOADING -> {
                    binding.emptyForecastsContainer.show(false)
                    startForecastersShimmer()
                    binding.forecastsRv.smoothScrollToPosition(0)
                }

                LoadingState.LOADED -> {
                    // When userId is -1, a finished load leaves the shimmer running and the empty
                    // placeholder hidden. forecastsCount also skips its update for that id.
                    if (args.userId == -1L) {
                        return@observeLoadState
                    }
                    stopForecastersShimmer()
                    //если пусто
                    if (forecastsAdapter.itemCount < 1) {
                        binding.emptyForecastsContainer.show(true)
                        binding.forecastsRv.show(false)
                    }
                    viewModel.setApiExceptionFixedIfNeed()
                }

                // On an error the shimmer is restarted instead of showing an empty list, and the
                // error goes to the view model. A later emission of retryPagingCall triggers
                // forecastsAdapter.retry.
                LoadingState.ERROR -> {
                    startForecastersShimmer()
                    error?.let { viewModel.handleError(it) }
                }
            }
        }


        // Each add adapter holds exactly one AddBkModel(0) item, so each strip has a single add
        // tile.
        addBkAdapter.submitList(listOf(AddBkModel(0)))
        addBonusAdapter.submitList(listOf(AddBkModel(0)))

        // ConcatAdapter keeps adapter order, so the add tile is always the first item, ahead of
        // the saved bookmakers.
        val bookmakersConcatAdapter = ConcatAdapter(addBkAdapter, bookmakerAdapter)

        binding.booksRv.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                    scrollToPosition(0)
                }
            adapter = bookmakersConcatAdapter
        }

        val bonusConcatAdapter = ConcatAdapter(addBonusAdapter, bonusAdapter)
        binding.bonusContainer.bonusRv.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                    scrollToPosition(0)
                }
            adapter = bonusConcatAdapter
        }

        binding.forecastsRv.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = forecastsAdapter
        }
        // The data request is made only after every RecyclerView has its adapter, so the first
        // emissions always find a target.
        viewModel.getData()
    }

    /**
     * The adapters are fragment fields and outlive the view. Detaching them before super lets the
     * destroyed RecyclerViews be released while the adapters remain for the next view.
     */
    override fun onDestroyView() {
        binding.booksRv.adapter = null
        binding.bonusContainer.bonusRv.adapter = null
        binding.forecastsRv.adapter = null
        super.onDestroyView()
    }

    // Collects while the view is at least STARTED and skips nulls, like the base collectFlow, with
    // a suspending action.
    private fun <T : Any> Flow<T?>.collectFlow(action: suspend (T) -> Unit) {
        // A fragment that is not added gets no collector, because viewLifecycleOwner cannot be
        // used in that state.
        if (!isAdded) return
        viewLifecycleOwner.lifecycleScope.launch {
            flowWithLifecycle(viewLifecycleOwner.lifecycle).filterNotNull().collect { action(it) }
        }
    }

    override fun collectFlows() {
        // After logout the screen goes back to My RB.
        viewModel.clearToken.collectFlow { if (it) viewModel.navigateToMyRB() }
        // For the -1 user id, the count never reaches the header, and this flow does not stop the
        // count shimmer.
        viewModel.forecastsCount.collectFlow {
            if (args.userId != -1L) {
                binding.userInfoView.setForecastsInfo(it)
                controlForecastCountShimmer(false)
                binding.totalCountForecastsTv.text = it.toString()
            }
        }
        viewModel.subscribersCount.collectFlow {
            binding.userInfoView.setSubscribersInfo(it)
        }
        viewModel.forecastsPagingData.collectFlow {
            forecastsAdapter.submitData(it)
        }
        // The empty-statistics banner shows only when betsCount is exactly 0. Loaded statistics
        // also stop the count shimmer.
        viewModel.forecasterStatistic.collectFlow {
            binding.forecastStatView.apply {
                setStatistic(it)
                showBanner(it.betsCount == 0)
            }
            controlForecastCountShimmer(false)
        }
        viewModel.subscriptionsCount.collectFlow {
            binding.userInfoView.setSubscriptionsInfo(it)
        }
        // The filter icon is hidden while the shimmer runs. The count shimmer is only started
        // here; forecastsCount and forecasterStatistic stop it.
        viewModel.showShimmer.collectFlow {
            binding.activeFilterImg.show(!it)
            binding.forecastStatView.shimmerEffect(it)
            if (it) {
                controlForecastCountShimmer(true)
            }
        }
        viewModel.forecaster.collectFlow {
            // Nulls are skipped, so a loaded forecaster shows the toolbar and the user's name and
            // photo.
            binding.profileToolbar.isVisible = true
            binding.userInfoView.setUserInfo(it)
        }
        viewModel.forecasterBio.collectFlow {
            setUserBio(it)
        }
        viewModel.forecasterBioText.collectFlow {
            setUserBioText(it)
        }
        viewModel.coupons.collectFlow {
            // The full catalogue that the add sheets offer.
            listBookmakers.clear()
            listBookmakers.addAll(it)
        }
        viewModel.retryPagingCall.collectFlow {
            forecastsAdapter.retry()
        }
        viewModel.forecasterImg.collectFlow { forecasterAva ->
            // A Uri whose text is "null" leaves the current photo unchanged; "0" clears it.
            if (forecasterAva.toString() != "null") {
                binding.userInfoView.setPhotoWithUri(forecasterAva)
                // For "0", setPhotoWithUri still runs first, and clearPhoto is applied right after
                // it.
                if (forecasterAva.toString() == "0") binding.userInfoView.clearPhoto()
            }
        }

        viewModel.listUserBookmakersState.collectFlow {
            setBookmakers(it)
        }
        viewModel.listUserBonusState.collectFlow {
            setBonus(it)
        }
        // The strip stays invisible while shimmering and becomes visible when the shimmer stops.
        // The bonus flow below works the same way on the bonus container.
        viewModel.showShimmerBk.collectFlow {
            if (it) {
                startShimmerBookmakers()
            } else {
                stopShimmerBookmakers()
            }
        }
        viewModel.showShimmerBonus.collectFlow {
            if (it) {
                startShimmerBonus()
            } else {
                stopShimmerBonus()
            }
        }
    }

    override fun initListeners() {
        // On this screen the follow button of the info view opens profile editing.
        binding.userInfoView.onFollowClick = {
            viewModel.navigateEdit()
        }
        // The ROI explanation sheet falls back to empty strings when no context is attached. The
        // click is also logged as an interaction with section "roi".
        binding.forecastStatView.onRoiClick = {
            InfoBottomSheet.newInstance(
                context?.getString(R.string.roi_header) ?: "",
                context?.getString(R.string.roi_info) ?: ""
            )
                .show(parentFragmentManager, "TAG")
            viewModel.logEvent(
                "interaction",
                mapOf(
                    Pair("firebase_screen", "tipster"), Pair(
                        "sender",
                        "top_tab"
                    ), Pair("section", "roi")
                )
            )
        }
        // This mirrors the ROI handler, using the win-rate texts and section "wr".
        binding.forecastStatView.onWinRateClick = {
            InfoBottomSheet.newInstance(
                context?.getString(R.string.wr_header) ?: "",
                context?.getString(R.string.wr_info) ?: ""
            )
                .show(parentFragmentManager, "TAG")
            viewModel.logEvent(
                "interaction",
                mapOf(
                    Pair("firebase_screen", "tipster"), Pair(
                        "sender",
                        "top_tab"
                    ), Pair("section", "wr")
                )
            )
        }
        // The sheet opens on the current stats date. A chosen range first updates the calendar
        // badge and then the view model's date.
        binding.forecastStatView.onDateIconClick = {
            StatisticDateRangeBottomSheet.newInstance(viewModel.currentStatsDate.value).apply {
                show(this@ProfileFragment.parentFragmentManager, "TAG")
                // The callback is assigned right after show within the same apply block, before
                // any user choice can arrive.
                onCheckedDate = {
                    this@ProfileFragment.binding.forecastStatView.showCalendarBadge(it)
                    this@ProfileFragment.viewModel.setCurrentStatsDate(it)
                }

            }
        }
        binding.activeFilterImg.setOnClickListener {
            ForecastsActiveFilterBottomSheet.newInstance(viewModel.currentFilterState.value)
                .apply {
                    show(this@ProfileFragment.parentFragmentManager, "TAG")
                    // Any filter other than ALL shows the badge icon. The count shimmer starts
                    // before the new state reaches the view model, so the old count is hidden
                    // while the new one loads.
                    onFilterStateChanged = {
                        this@ProfileFragment.binding.activeFilterImg.setImageResource(
                            if (it != FilterStatus.ALL) {
                                R.drawable.ic_filter_badge
                            } else {
                                R.drawable.ic_filter
                            }

                        )
                        controlForecastCountShimmer(true)
                        this@ProfileFragment.viewModel.setCurrentFilterState(it)
                    }
                }
        }
        bookmakerAdapter.onBookClick = { id ->
            viewModel.onDetailBookmakerClicked(id.toLong())
        }
        // Tapping the forecast counter collapses the app bar, which brings the forecast list into
        // view.
        binding.userInfoView.onForecastClick = {
            binding.appBarLayout.setExpanded(false)
        }
        // Both subscription handlers open the same destination for args.userId and differ only in
        // the tab they pass.
        binding.userInfoView.onSubscribersClick = {
            viewModel.navigateToSubs(args.userId, SubscriptionPagerType.SUBSCRIBERS.tab)
        }
        binding.userInfoView.onSubscriptionClick = {
            viewModel.navigateToSubs(args.userId, SubscriptionPagerType.SUBSCRIPTIONS.tab)
        }
    }

    private fun showExitDialog() {
        // Confirming the dialog calls exitAcc. Closing it any other way leaves the session as it
        // is.
        ExitDialog.newInstance()
            .apply {
                allowClicked = {
                    viewModel.exitAcc()
                }
                exitDialog = this
            }
            .show(parentFragmentManager, "TAG")
    }

    /**
     * Only the id, widened to Long, and logoWhite are carried over; every other field of
     * UIBookmaker is dropped.
     */
    private fun convertUIBookmakerListToUIBookMakerList(bk: List<UIBookmaker>): List<UIBookMaker> {
        return bk.map { UIBookMaker(it.id.toLong(), it.logoWhite) }
    }

    override fun onPause() {
        super.onPause()
        // The dialog is dismissed only while it is attached, so a dialog that was never shown or
        // is already gone is left alone.
        if (exitDialog?.isAdded == true) {
            exitDialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // The bonus sync runs on every resume, including the first one, and also each time the
        // screen returns from another screen.
        viewModel.synchronizationBonus()
    }

    private fun stopForecastersShimmer() {
        binding.apply {
            forecastsRvShimmer.stopShimmer()
            forecastsScrollShimmer.isVisible = false
            forecastsRv.show(true)
        }
    }

    private fun startForecastersShimmer() {
        binding.apply {
            forecastsRvShimmer.startShimmer()
            forecastsScrollShimmer.isVisible = true
            forecastsRv.show(false)
        }
    }

    /**
     * Every update, including an empty list, resets the statistics view margins to zero before the
     * new list is submitted.
     */
    private fun setBookmakers(bookmakers: List<UIBookMaker>) {
        binding.forecastStatView.apply {
            setMargins(0, 0, 0, 0)
        }
        bookmakerAdapter.submitList(bookmakers)
    }

    private fun setBonus(bookmakers: List<UIBookMaker>) {
        binding.forecastStatView.apply {
            setMargins(0, 0, 0, 0)
        }
        bonusAdapter.submitList(bookmakers)
    }

    /**
     * invisible rather than gone keeps the strip's height, so the shimmer swap does not shift the
     * layout below it.
     */
    internal fun startShimmerBookmakers() {
        binding.bookmakerShimmer.show(true)
        binding.bookmakerShimmer.startShimmer()
        binding.booksRv.invisible()
    }

    internal fun stopShimmerBookmakers() {
        binding.apply {
            bookmakerShimmer.stopShimmer()
            bookmakerShimmer.show(false)
            booksRv.show(true)
        }
    }

    internal fun startShimmerBonus() {
        binding.bonusContainer.bonusShimmer.show(true)
        binding.bonusContainer.bonusShimmer.startShimmer()
        binding.bonusContainer.bonusRv.invisible()
    }

    internal fun stopShimmerBonus() {
        binding.apply {
            bonusContainer.bonusShimmer.stopShimmer()
            bonusContainer.bonusShimmer.show(false)
            bonusContainer.bonusRv.show(true)
        }
    }

    /**
     * The biography text and HTML views each hide the other, so whichever flow emits last decides
     * which one is shown. An empty list hides both the header and the web view but leaves the
     * previous HTML in place.
     */
    private fun setUserBio(biography: List<UIContent>) {
        binding.biographyTextView.visibility = View.GONE
        binding.biographyWebView.visibility = View.VISIBLE
        if (biography.isNotEmpty()) {
            binding.biographyWebView.parseHTML(biography)
            binding.biographyWebView.onShowMoreClick = { viewModel.clickShowMoreEvent() }
        }
        binding.aboutUsTv.visibility = if (biography.isNotEmpty()) View.VISIBLE else View.GONE
        binding.biographyWebView.visibility =
            if (biography.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * An empty string hides the header and the text view without clearing the old text. A
     * non-empty string shows both.
     */
    internal fun setUserBioText(biography: String) {
        binding.biographyTextView.visibility = View.VISIBLE
        binding.biographyWebView.visibility = View.GONE
        if (biography.isNotEmpty()){
            binding.biographyTextView.text = biography
        }
        binding.aboutUsTv.visibility = if (biography.isNotEmpty()) View.VISIBLE else View.GONE
        binding.biographyTextView.visibility =
            if (biography.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * For example, true shows the running shimmer and hides the count text, and false stops the
     * shimmer, hides it and shows the count text again.
     */
    internal fun controlForecastCountShimmer(isShow: Boolean) {
        binding.apply {
            if (isShow) {
                totalCountForecastsTvShimmer.startShimmer()
            } else {
                totalCountForecastsTvShimmer.stopShimmer()
            }
            totalCountForecastsTvShimmer.show(isShow)
            totalCountForecastsTv.isVisible = !isShow
        }
    }
}
