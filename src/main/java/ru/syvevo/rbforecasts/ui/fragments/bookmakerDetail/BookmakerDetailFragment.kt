/*
 * Fragment for the bookmaker detail screen. It asks the view model for the bookmaker, its app and
 * its reviews, using the nav argument id or slug. It fills the header, info, pros and cons,
 * awards, reviews, bonus list and app download blocks from the flows the view model emits. Taps
 * are reported to the view model, which answers through further flows; the fragment turns those
 * into share or browser intents, bottom sheets and top banners. The two adapters are fields reused
 * across refreshes, and the latest bottom sheet instance is kept so later flows can dismiss it.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import ru.syvevo.domain.model.auth.UIBookMaker
import android.content.Intent
import android.net.Uri
import android.text.Html
import androidx.core.content.ContextCompat
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import coil.load
import com.simform.refresh.SSPullToRefreshLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.apps.UIAppsModel
import ru.syvevo.domain.model.bookmaker.UIAwards
import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.domain.model.bookmaker.UIPaymentWays
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.AwardsItemBinding
import ru.syvevo.rbforecasts.databinding.FragmentBookmakerDetailBinding
import ru.syvevo.rbforecasts.databinding.ItemProsConsKtBinding
import ru.syvevo.rbforecasts.extensions.loadWithSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.showWithSlideFromTop
import ru.syvevo.rbforecasts.ui.fragments.bonusInfo.BonusInfoFragment
import ru.syvevo.rbforecasts.ui.fragments.bonuses.BonusesAdapter
import ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet.AddBkBottomSheet
import ru.syvevo.rbforecasts.utils.RBUtil
import ru.syvevo.rbforecasts.utils.correctSlug
import ru.syvevo.rbforecasts.utils.isEmptySlug
import java.util.Calendar

class BookmakerDetailFragment :
    FragmentBaseNCMVVM<BookmakerDetailViewModel, FragmentBookmakerDetailBinding>() {
    override val viewModel: BookmakerDetailViewModel by viewModel()
    override val binding: FragmentBookmakerDetailBinding by viewBinding(
        FragmentInflateViewBinder(
            FragmentBookmakerDetailBinding::class.java
        )
    )

    /**
     * Navigation arguments: id is used for app info, review creation and the all-reviews screen,
     * while bookmakerSlug decides in handleLoadingData whether the bookmaker is fetched by slug or
     * by id.
     */
    private val args: BookmakerDetailFragmentArgs by navArgs()

    /**
     * Null until the bottom sheet is first shown and replaced by a new instance each time it is
     * shown, so the dismiss calls in collectFlows only affect the most recent sheet and do nothing
     * before one exists.
     */
    private var addBookmakersBottomSheetDialog: AddBkBottomSheet? = null

    /**
     * Review list callbacks in order: item id (ignored), item index (only logs the same
     * section_selected event for any index), forecaster navigation, like and dislike. For like and
     * dislike the flag is true when the review's current userLike already equals the action's
     * value, 1 for like and -1 for dislike, so the view model can tell a repeated vote from a new
     * one.
     */
    internal var feedbackAdapter: FeedbacksAdapter =
        FeedbacksAdapter(
            { id -> },
            { i ->
                viewModel.logEvent(
                    "section_selected",
                    mapOf(
                        "firebase_screen" to "rating.single",
                        "sender" to "review_block",
                        "section" to "single_review"
                    )
                )
            },
            { forecaster -> viewModel.navigateToForecaster(forecaster) },
            { viewModel.like(it.id, it.likes.userLike == 1, "like") },
            { viewModel.like(it.id, it.likes.userLike == -1, "dislike") }
        )

    /**
     * Bonus list callbacks: the first and fourth both open the bonus through toBonus, the second
     * opens the info dialog, and the third reports a get-bonus click with the bonus id and the
     * fixed position SingleBk_BonusCTA.
     */
    internal var adapterBonuses: BonusesAdapter =
        BonusesAdapter({
            viewModel.toBonus(it)
        }, {
            val fragment: BonusInfoFragment = BonusInfoFragment.newInstance(
                bonus = it,
                bonusPosition = "SingleBk_BonusInfoCTA",
                screen = "bonuses.single"
            )
            // The event callback is set before show so any event the dialog raises is forwarded to
            // the view model's toEvent.
            fragment.setToEvent { text, data, event ->
                viewModel.toEvent(
                    text,
                    data,
                    event
                )
            }
            fragment.show(childFragmentManager, BonusInfoFragment::class.java.name)
        }, {
            viewModel.clickInGetBonus(it.id, "SingleBk_BonusCTA")
        }, {
            viewModel.toBonus(it)
        })

    /**
     * Sets the loading look first (shimmers running, bottom button block hidden), then fires the
     * initial requests. The system back press and the toolbar's first item both pop the back stack
     * through the view model.
     */
    override fun initView() {
        addOnBackPressedCallback {
            viewModel.popBackStack()
        }

        binding.apply {
            info.bookmakerItemShimmer.startShimmer()
            header.bookmakerItemShimmer.startShimmer()
            feedbacks.reviewListShimmer.startShimmer()
            // INVISIBLE rather than GONE, so the block keeps its layout space while the scroll
            // listener toggles it.
            buttonActionBlock.visibility = View.INVISIBLE
            buttonActionBottom.text = getString(R.string.begin_play)
        }
        binding.apply {
            // Pull-to-refresh reruns the same requests; the refresh indicator is switched off in
            // bindInfo once a bookmaker arrives.
            handleLoadingData()
            setupRecycles()
            ssPullRefresh.setLottieAnimation(getString(R.string.refresh_logo_json))
            ssPullRefresh.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
            ssPullRefresh.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
            ssPullRefresh.setOnRefreshListener {
                handleLoadingData()
            }
            proscons.prosArea.setOnClickListener {
                viewModel.updateProsState()
            }
            proscons.consArea.setOnClickListener {
                viewModel.updateConsState()
            }
            bookmakersDetailToolbar.setOnFirstItemClickListener {
                viewModel.popBackStack()
            }
            bookmakersDetailToolbar.setOnSecondItemClickListener {
                viewModel.shareButtonCLick()
            }
            // The bottom action button is shown only after scrolling past the header
            nestedView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY > 600 && !buttonActionBlock.isShown) {
                    // With a threshold of 600, scrollY 601 shows the block and scrolling back to
                    // 600 hides it again; the isShown checks make scroll events that do not cross
                    // the threshold change nothing.
                    buttonActionBlock.visibility = View.VISIBLE
                } else if (scrollY <= 600 && buttonActionBlock.isShown) {
                    buttonActionBlock.visibility = View.INVISIBLE
                }
            })
        }
    }

    /**
     * The adapters are fields that outlive the view, so they are detached from the RecyclerViews
     * before the view is torn down.
     */
    override fun onDestroyView() {
        binding.bonuses.bestList.adapter = null
        binding.feedbacks.reviewsList.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.disDialog()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen rechecks the subscribe banner
        // state.
        viewModel.updateBannerSubscribeState()
    }

    /**
     * Attaches both adapters. Only the bonus list is driven by paging load states; review data
     * arrives later through the feedbacks flow.
     */
    private fun setupRecycles() {
        binding.apply {
            bonuses.apply {
                bestList.adapter = adapterBonuses
                // Observed with viewLifecycleOwner so the observation stops together with the
                // view.
                adapterBonuses.observeLoadState(viewLifecycleOwner) { state, error ->
                    when (state) {
                        LoadingState.LOADED -> {
                            bestListShimmer.stopShimmer()
                            bestListShimmer.visibility = View.GONE
                            bestList.visibility = View.VISIBLE
                            // Called on each successful load, letting the view model clear an
                            // earlier API error state if it holds one.
                            viewModel.setApiExceptionFixedIfNeed()
                        }

                        LoadingState.LOADING -> {
                            bestListShimmer.startShimmer()
                            bestListShimmer.visibility = View.VISIBLE
                            bestList.visibility = View.GONE
                        }

                        // An error leaves the shimmer running instead of showing the list. The
                        // error is passed on only when it is non-null, and a retry comes back
                        // through the retryPagingCall flow.
                        LoadingState.ERROR -> {
                            bestListShimmer.startShimmer()
                            bestListShimmer.visibility = View.VISIBLE
                            bestList.visibility = View.GONE
                            error?.let {
                                viewModel.handleError(
                                    it
                                )
                            }
                        }
                    }
                }
            }
            feedbacks.apply {
                reviewsList.adapter = feedbackAdapter
            }
        }
    }

    override fun collectFlows() {
        collectFlow(viewModel.currentUri) { uri ->
            if (!uri.isNullOrEmpty()) {
                // Shares the emitted text as text/plain through a system chooser with no title;
                // null or empty values are ignored.
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, uri)
                }
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }
        collectFlow(viewModel.bookmaker) { bookmaker ->
            bookmaker?.let { bindInfo(it) }
        }
        collectFlow(viewModel.app) { app ->
            app?.let { bindInfoApp(it) }
        }
        // Paging data is submitted with the view lifecycle, so loading is bound to the view rather
        // than the fragment.
        collectFlow(viewModel.pagingDataBest()) {
            adapterBonuses.submitData(viewLifecycleOwner.lifecycle, it)
        }
        collectFlow(viewModel.prosStateFlow) {
            binding.proscons.prosBlock.show(it)
        }
        collectFlow(viewModel.consStateFlow) {
            binding.proscons.consBlock.show(it)
        }
        // This and the bonus and download link flows behave the same way: any non-empty link opens
        // with ACTION_VIEW, and null or empty values are ignored.
        collectFlow(viewModel.getBookmakerClick) { link ->
            if (!link.isNullOrEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
        collectFlow(viewModel.getBonusClick) { link ->
            if (!link.isNullOrEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
        collectFlow(viewModel.feedbacks) {
            // The review shimmer is only stopped here, not hidden.
            binding.feedbacks.reviewListShimmer.stopShimmer()
            feedbackAdapter.submitList(it)
        }
        collectFlow(viewModel.reloadData) {
            // Reloads both the app info and the bookmaker info, exactly as a pull-to-refresh does.
            handleLoadingData()
        }
        collectFlow(viewModel.retryPagingCall) {
            adapterBonuses.retry()
        }
        collectFlow(viewModel.getDownloadClick) { link ->
            if (!link.isNullOrEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
        // first picks the style: true gives the v2 label, black text and a light background, false
        // gives v1, white text and a dark background; second (the company name) is the label's
        // format argument.
        collectFlow(viewModel.bannerSubscribe) { value ->
            val label = getString(if (value.first) R.string.subscribe_label_v2 else R.string.subscribe_label_v1, value.second)
            // The label resource is parsed as HTML, so markup inside the string is shown styled.
            binding.bannerBonus.label.text = Html.fromHtml(label, Html.FROM_HTML_MODE_COMPACT)
            binding.bannerBonus.label.setTextColor(requireContext().getColor(if (value.first) R.color.black else R.color.white))
            binding.bannerBonus.banner.background = ContextCompat.getDrawable(
                requireContext(), if (value.first) R.drawable.bg_bonus_subscribe_light else R.drawable.bg_bonus_subscribe
            )
        }
        collectFlow(viewModel.showBonusBottomSheetDialog) { show ->
            if (show) {
                // A new sheet is built from snapshots of coupons and the user's bookmakers read at
                // this moment; each bookmaker goes in with an empty second field. Its save action
                // goes to onClickSaveBonus.
                addBookmakersBottomSheetDialog = AddBkBottomSheet.newInstance(viewModel.coupons.value, viewModel.listUserBookmakersState.value.map { UIBookMaker(it, "") }).apply { setOnSaveClick { bonus -> onClickSaveBonus(bonus) } }
                addBookmakersBottomSheetDialog?.show(childFragmentManager, AddBkBottomSheet::class.java.name)
            } else {
                // Emitting false dismisses the last sheet shown; this does nothing if none was
                // created.
                addBookmakersBottomSheetDialog?.dismiss()
            }
        }
        // When every bonus was added the sheet is closed and the success banner slides in; the
        // not-all case below closes it and shows the error banner instead.
        collectFlow(viewModel.showAddAllDialog) {
            addBookmakersBottomSheetDialog?.dismiss()
            binding.topSuccess.showWithSlideFromTop()
        }
        collectFlow(viewModel.showAddNotAllDialog) {
            addBookmakersBottomSheetDialog?.dismiss()
            binding.topError.showWithSlideFromTop()
        }
        // A save error shows the error banner but leaves any open sheet in place.
        collectFlow(viewModel.errorSave) {
            binding.topError.showWithSlideFromTop()
        }
    }

    override fun initListeners() {
        binding.feedbacks.apply {
            sendFeedbackBtn.setOnClickListener {
                viewModel.toCreateReview(args.id)
            }
        }
        // Results posted under these keys, from the review creation flow, show the matching
        // banner; its close action hides it with GONE.
        setFragmentResultListener("successReview") { _, _ ->
            binding.topSuccess.showWithSlideFromTop()
            binding.topSuccess.setOnClosClick {
                binding.topSuccess.visibility = View.GONE
            }
        }
        setFragmentResultListener("errorReview") { _, _ ->
            binding.topError.showWithSlideFromTop()
            binding.topError.setOnClosClick {
                binding.topError.visibility = View.GONE
            }
        }
        binding.rbAwards.allOpenBtn.setOnClickListener {
            viewModel.navigateToAwards()
        }
        binding.bannerBonus.toBonus.setOnClickListener {
            // The sheet is not shown directly; the request goes through the view model and the
            // sheet appears when showBonusBottomSheetDialog emits true.
            showBonusBottomSheetDialog(true)
        }
    }

    /**
     * Runs on every non-null bookmaker emission, including after a refresh. For that reason the
     * pros, cons and awards containers are cleared before they are filled, and every click
     * listener is set again with the latest model.
     */
    fun bindInfo(bookmaker: UIBookmakerReviewModel) {
        binding.apply {
            stopShimmerEffect()
            binding.ssPullRefresh.setRefreshing(false)
            binding.bookmakersDetailToolbar.setTitleText(bookmaker.companyName)
            binding.header.bookmakerLogo.loadWithSvg(bookmaker.logo)
            binding.header.headerImg.load(bookmaker.background)
            binding.header.buttonAction.text = getString(R.string.begin_play)

            // The minimum deposit is shown only when there are at least two payment ways and the
            // first one has deposit data. Otherwise txtMinDep keeps whatever text it had before.
            if (bookmaker.paymentWays.size > 1 && bookmaker.paymentWays[0].inData.isNotEmpty()) {
                binding.header.txtMinDep.text =
                    getString(R.string.minDepTxt, getMinDep(bookmaker.paymentWays))
            }

            binding.header.headerImageSupport.setImageDrawable(
                RBUtil.getIconByRatingBig(context, bookmaker.characteristics.rating.toInt())
            )

            // INVISIBLE keeps the badge's space, so the header layout does not shift between
            // recommended and other bookmakers.
            if (bookmaker.rbRecommend) {
                binding.header.rbRecommend.visibility = View.VISIBLE
            } else {
                binding.header.rbRecommend.visibility = View.INVISIBLE
            }

            // The header button and the bottom action button send the same click with the
            // bookmaker id as a Long.
            binding.header.buttonAction.setOnClickListener {
                viewModel.clickInShortcodeBookmaker(bookmaker.id.toLong())
            }

            binding.info.textReviews.text = String.format(
                bookmaker.feedbacksCount.toString()
            )
            binding.info.textBonus.text = RBUtil.getFormatSize(bookmaker.bonus.sizeText)
            binding.info.llBonusFdb.setOnClickListener {
                val fragment: BonusInfoFragment = BonusInfoFragment.newInstance(
                    bookmaker.bonus,
                    bonusPosition = "SingleBk_BonusInfoCTA",
                    screen = "single_bk"
                )
                fragment.setToEvent { text, data, event ->
                    viewModel.toEvent(
                        text,
                        data,
                        event
                    )
                }
                fragment.show(childFragmentManager, BonusInfoFragment::class.java.name)
            }
            // Scrolls the page to the top edge of the reviews block.
            binding.info.reviews.setOnClickListener {
                binding.nestedView.smoothScrollTo(0, binding.feedbacks.root.y.toInt())
            }
            binding.buttonActionBottom.setOnClickListener {
                viewModel.clickInShortcodeBookmaker(bookmaker.id.toLong())
            }
            // The info app button and the download block's review button both open the app screen
            // by bookmaker id.
            binding.info.appBtn.setOnClickListener {
                viewModel.toApp(bookmaker.id.toLong())
            }
            binding.downloadApp.reviewBtn.setOnClickListener {
                viewModel.toApp(bookmaker.id.toLong())
            }
            binding.grade.initGrade(bookmaker.characteristics)

            // An empty list still gets one row showing the no-arguments text with its icon hidden;
            // the cons block below follows the same pattern.
            binding.proscons.prosBlock.removeAllViews()
            if (bookmaker.prosCons.pros.isNotEmpty()) {
                (0 until bookmaker.prosCons.pros.size).forEach { pos ->
                    val prosConsItem: View = getProsConsItem(
                        item = bookmaker.prosCons.pros[pos],
                        isCheckMark = true
                    )
                    binding.proscons.prosBlock.addView(prosConsItem)
                }
            } else {
                val prosConsItem: View = getProsConsItem(
                    item = getString(R.string.no_arguments_txt),
                    isCheckMark = true,
                    isEmpty = true
                )
                binding.proscons.prosBlock.addView(prosConsItem)
            }

            binding.proscons.consBlock.removeAllViews()
            if (bookmaker.prosCons.cons.isNotEmpty()) {
                (0 until bookmaker.prosCons.cons.size).forEach { pos ->
                    val prosConsItem: View = getProsConsItem(
                        item = bookmaker.prosCons.cons[pos],
                        isCheckMark = false
                    )
                    binding.proscons.consBlock.addView(prosConsItem)
                }
            } else {
                val prosConsItem: View = getProsConsItem(
                    item = getString(R.string.no_arguments_txt),
                    isCheckMark = false,
                    isEmpty = true
                )
                binding.proscons.consBlock.addView(prosConsItem)
            }

            // When there are no awards the whole awards block is hidden. Otherwise the container
            // is refilled; if no award passes the year filter it stays empty but visible.
            if (bookmaker.awards.isNotEmpty()) {
                binding.rbAwards.awardsContainer.removeAllViews()

                // Awards from the previous year onwards, newest first, at most two
                val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR) - 1

                // With calendar year Y the cutoff is Y-1, so an award from Y-2 is dropped. Of the
                // awards kept, the last two in list order are shown, the last one first.
                bookmaker.awards.filter { it.year >= currentYear }
                    .asReversed()
                    .take(2)
                    .forEach { award ->
                        val awardView: View = getAwardItem(award)
                        binding.rbAwards.awardsContainer.apply {
                            addView(awardView)
                        }
                }
            } else {
                binding.rbAwards.root.show(false)
            }
            binding.apply {
                feedbacks.reviewsCount.text = String.format(bookmaker.feedbacksCount.toString())
                // Logs the watch_all selection, then opens the full review list with the
                // bookmaker's id and review count.
                binding.feedbacks.allOpenBtn.setOnClickListener {
                    viewModel.logEvent(
                        "section_selected",
                        mapOf(
                            "firebase_screen" to "rating.single",
                            "sender" to "review_block",
                            "section" to "watch_all"
                        )
                    )
                    viewModel.onDetailClicked(
                        args.id,
                        bookmaker.feedbacksCount.toLong()
                    )
                }
                // The bonus list title joins the fixed best-bonuses text with the company name.
                bonuses.titleListBonuses.text = getString(
                    R.string.merge_two_strings,
                    getString(R.string.best_bonuses_bk),
                    bookmaker.companyName
                )
            }
        }
    }


    /**
     * Fills the app download block. Unlike the other buttons, its download button sends the app's
     * own id rather than the bookmaker id.
     */
    fun bindInfoApp(data: UIAppsModel) {
        binding.apply {
            downloadApp.iconBk.load(data.logo)
            downloadApp.title.text = data.title
            downloadApp.sizeTxt.text = data.size
            downloadApp.info.textRate.text = data.rating.toString()
            downloadApp.info.textReviews.text = String.format(data.feedbacksCount.toString())
            downloadApp.info.textDownload.text = String.format(data.downloadsCount.toString())
            downloadApp.buttonAction.setOnClickListener {
                viewModel.downloadClick(data.id)
            }
        }
    }

    /**
     * Each award expects at least one nomination, because first() throws on an empty list. The
     * year label falls back to an empty string when there is no context.
     */
    private fun getAwardItem(award: UIAwards): View {
        return AwardsItemBinding.inflate(this.layoutInflater).apply {
            titleYear.text = context?.getString(R.string.rb_awards_year_str, award.year) ?: ""
            awardTxt.text = award.nominations.first().nomination
        }.root
    }

    /**
     * Builds one pros or cons row. isEmpty hides the icon whatever isCheckMark is; otherwise pros
     * get a green check icon and cons a gray cancel icon.
     */
    private fun getProsConsItem(
        isCheckMark: Boolean,
        item: String,
        isEmpty: Boolean = false
    ): View {
        return ItemProsConsKtBinding.inflate(layoutInflater).apply {
            textCheck.text = item
            if (isEmpty) {
                imageCheck.visibility = View.GONE
            } else {
                if (isCheckMark) {
                    imageCheck.setImageDrawable(
                        RBUtil.getColorizedDrawable(
                            context,
                            R.drawable.ic_check_circle_outline,
                            R.color.green_500
                        )
                    )
                } else {
                    imageCheck.setImageDrawable(
                        RBUtil.getColorizedDrawable(
                            context,
                            R.drawable.ic_cancel_circle_outline,
                            R.color.gray_300
                        )
                    )
                }
            }
        }.root
    }

    /**
     * Finds the smallest min, looking only at the first deposit entry of each payment way and
     * skipping ways with no deposit data. For example, first entries with min 100, none and 50
     * give 50. It returns 0 when the first way has no data, a case bindInfo already filters out.
     */
    private fun getMinDep(list: List<UIPaymentWays>): Int {
        if (list[0].inData.isEmpty()) {
            return 0
        }

        var min: Int = list[0].inData[0].min

        for (i: Int in list.indices) {
            if (list[i].inData.isNotEmpty() && list[i].inData[0].min < min) {
                min = list[i].inData[0].min
            }
        }
        return min
    }

    /**
     * App info is always requested by id. The bookmaker is requested by id when the slug argument
     * counts as empty, and by the corrected slug otherwise.
     */
    fun handleLoadingData() {
        viewModel.getAppsInfo(args.id)
        if (args.bookmakerSlug.isEmptySlug()) {
            viewModel.getBookmakerInfo(args.id)
        } else {
            viewModel.getBookmakerInfoBySlug(args.bookmakerSlug.correctSlug())
        }
    }

    /**
     * Stops only the header and info shimmers and reveals the header container and info buttons
     * that were hidden during loading. The review and bonus shimmers are handled in their own
     * flows.
     */
    private fun stopShimmerEffect() {
        binding.apply {
            info.bookmakerItemShimmer.stopShimmer()
            info.bookmakerItemShimmer.visibility = View.GONE
            header.headerContainer.visibility = View.VISIBLE
            header.bookmakerItemShimmer.stopShimmer()
            header.bookmakerItemShimmer.visibility = View.GONE
            info.llBonusFdb.visibility = View.VISIBLE
            info.reviews.visibility = View.VISIBLE
            info.appBtn.visibility = View.VISIBLE
        }
    }

    fun showBonusBottomSheetDialog(show: Boolean) {
        viewModel.showBonusBottomSheetDialog(show)
    }

    /**
     * The chosen bonus ids are logged as the list's string form, such as "[3, 7]", before they are
     * handed to the view model to save.
     */
    fun onClickSaveBonus(bonus: List<Long>) {
        viewModel.logEvent("subscribe_bonus", mapOf("subscribe_bonus_bk_detail" to bonus.toString()))
        viewModel.saveUserBonus(bonus)
    }
}
