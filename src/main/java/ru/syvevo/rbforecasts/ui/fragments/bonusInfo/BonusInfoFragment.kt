/*
 * Shows one bonus in a full-height bottom-sheet dialog. The bonus and app-bonus ids, position and
 * screen go into the fragment arguments through newInstance. onCreateDialog reads them back, and
 * initView asks the view model for the bonus. collectFlows then renders each flow's emissions into
 * the header, the promocode box, the HTML content and the bookmaker logo, and switches the shimmer
 * on and off. A bottom-sheet callback moves the shared action buttons between the dialog container
 * and the content layout as the sheet collapses or expands.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusInfo

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import coil.load

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.domain.model.apps.UIAppsModel
import ru.syvevo.domain.model.bonus.UIBonusDetailModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetFragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.WebUtils
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentBonusInfoBinding
import ru.syvevo.rbforecasts.extensions.endsWithSvg
import ru.syvevo.rbforecasts.extensions.getRandomEmoji
import ru.syvevo.rbforecasts.extensions.loadWithSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.bonusdetail.EndTimeEnum
import ru.syvevo.rbforecasts.utils.RBUtil

class BonusInfoFragment : BottomSheetFragmentBaseMVVM<BonusInfoViewModel, FragmentBonusInfoBinding>() {

    companion object {
        const val BONUS_ID = "bonusId"
        const val APP_BONUS_ID = "appBonusId"
        const val BONUS_POSITION = "bonusPosition"
        const val SCREEN = "screen"

        /**
         * Packs the arguments that onCreateDialog reads back. app is optional and only supplies
         * APP_BONUS_ID from app?.bonusId; screen and bonusPosition are passed on unchanged to
         * clickInGetBonus.
         */
        fun newInstance(
            bonus: UIBonusModel,
            app: UIAppsModel? = null,
            bonusPosition: String,
            screen: String,
        ): BonusInfoFragment = BonusInfoFragment().apply {
            val args = Bundle()
            args.putLong(BONUS_ID, bonus.id)
            args.putLong(APP_BONUS_ID, app?.bonusId.orDefault())
            args.putString(BONUS_POSITION, bonusPosition)
            args.putString(SCREEN, screen)
            arguments = args
        }
    }

    private var mContext: Context? = null
    private var bonusId = 0L
    private var bonusAppId = 0L
    private lateinit var buttons: ConstraintLayout
    private var bonusPosition = ""
    private var screen = ""

    /**
     * Starts as a no-op, so AMP shortcode clicks do nothing until a host sets a listener.
     */
    var toEvent: (Int, Int, Int) -> Unit = { _, _, _ -> }

    /**
     * The JvmName is needed because the var toEvent already generates a JVM setter setToEvent
     * taking the same function type, and two identical signatures would clash.
     */
    @JvmName("setToEventListener") fun setToEvent(toEvent: (Int, Int, Int) -> Unit) { this.toEvent = toEvent }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * In a DialogFragment, onCreateDialog runs before the view is created, so the ids are already
     * filled in when initView and the flow collectors read them.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        bonusId = arguments?.getLong(BONUS_ID).orDefault()
        bonusAppId = arguments?.getLong(APP_BONUS_ID).orDefault()
        bonusPosition = arguments?.getString(BONUS_POSITION).orEmpty()
        screen = arguments?.getString(SCREEN).orEmpty()
        // The resize is deferred to the show listener because setupFullHeight looks up
        // design_bottom_sheet, which it can only find once the dialog is shown.
        dialog.setOnShowListener { setupFullHeight() }
        return dialog
    }

    //region-----------Init-----------
    override val binding by viewBinding(FragmentInflateViewBinder(FragmentBonusInfoBinding::class.java)::bind)
    override val viewModel: BonusInfoViewModel by viewModel()

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun initView() {
        setStyle(STYLE_NORMAL, theme)
        // A nonzero app bonus id takes precedence over the plain bonus id; clickInGetBonus below
        // uses the same choice, so the loaded and clicked bonus match.
        viewModel.showBonusBottom(if (bonusAppId == 0L) bonusId else bonusAppId)
        // buttons is lateinit and is first assigned here; the bottom-sheet callbacks that move it
        // rely on initView having run.
        buttons = binding.actions
    }

    /**
     * Each collector runs in the view lifecycle scope and uses flowWithLifecycle, which by default
     * collects only while the view is at least STARTED and restarts on return. Null emissions are
     * skipped, and each launch is guarded by isAdded.
     */
    override fun collectFlows() {
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getBonusClick
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { url ->
                        url ?: return@collect
                        // Any exception from parsing or starting the view intent, including when
                        // no activity handles the URL, is logged rather than crashing the sheet.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(url)
                            startActivity(intent)
                        } catch (e: Exception) {
                            Log.e("CCC", "viewModel.getBonusClick error: ${e.localizedMessage}")
                        }
                    }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.bookmaker
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { update ->
                        update ?: return@collect
                        // An empty logo leaves the image untouched; SVG URLs go through
                        // loadWithSvg, and everything else goes through Coil's load.
                        if (update.logo.isNotEmpty()) {
                            binding.bookmakerImage.show(true)
                            if (update.logo.endsWithSvg()) {
                                binding.bookmakerImage.loadWithSvg(update.logo)
                            } else {
                                binding.bookmakerImage.load(update.logo)
                            }
                        }
                    }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.showBonusBottom
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { update ->
                        update ?: return@collect
                        // Each emission rebinds the header, the promocode and the HTML content,
                        // and replaces the action button listener, so a later emission overwrites
                        // the earlier state instead of stacking on it.
                        loadData(update)
                        bindContent(update.shortRules.orEmpty())
                        binding.buttonAction.setOnClickListener {
                            viewModel.clickInGetBonus(
                                if (bonusAppId != 0L) bonusAppId else bonusId,
                                this@BonusInfoFragment.bonusPosition,
                                this@BonusInfoFragment.screen,
                            )
                        }
                        // Bookmaker info is fetched by update.bookmaker.postId only after the
                        // bonus itself has arrived, because that id comes from the bonus.
                        viewModel.getBookmakerInfo(update.bookmaker.postId)
                    }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.showBonusShimmer
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { update ->
                        update ?: return@collect
                        if (update) {
                            showShimmerEffect()
                        } else {
                            hideShimmerEffect()
                        }
                    }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.showAmpShortcode
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { update ->
                        update ?: return@collect
                        // Only pairs whose first value is nonzero are passed to hideAmpShortcode;
                        // a zero first value is ignored.
                        if (update.first != 0) {
                            binding.webInfo.hideAmpShortcode(update)
                        }
                    }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.eventInfo
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { update ->
                        update ?: return@collect
                        binding.webInfo.updateAmpShortcodeView(update)
                    }
            }
        }
    }

    private fun bindContent(data: List<UIContent>) {
        // The callbacks are installed before setData, so they are in place when the content is
        // bound.
        setContentViewListeners()
        binding.webInfo.setData(data)
    }

    private fun setContentViewListeners() {
        binding.webInfo.apply {
            openUrlInBrowser = {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    (startActivity(intent))
                } catch (e: ActivityNotFoundException) {
                    Log.e("CCC", "openUrlInBrowser error: ${e.localizedMessage}")
                }
            }
            // Content asks for AMP event data through getSingleEvent; the result comes back
            // through the eventInfo flow and is applied by updateAmpShortcodeView.
            onAmpEventRequested = {
                viewModel.getSingleEvent(it)
            }

            clickInShortcodeAmp = { eventId, idBookmaker, typeBookmaker ->
                toEvent(eventId, idBookmaker, typeBookmaker)
            }

            // Only the referral URI is used from the four callback values. The trailing lambda
            // shows the failed-to-open-url toast, using context safely because the fragment may
            // have detached.
            clickBkBet = { _, bkReferralUri, _, _ ->
                WebUtils.openWebBrowser(requireContext(), bkReferralUri) {
                    Toast.makeText(
                        this@BonusInfoFragment.context,
                        this@BonusInfoFragment.context?.getString(R.string.text_failed_open_url),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }

    private fun loadData(linkBookmaker: UIBonusDetailModel) {
        dataWeb(linkBookmaker)
    }

    private fun dataWeb(linkBookmaker: UIBonusDetailModel) {
        // The promocode box is shown and filled only when a promocode exists; each copy is logged
        // as "copy_promocode" with the bookmaker id as version and the copy button type's name as
        // section.
        if (linkBookmaker.promocode.isNotEmpty()) {
            binding.promocodeContainer.show(true)
            binding.promocodeContainer.setData(linkBookmaker.promocode)
            binding.promocodeContainer.setOnClickListener { }
            binding.promocodeContainer.onCopyClick = { buttonType, _ ->
                viewModel.logeEvent(
                    event = "copy_promocode",
                    params = mapOf(
                        "version" to linkBookmaker.bookmaker.id.toString(),
                        "section" to buttonType.name,
                        "sender" to "drawer_bonus",
                    ),
                )
            }
        }

        with(binding.headerImage) {
            load(linkBookmaker.thumbnail)
        }

        // A size above zero shows the formatted sizeText; otherwise the price label is hidden.
        if (linkBookmaker.size > 0) {
            binding.price.text = RBUtil.getFormatSize(linkBookmaker.sizeText)
        } else {
            binding.price.show(false)
        }
        // endsOn is multiplied by 1000 before the end-time text is built, so 90 becomes 90000; the
        // text is only computed while a context is attached.
        val dateBonus = context?.let { RBUtil.getEndTimeText(it, linkBookmaker.endsOn * 1000L) }
        // The PASS and SHOW values are treated as markers that hide the date label; any other text
        // is shown as the bonus date.
        if (dateBonus == EndTimeEnum.PASS.value || dateBonus == EndTimeEnum.SHOW.value) {
            binding.bonusDate.show(false)
        } else {
            binding.bonusDate.show(true)
            binding.bonusDate.text = dateBonus
        }

        with(binding.bonusStatus) {
            // The branches are checked in order, so a bonus that is both no-deposit and exclusive
            // gets only the yellow no-deposit badge.
            when {
                linkBookmaker.noDeposit -> {
                    setBackgroundResource(R.drawable.bg_bonus_mark_yellow)
                    setText(R.string.text_no_deposit)
                    setTextColor(ContextCompat.getColor(context, R.color.gray_600))
                    show(true)
                }

                linkBookmaker.isExclusive -> {
                    setBackgroundResource(R.drawable.bg_bonus_mark_red)
                    setText(R.string.text_exclusive)
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    show(true)
                }

                else -> show(false)
            }
        }

        // With neither date nor status shown, the header moves up
        if (!binding.bonusDate.isVisible && !binding.bonusStatus.isVisible) {
            binding.header.let { text ->
                val lParams = text.layoutParams as ViewGroup.MarginLayoutParams
                context?.let {
                    // getDimension returns pixels as a float, and toInt truncates it for the
                    // margin field.
                    lParams.topMargin = it.resources.getDimension(R.dimen.space_0).toInt()
                }
                // The layout params are assigned back so the new margin is applied on the next
                // layout pass.
                text.layoutParams = lParams
            }
        }

        // The header text is built from the bonus title by getRandomEmoji; it is set only while a
        // context is attached.
        binding.header.text = context?.getRandomEmoji(linkBookmaker.title)
    }

    //region--------Handler Bottom Sheet Callback--------
    private fun setupFullHeight() {
        // Returns quietly if the dialog is already gone.
        val dialog = dialog ?: return
        val bottomSheet =
            dialog.findViewById<View>(ru.syvevo.rbforecasts.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        // The sheet's height is set to the whole physical screen height from the system display
        // metrics, not to the window's own height.
        val windowHeight = Resources.getSystem().displayMetrics.heightPixels
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        // The sheet starts expanded. From then on, every move to COLLAPSED or EXPANDED re-parents
        // the buttons, and intermediate states such as dragging or settling leave them where they
        // are.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(sheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> addButtonsViewToDialogContainer(dialog)
                    BottomSheetBehavior.STATE_EXPANDED -> addButtonsViewToLayout()
                }
            }

            override fun onSlide(sheet: View, slideOffset: Float) {}
        })
    }

    /**
     * The buttons are pinned at the bottom of the dialog's container and added as its last child,
     * so they are drawn above the other children.
     */
    private fun addButtonsViewToDialogContainer(dialog: Dialog) {
        val container = dialog.findViewById<FrameLayout>(R.id.container)
        (buttons.parent as ViewGroup).removeView(buttons)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.BOTTOM
        }
        buttons.layoutParams = params
        container?.let { it.addView(buttons, it.childCount) }
    }

    private fun addButtonsViewToLayout() {
        // The constraints are cloned from bonus_info_parent, so the other children's existing
        // constraints are kept and only the buttons get new ones.
        val parent: ConstraintLayout = binding.root.findViewById(R.id.bonus_info_parent)
        (buttons.parent as ViewGroup).removeView(buttons)
        buttons.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
        binding.root.addView(buttons)

        val constraintSetMap = ConstraintSet().apply {
            clone(parent)
            // The buttons are pinned to the bottom, start and end of bonus_info_parent with zero
            // margins, so they span the width along its bottom edge.
            connect(buttons.id, ConstraintSet.BOTTOM, R.id.bonus_info_parent, ConstraintSet.BOTTOM, 0)
            connect(buttons.id, ConstraintSet.START, R.id.bonus_info_parent, ConstraintSet.START, 0)
            connect(buttons.id, ConstraintSet.END, R.id.bonus_info_parent, ConstraintSet.END, 0)
        }
        constraintSetMap.applyTo(parent)
    }
    //endregion--------Handler Bottom Sheet Callback--------

    // truncate view and children without removing view from its parent view
    override fun onDestroy() {
        // Children are removed from the root and the sheet before dismissing, and super.onDestroy
        // runs last.
        binding.root.removeAllViews()
        val bottomSheet =
            dialog?.findViewById<FrameLayout>(ru.syvevo.rbforecasts.R.id.design_bottom_sheet)
        bottomSheet?.removeAllViews()
        dialog?.dismiss()
        super.onDestroy()
    }

    //region---------------Shimmer Effect---------------
    private fun showShimmerEffect() {
        binding.headerImageShimmer.show(true)
        binding.headerImageShimmer.startShimmer()
        binding.mainContainer.show(false)
        binding.price.show(false)
        binding.headerImage.show(false)
        binding.actions.show(false)
        binding.priceBackground.show(false)
        binding.priceBackgroundTop.show(false)
    }

    /**
     * Reverses showShimmerEffect view by view and stops the animation, so the two must list the
     * same views.
     */
    private fun hideShimmerEffect() {
        binding.headerImageShimmer.show(false)
        binding.headerImageShimmer.stopShimmer()
        binding.mainContainer.show(true)
        binding.price.show(true)
        binding.headerImage.show(true)
        binding.actions.show(true)
        binding.priceBackground.show(true)
        binding.priceBackgroundTop.show(true)
    }
    //endregion---------------Shimmer Effect---------------
}
