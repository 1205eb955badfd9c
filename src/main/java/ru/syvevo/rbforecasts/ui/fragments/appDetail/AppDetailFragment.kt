/*
 * Shows the detail screen for one app. The view model is built from a slug and id taken from the
 * navigation arguments. initView sets up four list adapters and the click listeners, and
 * collectFlows fills the screen from view-model flows. Emissions of the app model go through
 * bindInfo, which writes the header, screenshots, pros/cons blocks and bonus title and ends the
 * shimmer placeholders; other flows feed feedbacks, recommended apps, paged bonuses and pros/cons
 * visibility. Adapter clicks log analytics events and pass navigation or link work to the view
 * model, whose link flows return here to start ACTION_VIEW intents or a share chooser.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import android.net.Uri
import android.content.Intent
import androidx.core.app.ShareCompat
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import coil.load
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.apps.UIAppsModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentAppDetailBinding
import ru.syvevo.rbforecasts.databinding.ItemProsConsKtBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.showWithSlideFromTop
import ru.syvevo.rbforecasts.ui.fragments.bonusInfo.BonusInfoFragment
import ru.syvevo.rbforecasts.ui.fragments.bonuses.BonusesAdapter
import ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail.FeedbacksAdapter
import ru.syvevo.rbforecasts.utils.RBUtil
import ru.syvevo.rbforecasts.utils.correctSlug

class AppDetailFragment : FragmentBaseNCMVVM<AppDetailViewModel, FragmentAppDetailBinding>() {

    /**
     * Holds the last non-null model received from the app flow; it is null until the first
     * emission and is set just before bindInfo runs.
     */
    internal var app: UIAppsModel? = null

    private val args: AppDetailFragmentArgs by navArgs()

    override val viewModel: AppDetailViewModel by viewModel {
        // The slug is passed through correctSlug, then handed with the id to the view model as its
        // parameters, in that order.
        parametersOf(args.AppSlug.correctSlug(), args.id)
    }

    override val binding by viewBinding(FragmentInflateViewBinder(
        FragmentAppDetailBinding::class.java))

    /**
     * Both callbacks are empty, so taps on screenshots have no effect on this screen.
     */
    private val screenshotsAdapter = ScreenshotsAdapter({},{})

    /**
     * The first two callbacks are empty; the third opens the forecaster, and the last two toggle a
     * like or dislike on a feedback.
     */
    internal val feedbackAdapter = FeedbacksAdapter ({

    },{


    },{
        viewModel.navigateToForecaster(it)
    }, {
        // isCancel is true when the user's current reaction is already a like (userLike 1), so a
        // second tap withdraws it; with userLike 0 or -1 the tap sets a like.
        viewModel.like(
            id = it.id,
            isCancel = it.likes.userLike == 1,
            type = "like"
        )
    }, {
        // Mirrors the like case: only an existing dislike (userLike -1) makes this tap a cancel.
        viewModel.like(
            id = it.id,
            isCancel = it.likes.userLike == -1,
            type = "dislike"
        )
    })

    /**
     * Tapping a recommended app logs the click with its id and asks the view model for its action
     * link, which comes back through getActionClick.
     */
    internal val recAdapter = RecommendationAppsAdapter({
        viewModel.logEvent("click_on_bk_app", bundle = mapOf("screen_name" to "store.single", "view" to "StoreSingle_RecommendedApps_CTA", "click_id" to it.id.toString()))
        viewModel.actionClick(it.id)
    }, {

    },{

        // The third callback opens the other app of the tapped item's bookmaker, whose id is
        // widened to Long for the view model.
        viewModel.logEvent("section_selected", bundle = mapOf("screen_name" to "store.single", "sender" to "recommended_apps", "bookmaker" to it.bookmaker.title))
        viewModel.toOtherApp(it.bookmaker.id.toLong())
    })

    /**
     * The bonus list has four callbacks: open the bonus, show the bonus-info dialog, get the bonus
     * through a link, and get a promocode, which also goes to toBonus.
     */
    internal val adapterBonuses = BonusesAdapter(
        {
            viewModel.logEvent("click_bonus", bundle = mapOf("screen_name" to "store.single", "best" to "yes", "version" to it.toString()))
            viewModel.toBonus(it)
        },{id ->

            BonusInfoFragment.newInstance(id, null, "StoreSingle_BonusInfoCTA", "bonuses.single").apply{
                // Inside apply, `this` is the dialog, so the qualified receiver is needed to
                // forward the dialog's events to this fragment's view model; the lambda's id
                // shadows the outer one.
                setToEvent { id, bundle, eventName  ->
                    this@AppDetailFragment.viewModel.toEvent(id, bundle, eventName)
                }
            }.show(childFragmentManager, BonusInfoFragment::class.java.name)

        },{id ->
            viewModel.logEvent("click_on_bk_app", bundle = mapOf("screen_name" to "store.single", "view" to "StoreSingle_BonusBestCTA", "click_id" to id.id.toString()))
            viewModel.clickInGetBonus(
                id.id,
                "SingleBk_BonusCTA"
            )
        }, {
            viewModel.logEvent("get_promocode", bundle = mapOf("screen_name" to "store.single", "best" to "yes", "version" to it.toString()))
            viewModel.toBonus(it)
        })

    override fun initView() {
        // Reads the binding delegate once into a local that the listeners below capture.
        val binding = binding
        addOnBackPressedCallback {
            viewModel.popBackStack()
        }
        startBonusShimmerEffect()
        startScrollShimmerEffect()

        // The bottom action block appears once the scroll offset reaches the screenshots list's y
        // position; for example, with screens.y at 800, scrollY 799 hides it and 800 shows it.
        // INVISIBLE keeps its layout space while hidden.
        binding.nestedView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY >= binding.screens.y.toInt()) {
                binding.buttonActionBlock.show(true)
            } else {
                binding.buttonActionBlock.visibility = View.INVISIBLE
            }
        }

        binding.bookmakersDetailToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()
        }

        binding.bookmakersDetailToolbar.setOnSecondItemClickListener {
            viewModel.shareButtonCLick()
        }

        setupRecycles()

        // The header button always reads as a download action; its click is wired in bindInfo once
        // the app id is known.
        binding.header.buttonAction.setText(getString(R.string.download_app))

        // Tapping the reviews counter scrolls smoothly to the feedbacks section's vertical
        // position.
        binding.header.info.reviews.setOnClickListener {
            with(binding) {
                nestedView.smoothScrollTo(
                    0,
                    feedbacks.root.y.toInt()
                )
            }
        }

        binding.proscons.prosArea.setOnClickListener {
            viewModel.updateProsState()
        }

        binding.proscons.consArea.setOnClickListener {
            viewModel.updateConsState()
        }

        // The result keys "successReview" and "errorReview" each slide in a banner from the top,
        // and the close action hides it again.
        setFragmentResultListener("successReview") { _, _ ->

            binding.topSuccess.showWithSlideFromTop()
            binding.topSuccess.setOnClosClick {
                binding.topSuccess.isVisible = false
            }
        }

        setFragmentResultListener("errorReview") { _, _ ->

            this@AppDetailFragment.binding.topError.showWithSlideFromTop()
            this@AppDetailFragment.binding.topError.setOnClosClick {
                this@AppDetailFragment.binding.topError.isVisible = false
            }
        }

        // Feedbacks reload only when the result bundle carries need_refresh as true; a bundle
        // without the key counts as false.
        setFragmentResultListener("REQUEST_REFRESH_FEEDBACKS") { _, bundle ->
            val needRefresh = bundle.getBoolean("need_refresh", false)
            if (needRefresh) {
                viewModel.refreshFeedbacks()
            }
        }
    }

    /**
     * The adapters are fields that outlive the view, so they are detached from their RecyclerViews
     * before the base teardown.
     */
    override fun onDestroyView() {
        binding.bonuses.bestList.adapter = null
        binding.feedbacks.reviewsList.adapter = null
        binding.recomendation.recomendationRv.adapter = null
        binding.screens.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {

        // The first list received, even an empty one, ends the feedback shimmer and shows the
        // list.
        collectFlow(viewModel.feedbacks) {
            stopFeedbacksShimmerEffect()
            feedbackAdapter.submitList(it)
        }

        collectFlow(viewModel.apps) {
            recAdapter.submitList(it)
        }

        // Referral links open in whichever app handles ACTION_VIEW for them.
        collectFlow(viewModel.getActionClick) { link ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }

        // The share address goes to the system chooser rather than a default app.
        collectFlow(viewModel.currentUri) { text ->
            ShareCompat.IntentBuilder(requireContext()).setType("text/plain").setText(text).startChooser()
        }

        // Null emissions are skipped, so the screen keeps the last bound model.
        collectFlow(viewModel.app) { data ->
            data?.let {
                app = it
                bindInfo(it)
                // Listeners are rebuilt on every emission so the clicks act on the latest model.
                binding.feedbacks.sendFeedbackBtn.setOnClickListener { _ -> viewModel.toCreateReview(it.id) }
                binding.feedbacks.allOpenBtn.setOnClickListener { _ ->
                    viewModel.logEvent("watch_all", mapOf("screen_name" to "store.single", "bookmaker" to it.bookmaker.title))
                    viewModel.onDetailClicked(it.id, it.feedbacksCount.toLong())
                }
            }
        }

        // The paged bonus data is tied to the view lifecycle, so submission stops when the view is
        // destroyed.
        collectFlow(viewModel.pagingDataBest()) {
            adapterBonuses.submitData(viewLifecycleOwner.lifecycle, it)
        }

        // The bookmaker flow is collected, but nothing on screen reacts to it.
        collectFlow(viewModel.bookmaker) {
        }

        collectFlow(viewModel.prosStateFlow) {
            binding.proscons.prosBlock.show(it)
        }

        collectFlow(viewModel.consStateFlow) {
            binding.proscons.consBlock.show(it)
        }

        collectFlow(viewModel.getBonusClick) { link ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }

        // Each emission asks the paging adapter to repeat the failed load.
        collectFlow(viewModel.retryPagingCall) {
            adapterBonuses.retry()
        }
    }

    /**
     * Runs on every app emission and overwrites earlier values, so rebinding the same screen is
     * repeatable.
     */
    internal fun bindInfo(data: UIAppsModel) = with(binding){
        binding.bookmakersDetailToolbar.setTitleText(data.title)
        stopInfoShimmerEffect()

        header.iconBk.load(data.logo) {}
        header.title.setText(data.title)
        header.sizeTxt.setText(data.size)
        stopScrollShimmerEffect()
        // The top bonus amount and its currency are joined through the merge_two_strings resource.
        header.info.textBonus.setText(getString(R.string.merge_two_strings, data.topBonus.size.toString(), data.topBonus.currency))
        header.info.titleReviews.setText(getString(R.string.feedbacks, data.feedbacksCount))
        header.info.textReviews.setText(String.format(data.rating.toString()))
        header.info.textLimit.setText(data.ageLimit)
        header.info.textDownload.setText(String.format(data.downloadsCount.toString()))

        // The top and floating buttons log different view names but both request the same action
        // link for this app id.
        header.buttonAction.setOnClickListener {
            viewModel.logEvent("click_on_bk_app", bundle = mapOf("screen_name" to "store.single", "view" to "StoreSingle_TopButton_CTA", "click_id" to data.id.toString()))

            viewModel.actionClick(data.id)
        }

        binding.buttonActionBottom.setOnClickListener {
            viewModel.logEvent("click_on_bk_app", bundle = mapOf("screen_name" to "store.single", "view" to "StoreSingle_FloatButton_CTA", "click_id" to data.id.toString()))
            viewModel.actionClick(data.id)
        }

        // Each screenshot URL becomes one item with id 0L, so three screenshots give three items
        // that all share id 0.
        var list = mutableListOf<StringDiffUtil>()
        for (i in data.screenshots.indices) {
            list.add(
                StringDiffUtil(
                0L, data.screenshots[i]
            )
            )
        }

        screenshotsAdapter.submitList(list)


        // Clearing first keeps a second emission from appending duplicates; an empty pros list
        // gets a single placeholder row without an icon.
        binding.proscons.prosBlock.removeAllViews()
        if (data.prosCons.pros.isNotEmpty()){
            for (i in data.prosCons.pros.indices) {
                val prosConsItem = getProsConsItem(true, data.prosCons.pros[i])
                binding.proscons.prosBlock.addView(prosConsItem)
            }
        } else {
            val prosConsItem = getProsConsItem(true, getString(R.string.no_arguments_txt), isEmpty = true)
            binding.proscons.prosBlock.addView(prosConsItem)
        }

        // Cons follow the same rule, with their own placeholder when the list is empty.
        binding.proscons.consBlock.removeAllViews()
        if (data.prosCons.cons.isNotEmpty()){
            for (i in data.prosCons.cons.indices) {
                val prosConsItem = getProsConsItem(false, data.prosCons.cons[i])
                binding.proscons.consBlock.addView(prosConsItem)
            }
        } else {
            val prosConsItem = getProsConsItem(false, getString(R.string.no_arguments_txt), isEmpty = true)
            binding.proscons.consBlock.addView(prosConsItem)
        }

        binding.bonuses.titleListBonuses.setText(getString(R.string.merge_two_strings, getString(R.string.best_bonuses_bk), data.bookmaker.title))
        binding.feedbacks.reviewsCount.setText(String.format(data.feedbacksCount.toString()))
    }

    /**
     * Builds one detached row: pros get a green check icon, cons a gray cancel icon, and a
     * placeholder row hides the icon entirely.
     */
    private fun getProsConsItem(prosCons: Boolean, text: String, isEmpty: Boolean = false): View {

        val binding = ItemProsConsKtBinding.inflate(layoutInflater)
        binding.textCheck.setText(text)

        if(isEmpty){
            binding.imageCheck.show(false)
        } else{
            if (prosCons) {
                binding.imageCheck.setImageDrawable(
                    RBUtil.getColorizedDrawable(context, R.drawable.ic_check_circle_outline, R.color.green_500)
                )
            } else {
                binding.imageCheck.setImageDrawable(
                    RBUtil.getColorizedDrawable(context, R.drawable.ic_cancel_circle_outline, R.color.gray_300)
                )
            }
        }


        return binding.root
    }

    private fun setupRecycles() = with(binding){

        bonuses.bestList.adapter = adapterBonuses

        // A successful load clears any shown API error, and a failed load passes its throwable to
        // the view model when one is present.
        adapterBonuses.observeLoadState(viewLifecycleOwner) { state, throwable ->
            when (state) {
                LoadingState.LOADING -> {
                }
                LoadingState.LOADED -> {
                    // Скрываем ошибку если была
                    viewModel.setApiExceptionFixedIfNeed()
                }
                LoadingState.ERROR -> {
                    throwable?.let { viewModel.handleError(it) }
                }
            }
        }

        feedbacks.reviewsList.adapter = feedbackAdapter
        recomendation.recomendationRv.adapter = recAdapter
        screens.adapter = screenshotsAdapter

    }

    /**
     * Called on each feedback emission, so repeating it only reapplies the same visibility.
     */
    internal fun stopFeedbacksShimmerEffect() = with(binding) {

        feedbacks.reviewListShimmer.stopShimmer()
        feedbacks.reviewListShimmer.isVisible = false
        feedbacks.reviewsList.isVisible = true
    }

    private fun startBonusShimmerEffect() = with(binding) {
        bonuses.bestListShimmer.startShimmer()
        bonuses.bestListShimmer.isVisible = false
        bonuses.bestList.isVisible = true
    }

    /**
     * Paired with stopScrollShimmerEffect, which bindInfo calls once data arrives to swap the
     * placeholder for the real container.
     */
    private fun startScrollShimmerEffect() = with(binding) {
        header.info.horizontalScrollShimmer.startShimmer()
        header.info.horizontalScrollShimmer.isVisible = true
        header.info.horizontalScrollContainer.isVisible = false
    }

    private fun stopScrollShimmerEffect() = with(binding) {
        header.info.horizontalScrollShimmer.stopShimmer()
        header.info.horizontalScrollShimmer.isVisible = false
        header.info.horizontalScrollContainer.isVisible = true
    }

    /**
     * Reveals the header's logo, title, description and size, which stay hidden until the first
     * model is bound.
     */
    private fun stopInfoShimmerEffect() = with (binding) {
        header.infoShimmer.stopShimmer()
        header.infoShimmer.isVisible = false
        header.logoCard.show(true)
        header.title.show(true)
        header.descTxt.show(true)
        header.size.show(true)
    }

}
