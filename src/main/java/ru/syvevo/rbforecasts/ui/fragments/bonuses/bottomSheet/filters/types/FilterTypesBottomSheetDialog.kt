/*
 * Shows a bottom sheet of filter items, lets the user toggle them through the view model and
 * reports the accepted selection through a callback property before closing. The lists packed by
 * newInstance are read when the view model is first created and are passed to it as one parameter
 * object. Two view model flows feed the adapter and the visibility of the reset header. In onStart
 * the action buttons are moved out of the sheet content into the dialog container and pinned to
 * its bottom. The coordinator then gets a bottom margin equal to their height. Both callback
 * properties default to no-ops.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.types

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetFragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentFilterTypesBottomBinding

class FilterTypesBottomSheetDialog: BottomSheetFragmentBaseMVVM<FilterTypesViewModel, FragmentFilterTypesBottomBinding>() {

    override val binding: FragmentFilterTypesBottomBinding
            by viewBinding(FragmentInflateViewBinder(FragmentFilterTypesBottomBinding::class.java)::bind)

    /**
     * Arguments are read once, when the view model is first built. A missing bundle or key gives
     * an empty list, so the view model never receives null.
     */
    override val viewModel: FilterTypesViewModel by viewModel {
        parametersOf(FilterTypesParam(
            filters = arguments?.let {
                // typed getter only exists from API 33 (Tiramisu)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(ARG_DATA_KEY_LIST, UIFilterItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<UIFilterItem>(ARG_DATA_KEY_LIST)
                }
            }?.toList().orEmpty(),
            filteredTypes = arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(ARG_DATA_KEY_FILTERED_TYPES, UIFilterItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<UIFilterItem>(ARG_DATA_KEY_FILTERED_TYPES)
                }
            }.orEmpty()
        ))
    }

    private lateinit var buttons: LinearLayout

    private var mContext: Context? = null
    /**
     * The adapter is created with the fragment, not with its view, so it outlives each view.
     * Tapping an item only forwards it to changeFilterState, and the updated list comes back
     * through bonusesList.
     */
    private val adapterFilter =
        FilterTypesAdapter {
            viewModel.changeFilterState(it)
        }
    /**
     * Written only by the accept button, right before the same list goes to onAcceptButtonClick.
     */
    private var listFiltersSelect: List<UIFilterItem> = listOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog exists. It reads buttons, so initView must already have assigned
        // it, or the lateinit access throws.
        setDialogConfigs()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or an outside tap also dismisses the fragment.
        dismiss()
    }

    override fun initView() {
        with(binding.listRecycler) {
            // Waits for the first layout with a non-zero size, then removes itself so the peek
            // height is set only once. For example, a list measured at 600 px gives a collapsed
            // sheet 600 px tall.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setHeight(measuredHeight)
                    }
                }
            })
            layoutManager = LinearLayoutManager(context)
            adapter = adapterFilter
        }

        buttons = binding.actions

        binding.headerSupport.text = getString(R.string.text_header_support_reset)
    }

    override fun onDestroyView() {
        // Detaches the fragment-scoped adapter so it does not keep a reference to the destroyed
        // RecyclerView.
        binding.listRecycler.adapter = null
        super.onDestroyView()
    }

    override fun initListeners() {
        binding.acceptButton.setOnClickListener {
            // The selection is fetched and handed to the callback before dismiss, so the receiver
            // gets it while the dialog is still attached.
            listFiltersSelect = viewModel.onAcceptButtonClick()
            onAcceptButtonClick(listFiltersSelect)
            dismiss()
        }
        binding.headerSupport.setOnClickListener {
            viewModel.resetFilters()
            onSupportButtonClick()
        }
    }

    override fun collectFlows() {
        val bonusesList = viewModel.bonusesList
        // The isAdded check guards access to viewLifecycleOwner. flowWithLifecycle pauses
        // collection while the view is below STARTED. Null emissions are skipped until data
        // exists.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                bonusesList.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it == null) return@collect
                    adapterFilter.submitList(it)
                }
            }
        }

        val filteredAnyItem = viewModel.isFilteredAnyItem
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                filteredAnyItem.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it == null) return@collect
                    handleResetButton(it)
                }
            }
        }
    }

    /**
     * INVISIBLE keeps the header's space, so the layout does not shift when filters are reset.
     */
    private fun handleResetButton(filteredAnyItem: Boolean) {
        if (filteredAnyItem) {
            binding.headerSupport.visibility = View.VISIBLE
        } else {
            binding.headerSupport.visibility = View.INVISIBLE
        }
    }

    private fun setHeight(height: Int) {
        view?.post {
            // Posted so the view is attached. Its parent is the sheet frame that carries
            // BottomSheetBehavior, and from throws if it has none.
            BottomSheetBehavior.from(view?.parent as View).peekHeight = height
        }
    }

    private fun setDialogConfigs() {
        dialog?.run {
            // The Material bottom sheet frame is forced to the collapsed state, so it opens at the
            // peek height.
            val bottomSheet = findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED

            val bottomSheetDialog = this as BottomSheetDialog
            val coordinator = bottomSheetDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
            val containerParent = bottomSheetDialog.findViewById<FrameLayout>(R.id.container)

            (buttons.parent as ViewGroup).removeView(buttons)

            // надо поменять параметры - иначе просто перейдет в верхнюю часть и размеры будут не те
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Bottom gravity pins the buttons to the bottom edge of the container.
            params.gravity = Gravity.BOTTOM
            buttons.layoutParams = params

            // Adding at childCount places the buttons last, so they draw above the coordinator.
            containerParent?.addView(buttons, containerParent.childCount)

            // Posted so the buttons are measured after being added. UNSPECIFIED specs let them
            // report their natural height. Buttons 120 px tall give the coordinator a 120 px
            // bottom margin, so the sheet ends above them.
            buttons.post {
                val layoutParamsCoord = coordinator?.layoutParams as ViewGroup.MarginLayoutParams

                val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                buttons.measure(widthSpec, heightSpec)

                val actionsHeight = buttons.measuredHeight
                layoutParamsCoord.bottomMargin = actionsHeight
                containerParent?.requestLayout()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    companion object {
        private const val ARG_DATA_KEY_LIST = "list"
        private const val ARG_DATA_KEY_FILTERED_TYPES = "filteredTypes"

        /**
         * A null filtered list is stored as null and read back as an empty list by the view model
         * factory.
         */
        fun newInstance(
            list: List<UIFilterItem>,
            filtered: List<UIFilterItem>?
        ): FilterTypesBottomSheetDialog {
            val fragment = FilterTypesBottomSheetDialog()
            fragment.arguments = bundleOf(
                ARG_DATA_KEY_LIST to list,
                ARG_DATA_KEY_FILTERED_TYPES to filtered
            )

            return fragment
        }
    }

    /**
     * Both callbacks are plain properties, so they are lost if the fragment is recreated.
     */
    var onAcceptButtonClick:(List<UIFilterItem>) -> Unit = {}
    var onSupportButtonClick:() -> Unit = {}
}
