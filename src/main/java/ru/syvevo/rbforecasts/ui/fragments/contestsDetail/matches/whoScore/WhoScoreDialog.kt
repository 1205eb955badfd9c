/*
 * Shows a full-screen dialog where the user edits a goal-scorer prediction for one match.
 * newInstance stores the match model and a tour id in the arguments. The view model receives that
 * model through Koin parameters, and initView uses it to fill the header. Most taps are forwarded
 * to the view model only while its loading value is false. Collectors on the view model's bet,
 * betItem, noscore, navigate and loading flows control the list, the buttons, the touch lock and
 * dismissal. When navigate reports a save, the clicked callback gets an updated copy of the model
 * before the dialog closes.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.whoScore

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.contests.MatchStatusWhoScore
import ru.syvevo.domain.model.contests.UIWhoScoreContestModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.hideNavBar
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentWhoScoreBinding
import ru.syvevo.rbforecasts.extensions.applyCustomStyle
import ru.syvevo.rbforecasts.extensions.getTime
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toFriendlyDateShortString

class WhoScoreDialog : DialogFragmentBaseMVVM<WhoScoreViewModel, FragmentWhoScoreBinding>() {

    /**
     * On API 33 and later the typed getParcelable is used; older versions use the deprecated call
     * with a safe cast. Missing arguments or a value of the wrong type give the view model a null
     * parameter rather than an exception.
     */
    override val viewModel: WhoScoreViewModel by viewModel {
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(WHO_SCORE, UIWhoScoreContestModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<Parcelable>(WHO_SCORE) as? UIWhoScoreContestModel
            }
        )
    }

    override val binding: FragmentWhoScoreBinding by viewBinding(FragmentInflateViewBinder(FragmentWhoScoreBinding::class.java)::bind)

    /**
     * The adapter's change and delete callbacks drop taps while a request is loading, so no edits
     * can be queued during a save.
     */
    private val whoScoreListAdapter: WhoScoreListAdapter by lazy {
        WhoScoreListAdapter(
            { item, active, isHome ->
                if (!viewModel.loading.value) viewModel.changeGoal(item, active, isHome)
            },
            { item ->
                if (!viewModel.loading.value) viewModel.deleteGoal(item)
            }
        )
    }

    /**
     * Receives the updated match model after a successful save. The default is a no-op, so a host
     * that never sets it gets nothing.
     */
    var clicked: (UIWhoScoreContestModel) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Status bar colour is set on the dialog's own window, which exists once super has built
        // the dialog.
        dialog.window?.setStatusBarColor(Color.WHITE)
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    /**
     * The header is filled only when the argument parses; otherwise its views keep their layout
     * defaults.
     */
    override fun initView() {
        hideNavBar()
        arguments?.let { args ->
            val data: UIWhoScoreContestModel? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(WHO_SCORE, UIWhoScoreContestModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>(WHO_SCORE) as? UIWhoScoreContestModel
                }
            data?.let { setHeader(it) }
        }
        binding.whoScoreRc.adapter = whoScoreListAdapter
        binding.whoScoreRc.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun initListeners() {
        binding.allowBtn.setOnClick {
            // The tour id falls back to 0 if the argument is absent. showCanNotSave is passed as
            // the failure callback.
            if (!viewModel.loading.value) viewModel.btnSave(arguments?.getLong(TOUR_ID) ?: 0) { showCanNotSave() }
        }

        // Unlike the other actions, this tap is not gated on loading.
        binding.noOneWilScore.setOnClickListener(500) { viewModel.onClickNoScore() }

        binding.addGoal.setOnClickListener(500) {
            if (!viewModel.loading.value) viewModel.addGoal()
        }

        // The save prompt appears whenever betItem differs from startBetItem. If they are equal,
        // it still appears while the save button is visible; the dialog closes directly only when
        // both match and the button is hidden.
        binding.contestsToolbar.setOnFirstItemClickListener {
            if (!viewModel.loading.value) {
                if (viewModel.startBetItem.value == viewModel.betItem.value) {
                    if (binding.allowBtn.isVisible) {
                        showSaveDialog()
                    } else {
                        viewModel.closeDialog()
                    }
                } else {
                    showSaveDialog()
                }
            }
        }

        // Back press ignores loading and button visibility. It only checks whether betItem changed
        // from startBetItem.
        addOnBackPressedCallback(true) {
            if (viewModel.startBetItem.value != viewModel.betItem.value) {
                showSaveDialog()
            } else {
                viewModel.closeDialog()
            }
        }
    }

    override fun collectFlows() {
        // Each collector runs only while the fragment is attached. flowWithLifecycle on the view
        // lifecycle stops collection when the view is destroyed.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.bet.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    if (data == null) return@collect

                    binding.noOneWilScore.show(data.isEmpty())
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.betItem.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    if (data == null) return@collect

                    // filterMap holds the rows where neither the home nor the away side is chosen.
                    // Example: 3 rows, one with no side chosen, gives filterMap size 1, so both
                    // Save and Add goal are hidden. Example: 7 complete rows show Save but hide
                    // Add goal, because the size equals FINAL_SIZE.
                    val filterMap =
                        data.filter { item -> item.isActiveAway.not() && item.isActiveHome.not() }

                    binding.noOneWilScore.show(data.isEmpty())
                    whoScoreListAdapter.submitList(data)
                    binding.allowBtn.show(filterMap.isEmpty())
                    binding.addGoal.show(data.size != FINAL_SIZE && filterMap.isEmpty())
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.noscore.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    if (data == null) return@collect
                    // True highlights the no-score option and shows both Save and Add goal. False
                    // hides Save but leaves Add goal as the betItem collector set it.
                    binding.noOneWilScore.background = when (data) {
                        true -> ContextCompat.getDrawable(requireContext(), R.drawable.bg_blue200_radius_8_stroke)
                        false -> ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray100_radius_8_stroke)
                    }
                    binding.allowBtn.show(data)

                    if (data) binding.addGoal.show(true)
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.navigate.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    if (data == null) return@collect

                    // The first value true means a save finished. The second value supplies the
                    // bet id and goal sequence, and a null sequence becomes an empty list. False
                    // closes the dialog without calling clicked. A null first value does nothing.
                    if (data.first == true) {
                        arguments?.let { args ->
                            val whoScore: UIWhoScoreContestModel? =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    args.getParcelable(WHO_SCORE, UIWhoScoreContestModel::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    args.getParcelable<Parcelable>(WHO_SCORE) as? UIWhoScoreContestModel
                                }
                            whoScore?.let {
                                clicked.invoke(
                                    it.copy(
                                        betId = data.second?.id,
                                        status = MatchStatusWhoScore.PARTICIPATE(data.second?.goalSequence ?: listOf()),
                                        bet = data.second?.goalSequence ?: listOf()
                                    )
                                )
                            }
                        }

                        dismiss()
                    } else if (data.first == false) {
                        dismiss()
                    }
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.loading.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    if (data == null) return@collect

                    // While loading, the whole window ignores touches, Save is disabled and the
                    // progress view is shown.
                    lockScreen(data)
                    binding.allowBtn.isEnabled = !data
                    binding.progressSave.show(data)
                }
            }
        }
    }

    /**
     * The dialog's window is preferred, with the activity window as a fallback. FLAG_NOT_TOUCHABLE
     * makes that window pass over all touch input.
     */
    private fun lockScreen(isLock: Boolean) {
        val window = dialog?.window ?: activity?.window
        window?.let {
            if (isLock) {
                it.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else {
                it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    /**
     * The adapter is detached before super releases the view. The unlock runs last so a dialog
     * destroyed mid-load does not leave its window untouchable.
     */
    override fun onDestroyView() {
        binding.whoScoreRc.adapter = null
        super.onDestroyView()
        lockScreen(false)
    }

    /**
     * An empty logo string shows the placeholder drawable instead of attempting a load.
     */
    private fun setHeader(item: UIWhoScoreContestModel) {
        binding.apply {
            if (item.homeTeamLogo.isEmpty()) {
                firstTeamLogo.setImageResource(R.drawable.ic_football_matches_placholder)
            } else {
                firstTeamLogo.loadImageOrSvg(item.homeTeamLogo)
            }
            if (item.awayTeamLogo.isEmpty()) {
                secondTeamLogo.setImageResource(R.drawable.ic_football_matches_placholder)
            } else {
                secondTeamLogo.loadImageOrSvg(item.awayTeamLogo)
            }
            firstTeamNameTv.text = item.homeTeam
            secondTeamNameTv.text = item.awayTeam
            matchDay.text = item.date.toFriendlyDateShortString(requireContext())
            matchTime.text = item.date.getTime()
        }
    }

    /**
     * Allow runs the same save as the Save button, with the same tour-id fallback, but it does not
     * check loading. Don't-allow closes through the view model, so the navigate flow handles
     * dismissal.
     */
    private fun showSaveDialog() {
        val saveBetDialog = SaveBetDialog.newInstance()
        saveBetDialog.allowClicked = {
            viewModel.btnSave(arguments?.getLong(TOUR_ID) ?: 0) { showCanNotSave() }
        }
        saveBetDialog.dontAllowBtn = { viewModel.closeDialog() }
        saveBetDialog.show(parentFragmentManager, "TAG")
    }

    /**
     * The snackbar is created with empty text. applyCustomStyle supplies the message, icon and
     * styling.
     */
    private fun showCanNotSave() {
        Snackbar.make(binding.root, "", Snackbar.LENGTH_SHORT).applyCustomStyle(
            iconRes = R.drawable.ic_warning_red,
            backgroundRes = R.drawable.bg_gray_80_radius_12,
            textStyleRes = R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_W400,
            textColorRes = R.color.gray_700,
            message = getString(R.string.errorLabel),
            drawablePadding = resources.getDimensionPixelOffset(R.dimen.space_8)
        ).show()
    }

    /**
     * WHO_SCORE and TOUR_ID are the argument keys read throughout the dialog. FINAL_SIZE is the
     * row count at which Add goal is hidden.
     */
    companion object {
        const val TAG = "AwsDialog"
        const val WHO_SCORE = "WhoScore"
        const val TOUR_ID = "tourId"
        const val FINAL_SIZE = 7

        /**
         * This is the only shown way the arguments bundle gets its model and tour id.
         */
        fun newInstance(whoScore: UIWhoScoreContestModel, tourId: Long) = WhoScoreDialog().apply {
            arguments = bundleOf(
                WHO_SCORE to whoScore,
                TOUR_ID to tourId
            )
        }
    }
}
