/*
 * Shows one bonus. It loads the bonus by slug or by numeric id, then fills a header, info rows, a
 * status badge, a promo button, HTML rule blocks, pros and cons, likes and a comment thread, with
 * two paged lists of other and best bonuses below. Data comes from the view model's flows, which
 * collectFlows collects against the view lifecycle and hands to bind methods such as bindInfo and
 * bindBonusLikeClick. User taps go back to the view model through listeners set in initListeners
 * and through the adapters' callbacks. Placeholders shimmer from initView until the first non-null
 * bonus arrives, pull-to-refresh is switched off while the MotionLayout header is mid-transition,
 * and the motion state saved in onPause is restored each time the view is built.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.core.app.ShareCompat
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.simform.refresh.SSPullToRefreshLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.bonus.UIBonusDetailModel
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.WebUtils
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.handleSpecificBackPressed
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentSingleBonusBinding
import ru.syvevo.rbforecasts.databinding.ItemProsConsKtBinding
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.hideKeyboard
import ru.syvevo.rbforecasts.extensions.scrollToBottom
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.showKeyboard
import ru.syvevo.rbforecasts.extensions.toStringOrEmpty
import ru.syvevo.rbforecasts.extensions.visibleViewOnScroll
import ru.syvevo.rbforecasts.ui.fragments.bonusInfo.BonusInfoFragment
import ru.syvevo.rbforecasts.ui.fragments.bonuses.BonusesAdapter
import ru.syvevo.rbforecasts.ui.fragments.forecast.adapter.CommentsAdapter
import ru.syvevo.rbforecasts.utils.ContentTypes
import ru.syvevo.rbforecasts.utils.RBUtil
import ru.syvevo.rbforecasts.utils.correctSlug
import ru.syvevo.rbforecasts.utils.isEmptySlug

class BonusDetailFragment : FragmentBaseNCMVVM<BonusDetailViewModel, FragmentSingleBonusBinding>() {

    /**
     * Resolved lazily through Koin; it holds the bonus, comments, like state, paging sources and
     * one-shot signals that every collector and listener here reads or calls.
     */
    override val viewModel: BonusDetailViewModel by viewModel()
    override val binding: FragmentSingleBonusBinding by viewBinding()
    /**
     * Navigation arguments: BonusSlug chooses slug loading in handleLoadingData and, after
     * correctSlug, feeds all three back handlers; id is used when the slug is empty and as the
     * comment target in sendComment.
     */
    private val args: BonusDetailFragmentArgs by navArgs()
    /**
     * Created with the fragment rather than with the view, so it outlives each view; onDestroyView
     * detaches it from commentsRv.
     */
    private val commentsAdapter = CommentsAdapter()

    /**
     * Picks one of fifteen fixed strings at random on each call; bindInfo puts it before the
     * title, so a rebind after refresh can change the prefix.
     */
    private fun getRandomEmoji(): String {
        return listOf(
            "\u2764\uFE0F", "\uD83E\uDD29", "\uD83C\uDF89", "\uD83E\uDD73", "\uD83C\uDF81",
            "\uD83D\uDD25", "\uD83D\uDCB8", "\uD83D\uDCB5", "\uD83D\uDCB0", "\uD83E\uDD11",
            "\uD83D\uDE0F", "\uD83D\uDC4D", "\uD83D\uDE0E", "\uD83D\uDE80", "\u26A1\uFE0F"
        ).random()
    }

    // Motion state saved in onPause and restored in checkPageScroll
    private var currentTransitionState = R.id.start
    /**
     * Stores the MotionLayout state on every pause so checkPageScroll can jump back to it when the
     * view is next built, for example after coming back from a screen opened from here.
     */
    override fun onPause() {
        super.onPause()
        (binding.motion.currentState).let {
            currentTransitionState = it
        }
    }

    /**
     * Paged list of the bookmaker's other bonuses. Every analytics event from it is tagged best =
     * no and uses the Bonuses_BonusOther positions; tapping an item and tapping the promo button
     * both open that bonus through onDetailClicked, and the info button opens BonusInfoFragment as
     * a child sheet whose toEvent is forwarded to the view model.
     */
    var adapterBonuses = BonusesAdapter(
        onItemClick = { id ->
            viewModel.onDetailClicked(id)
            viewModel.logEvent(
                event = "click_bonus",
                params = mapOf(
                    "best" to "no",
                    "version" to id.toString()
                )
            )
        },
        onItemInfo = { model ->
            viewModel.logEvent(
                event = "click_info",
                params = mapOf(
                    "best" to "no",
                    "version" to model.id.toString()
                )
            )
            val bottomSheet = BonusInfoFragment.newInstance(
                bonus = model,
                bonusPosition = "Bonuses_BonusOtherInfoCTA",
                screen = "bonuses.single"
            )
            bottomSheet.toEvent = { shortcode, queryMap, eventName ->
                viewModel.toEvent(shortcode, queryMap, eventName)
            }
            bottomSheet.show(childFragmentManager, BonusInfoFragment::class.java.name)
        },
        onGetBonusClick = {
            viewModel.clickInGetBonus(
                bonus = it,
                bonusPosition = "Bonuses_BonusOtherCTA"
            )
        },
        onGetPromo = {
            viewModel.logEvent(
                event = "get_promocode",
                params = mapOf(
                    "best" to "no",
                    "version" to it.toString()
                )
            )
            viewModel.onDetailClicked(it)
        }
    )

    /**
     * Same wiring as adapterBonuses for the best-bonuses list, with best = yes and the
     * Bonuses_BonusBest positions; here the info sheet is shown before its click is logged.
     */
    var adapterBest = BonusesAdapter(
        onItemClick = { id ->
            viewModel.onDetailClicked(id)
            viewModel.logEvent(
                event = "click_bonus",
                params = mapOf(
                    "best" to "yes",
                    "version" to id.toString()
                )
            )
        },
        onItemInfo = { bonus ->
            val bottomSheet = BonusInfoFragment.newInstance(
                bonus = bonus,
                bonusPosition = "Bonuses_BonusBestInfoCTA",
                screen = "bonuses.single"
            )
            bottomSheet.toEvent = { shortcode, queryMap, eventName ->
                viewModel.toEvent(shortcode, queryMap, eventName)
            }
            bottomSheet.show(childFragmentManager, BonusInfoFragment::class.java.name)
            viewModel.logEvent(
                event = "click_info",
                params = mapOf(
                    "best" to "yes",
                    "version" to bonus.id.toString()
                )
            )
        },
        onGetBonusClick = { bonus ->
            viewModel.clickInGetBonus(
                bonus = bonus,
                bonusPosition = "Bonuses_BonusBestCTA"
            )
        },
        onGetPromo = {
            viewModel.logEvent(
                event = "get_promocode",
                params = mapOf(
                    "best" to "yes",
                    "version" to it.toString()
                )
            )
            viewModel.onDetailClicked(it)
        }
    )

    override fun initView() {
        // The comment input starts visible; the scroll callback in initListeners later swaps it
        // with the action button block.
        visibleSentLayout(true)

        // System back goes through handleSpecificBackPressed with the normalized slug and falls
        // back to popping the back stack, the same as the collapsed toolbar's back item.
        addOnBackPressedCallback {
            handleSpecificBackPressed(args.BonusSlug.correctSlug(), viewModel) {
                viewModel.popBackStack()
            }
        }

        // Placeholders keep animating until the first non-null bonus reaches bindInfo, which calls
        // stopShimmerEffect.
        startShimmerEffect()

        viewModel.logEvent(
            event = "screen_view",
            params = mapOf(
                "screen_name" to "bonuses.single",
                "screen_class" to "BonusDetailFragment"
            )
        )
        // The loader shown here is cleared by the bonus collector in collectFlows;
        // commentsProgress drives the same showLoading later on.
        showLoading(true)
        handleLoadingData()

        // Attaches the motion listener and restores the saved motion state before any data
        // arrives.
        checkPageScroll()

        binding.commentsRv.adapter = commentsAdapter
        // The list sits inside nestedScrollView, so its own nested scrolling is off and it scrolls
        // with the page.
        ViewCompat.setNestedScrollingEnabled(binding.commentsRv, false)

        setupRecycles()
    }

    /**
     * The adapters belong to the fragment and outlive the view; clearing them from each
     * RecyclerView before super lets the old view hierarchy be released instead of staying
     * reachable through the adapters.
     */
    override fun onDestroyView() {
        binding.commentsRv.adapter = null
        binding.bonuses.bkList.adapter = null
        binding.bonuses.bestList.adapter = null
        super.onDestroyView()
    }

    private fun visibleSentLayout(visibility: Boolean) {
        binding.sentLayout.sentCommentContainer.show(visibility)
    }

    /**
     * Attaches both paged adapters and mirrors each one's load state onto its shimmer: LOADING and
     * ERROR show the shimmer and hide the list, and LOADED does the reverse.
     */
    private fun setupRecycles() = with(binding) {
        bonuses.bkList.adapter = adapterBonuses
        adapterBonuses.observeLoadState(viewLifecycleOwner) { state, error ->
            when (state) {
                LoadingState.LOADING -> {
                    bonuses.bonusBkListShimmer.startShimmer()
                    bonuses.bonusBkListShimmer.visibility = View.VISIBLE
                    bonuses.bkList.visibility = View.GONE
                    Log.i("LoadingState", "onView: LOADING")
                }

                LoadingState.LOADED -> {
                    bonuses.bonusBkListShimmer.stopShimmer()
                    bonuses.bonusBkListShimmer.visibility = View.GONE
                    bonuses.bkList.visibility = View.VISIBLE
                    // Each successful page load is reported to the view model through
                    // setApiExceptionFixedIfNeed.
                    viewModel.setApiExceptionFixedIfNeed()
                    Log.i("LoadingState", "onView: LOADED")
                }

                // On error the shimmer stays on in place of the list rather than an empty list
                // being shown; a null error is logged but not passed to handleError.
                LoadingState.ERROR -> {
                    bonuses.bonusBkListShimmer.startShimmer()
                    bonuses.bonusBkListShimmer.visibility = View.VISIBLE
                    bonuses.bkList.visibility = View.GONE
                    error?.let { viewModel.handleError(it) }
                    Log.i("LoadingState", "onView: ERROR ${error?.message}")
                }
            }
        }

        bonuses.bestList.adapter = adapterBest
        adapterBest.observeLoadState(viewLifecycleOwner) { state, error ->
            when (state) {
                LoadingState.LOADING -> {
                    bonuses.bonusBestListShimmer.startShimmer()
                    bonuses.bonusBestListShimmer.visibility = View.VISIBLE
                    bonuses.bestList.visibility = View.GONE
                    Log.i("LoadingState", "onView: LOADING")
                }

                LoadingState.LOADED -> {
                    bonuses.bonusBestListShimmer.stopShimmer()
                    bonuses.bonusBestListShimmer.visibility = View.GONE
                    bonuses.bestList.visibility = View.VISIBLE
                    viewModel.setApiExceptionFixedIfNeed()
                    Log.i("LoadingState", "onView: LOADED")
                }

                LoadingState.ERROR -> {
                    bonuses.bonusBestListShimmer.startShimmer()
                    bonuses.bonusBestListShimmer.visibility = View.VISIBLE
                    bonuses.bestList.visibility = View.GONE
                    error?.let { viewModel.handleError(it) }
                    Log.i("LoadingState", "onView: ERROR ${error?.message}")
                }
            }
        }
        commentsRv.apply {
            // Vertical, non-reversed layout for the comment thread.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = commentsAdapter
        }
    }

    /**
     * Starts one coroutine per view-model flow in the view lifecycle scope, so every collector is
     * cancelled with the view and started again for the next view; each launch is skipped when the
     * fragment is not added.
     */
    override fun collectFlows() {
        with(binding) {
            // Each flow reference is read before the isAdded check, so only the launch depends on
            // that check.
            val currentUri = viewModel.currentUri
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The share address goes to the system chooser rather than a default app.
                    currentUri.collect { uri ->
                        ShareCompat.IntentBuilder(requireContext()).setType("text/plain").setText(uri).startChooser()
                    }
                }
            }

            val getBonusClick = viewModel.getBonusClick
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Each emitted URL is opened through WebUtils; the trailing lambda runs only
                    // when opening fails and shows a short toast.
                    getBonusClick.collect { openUrl ->
                        WebUtils.openWebBrowser(requireContext(), openUrl) {
                            Toast.makeText(
                                context,
                                context?.getString(R.string.text_failed_open_url),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            val bonus = viewModel.bonus
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Null values are skipped, so placeholders and the loader stay until real data
                    // arrives; each non-null value, including one produced by pull-to-refresh,
                    // stops the refresh spinner and rebinds the whole page.
                    bonus.collect { value ->
                        if (value != null) {
                            showLoading(false)
                            ssPullRefresh.setRefreshing(false)
                            bindInfo(bonusDetail = value)
                        }
                    }
                }
            }

            val getBonusLikeClick = viewModel.getBonusLikeClick
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Every like-state emission is passed on as is, null included;
                    // bindBonusLikeClick then leaves the icons unchanged for null.
                    getBonusLikeClick.collect { value ->
                        bindBonusLikeClick(likesModel = value)
                    }
                }
            }

            // pagingData() is called once per collectFlows run, and the collector hands each page
            // set to the adapter.
            val pagingData = viewModel.pagingData()
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // submitData receives the fragment lifecycle, while the collector itself runs
                    // in the view lifecycle scope.
                    pagingData.collect { value ->
                        adapterBonuses.submitData(lifecycle, value)
                    }
                }
            }

            val pagingDataBest = viewModel.pagingDataBest()
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    pagingDataBest.collect { value ->
                        adapterBest.submitData(lifecycle, value)
                    }
                }
            }

            val prosStateFlow = viewModel.prosStateFlow
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // A true value here hides the cons block, and a true value from consStateFlow
                    // below hides the pros block, so each flag controls the opposite block.
                    prosStateFlow.collect { isProsVisible ->
                        proscons.consBlock.show(!isProsVisible)
                    }
                }
            }

            val consStateFlow = viewModel.consStateFlow
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    consStateFlow.collect { isConsVisible ->
                        proscons.prosBlock.show(!isConsVisible)
                    }
                }
            }

            val eventInfo = viewModel.eventInfo
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Non-null event data updates the matching shortcode view inside the rule
                    // content; these requests start from onAmpEventRequested in
                    // setContentViewListeners.
                    eventInfo.collect { value ->
                        value?.let { binding.htmlContent.updateAmpShortcodeView(it) }
                    }
                }
            }

            val comments = viewModel.comments
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    comments.collect { value ->
                        value ?: return@collect
                        // The count label shows only for a non-empty list, and the empty
                        // placeholder only for an empty one.
                        binding.commentsCountTv.show(value.isNotEmpty())
                        binding.commentsCountTv.text = value.size.toString()
                        binding.emptyComments.show(value.isEmpty())
                        // The list view is shown on every non-null emission, even an empty one,
                        // and the adapter receives the new list whole.
                        binding.commentsRv.show(true)
                        commentsAdapter.submitList(value)
                    }
                }
            }

            val showAmpShortcode = viewModel.showAmpShortcode
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    showAmpShortcode.collect { hide ->
                        if (hide != null) {
                            // Only non-null values reach hideAmpShortcode, and they are passed
                            // through unchanged.
                            binding.htmlContent.hideAmpShortcode(hide)
                        }
                    }
                }
            }

            val commentsProgress = viewModel.commentsProgress
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Comment progress shares the page-wide loader, so a comment request in flight
                    // shows the same indicator as the first load.
                    commentsProgress.collect { value ->
                        showLoading(value)
                    }
                }
            }

            val reloadData = viewModel.reloadData
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Each reload signal makes both paged lists reload their data.
                    reloadData.collect {
                        adapterBonuses.refresh()
                        adapterBest.refresh()
                    }
                }
            }

            val retryPagingCall = viewModel.retryPagingCall
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Only an emitted Unit retries failed page loads in both lists; any other
                    // value, null included, does nothing.
                    retryPagingCall.collect { isRetry ->
                        when (isRetry) {
                            Unit -> {
                                adapterBonuses.retry()
                                adapterBest.retry()
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshing starts enabled, because null takes the enabling branch of enableRefreshing. It is
     * turned off when a motion transition starts and back on when one completes, so a pull during
     * the header animation cannot start a reload.
     */
    private fun checkPageScroll() {
        enableRefreshing(null)
        binding.motion.setTransitionListener(object :
            MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {
                enableRefreshing(false)
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(p0: MotionLayout, p1: Int) {
                enableRefreshing(true)
            }

            override fun onTransitionTrigger(
                p0: MotionLayout,
                p1: Int,
                p2: Boolean,
                p3: Float
            ) {
            }
        })
        // Restores the state saved in onPause; on the first view it is still R.id.start. The
        // listener is attached first.
        binding.motion.jumpToState(currentTransitionState)
    }

    override fun initListeners() {
        with(binding) {

            // The share items of both toolbars call the same view model method; the chooser itself
            // is opened by the currentUri collector.
            detailBonusToolbar.setOnSecondItemClickListener {
                viewModel.shareButtonCLick()
            }

            buttonActionBottom.setOnClickListener {
                // isInBottom marks this as the bottom action button, whose label bindInfo switches
                // between promo and bonus wording.
                viewModel.clickInSingleGetBonus(isInBottom = true)
            }

            // Discuss only focuses the comment input and raises the keyboard; nothing is sent.
            discussBtn.setOnClickListener {
                sentLayout.appCompatEditText.apply {
                    requestFocus()
                    showKeyboard()
                }
            }

            // Both areas just notify the view model; the resulting flags come back through
            // prosStateFlow and consStateFlow and set block visibility there.
            proscons.prosArea.setOnClickListener {
                viewModel.updateProsState()
            }

            proscons.consArea.setOnClickListener {
                viewModel.updateConsState()
            }

            collapsedForecasterToolbar.firstItem.setOnClickListener {
                handleSpecificBackPressed(args.BonusSlug.correctSlug(), viewModel) {
                    viewModel.popBackStack()
                }
            }

            collapsedForecasterToolbar.secondItem.setOnClickListener {
                viewModel.shareButtonCLick()
            }

            // Unlike the other two back handlers, this one falls back to navigateToMain rather
            // than popping one screen.
            detailBonusToolbar.setOnFirstItemClickListener {
                handleSpecificBackPressed(args.BonusSlug.correctSlug(), viewModel) {
                    viewModel.navigateToMain()
                }
            }

            // While the callback reports true, the comment input replaces the action button block;
            // false brings the action block back.
            nestedScrollView.visibleViewOnScroll(commentsLayout) {
                sentLayout.root.isVisible = it
                buttonActionBlock.isVisible = !it
            }

            // Reply passes the chosen comment to the view model before focusing the input and
            // raising the keyboard.
            commentsAdapter.replyBtnClick = {
                viewModel.replyCommentChanged(it)
                binding.sentLayout.appCompatEditText.apply {
                    requestFocus()
                    showKeyboard()
                }
            }
            commentsAdapter.authorClick = {
                viewModel.toForecaster(it)
            }

            // Comment ids are converted to Long for the like and dislike calls.
            commentsAdapter.like = { model ->
                viewModel.likeComment(model.id.toLong())
            }

            commentsAdapter.dislike = { model ->
                viewModel.dislikeComment(model.id.toLong())
            }

            // The trimmed text decides whether to send, but sendComment reads the field again and
            // sends it as typed; hiding the keyboard and scrolling to the bottom happen even for
            // blank input.
            sentLayout.sendBtn.setOnClickListener {
                val str = sentLayout.appCompatEditText.text.toString().trim()
                binding.sentLayout.appCompatEditText.apply {
                    hideKeyboard()
                }
                binding.nestedScrollView.scrollToBottom(0)
                if (str.isNotEmpty()) {
                    sendComment()
                }
            }

            // Votes need a loaded bonus: until the first non-null value, both vote buttons do
            // nothing.
            voting.like.setOnClickListener {
                viewModel.bonus.value?.id?.let { id ->
                    viewModel.likeBonus(id.toLong())
                }
            }

            voting.dislike.setOnClickListener {
                viewModel.bonus.value?.id?.let { id ->
                    viewModel.dislikeBonus(id.toLong())
                }
            }
        }
    }

    /**
     * The listeners are assigned before setData, so they are already set when the content is laid
     * out.
     */
    private fun bindContent(content: List<UIContent>) {
        setContentViewListeners()
        binding.htmlContent.setData(content)
    }

    private fun bindEnding(content: List<UIContent>) {
        setEndingViewListeners()
        // The ending block gets only the URL handler and is given its content type explicitly.
        binding.ending.setData(content, ContentTypes.ENDING)
    }

    private fun setContentViewListeners() {
        binding.htmlContent.apply {
            // Links open through an ACTION_VIEW intent; when no app can handle it,
            // ActivityNotFoundException is caught and a toast is shown instead of a crash.
            openUrlInBrowser = {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this@BonusDetailFragment.context,
                        this@BonusDetailFragment.context?.getString(R.string.text_failed_open_url),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Shortcode blocks ask for event data by slug; the answer comes back through eventInfo
            // in collectFlows.
            onAmpEventRequested = { slug ->
                viewModel.getSingleEvent(slug)
            }

            clickInShortcodeAmp = { shortcode, ga4Tag, sourceScreen ->
                viewModel.toEvent(shortcode, ga4Tag, sourceScreen)
            }

            // Bet buttons open the referral URI through WebUtils, with the same failure toast as
            // the getBonusClick collector.
            clickBkBet = { ga4Tag, bkReferralUri, sourceScreen, bookmakerId ->
                WebUtils.openWebBrowser(requireContext(), bkReferralUri) {
                    Toast.makeText(
                        this@BonusDetailFragment.context,
                        this@BonusDetailFragment.context?.getString(R.string.text_failed_open_url),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun setEndingViewListeners() {
        binding.ending.apply {
            openUrlInBrowser = {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this@BonusDetailFragment.context,
                        this@BonusDetailFragment.context?.getString(R.string.text_failed_open_url),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Fills every static part of the page from one bonus and runs again on each non-null bonus
     * emission. Order matters: stopShimmerEffect runs first and makes every info row visible, and
     * llRating is hidden again further down.
     */
    internal fun bindInfo(bonusDetail: UIBonusDetailModel) {
        stopShimmerEffect()

        binding.bonuses.titleBkBonuses.text = getString(
            R.string.merge_two_strings,
            getString(R.string.bonuses_bk_title_text),
            bonusDetail.bookmaker.title
        )

        val infoImage = binding.header.infoImage
        // The thumbnail load is queued with Coil and finishes asynchronously into infoImage.
        Coil.imageLoader(infoImage.context).enqueue(
            ImageRequest.Builder(infoImage.context)
                .data(bonusDetail.thumbnail)
                .target(infoImage)
                .build()
        )

        binding.header.bookmakerLgLogo.loadImageOrSvg(bonusDetail.bookmaker.logoForDarkBg)

        // endsOn and publishedAt are multiplied by 1000 before the call, so 1,700,000,000 becomes
        // 1,700,000,000,000; time stays null when the fragment has no context.
        val time = context?.let { context ->
            RBUtil.getEndTimeText(
                context,
                bonusDetail.endsOn.times(1000L),
                bonusDetail.publishedAt.times(1000L)
            )
        }

        // The returned text is compared with EndTimeEnum values: NEW shows only the new label,
        // PASS or SHOW hide both labels, and any other text is shown as the remaining time.
        if (time == EndTimeEnum.NEW.value) {
            binding.bonusTimeText.show(false)
            binding.bonusNewText.show(true)
        } else {
            if (time != EndTimeEnum.PASS.value && time != EndTimeEnum.SHOW.value) {
                binding.bonusNewText.show(false)
                binding.bonusTimeText.show(true)
                binding.bonusTimeText.text = time
            } else {
                binding.bonusNewText.show(false)
                binding.bonusTimeText.show(false)
            }
        }

        // Exclusive takes priority over no-deposit: a bonus with both flags gets the red exclusive
        // badge, and one with neither gets no badge.
        if (bonusDetail.isExclusive) {
            binding.bonusStatusText.show(true)
            binding.bonusStatusText.setBackgroundResource(R.drawable.bg_bonus_mark_red)
            binding.bonusStatusText.setText(R.string.text_exclusive)
            binding.bonusStatusText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.white
                )
            )
        } else {
            if (bonusDetail.noDeposit) {
                binding.bonusStatusText.show(true)
                binding.bonusStatusText.setBackgroundResource(R.drawable.bg_bonus_mark_yellow)
                binding.bonusStatusText.setText(R.string.text_no_deposit)
                binding.bonusStatusText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_600
                    )
                )
            } else {
                binding.bonusStatusText.show(false)
            }
        }

        // The title is the random emoji, a space and the bonus title, joined with
        // TextUtils.concat.
        binding.textTitle.text = TextUtils.concat(getRandomEmoji(), " ", bonusDetail.title)

        binding.info.textBonus.text = RBUtil.getFormatSize(bonusDetail.sizeText)

        binding.info.textMinc.text = String.format(
            bonusDetail.minCoeff.toString()
        )

        binding.info.textWag.text = bonusDetail.wagerText

        binding.info.textTimeWag.text = bonusDetail.wageringPeriodText

        binding.info.llRating.show(false)

        // A non-empty promocode shows the promo button and relabels the bottom action; the copy
        // callback logs the bookmaker id, the name of the button type used and the single_bonus
        // sender.
        if (bonusDetail.promocode.isNotEmpty()) {
            binding.buttonPromo.show(true)
            binding.buttonPromo.setData(bonusDetail.promocode)
            binding.buttonPromo.setOnClickListener { }

            binding.buttonPromo.onCopyClick = { buttonType, _ ->
                viewModel.logEvent(
                    event = "copy_promocode",
                    params = mapOf(
                        "version" to bonusDetail.bookmaker.id.toString(),
                        "section" to buttonType.name,
                        "sender" to "single_bonus"
                    )
                )
            }

            binding.buttonActionBottom.setText(R.string.button_action_promo_text)
        } else {
            binding.buttonPromo.show(false)
            binding.buttonActionBottom.setText(R.string.button_action_bonus_text)
        }

        // stopShimmerEffect does not touch htmlContentShimmer, so it is stopped and hidden here; a
        // null rules or ending list is bound as an empty one.
        binding.htmlContentShimmer.stopShimmer()
        binding.htmlContentShimmer.isVisible = false

        bindContent(content = bonusDetail.shortRules.orEmpty())

        bindEnding(content = bonusDetail.ending.orEmpty())

        // Both blocks are cleared before rows are added, so a rebind replaces rows instead of
        // appending to them. Two pros give two green-check rows, while an empty list gets a single
        // no-arguments row with no icon.
        binding.proscons.prosBlock.removeAllViews()
        if (bonusDetail.prosCons.pros.isNotEmpty()) {
            for (i in 0 until bonusDetail.prosCons.pros.size) {
                val prosConsItem =
                    getProsConsItem(
                        prosCons = true,
                        bonusDetail.prosCons.pros[i].text
                    )
                binding.proscons.prosBlock.addView(prosConsItem)
            }
        } else {
            val prosConsItem =
                getProsConsItem(
                    prosCons = true,
                    getString(R.string.no_arguments_txt),
                    empty = true
                )
            binding.proscons.prosBlock.addView(prosConsItem)
        }

        binding.proscons.consBlock.removeAllViews()
        if (bonusDetail.prosCons.cons.isNotEmpty()) {
            for (i in 0 until bonusDetail.prosCons.cons.size) {
                val prosConsItem =
                    getProsConsItem(
                        prosCons = false,
                        text = bonusDetail.prosCons.cons[i].text
                    )
                binding.proscons.consBlock.addView(prosConsItem)
            }
        } else {
            val prosConsItem =
                getProsConsItem(
                    prosCons = false,
                    getString(R.string.no_arguments_txt),
                    empty = true
                )
            binding.proscons.consBlock.addView(prosConsItem)
        }
    }

    /**
     * likes and dislikes become the count texts. A userLike of 0 greys both icons, 1 highlights
     * like, and -1 highlights dislike; null or any other value leaves the icons as they were.
     */
    internal fun bindBonusLikeClick(likesModel: UILikesModel?) {
        binding.voting.likeCount.text = likesModel?.likes.toStringOrEmpty()
        binding.voting.dislikeCount.text = likesModel?.dislikes.toStringOrEmpty()
        when (likesModel?.userLike) {
            0 -> {
                binding.voting.likeImg.setImageResource(R.drawable.ic_like_gray)
                binding.voting.dislikeImg.setImageResource(R.drawable.ic_dislike)
            }

            1 -> {
                binding.voting.likeImg.setImageResource(R.drawable.ic_like)
                binding.voting.dislikeImg.setImageResource(R.drawable.ic_dislike)
            }

            -1 -> {
                binding.voting.likeImg.setImageResource(R.drawable.ic_like_gray)
                binding.voting.dislikeImg.setImageResource(R.drawable.ic_dislike_blue)
            }

            else -> Unit
        }
    }

    /**
     * Inflates one row without a parent; the caller attaches it with addView. prosCons picks the
     * green check icon when true and the grey cancel icon when false, and empty hides the icon
     * whatever prosCons is.
     */
    private fun getProsConsItem(prosCons: Boolean, text: String, empty: Boolean = false): View {
        val newBinding =
            ItemProsConsKtBinding.inflate(
                layoutInflater
            ).also {
                it.textCheck.text = text

                if (empty) {
                    it.imageCheck.show(false)
                } else {
                    if (prosCons) {
                        it.imageCheck.setImageDrawable(
                            RBUtil.getColorizedDrawable(
                                this@BonusDetailFragment.context,
                                R.drawable.ic_check_circle_outline,
                                R.color.green_500
                            )
                        )
                    } else {
                        it.imageCheck.setImageDrawable(
                            RBUtil.getColorizedDrawable(
                                this@BonusDetailFragment.context,
                                R.drawable.ic_cancel_circle_outline,
                                R.color.gray_300
                            )
                        )
                    }
                }
            }

        return newBinding.root
    }

    /**
     * The slug takes precedence; the numeric id is used only when isEmptySlug reports true. Runs
     * on the first load and on each pull-to-refresh.
     */
    internal fun handleLoadingData() {
        if (args.BonusSlug.isEmptySlug()) {
            viewModel.getData(args.id)
        } else {
            viewModel.getDetailBySlug(args.BonusSlug)
        }
    }

    /**
     * The comment target is args.id converted to Int, so 42L becomes 42; the text is read straight
     * from the input field.
     */
    private fun sendComment() = with(binding) {
        viewModel.sendComment(
            args.id.toInt(),
            sentLayout.appCompatEditText.text.toString()
        )

        val comment = sentLayout.appCompatEditText.text.toString()
    }

    /**
     * Only starts the animations; stopShimmerEffect later hides each placeholder and shows the
     * views it covers.
     */
    private fun startShimmerEffect() {
        binding.bonusTextsShimmer.startShimmer()
        binding.textTitleShimmer.startShimmer()
        binding.info.bonusItemShimmer.startShimmer()
        binding.header.bonusHeaderShimmer.startShimmer()
        binding.voting.bonusVotingShimmer.startShimmer()
        binding.htmlContentShimmer.startShimmer()
    }

    /**
     * Stops and hides each placeholder and shows the real views in its place; htmlContentShimmer
     * is handled in bindInfo.
     */
    private fun stopShimmerEffect() = with(binding) {
        bonusTextsShimmer.apply {
            stopShimmer()
            isVisible = false
        }
        bonusTexts.apply {
            isVisible = true
        }
        textTitleShimmer.apply {
            stopShimmer()
            isVisible = false
        }
        textTitle.apply {
            isVisible = true
        }
        info.bonusItemShimmer.apply {
            stopShimmer()
            isVisible = false
        }
        info.llBonusFdb.isVisible = true
        info.llCoef.isVisible = true
        info.llRating.isVisible = true
        info.llWager.isVisible = true
        info.llWagerTime.isVisible = true
        header.bonusHeaderShimmer.apply {
            stopShimmer()
            isVisible = false
        }
        header.bonusHeaderShimmer.apply {
            isVisible = false
        }
        voting.bonusVotingShimmer.apply {
            stopShimmer()
            isVisible = false
        }
        voting.bonusVoting.apply {
            isVisible = true
        }

        header.bonusHeaderContainer.apply {
            isVisible = true
        }
        htmlContent.apply {
            isVisible = true
        }
        ending.apply {
            isVisible = true
        }
    }

    /**
     * false disables the layout and stops any running spinner. null and true both enable it and
     * set the Lottie animation, repeat settings and refresh listener again on every call.
     */
    private fun enableRefreshing(isRefreshing: Boolean?) {
        binding.ssPullRefresh.apply {

            if (isRefreshing != null && !isRefreshing) {
                isEnabled = false
                setRefreshing(false)
            } else {
                isEnabled = true
                setLottieAnimation(getString(R.string.refresh_logo_json))
                setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
                // A pull shows the spinner and reloads the bonus; the spinner is cleared when the
                // next non-null bonus is collected.
                setOnRefreshListener {
                    setRefreshing(true)
                    handleLoadingData()
                }
            }
        }
    }
}
