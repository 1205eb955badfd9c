/*
 * Shows the bookmaker logins of the user whose id comes from the navigation arguments, through a
 * view model that is created with that id. The data is reloaded on every resume. The view model's
 * total, logins, loading, button and error flows are collected on the view lifecycle, and they
 * switch visibility between a shimmer placeholder, an empty state and the list. Tapping an item
 * asks the view model to navigate to editing, and deleting first opens a confirmation dialog whose
 * callback asks the view model to delete that id.
 */
package ru.syvevo.rbforecasts.ui.fragments.idBookmakers

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentIdBookmakerBinding
import ru.syvevo.rbforecasts.extensions.applyCustomStyle
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.infoBottom.InfoBottomSheet

class IdBookmakerFragment : FragmentBaseNCMVVM<IdBookmakersViewModel, FragmentIdBookmakerBinding>() {
    /**
     * The parameter lambda reads args only when the view model is first created, which happens
     * after both delegates are set up.
     */
    override val viewModel: IdBookmakersViewModel by viewModel { parametersOf(args.userId) }
    private val args: IdBookmakerFragmentArgs by navArgs()
    override val binding: FragmentIdBookmakerBinding by viewBinding(
        FragmentInflateViewBinder(FragmentIdBookmakerBinding::class.java)::bind
    )
    /**
     * The first lambda gets the value the adapter passes for editing; the second gets id, company
     * name and login for the confirmation dialog.
     */
    val adapter =
        BookmakerIdAdapter({
            viewModel.navigateToEditIDBookmaker(it)
        }, {id, companyName, login ->
            val dialog = DeleteBookmakerItemDialog.newInstance(companyName, login, id)
            // Confirming deletes the id captured here and closes the dialog.
            dialog.clicked = {
                viewModel.deleteBookmakerId(id)
                dialog.dismiss()
            }
            dialog.show(childFragmentManager, "DeleteBookmakerItemDialog")
        })

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment returns to the foreground, including after the add and edit
        // screens it navigates to.
        viewModel.loadData()
    }

    override fun initView() {
        binding.rcBookmakerId.adapter = adapter
        // A dialog restored after recreation gets its delete callback back, for the id in its arguments.
        (childFragmentManager.findFragmentByTag(DeleteBookmakerItemDialog.TAG) as? DeleteBookmakerItemDialog)?.let { dialog ->
            dialog.clicked = { viewModel.deleteBookmakerId(dialog.requireArguments().getLong(DeleteBookmakerItemDialog.ID)) }
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here to stop
        // the list keeping a destroyed view's adapter.
        binding.rcBookmakerId.adapter = null
        super.onDestroyView()
    }

    // Collects the flow on the view lifecycle while it is at least STARTED, only if the fragment is added.
    private inline fun <T> Flow<T>.collectOnLifecycle(crossinline action: suspend (T) -> Unit) {
        // When the fragment is not added, nothing is collected and the flow is ignored.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { action(it) }
            }
        }
    }

    override fun collectFlows() {
        viewModel.total.collectOnLifecycle {
            // A null total leaves every view unchanged; total 0 shows the empty placeholder, and
            // total 3 shows "3" with the list visible.
            if (it == null) return@collectOnLifecycle
            binding.textTotal.text = it.toString()
            if (it == 0) {
                binding.emptyBookmaker.show(true)
                binding.rcBookmakerId.show(false)
            } else {
                binding.emptyBookmaker.show(false)
                binding.rcBookmakerId.show(true)
            }

        }
        viewModel.logins.collectOnLifecycle {
            if (it == null) return@collectOnLifecycle
            adapter.submitList(it)
        }
        viewModel.loading.collectOnLifecycle {
            if (it == null) return@collectOnLifecycle
            if (it) startShimmer() else stopShimmer()
        }
        viewModel.disableButton.collectOnLifecycle {
            if (it == null) return@collectOnLifecycle
            // True hides both add buttons, and false or a later emission shows them again.
            binding.addBookmakerBtn.show(!it)
            binding.addBookmakerBtn2.show(!it)
        }
        viewModel.error.collectOnLifecycle {
            if (it == null) return@collectOnLifecycle
            // Every non-null error emission shows one styled snackbar with a fixed message,
            // whatever the error value is.
            Snackbar.make(binding.root, "", Snackbar.LENGTH_SHORT).applyCustomStyle(
                R.drawable.ic_warning,
                R.drawable.bg_bonus_mark_gray,
                R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_W400,
                R.color.white,
                getString(R.string.error_contest_http_string),
                resources.getDimensionPixelOffset(R.dimen.space_8)
            ).show()
        }
    }

    override fun initListeners() {
        binding.infoBtn.setOnClickListener {
            InfoBottomSheet.newInstance(
                context?.getString(R.string.id_bookmakers) ?: "",
                context?.getString(R.string.id_info_label) ?: "",
            ).show(parentFragmentManager, "TAG")
        }
        binding.toolbar.setOnFirstItemClickListener { viewModel.popBack() }
        binding.addBookmakerBtn.setOnClickListener {
            viewModel.navigateToAddIDBookmaker()
        }
        binding.addBookmakerBtn2.setOnClickListener {
            viewModel.navigateToAddIDBookmaker()
        }
    }

    private fun startShimmer() {
        binding.rcBookmakerId.show(false)
        binding.emptyBookmaker.show(false)
        binding.addBookmakerBtn.show(false)
        // While loading, the list, the empty view and the first add button are hidden behind the
        // shimmer.
        binding.bookmakerShimmer.startShimmer()
        binding.bookmakerShimmer.show(true)
    }

    private fun stopShimmer() {
        binding.bookmakerShimmer.stopShimmer()
        binding.bookmakerShimmer.show(false)
        // Visibility is rebuilt from the flows' current values. A null disableButton counts as
        // enabled. A null total hides the empty view and shows the list, because null equals 0 is
        // false.
        binding.addBookmakerBtn.show(viewModel.disableButton.value != true)
        binding.emptyBookmaker.show(viewModel.total.value == 0)
        binding.rcBookmakerId.show(viewModel.total.value != 0)
    }
}
