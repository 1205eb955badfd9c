/*
 * Shows one news item's detail screen: header, lead and body content, related news, and a paged
 * comment thread with a send box. Koin builds the view model from the navigation arguments.
 * initView wires the adapters and scroll-based comment paging, and initListeners wires the
 * toolbar, refresh, send and reply actions. collectFlows then maps each view-model flow onto the
 * binding under the view lifecycle. The shared sendClick flag links a send, or a
 * scroll-to-comments argument, to the next comments emission so the screen scrolls down once.
 * Shortcodes inside the body reach the view model through lambdas assigned in
 * setContentViewListeners.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.domain.model.news.UINewsDetail
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentNewsDetailBinding
import ru.syvevo.rbforecasts.extensions.hideKeyboard
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.scrollToBottomDelay
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.showKeyboard
import ru.syvevo.rbforecasts.extensions.toEditable
import ru.syvevo.rbforecasts.ui.fragments.bonusInfo.BonusInfoFragment
import ru.syvevo.rbforecasts.ui.fragments.forecast.adapter.CommentsAdapter
import ru.syvevo.rbforecasts.utils.RBUtil

class NewsDetailFragment : FragmentBaseNCMVVM<NewsDetailViewModel, FragmentNewsDetailBinding>() {

    /**
     * Resolved lazily by Koin; parametersOf passes newsSlug first and id second, so the view
     * model's constructor parameters must take them in that order. The first access also reads
     * args.
     */
    override val viewModel: NewsDetailViewModel by viewModel {
        parametersOf(args.newsSlug, args.id)
    }

    override val binding: FragmentNewsDetailBinding by viewBinding(
        FragmentInflateViewBinder(FragmentNewsDetailBinding::class.java)
    )

    /**
     * navArgs reads the fragment's arguments lazily on first access and throws if the fragment has
     * no arguments bundle.
     */
    internal val args: NewsDetailFragmentArgs by navArgs()

    /**
     * One-shot flag: the comments collector consumes it by resetting it to false and scrolling to
     * the comments.
     */
    var sendClick = false
    /**
     * Both callbacks convert the clicked item's id with toInt and call onDetailClicked; they
     * differ only in the Boolean passed.
     */
    var adapter = RelatedAdapter({ viewModel.onDetailClicked(it.toInt(), false) },
        { viewModel.onDetailClicked(it.toInt(), true) })
    val commentsAdapter = CommentsAdapter()

    /**
     * Starts the related-news shimmer before any data arrives; the showShimmerNewsRelated
     * collector later stops it.
     */
    override fun initView() {
        addOnBackPressedCallback {
            viewModel.popBackStack()
        }
        startNewsListShimmerEffect()
        binding.relatedRecycler.adapter = adapter
        binding.commentsRv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = commentsAdapter
            isNestedScrollingEnabled = true
        }
        // Load the next page of comments when scrolled near the bottom
        binding.nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY - (binding.nestedScrollView.getChildAt(0).measuredHeight - binding.nestedScrollView.measuredHeight) in -100..100 && !viewModel.commentsProgress.value && !viewModel.isEndReached) {
                // Example: child height 3000 and viewport 1000 give a maximum scroll of 2000, so
                // scrollY 1950 yields -50, inside the window, and the next page is requested. The
                // progress and isEndReached checks stop duplicate requests while one is loading or
                // after the last page.
                viewModel.getComments(args.id.toLong())
            }
        }
    }

    /**
     * The adapters are fragment fields that outlive the view, so they are detached from the
     * RecyclerViews before the view is torn down.
     */
    override fun onDestroyView() {
        binding.relatedRecycler.adapter = null
        binding.commentsRv.adapter = null
        super.onDestroyView()
    }

    /**
     * With false this does nothing; only true schedules the scroll.
     */
    internal fun scrollToComments(isToComments: Boolean){
        if (isToComments) {
            // Once the bound content is laid out, smoothScrollTo clamps the target to the maximum
            // scroll, so the child's full height lands at the bottom.
            binding.nestedScrollView.doOnLayout { binding.nestedScrollView.smoothScrollTo(0, binding.nestedScrollView.getChildAt(0).height) }
        }
    }

    override fun initListeners() {
        // Shows the comment input container.
        visibleSentLayout(true)
        binding.ssPullRefresh.setOnRefreshListener {
            // Scrolling stays disabled until the reloadData collector re-enables it and ends the
            // refresh indicator.
            binding.nestedScrollView.isEnabled = false
            viewModel.handleLoadingLogic()
        }
        binding.newsDetailToolbar.setOnFirstItemClickListener { viewModel.popBackStack() }
        binding.newsDetailToolbar.setOnSecondItemClickListener { viewModel.shareButtonCLick() }
        // Records which comment is being replied to, then focuses the input and opens the keyboard
        // so the reply can be typed at once.
        commentsAdapter.replyBtnClick = {
            viewModel.replyCommentChanged(it.toInt())
            binding.sentLayout.appCompatEditText.requestFocus()
            binding.sentLayout.appCompatEditText.showKeyboard()
        }
        commentsAdapter.authorClick = { viewModel.toForecaster(it) }
        commentsAdapter.like = { viewModel.like(it.id.toLong()) }
        commentsAdapter.dislike = { viewModel.dislike(it.id.toLong()) }
        // The flag is set after sendComment regardless of whether the trimmed text was empty, so
        // the next comments emission scrolls to the comments either way.
        binding.sentLayout.sendBtn.setOnClickListener { sendComment(); sendClick = true }
        binding.discussBtn.setOnClickListener {
            binding.sentLayout.appCompatEditText.apply {
                requestFocus()
                showKeyboard()
            } }
    }

    /**
     * Each flow is collected in its own coroutine in the view lifecycle scope, so collection stops
     * when the view is destroyed; every launch is skipped when the fragment is not added.
     */
    override fun collectFlows() {
        viewModel.apply {
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Each emitted URI opens a system chooser that shares it as plain text.
                    currentUri.collect { uri ->
                        startActivity(
                            Intent.createChooser(
                                Intent(Intent.ACTION_SEND).apply {
                                    type = "text/plain"
                                    putExtra(Intent.EXTRA_TEXT, uri.toString())
                                },
                                null
                            )
                        )
                    }
                }
            }
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // A null news value is ignored, and a missing lead or content is bound as an
                    // empty list.
                    newsDetail.collect { news ->
                        news ?: return@collect
                        bindNews(news)
                        bindLead(news.lead.orEmpty())
                        bindContent(news.content.orEmpty())
                        // This runs on every newsDetail emission, refreshes included. So a
                        // toComments argument scrolls to the comments each time the news is
                        // rebound, once its comments are in (the next comments emission).
                        if (args.scrollToComments) sendClick = true
                    }
                }
            }
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    showShimmerNewsDetail.collect {
                        // true swaps the image and title for their shimmers; false restores them.
                        if (it) startNewsInfoShimmerEffect() else stopNewsInfoShimmerEffect()
                    }
                }
            }
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    showAmpShortcode.collect {
                        // A null value is ignored; otherwise the content container hides the
                        // matching AMP shortcode.
                        it?.let { binding.containerContent.hideAmpShortcode(it) }
                    }
                }
            }
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    newsRelated.collect {
                        // Related items come from the request made in setAdapter via bindNews.
                        adapter.submitList(it)
                    }
                }
            }
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    showShimmerNewsRelated.collect {
                        // Only false has an effect; the shimmer is started once in initView.
                        if (!it) stopNewsListShimmerEffect()
                    }
                }
            }
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Each emitted URL is opened with an ACTION_VIEW intent.
                    getBookmakerClick.collect { url ->
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
            }
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    comments.collect { list ->
                        commentsAdapter.submitList(list)
                        // An empty list shows the placeholder; null is skipped.
                        if (list != null) binding.emptyComments.show(list.isEmpty())
                        // sendClick is set after each send (and by a toComments argument) and
                        // cleared on the next comments emission. That gives exactly one automatic
                        // scroll to the comments per send.
                        if (sendClick) {
                            sendClick = false
                            scrollToComments(true)
                        }
                    }
                }
            }
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    eventInfo.collect {
                        // Answers onAmpEventRequested from the content container: the loaded event
                        // updates the shortcode view, and null is ignored.
                        it?.let { binding.containerContent.updateAmpShortcodeView(it) }
                    }
                }
            }
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    commentsProgress.collect {
                        // Shows the paging progress indicator while comments load.
                        binding.progressComments.show(it)
                    }
                }
            }
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // On any non-null error the adapter receives the current comments value again;
                    // null is ignored.
                    commentsError.collect { isError ->
                        if (isError != null) commentsAdapter.submitList(comments.value)
                    }
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Ends the pull-to-refresh started at the refresh listener and undoes the scroll
                // lock set there.
                viewModel.reloadData.collect {
                    binding.ssPullRefresh.setRefreshing(false)
                    binding.nestedScrollView.isEnabled = true
                }
            }
        }
    }

    /**
     * Sets no adapter itself; it asks the view model for related news of this id, and the results
     * arrive through newsRelated.
     */
    private fun setAdapter(id: Int) {
        viewModel.newsRelatedData(id)
    }


    /**
     * Only delegates to the base implementation.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * A news id of 0 binds nothing. The date stays null when the fragment has no context, and only
     * the first category's id chooses the sport icon.
     */
    fun bindNews(news: UINewsDetail) {
        if (news.id.toInt() != 0) {
            binding.apply {
                setAdapter(news.id)
                tvTitle.text = news.title
                ivPicNews.loadImageOrSvg(news.attachment.fullUri)
                tvDateNews.text = context?.let { RBUtil.getStringDateLocale(it, news.publishedAt) }
                tvAuthor.text = getString(R.string.author_name, news.author.firstName, news.author.lastName)
                if (news.categories.isNotEmpty()) {
                    val id = news.categories[0].id
                    setTypeSportIc(id, typeSport)
                }
            }
        }
    }

    /**
     * The content callbacks are reassigned on every emission before the new content list is handed
     * to the container.
     */
    fun bindContent(content: List<UIContent>) {
        setContentViewListeners()
        binding.containerContent.setData(content)
    }

    fun bindLead(content: List<UIContent>) {
        binding.containerLead.setData(content)
    }

    /**
     * Each lambda converts the container's ids to the Int or Long the view model expects and
     * forwards them to the matching view-model method.
     */
    private fun setContentViewListeners() {
        binding.containerContent.apply {
            clickInShortcodeBet = { viewModel.clickInShortcodeBet(it.toLong()) }
            clickInShortcodeBetOdds = { viewModel.clickInShortcodeBetOdds(it) }
            onAmpEventRequested = { viewModel.getSingleEvent(it.toInt()) }
            clickInShortcodeAmp = { id, tennisGolfEventId, tournamentEventId ->
                viewModel.toEvent(
                    id.toInt(),
                    tennisGolfEventId.toInt(),
                    tournamentEventId.toInt()
                )
            }
            clickInShortcodeButton = { viewModel.clickInShortcodeButton(it.toLong()) }
            bannerInputClick = { id ->
                viewModel.navigateToBookmakerDetail(id.toLong())
            }
            // If no activity can handle the URL, the ActivityNotFoundException is swallowed and
            // nothing opens.
            openUrlInBrowser = { url ->
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
                try {
                    startActivity(i)
                } catch (_: ActivityNotFoundException) {
                }
            }
            clickInShortcodeBookmakerBanner = {
                viewModel.clickInShortcodeBookmaker(it.toInt())
            }
            // The view model answers asynchronously with a logo URL and company name, which fill
            // the given image and button.
            getDataBookmaker = { id, img, btnTxt ->
                viewModel.getDataBookmaker(id.toInt()) { url, companyName ->
                    img.loadImageOrSvg(url)
                    btnTxt.text = getString(R.string.again_bet_in_bk, companyName)
                }
            }
            // The loaded bookmaker fills the white logo, the rating icon and the formatted bonus
            // size. Tapping the bonus info opens a BonusInfoFragment whose event callback is
            // forwarded to toEvent.
            getDataBookmakerShortCodeBanner = { id, img, ratingImg, sumTxt, bonusInfoTxt ->
                viewModel.getDataBookmakerBanner(id.toInt()) { bm ->
                    img.loadImageOrSvg(bm.logoWhite)
                    ratingImg.setImageDrawable(
                        RBUtil.getIconByRating(requireContext(), bm.characteristics.rating)
                    )
                    bonusInfoTxt.setOnClickListener {
                        val fragment = BonusInfoFragment.newInstance(bonus = bm.bonus, bonusPosition = "Bonuses_BonusOtherInfoCTA", screen = "bonuses.single")
                        fragment.setToEvent { idAnal, name, geoAnal ->
                            viewModel.toEvent(
                                idAnal.toInt(),
                                name.toInt(),
                                geoAnal.toInt()
                            )
                        }
                        // Shown through the child fragment manager, tagged with the fragment's
                        // class name.
                        fragment.show(childFragmentManager, BonusInfoFragment::class.java.name)
                    }
                    sumTxt.text =
                        RBUtil.getFormatSize(bm.bonus.sizeText)
                }
            }
        }
    }

    /**
     * The icon is made visible first, then each known category id selects a drawable; any other
     * id, for example 1, hides the icon.
     */
    private fun setTypeSportIc(id: Int, imageView: ImageView) {
        imageView.visibility = View.VISIBLE
        when (id) {
            104097 -> {
                imageView.setImageResource(R.drawable.type_tennis_ic)
            }
            104099 -> {
                imageView.setImageResource(R.drawable.type_bascketball_ic)
            }
            104094 -> {
                imageView.setImageResource(R.drawable.type_hokey_ic)
            }
            105940 -> {
                imageView.setImageResource(R.drawable.type_volleyball_ic)
            }
            104100 -> {
                imageView.setImageResource(R.drawable.type_cybersport_ic)
            }
            104106 -> {
                imageView.setImageResource(R.drawable.type_skating_ic)
            }
            104104 -> {
                imageView.setImageResource(R.drawable.type_biathlon_ic)
            }
            104105 -> {
                imageView.setImageResource(R.drawable.type_formula_ic)
            }
            104098 -> {
                imageView.setImageResource(R.drawable.type_mma_ic)
            }
            104093 -> {
                imageView.setImageResource(R.drawable.type_football_ic)
            }
            else -> imageView.visibility = View.GONE
        }
    }

    /**
     * Whitespace-only input trims to empty and sends nothing, leaving the text and keyboard
     * untouched.
     */
    private fun sendComment() {
        binding.apply {
            val comment = sentLayout.appCompatEditText.text.toString().trim()
            if (comment.isNotEmpty()) {
                sentLayout.appCompatEditText.apply {
                    hideKeyboard()
                    // The input is cleared only after the text has been captured.
                    text = "".toEditable()
                }
                // If args.slug has no characters, args.id (say 42) is sent as the news id; any
                // non-empty slug sends -1 instead.
                val newsIdForComment = if (args.slug.isEmpty()) args.id else -1
                viewModel.sendComment(newsIdForComment, comment)
                nestedScrollView.scrollToBottomDelay(10)
            }
        }
    }

    /**
     * Shows the related-news placeholder in place of the list; stopNewsListShimmerEffect reverses
     * each step.
     */
    private fun startNewsListShimmerEffect() {
        binding.newsListShimmer.startShimmer()
        binding.newsListShimmer.visibility = View.VISIBLE
        binding.relatedRecycler.visibility = View.GONE
    }

    fun stopNewsListShimmerEffect() {
        binding.newsListShimmer.stopShimmer()
        binding.newsListShimmer.visibility = View.GONE
        binding.relatedRecycler.visibility = View.VISIBLE
    }

    /**
     * Hides the image and title behind their shimmers; stopNewsInfoShimmerEffect undoes each
     * change.
     */
    fun startNewsInfoShimmerEffect() {
        binding.newsImageShimmer.startShimmer()
        binding.newsImageShimmer.visibility = View.VISIBLE
        binding.ivPicNews.visibility = View.GONE
        binding.newsTitleShimmer.startShimmer()
        binding.newsTitleShimmer.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.GONE
    }

    /**
     * Shows the comment input container when true and hides it when false.
     */
    private fun visibleSentLayout(visibility: Boolean) {
        binding.sentLayout.sentCommentContainer.show(visibility)
    }


    fun stopNewsInfoShimmerEffect() {
        binding.newsImageShimmer.stopShimmer()
        binding.newsImageShimmer.visibility = View.GONE
        binding.ivPicNews.visibility = View.VISIBLE
        binding.newsTitleShimmer.stopShimmer()
        binding.newsTitleShimmer.visibility = View.GONE
        binding.tvTitle.visibility = View.VISIBLE
    }

}
