/*
 * Lets the user edit the login kept for one bookmaker. The user and bookmaker ids from the
 * navigation args start a load in the view model, whose bookmaker, login, loading and error flows
 * then drive the logo, the text field, a shimmer and an error snackbar. Saving reads the field and
 * validates it against the loaded bookmaker's login rules before handing it to the view model. The
 * back action is also routed through the view model.
 */
package ru.syvevo.rbforecasts.ui.fragments.editIdBookmaker

import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentEditIdBookmakerBinding
import ru.syvevo.rbforecasts.extensions.applyCustomStyle
import ru.syvevo.rbforecasts.extensions.endsWithSvg
import ru.syvevo.rbforecasts.extensions.loadWithSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.utils.isValidLogin

/**
 * Changes the login the user keeps for one bookmaker.
 */
class EditIdBookmakerFragment :
    FragmentBaseNCMVVM<EditIdBookmakerViewModel, FragmentEditIdBookmakerBinding>() {

    private val args: EditIdBookmakerFragmentArgs by navArgs()

    override val viewModel: EditIdBookmakerViewModel by viewModel()

    override val binding: FragmentEditIdBookmakerBinding by viewBinding(
        FragmentInflateViewBinder(FragmentEditIdBookmakerBinding::class.java)::bind
    )

    override fun initView() {
        // The error label starts hidden and is shown again only by a failed validation in
        // saveLogin.
        binding.errorLabel.show(false)
        viewModel.loadData(args.userId, args.bookmakerId)
    }

    override fun collectFlows() {
        collectFlow(viewModel.bookmaker) { bookmaker ->
            bookmaker ?: return@collectFlow
            // A null bookmaker skips the update. Logos whose address ends in svg go through
            // loadWithSvg, and all others are enqueued on Coil's shared image loader with the
            // ImageView as target.
            if (bookmaker.logoWhite.endsWithSvg()) {
                binding.bookmakerLogo.loadWithSvg(bookmaker.logoWhite)
            } else {
                val logo = binding.bookmakerLogo
                Coil.imageLoader(logo.context).enqueue(
                    ImageRequest.Builder(logo.context).data(bookmaker.logoWhite).target(logo).build()
                )
            }
        }

        // Every emission overwrites the field, replacing anything the user has typed.
        collectFlow(viewModel.login) { login ->
            binding.bookmakerEtx.setText(login)
        }

        collectFlow(viewModel.loading) { isLoading ->
            if (isLoading) {
                binding.editBookmakerShimmer.startShimmer()
                binding.editBookmakerShimmer.show(true)
            } else {
                binding.editBookmakerShimmer.stopShimmer()
                binding.editBookmakerShimmer.show(false)
            }
            // The save button is disabled for the whole load, and saveLogin also returns early
            // while loading, which covers taps that still arrive.
            binding.saveInfoBtn.isEnabledBaseButton(!isLoading)
        }

        collectFlow(viewModel.error) {
            // The snackbar's own text is empty; the visible message and look are passed to
            // applyCustomStyle.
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
        binding.saveInfoBtn.onClick = { saveLogin() }
    }

    // The new login is checked against the bookmaker's rules; the reason shows under the field.
    private fun saveLogin() {
        if (viewModel.loading.value) return
        val login = binding.bookmakerEtx.text?.toString().orEmpty()
        // Before the bookmaker has loaded there are no rules, so the check runs against an empty
        // rule set.
        val loginRules = viewModel.bookmaker.value?.loginRules.orEmpty()
        val isValid = isValidLogin(loginRules, login, binding.errorLabel, requireContext())
        // The label shows exactly when the login fails, so a valid retry hides an earlier error.
        binding.errorLabel.show(!isValid)
        if (isValid) viewModel.saveLogin(login)
    }
}
