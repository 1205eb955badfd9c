/*
 * Runs a screen where the user picks one bookmaker from a three-column grid and saves a login for
 * it. A tap in the grid goes to viewModel.changeBkState. The coupons flow fills the grid, and
 * coupon holds the current selection. loading drives the shimmer and the enabled state of both
 * save buttons. Either save button runs saveLogin, which checks the text against the selection's
 * loginRules before viewModel.sendLogin. Any error from the view model shows as the same generic
 * snackbar.
 */
package ru.syvevo.rbforecasts.ui.fragments.addIdBookmaker

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentAddIdBookmakerBinding
import ru.syvevo.rbforecasts.extensions.applyCustomStyle
import ru.syvevo.rbforecasts.extensions.handleKeyboardVisibility
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.utils.isValidLogin

/**
 * Adds a login for one bookmaker the user has no login for yet: pick the bookmaker in the grid,
 * type the login, save.
 */
class AddIdBookmakerFragment :
    FragmentBaseNCMVVM<AddIdBookmakerViewModel, FragmentAddIdBookmakerBinding>() {

    private val args: AddIdBookmakerFragmentArgs by navArgs()

    /**
     * Koin builds the view model with args.userId through parametersOf, so the navigation argument
     * must be present when viewModel is first read.
     */
    override val viewModel: AddIdBookmakerViewModel by viewModel { parametersOf(args.userId) }

    override val binding: FragmentAddIdBookmakerBinding by viewBinding(
        FragmentInflateViewBinder(FragmentAddIdBookmakerBinding::class.java)::bind
    )

    /**
     * The adapter lives as long as the fragment, not the view. That is why onDestroyView detaches
     * it from the RecyclerView before the view goes.
     */
    private val bookmakersAdapter = BookmakersAdapter { id ->
        viewModel.changeBkState(id)
    }

    override fun initView() {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = bookmakersAdapter
        }
        // The error label and the keyboard-up button start hidden. The keyboard callback below
        // then swaps the two buttons.
        binding.errorLabel.show(false)
        binding.saveInfoBtnKeyBordShow.show(false)
        // The bottom button is covered by the keyboard, so the one above it is shown instead.
        activity?.handleKeyboardVisibility(binding.root) { visible ->
            binding.saveInfoBtnKeyBordHiden.show(!visible)
            binding.saveInfoBtnKeyBordShow.show(visible)
        }
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        collectFlow(viewModel.coupons) { bookmakers ->
            stopShimmer()
            bookmakersAdapter.submitList(bookmakers)
        }

        // Every loading change re-runs updateSaveButtons, so the buttons stay disabled while a
        // request is running.
        collectFlow(viewModel.loading) { isLoading ->
            // The shimmer stands for the grid only while the bookmakers are not loaded yet.
            if (isLoading && viewModel.coupons.value == null) startShimmer()
            updateSaveButtons()
        }

        // Null (no bookmaker selected) must reach the buttons too, so this does not use
        // collectFlow, which skips nulls.
        if (isAdded) {
            // flowWithLifecycle pauses collection while the view is below STARTED. Launching in
            // the view lifecycle scope ends it with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.coupon.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    updateSaveButtons()
                }
            }
        }

        collectFlow(viewModel.error) {
            Snackbar.make(binding.root, "", Snackbar.LENGTH_SHORT).applyCustomStyle(
                R.drawable.ic_warning,
                R.drawable.bg_bonus_mark_gray,
                R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_W400,
                R.color.white,
                getString(R.string.something_went_wrong),
                resources.getDimensionPixelOffset(R.dimen.space_8)
            ).show()
        }
    }

    override fun initListeners() {
        binding.toolbar.setOnFirstItemClickListener { viewModel.popBackStack() }
        binding.saveInfoBtnKeyBordHiden.onClick = { saveLogin() }
        binding.saveInfoBtnKeyBordShow.onClick = { saveLogin() }
    }

    // The login is checked against the selected bookmaker's rules; the reason shows under the field.
    private fun saveLogin() {
        // Drops a tap that arrives while a save is loading, as a second guard besides the disabled
        // buttons.
        if (viewModel.loading.value) return
        val login = binding.bookmakerEtx.text?.toString().orEmpty()
        // With no bookmaker selected, orEmpty turns the missing rules into an empty value rather
        // than null.
        val loginRules = viewModel.coupon.value?.loginRules.orEmpty()
        val isValid = isValidLogin(loginRules, login, binding.errorLabel, requireContext())
        binding.errorLabel.show(!isValid)
        if (isValid) viewModel.sendLogin(login)
    }

    private fun updateSaveButtons() {
        // True only when a bookmaker is selected and nothing is loading. For example, a set coupon
        // with loading true gives false, so neither button accepts a tap.
        val isEnabled = viewModel.coupon.value != null && !viewModel.loading.value
        binding.saveInfoBtnKeyBordHiden.isEnabledBaseButton(isEnabled)
        binding.saveInfoBtnKeyBordShow.isEnabledBaseButton(isEnabled)
    }

    /**
     * Hides the grid before showing the shimmer. stopShimmer reverses both steps each time coupons
     * emits.
     */
    private fun startShimmer() {
        binding.recyclerView.show(false)
        binding.bookmakerShimmer.startShimmer()
        binding.bookmakerShimmer.show(true)
    }

    private fun stopShimmer() {
        binding.bookmakerShimmer.stopShimmer()
        binding.bookmakerShimmer.show(false)
        binding.recyclerView.show(true)
    }
}
