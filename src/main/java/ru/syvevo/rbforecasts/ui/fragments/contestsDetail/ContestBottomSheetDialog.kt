/*
 * Shows the details of one contest in a bottom sheet, built from a ContestInfo passed in the
 * fragment arguments. The view model is created with that info, and the sheet renders three of its
 * flows: the contest list, the single current contest, and the shimmer state. The contest list
 * builds a strip of bookmaker tabs and fills the details from its first entry. Selecting a tab
 * restyles it and passes that contest to viewModel.changeTab. The button hands the contest slug to
 * the host's toContest callback, then dismisses the sheet.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.contests.ContestInfo
import ru.syvevo.domain.model.contests.UIContestDetailModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetFragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.ContestBookmakerItemBinding
import ru.syvevo.rbforecasts.databinding.ContestBottomSheetBinding
import ru.syvevo.rbforecasts.extensions.getMonthDayLong
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.utils.RBUtil
import java.util.Locale

class ContestBottomSheetDialog  : BottomSheetFragmentBaseMVVM<ContestBottomSheetViewModel, ContestBottomSheetBinding>() {

    /**
     * The lazy info is read on first access, so arguments must already be set (as newInstance
     * does) before the view model is first used; otherwise the view model gets null.
     */
    override val viewModel: ContestBottomSheetViewModel by viewModel { parametersOf(info) }
    override val binding by viewBinding(FragmentInflateViewBinder(ContestBottomSheetBinding::class.java)::bind)

    /**
     * Set by the host; it receives the contest slug, or an empty string when the slug is null.
     */
    var toContest: (String) -> Unit = { }
    private val info by lazy {
        arguments?.let {
            // The typed getParcelable overload is only available from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(INFO, ContestInfo::class.java)
            } else {
                // The safe cast yields null when the stored parcelable is not a ContestInfo.
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(INFO) as? ContestInfo
            }
        }
    }

    /**
     * Applies the theme returned by getTheme as the sheet's style.
     */
    override fun initView() = setStyle(STYLE_NORMAL, theme)

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    companion object {

        private const val INFO = "info"

        fun newInstance(info: ContestInfo) = ContestBottomSheetDialog().apply {
            arguments = bundleOf(INFO to info)
        }
    }

    /**
     * Leaves existing tabs untouched when info is missing or has no contests, even if the list
     * passed in is non-empty. Otherwise it removes old tabs and listeners first, so a new emission
     * neither duplicates tabs nor stacks listeners. With zero or one contest the strip is hidden.
     */
    private fun initTabs(contests: List<UIContestDetailModel>) {
        if (info == null || info?.contests.isNullOrEmpty()) return
        with(binding.bookmakers) {
            removeAllTabs()
            clearOnTabSelectedListeners()
            if (contests.size <= 1) {
                show(false)
                return
            }
            show(true)
            contests.forEachIndexed { i, item ->
                val tab = ContestBookmakerItemBinding.inflate(
                    LayoutInflater.from(context),
                )
                // The first tab starts out selected
                if (i == 0) {
                    // Selected style is a gradient background, white prize text and the colored
                    // logo; unselected is a stroke background, gray text and the white logo.
                    tab.root.background = ContextCompat.getDrawable(context, R.drawable.bg_blue_gradient_8_radius)
                    tab.prize.setTextColor(ContextCompat.getColor(context, R.color.white))
                    tab.logo.loadImageOrSvg(item.bookmaker.logo)
                } else {
                    tab.root.background = ContextCompat.getDrawable(context, R.drawable.bg_bonus_single_info_stroke)
                    tab.prize.setTextColor(ContextCompat.getColor(context, R.color.gray_500))
                    tab.logo.loadImageOrSvg(item.bookmaker.logoWhite)
                }
                // The bank is wrapped in the ruble string, formatted by RBUtil.getFormatSize,
                // placed into the up_to template and lowercased with Locale.ROOT.
                tab.prize.text = context.getString(
                    R.string.up_to,
                    RBUtil.getFormatSize(context.getString(R.string.ruble, item.bank))
                ).lowercase(Locale.ROOT)
                // TabLayout selects the first tab added to an empty strip. The listener is
                // attached only afterwards, so changeTab is not called for it; the collector shows
                // contests.first() instead.
                addTab(newTab()
                    .setCustomView(tab.root))
            }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val position = tab.position
                    // The position is checked against the list captured when these tabs were
                    // built.
                    if (position < 0 || position >= contests.size) return
                    tab.customView?.let {
                        val item = ContestBookmakerItemBinding.bind(it)
                        item.root.background = ContextCompat.getDrawable(context, R.drawable.bg_blue_gradient_8_radius)
                        item.prize.setTextColor(ContextCompat.getColor(context, R.color.white))
                        item.logo.loadImageOrSvg(contests[position].bookmaker.logo)
                    }
                    // Only selection reaches the view model; unselection just restyles the tab.
                    viewModel.changeTab(contests[position])
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val position = tab.position
                    if (position < 0 || position >= contests.size) return
                    tab.customView?.let {
                        val item = ContestBookmakerItemBinding.bind(it)
                        item.root.background = ContextCompat.getDrawable(context, R.drawable.bg_bonus_single_info_stroke)
                        item.prize.setTextColor(ContextCompat.getColor(context, R.color.gray_500))
                        item.logo.loadImageOrSvg(contests[position].bookmaker.logoWhite)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }
    }

    override fun collectFlows() {
        with(viewModel) {
            // viewLifecycleOwner is only available while the fragment has a view, hence the
            // isAdded guard before each launch.
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // flowWithLifecycle collects only while the view lifecycle is at least
                    // STARTED; null contests are skipped.
                    contest.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { contest ->
                        if (contest == null) return@collect
                        setUpInfo(contest)
                    }
                }
            }
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Consecutive equal lists are dropped, so the tabs are not rebuilt for an
                    // unchanged list.
                    contests.flowWithLifecycle(viewLifecycleOwner.lifecycle).distinctUntilChanged().collect { info ->
                        if (info == null) return@collect
                        initTabs(info)
                        setUpInfo(info.first())
                    }
                }
            }
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    showShimmer.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { value ->
                        if (value == null) return@collect
                        shimmerState(value)
                    }
                }
            }
        }
    }
    /**
     * INVISIBLE keeps the info block's layout space while the shimmer covers it.
     */
    private fun shimmerState(isShimmer: Boolean) {
        if (isShimmer) {
            binding.shimmer.show(true)
            binding.shimmer.startShimmer()
            binding.info.visibility = View.INVISIBLE
        } else {
            binding.shimmer.show(false)
            binding.shimmer.stopShimmer()
            binding.info.visibility = View.VISIBLE
        }
    }

    /**
     * Each call replaces the button's click listener, so the button always uses the slug of the
     * most recently shown contest.
     */
    private fun setUpInfo(item: UIContestDetailModel) {
        with(binding) {
            timeText.text = getString(R.string.from_to_date,
                item.dateStart.getMonthDayLong(),
                item.dateEnd.getMonthDayLong())
            headerImage.loadImageOrSvg(item.attachment.fullUri)
            title.text = item.title
            // An ended contest gets the gray mark and the exited text; any other gets the green
            // active mark.
            if (item.isEnded) {
                statusText.text = getString(R.string.exited)
                statusText.setBackgroundResource(R.drawable.contest_mark_gray)
            } else {
                statusText.setBackgroundResource(R.drawable.contest_mark_green)
                statusText.text = getString(R.string.active_status)
            }
            toContest.setOnClickListener {
                // binding.toContest is the button view, so the fragment's callback property must
                // be reached through the qualified this.
                this@ContestBottomSheetDialog.toContest.invoke(item.slug ?: "")
                dismiss()
            }
        }
    }

}
