/*
 * Shows a bottom sheet where the user toggles bookmaker filters in a three-column grid and returns
 * the chosen items through a callback. newInstance stores the full filter list and the
 * already-filtered bookmakers as Gson JSON in the arguments, and the viewModel delegate parses
 * them back into a FilterBookmakersParam. Taps on grid items go to the view model. Three of its
 * flows then drive the grid contents, the accept button styling and the reset header visibility.
 * On every start, the action row is moved out of the inflated layout into the dialog's container
 * so it stays pinned to the bottom of the sheet.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.bookmakers

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetFragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentFilterBookmakersBottomBinding

class FilterBookmakersBottomSheetDialog :
    BottomSheetFragmentBaseMVVM<FilterBookmakersViewModel, FragmentFilterBookmakersBottomBinding>() {
    override val binding: FragmentFilterBookmakersBottomBinding by viewBinding(
        createMethod = FragmentInflateViewBinder(
            FragmentFilterBookmakersBottomBinding::class.java
        )::bind
    )
    /**
     * Assigned only in initView and reparented in setDialogConfigs, so initView must have run
     * before onStart reads it.
     */
    private lateinit var buttons: LinearLayout
    private lateinit var mContext: Context

    /**
     * Both arguments are decoded with the same TypeToken. A missing argument, including the null
     * that newInstance stores when filteredBookmakers is null, falls back to an empty list.
     */
    override val viewModel: FilterBookmakersViewModel by viewModel {
        parametersOf(
            FilterBookmakersParam(
                filters =
                arguments?.getString(ARG_DATA_KEY_LIST)?.let { json ->
                    Gson().fromJson<ArrayList<UIFilterItem>>(
                        json,
                        object : TypeToken<ArrayList<UIFilterItem>>() {}.type
                    )
                } ?: emptyList(),
                filteredBookmakers =
                arguments?.getString(ARG_DATA_KEY_FILTERED_BOOKMAKERS)?.let { json ->
                    Gson().fromJson<ArrayList<UIFilterItem>>(
                        json,
                        object : TypeToken<ArrayList<UIFilterItem>>() {}.type
                    )
                } ?: emptyList()
            )
        )
    }
    /**
     * Each tapped item is forwarded to changeFilterState. What the grid shows comes back through
     * the bookmakersList flow, not from local state.
     */
    var adapterFilter = FilterBookmakersAdapter { item ->
        viewModel.changeFilterState(item)
    }
    /**
     * Written only when accept is pressed while at least one item is filtered.
     */
    private var listFiltersSelect: List<UIFilterItem> = emptyList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun initView() = with(binding) {
        listRecycler.let {
            it.layoutManager = GridLayoutManager(it.context, SPAN_COUNT)
            it.adapter = adapterFilter
        }

        buttons = actions
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here to keep
        // the destroyed RecyclerView from being held through it.
        binding.listRecycler.adapter = null
        super.onDestroyView()
    }

    override fun initListeners() = with(binding) {

        // With nothing filtered the button is styled as cancel, so it only dismisses and the
        // callback is skipped.
        acceptButton.setOnClickListener {
            if (viewModel.isFilteredAnyItem.value){
                listFiltersSelect = viewModel.getSelectedBookmaker()
                onAcceptButtonClick(listFiltersSelect)
            }
            dismiss()
        }

        headerReset.setOnClickListener {
            viewModel.resetFilters()
        }
    }

    /**
     * Each collector runs in the view lifecycle scope and is paused by flowWithLifecycle while the
     * view is below STARTED. Null emissions are ignored.
     */
    override fun collectFlows() {
        val bookmakersList = viewModel.bookmakersList
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                bookmakersList.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { it?.let { adapterFilter.submitList(it) } }
            }
        }
        val filteredAnyItem = viewModel.isFilteredAnyItem
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                filteredAnyItem.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { it?.let {
                        handleAcceptButtonColors(it)
                    } }
            }
        }
        val needResetFilter = viewModel.isNeedResetFilter
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                needResetFilter.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { it?.let {
                        handleResetButton(it)
                    } }
            }
        }
    }

    /**
     * Mirrors the accept click rule. For example, true gives a blue tint, the apply text and white
     * text. False clears the tint and shows cancel in gray.
     */
    fun handleAcceptButtonColors(isFilteredAnyItem : Boolean) {
        binding.acceptButton.apply {
            if (isFilteredAnyItem) {
                backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.blue_500)
                text = getString(R.string.apply_txt)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                backgroundTintList = null
                text = getString(R.string.cancel)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_600))
            }
        }
    }

    /**
     * Fed from isNeedResetFilter. GONE removes the header from layout entirely rather than leaving
     * empty space.
     */
    fun handleResetButton(isFilteredAnyItem : Boolean)= with(binding){
        headerReset.visibility =
            if (isFilteredAnyItem)
                View.VISIBLE
            else
                View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sheet is re-expanded and the buttons are moved again each
        // time the dialog comes back.
        setDialogConfigs()
    }

    // Moves the action buttons into the sheet container, pinned to the bottom,
    // and reserves their height as a bottom margin of the coordinator
    private fun setDialogConfigs() {
        dialog?.let {
            val bottomSheet: FrameLayout = it.findViewById(R.id.design_bottom_sheet)
            // Forces full height instead of the default peek height.
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }

            // The cast requires the dialog to be a BottomSheetDialog and throws otherwise.
            val coordinatorLayout = (it as BottomSheetDialog).findViewById<CoordinatorLayout?>(R.id.coordinator)

            val containerLayout = it.findViewById<FrameLayout?>(R.id.container)

            (buttons.parent as ViewGroup).removeView(buttons)

            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.BOTTOM

            buttons.layoutParams = layoutParams

            // Adding at childCount puts the row last, so it draws above the coordinator in the
            // same FrameLayout.
            containerLayout?.addView(buttons, containerLayout.childCount)

            // Posted so it runs after the row is attached. Measuring with UNSPECIFIED yields its
            // natural height. For example, a 56px row gives the coordinator a 56px bottom margin,
            // so sheet content ends above the buttons instead of beneath them.
            buttons.post {
                val marginLayoutParams =
                    coordinatorLayout?.layoutParams as ViewGroup.MarginLayoutParams

                buttons.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                val buttonHeight = buttons.measuredHeight

                marginLayoutParams.bottomMargin = buttonHeight

                containerLayout?.requestLayout()
            }
        }
    }

    /**
     * Treats a cancel, such as back press or outside touch, as a plain dismiss without calling
     * onAcceptButtonClick.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    /**
     * Set by the caller after newInstance. It receives getSelectedBookmaker's result only from the
     * accept button.
     */
    var onAcceptButtonClick: (filters: List<UIFilterItem>) -> Unit = {}
    var onSupportButtonClick: () -> Unit = {}

    companion object {
        private const val ARG_DATA_KEY_LIST = "list"
        private const val ARG_DATA_KEY_FILTERED_BOOKMAKERS = "filteredBookmakers"
        private const val SPAN_COUNT = 3

        /**
         * The list is always serialized. A null filteredBookmakers is stored as a null string,
         * which the viewModel delegate turns into an empty list.
         */
        fun newInstance(
            list: List<UIFilterItem>,
            filteredBookmakers: List<UIFilterItem>?,
        ): FilterBookmakersBottomSheetDialog {
            return FilterBookmakersBottomSheetDialog().apply {
                arguments = bundleOf(
                    ARG_DATA_KEY_LIST to Gson().toJson(list),
                    ARG_DATA_KEY_FILTERED_BOOKMAKERS to filteredBookmakers?.let { Gson().toJson(filteredBookmakers) }
                )

            }
        }
    }
}
