/*
 * Shows one forecaster's profile: user info, biography, bookmakers, statistics and a paged list of
 * their forecasts, each area covered by a shimmer until its data arrives. The view model is built
 * with the navigation arguments, and all screen data reaches the fragment as view-model flows
 * collected in collectFlows. The setters setUserInfo, setUserBio and setBookmakers are driven by
 * the forecaster flow. initView and initListeners turn load states and clicks into view-model
 * calls or bottom sheets. Filter and date choices made in sheets go back to the view model, which
 * then emits new counts and paging data.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.WebUtils
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentForecasterBinding
import ru.syvevo.rbforecasts.extensions.setMargins
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.forecaster.adapter.BookmakerAdapter
import ru.syvevo.rbforecasts.ui.fragments.forecaster.adapter.UserForecastsAdapter
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.forecastsRange.FilterStatus
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.forecastsRange.ForecastsActiveFilterBottomSheet
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.infoBottom.InfoBottomSheet
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.statisticRange.StatisticDateRangeBottomSheet
import ru.syvevo.rbforecasts.ui.fragments.forecaster.dialog.UnSubscribeFromUserDialog
import ru.syvevo.rbforecasts.utils.correctSlug
import ru.syvevo.rbforecasts.utils.isEmptySlug

class ForecasterFragment :
    FragmentBaseNCMVVM<ForecasterViewModel, FragmentForecasterBinding>() {

    /**
     * The binding is inflated reflectively from the generated binding class through
     * FragmentInflateViewBinder.
     */
    override val binding by viewBinding(FragmentInflateViewBinder(FragmentForecasterBinding::class.java))
    private val args: ForecasterFragmentArgs by navArgs()
    /**
     * Empty until the forecaster flow emits; the app-bar offset listener reads it, so the title
     * can only show a name after that.
     */
    private var forecasterName: String = ""

    /**
     * Koin receives the raw user id plus the slug after correctSlug, in that order.
     */
    override val viewModel: ForecasterViewModel by viewModel {
        parametersOf(args.userId, args.userSlug.correctSlug())
    }

    private val bookmakerAdapter = BookmakerAdapter()
    internal val forecastsAdapter = UserForecastsAdapter {
        viewModel.toForecast(it)
    }
    /**
     * Holds 0 until the forecaster flow emits a user; bio expand events use it as tipster_id when
     * the screen was opened with a non-empty slug.
     */
    internal var forecasterIdFromRequest: Long = 0L

    override fun initView() = with(binding) {
        // Back press is routed to the view model, which does the navigation.
        addOnBackPressedCallback {
            viewModel.popBackStack()
        }
        // Runs until setBookmakers stops and hides it.
        bookmakerShimmer.startShimmer()
        forecastsAdapter.observeLoadState(viewLifecycleOwner) { state, error ->
            when (state) {
                LoadingState.LOADED -> {
                    stopForecastersShimmer()
                    // stopForecastersShimmer has just shown the list, so an empty result hides it
                    // again and shows the empty container instead.
                    if (forecastsAdapter.itemCount < 1) {
                        emptyForecastsContainer.show(true)
                        forecastsRv.show(false)
                    }
                    // Called on every successful load, so the view model can react to a load that
                    // succeeds after an error.
                    viewModel.setApiExceptionFixedIfNeed()
                }
                LoadingState.LOADING -> {
                    startForecastersShimmer()
                    emptyForecastsContainer.show(false)
                    // Each reload, such as after a filter change, scrolls back to the top.
                    binding.forecastsRv.smoothScrollToPosition(0)
                }
                LoadingState.ERROR -> {
                    // On error the shimmer stays on and the list stays hidden; the error goes to
                    // the view model only when it is non-null.
                    startForecastersShimmer()
                    error?.let { viewModel.handleError(it) }
                }
            }
        }

        booksRv.layoutManager =
            LinearLayoutManager(booksRv.context, LinearLayoutManager.HORIZONTAL, false)
        booksRv.adapter = bookmakerAdapter

        forecastsRv.layoutManager =
            LinearLayoutManager(forecastsRv.context, LinearLayoutManager.VERTICAL, false)
        forecastsRv.adapter = forecastsAdapter
    }

    override fun onDestroyView() {
        // The adapters are fields and outlive the view, so they are detached before super to keep
        // RecyclerViews from holding them after the view is gone.
        binding.booksRv.adapter = null
        binding.forecastsRv.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows(): Unit = with(viewModel) {
        // Each emitted URI opens a system share chooser with the URI as plain text.
        collectIfAdded(currentUri) { uri ->
            ShareCompat.IntentBuilder(requireContext())
                .setType("text/plain")
                .setText(uri)
                .startChooser()
        }
        collectIfAdded(showUnSubscribeDialog) { this@ForecasterFragment.showUnSubscribeDialog() }
        collectIfAdded(subscribeToUser) { binding.userInfoView.setFollowButtonBackground(it) }
        // A new count ends the count shimmer that a filter change started in initListeners.
        collectIfAdded(forecastsCount) { count ->
            binding.userInfoView.setForecastsInfo(count)
            controlForecastCountShimmer(false)
            binding.totalCountForecastsTv.text = count.toString()
        }
        // Null emissions are skipped here and in the similar collectors below.
        collectIfAdded(statShimmer) { it?.let { binding.forecastStatView.shimmerEffect(it) } }
        collectIfAdded(subscribersCount) { it?.let { binding.userInfoView.setSubscribersInfo(it) } }
        collectIfAdded(subscriptionsCount) { it?.let { binding.userInfoView.setSubscriptionsInfo(it) } }
        // collectLatest cancels the submitData of an older PagingData when a newer one arrives.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                forecastsPagingData.collectLatest { forecastsAdapter.submitData(it) }
            }
        }
        collectIfAdded(forecasterStatistic) { it?.let { binding.forecastStatView.setStatistic(it) } }
        // Only non-null users pass; the id is stored before the setters run, so later bio events
        // see it.
        collectIfAdded(forecaster.filterNotNull()) { user ->
            forecasterIdFromRequest = user.id
            setUserInfo(user)
            setUserBio(user.biography)
            setBookmakers(user.bookmakers)
        }
        collectIfAdded(retryPagingCall) { forecastsAdapter.retry() }
    }

    // Collects the flow on the view lifecycle scope, only while the fragment is attached
    private inline fun <T> collectIfAdded(flow: Flow<T>, crossinline action: suspend (T) -> Unit) {
        // isAdded is checked once, when the call is made; if it is false, the flow is never
        // collected and nothing retries later. The job is cancelled with the view lifecycle, but
        // it keeps collecting while the view is only stopped.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                flow.collect { action(it) }
            }
        }
    }

    internal fun setUserInfo(user: UIUserDataModel) {
        with(binding) {
            // Tapping the forecasts info collapses the app bar so the list comes into view, and
            // logs a screen view.
            userInfoView.onForecastClick = {
                appBarLayout.setExpanded(false)
                viewModel.logEvent("screen_view", mapOf("firebase_screen" to "tipster.tips"))
            }
            userInfoView.setForecasterInfo(user)
            forecasterName = "${user.firstName} ${user.lastName}"

            // With a non-empty slug the name becomes the title at once; otherwise the title
            // follows the app-bar offset.
            if (!args.userSlug.isEmptySlug()) {
                forecasterToolbar.setTitleText(forecasterName)
            } else {
                // Show the forecaster's name once the app bar is close to fully collapsed
                appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    val range = Math.abs(verticalOffset) - appBarLayout.totalScrollRange
                    when {
                        range > -1400 -> forecasterToolbar.setTitleText(forecasterName)
                        else -> context?.getString(R.string.forecaster)?.let {
                            forecasterToolbar.setTitleText(it)
                        }
                    }
                })
            }
        }
    }

    /**
     * Kept only so onPause can dismiss the dialog; it is never assigned until the dialog is first
     * shown.
     */
    private lateinit var unSubscribeFromUserDialog: UnSubscribeFromUserDialog

    internal fun showUnSubscribeDialog() {
        // Each call builds a new dialog and overwrites the reference, so only the latest one is
        // dismissed on pause.
        UnSubscribeFromUserDialog.newInstance().also {
            it.allowClicked = {
                viewModel.unSubscribeFromUser()
            }
            it.cancelClicked = {
                viewModel.clickCancelOnPopUp()
            }
            unSubscribeFromUserDialog = it

        }.show(parentFragmentManager, "TAG")
    }

    override fun onPause() {
        super.onPause()
        // The isInitialized check avoids an exception when no dialog was ever created.
        if (::unSubscribeFromUserDialog.isInitialized && unSubscribeFromUserDialog.isAdded) {
            unSubscribeFromUserDialog.dismiss()
        }
    }

    override fun initListeners() = with(binding) {
        forecasterToolbar.setOnSecondItemClickListener {
            viewModel.shareButtonCLick()
        }

        bookmakerAdapter.setOnBookClick {
            viewModel.onDetailBookmakerClicked(it)
        }

        userInfoView.onSubscribersClick = {
            if (binding.userInfoView.subscribersCount > 0) {
                viewModel.logEvent("screen_view", mapOf("firebase_screen" to "tipster.followers"))
                viewModel.navigateToSubscribers()
            }
        }

        userInfoView.onSubscriptionClick = {
            if (binding.userInfoView.subscriptionCount > 0) {
                viewModel.logEvent("screen_view", mapOf("firebase_screen" to "tipster.subscriptions"))
                viewModel.navigateToSubs()
            }
        }

        userInfoView.onFollowClick = {
            viewModel.subscribeButtonClick()
        }

        // Missing context yields empty title and text rather than skipping the sheet.
        forecastStatView.onRoiClick = {
            val title = context?.getString(R.string.roi_header)
            val info = context?.getString(R.string.roi_info)
            InfoBottomSheet
                .newInstance(
                    title ?: "",
                    info ?: ""
                )
                .show(parentFragmentManager, "TAG")

            viewModel.logEvent(
                "interaction", mapOf(
                    "firebase_screen" to "tipster",
                    "sender" to "top_tab",
                    "section" to "roi"
                )
            )
        }

        forecastStatView.onWinRateClick = {
            val title = context?.getString(R.string.wr_header)
            val info = context?.getString(R.string.wr_info)
            InfoBottomSheet
                .newInstance(
                    title ?: "",
                    info ?: ""
                )
                .show(parentFragmentManager, "TAG")

            viewModel.logEvent(
                "interaction", mapOf(
                    "firebase_screen" to "tipster",
                    "sender" to "top_tab",
                    "section" to "wr"
                )
            )
        }

        forecastStatView.onDateIconClick = {
            val forecastsActiveFilterBottomSheet =
                StatisticDateRangeBottomSheet.newInstance(viewModel.currentStatsDate.value)
            forecastsActiveFilterBottomSheet.show(parentFragmentManager, "TAG")
            forecastsActiveFilterBottomSheet.setOnCheckedDate {
                binding.forecastStatView.showCalendarBadge(it)
                viewModel.setCurrentStatsDate(it)
            }
        }

        activeFilterImg.setOnClickListener {
            // The sheet is seeded with the current filter; ALL restores the plain icon and any
            // other status shows the badge icon.
            val forecastsActiveFilterBottomSheet = ForecastsActiveFilterBottomSheet.newInstance(viewModel.currentFilterState.value)
            forecastsActiveFilterBottomSheet.show(parentFragmentManager, "TAG")
            forecastsActiveFilterBottomSheet.setOnFilterStateChanged {
                with(binding.activeFilterImg) {
                    when (it) {
                        FilterStatus.ALL -> setImageResource(R.drawable.ic_filter)
                        else -> setImageResource(R.drawable.ic_filter_badge)
                    }
                }
                // The count text is hidden behind a shimmer until forecastsCount emits for the new
                // filter.
                controlForecastCountShimmer(true)
                viewModel.setCurrentFilterState(it)
            }
        }

        forecasterToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()
        }

    }

    /**
     * Stopping hides both shimmer layers and shows the list; startForecastersShimmer does the
     * reverse, and load states switch between the two.
     */
    private fun stopForecastersShimmer() {
        with(binding) {
            forecastsRvShimmer.stopShimmer()
            forecastsRvShimmer.visibility = View.GONE
            forecastsScrollShimmer.visibility = View.GONE
            forecastsRv.show(true)
        }
    }

    private fun startForecastersShimmer() {
        with(binding) {
            forecastsRvShimmer.startShimmer()
            forecastsRvShimmer.visibility = View.VISIBLE
            forecastsScrollShimmer.visibility = View.VISIBLE
            forecastsRv.show(false)
        }
    }

    internal fun setBookmakers(list: List<UIBookMaker>) {
        binding.bookmakerShimmer.stopShimmer()
        binding.bookmakerShimmer.show(false)
        // The stats view's margins are zeroed once the bookmaker shimmer is gone.
        binding.forecastStatView.setMargins(0, 0, 0, 0)
        binding.booksRv.show(true)
        // The bookmakers heading shows only for a non-empty list, while the list view itself is
        // always shown.
        binding.bookmakersTv.show(list.isNotEmpty())
        bookmakerAdapter.submitList(list)
    }

    internal fun setUserBio(biography: List<UIContent>?) {
        with(binding) {
            // Null and empty biographies both count as empty, so the header and web view are
            // hidden for either.
            val isNotEmpty = biography?.isNotEmpty() == true
            if (!biography.isNullOrEmpty()) {
                // HTML parsing and the show-more handler are set only for content; the expand and
                // link callbacks are set in every case.
                biographyWebView.parseHTML(biography)
                biographyWebView.onShowMoreClick = {
                    viewModel.clickShowMoreEvent()
                }
            }
            biographyWebView.expandMoreClick = {
                viewModel.logEvent(
                    if (it) "watch_all" else "hide_all",
                    mapOf("tipster_id" to if (!args.userSlug.isEmptySlug()) forecasterIdFromRequest.toString() else args.userId.toString())
                )
            }
            biographyWebView.openUrlInBrowser = { link ->
                context?.let { ctx ->
                    WebUtils.openWebBrowser(ctx, link) {
                        // The failure callback shows a snackbar only if the fragment still has a
                        // view.
                        view?.let { view ->
                            Snackbar.make(
                                view,
                                ctx.getString(R.string.text_failed_open_url),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            aboutUsTv.isVisible = isNotEmpty
            biographyWebView.isVisible = isNotEmpty
        }
    }

    internal fun controlForecastCountShimmer(isShow: Boolean) {
        with(binding) {
            if (isShow) {
                // The shimmer and the count text are never visible together: true shows the
                // running shimmer, false shows the text.
                totalCountForecastsTvShimmer.startShimmer()
            } else {
                totalCountForecastsTvShimmer.stopShimmer()
            }
            totalCountForecastsTvShimmer.show(isShow)
            totalCountForecastsTv.isVisible = !isShow
        }
    }

}
