/*
 * Shows two three-column grids of bookmakers for the user passed in the navigation arguments: one
 * fed by the view model's actionCupons flow and one by noActionCupons. Tapping an item in either
 * grid goes to the same view model call. collectFlows starts one coroutine per view-model flow,
 * each bound to the view lifecycle, and each skips null values. The shimmer flags start
 * placeholder animations, and the matching list emission stops them and shows either the grid or
 * an empty view. While loading is true the save button is disabled and the window ignores touches,
 * and onDestroyView undoes that lock.
 */
package ru.syvevo.rbforecasts.ui.fragments.subscribeBonus

import android.view.WindowManager
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentSubscribeBonusBinding
import ru.syvevo.rbforecasts.extensions.applyCustomStyle
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.addIdBookmaker.BookmakersAdapter

class SubscribeBonusFragment :
    FragmentBaseNCMVVM<SubscribeBonusViewModel, FragmentSubscribeBonusBinding>() {

    /**
     * Read lazily, so args.userId is first touched when the viewModel delegate resolves.
     */
    private val args: SubscribeBonusFragmentArgs by navArgs()

    /**
     * parametersOf hands userId to the Koin view model definition; this lambda runs on first
     * access of viewModel, which needs the fragment arguments to be present.
     */
    override val viewModel: SubscribeBonusViewModel by viewModel {
        parametersOf(args.userId)
    }

    override val binding: FragmentSubscribeBonusBinding by viewBinding(
        FragmentInflateViewBinder(FragmentSubscribeBonusBinding::class.java)::bind
    )

    /**
     * Both adapters use the same handler, so a tap in either grid calls changeBkState; the grids
     * only change again when the flows below emit new lists.
     */
    val bookmakersAdapter = BookmakersAdapter { item ->
        viewModel.changeBkState(item)
    }

    val bookmakersSubAdapter = BookmakersAdapter { item ->
        viewModel.changeBkState(item)
    }

    override fun initView() {
        binding.rcBk.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = bookmakersAdapter
        }
        binding.rcSubsBonus.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = bookmakersSubAdapter
        }
    }

    /**
     * Each block launches its own collector in the view lifecycle scope; flowWithLifecycle pauses
     * collection while the view is below STARTED and resumes it afterwards, and the isAdded check
     * skips launching when the fragment is not attached.
     */
    override fun collectFlows() {
        val actionCupons = viewModel.actionCupons
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                actionCupons.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    data ?: return@collect
                    // The grid is shown again here because startShimmerUserSubBk hid it; with an
                    // empty list only the empty view is shown and the grid keeps its earlier
                    // visibility.
                    stopShimmerUserSubBk()

                    if (data.isEmpty())
                        binding.emptyMySubs.root.show(true)
                    else {
                        binding.emptyMySubs.root.show(false)
                        binding.rcSubsBonus.show(true)
                    }
                    bookmakersSubAdapter.submitList(data)
                }
            }
        }

        val noActionCupons = viewModel.noActionCupons
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                noActionCupons.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    data ?: return@collect
                    // Same flow as above, for the grid that the noActionCupons list fills.
                    stopShimmerBk()

                    if (data.isEmpty())
                        binding.emptyBk.root.show(true)
                    else {
                        binding.emptyBk.root.show(false)
                        binding.rcBk.show(true)
                    }
                    bookmakersAdapter.submitList(data)
                }
            }
        }

        val loadingShimmerUserSub = viewModel.loadingShimmerUserSub
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                loadingShimmerUserSub.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    data ?: return@collect
                    // Only true acts here; false does nothing, since the shimmer is stopped when
                    // the list arrives.
                    if (data)
                        startShimmerUserSubBk()
                }
            }
        }

        val loadingShimmerBookmaker = viewModel.loadingShimmerBookmaker
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                loadingShimmerBookmaker.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    data ?: return@collect
                    if (data)
                        startShimmerBk()
                }
            }
        }

        val loading = viewModel.loading
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                loading.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    data ?: return@collect
                    // With loading true the button is disabled, the loading indicator shown and
                    // touches blocked; false reverses all three.
                    binding.saveInfoBtn.isEnabledBaseButton(!data)
                    showLoading(data)
                    lockScreen(data)
                }
            }
        }

        val error = viewModel.error
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                error.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    data ?: return@collect
                    // The Snackbar is built with empty text; the visible message, icon,
                    // background, text style and colour and spacing are all supplied through
                    // applyCustomStyle.
                    Snackbar.make(binding.root, "", Snackbar.LENGTH_SHORT).applyCustomStyle(
                        R.drawable.ic_warning,
                        R.drawable.bg_bonus_mark_gray,
                        R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_W400,
                        R.color.white,
                        getString(R.string.toast_subscribe_error),
                        resources.getDimensionPixelOffset(R.dimen.space_8)
                    ).show()
                }
            }
        }
    }

    override fun initListeners() {
        binding.apply {
            toolbar.setOnFirstItemClickListener {
                viewModel.popBackStack()
            }
            saveInfoBtn.setOnClick {
                // Reads the current loading value so that a second tap during a running save does
                // not start another one.
                if (!viewModel.loading.value)
                    viewModel.saveUserBonus()
            }
        }
    }

    /**
     * The grid and empty view are hidden so that only the placeholder shows; stopShimmerBk does
     * not bring them back, which is left to the noActionCupons collector.
     */
    private fun startShimmerBk() {
        binding.apply {
            rcBk.show(false)
            emptyBk.root.show(false)
            rcBKShimmer.startShimmer()
            rcBKShimmer.show(true)
        }
    }

    private fun stopShimmerBk() {
        binding.apply {
            rcBKShimmer.show(false)
            rcBKShimmer.stopShimmer()
        }
    }

    private fun startShimmerUserSubBk() {
        binding.apply {
            emptyMySubs.root.show(false)
            rcSubsBonus.show(false)
            rcSubsBonusShimmer.show(true)
            rcSubsBonusShimmer.startShimmer()
        }
    }

    private fun stopShimmerUserSubBk() {
        binding.apply {
            rcSubsBonusShimmer.stopShimmer()
            rcSubsBonusShimmer.show(false)
        }
    }

    // Blocks touch input on the activity window while locked
    private fun lockScreen(isLock: Boolean) {
        // With no activity, for example after detaching, the call does nothing.
        activity?.window?.apply {
            if (isLock) {
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    override fun onDestroyView() {
        // Unlocking first means a view destroyed during a save does not leave the activity window
        // untouchable; the adapters are fragment fields that outlive the view, so they are
        // detached from the RecyclerViews here.
        lockScreen(false)
        binding.rcBk.adapter = null
        binding.rcSubsBonus.adapter = null
        super.onDestroyView()
    }
}
