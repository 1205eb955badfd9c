/*
 * A bottom-sheet dialog lets the user pick filter items of one kind, either bookmaker or bonus
 * type, and reports the choice through the onItemClick callback. newInstance packs the kind, the
 * items and two "already filtered" flags into the arguments, and the viewModel delegate unpacks
 * them into FiltersParams. initView fills the list and wires the accept and reset buttons, and
 * each one calls onItemClick and then dismisses. onStart moves the action bar to the bottom of the
 * dialog container. onDestroy reports an empty list for each kind whose flag is false.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.filterBonus

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetFragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentFilterBottomBinding

class FilterBottomSheetFragment: BottomSheetFragmentBaseMVVM<FilterViewModel, FragmentFilterBottomBinding>() {
    private var mContext: Context? = null
    private val adapterFilter = FilterAdapter()
    /**
     * Holds the result of the last accept press. If the filter name is null, it keeps its earlier
     * value, which starts empty.
     */
    private var listFiltersSelect = listOf<UIFilterItem>()
    /**
     * Set from binding.actions in initView and read in onStart, so initView must run before
     * onStart.
     */
    private lateinit var buttons: LinearLayout
    override val binding: FragmentFilterBottomBinding by viewBinding(FragmentInflateViewBinder(
        FragmentFilterBottomBinding::class.java)::bind)
    override val viewModel: FilterViewModel by viewModel {
        // From API 33 on, the typed getters are used; older versions use the deprecated getters
        // with a cast. The name may end up null.
        val name: FilterTypeEnum? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_DATA_KEY_NAME, FilterTypeEnum::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(ARG_DATA_KEY_NAME) as? FilterTypeEnum
        }
        // A missing list becomes empty, and missing booleans become false.
        val list: List<UIFilterItem> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(ARG_DATA_KEY_LIST, UIFilterItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<UIFilterItem>(ARG_DATA_KEY_LIST)
        }?.toList() ?: listOf()
        parametersOf(
            FiltersParams(
            name,
            list,
                arguments?.getBoolean(ARG_DATA_KEY_FILTERED_BOOKMAKERS) ?: false,
                arguments?.getBoolean(ARG_DATA_KEY_FILTERED_TYPES) ?: false
        ))
    }
    /**
     * Defaults to a no-op, so results are dropped unless the caller assigns this after
     * newInstance.
     */
    var onItemClick: (list: List<UIFilterItem>, name: FilterTypeEnum, filteredBookmakers: Boolean, filteredTypes: Boolean) -> Unit = { _: List<UIFilterItem>, _: FilterTypeEnum, _: Boolean, _: Boolean -> }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    companion object {
        private const val ARG_DATA_KEY_NAME = "name"
        private const val ARG_DATA_KEY_LIST = "list"
        private const val ARG_DATA_KEY_FILTERED_BOOKMAKERS = "filteredBookmakers"
        private const val ARG_DATA_KEY_FILTERED_TYPES = "filteredTypes"
        fun newInstance(name: FilterTypeEnum, list: List<UIFilterItem>, filteredBookmakers: Boolean, filteredTypes: Boolean) = FilterBottomSheetFragment().apply {
            arguments = bundleOf(
                ARG_DATA_KEY_NAME to name,
                ARG_DATA_KEY_LIST to list,
                ARG_DATA_KEY_FILTERED_BOOKMAKERS to filteredBookmakers,
                ARG_DATA_KEY_FILTERED_TYPES to filteredTypes
            )
        }
    }

    /**
     * Runs on every destroy, whether or not accept or reset was pressed, and checks both kinds
     * whatever this sheet shows. For example, with filteredBookmaker false and filteredTypes true,
     * exactly one call is made, with BOOKMAKER and an empty list.
     */
    override fun onDestroy() {
        if(!viewModel.filteredBookmaker){
            onItemClick(listOf(), FilterTypeEnum.BOOKMAKER, viewModel.filteredBookmaker, viewModel.filteredTypes)
        }
        if(!viewModel.filteredTypes){
            onItemClick(listOf(), FilterTypeEnum.TYPE, viewModel.filteredBookmaker, viewModel.filteredTypes)
        }

        super.onDestroy()
    }

    @SuppressLint("RestrictedApi")
    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Looks up the sheet's frame by its id; the non-null cast expects it to exist. The
            // sheet is forced collapsed on every start.
            val bottomSheet = it.findViewById<View>(ru.syvevo.rbforecasts.R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            val bottomSheetDialog = it as BottomSheetDialog
            val coordinatorMain: CoordinatorLayout? = bottomSheetDialog.findViewById(ru.syvevo.rbforecasts.R.id.coordinator)
            val container: FrameLayout? = bottomSheetDialog.findViewById(ru.syvevo.rbforecasts.R.id.container)

            // Move the action buttons out of the sheet content and pin them to the bottom of the dialog container
            val v = buttons

            val vg = v.parent as ViewGroup

            // A view can have only one parent, so it must leave its old parent before it is added
            // to the container.
            vg.removeView(v)

            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.BOTTOM
            v.layoutParams = params
            // Added as the last child so it draws above the sheet, pinned to the bottom by the
            // gravity set above.
            container?.addView(v, container.childCount)

            // Posted so it runs after the view is attached. Measuring with UNSPECIFIED gives the
            // bar's natural height, which becomes the coordinator's bottom margin so the content
            // is not hidden behind the buttons; for example, a 56px bar gives a 56px margin.
            v.post {
                val params = coordinatorMain?.layoutParams as MarginLayoutParams
                buttons.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val measuredHeight = buttons.measuredHeight
                params.bottomMargin = measuredHeight
                container?.requestLayout()
            }
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun initView() = with(binding) {
        listRecycler.apply {
            // A span count of 1 gives a single column.
            layoutManager = GridLayoutManager(context, 1)
            adapter = adapterFilter
        }
        buttons = actions

        // toList hands the adapter a new list rather than the view model's own collection.
        adapterFilter.submitList(viewModel.filters.toList())

        acceptButton.setOnClickListener {
            viewModel.filteredName?.let {
                listFiltersSelect = viewModel.onAcceptButtonClick(adapterFilter.currentList, it)
            }
            // A non-empty selection marks that kind as filtered. The else branch covers BOOKMAKER
            // and also a null name; in the null case the flag is updated but no callback is made.
            if(viewModel.filteredName == FilterTypeEnum.TYPE){
                viewModel.filteredTypes = listFiltersSelect.isNotEmpty()
                viewModel.filteredName?.let { filterTypeEnum ->
                    onItemClick(listFiltersSelect, filterTypeEnum, viewModel.filteredBookmaker, viewModel.filteredTypes)
                }
            } else {
                viewModel.filteredBookmaker = listFiltersSelect.isNotEmpty()
                viewModel.filteredName?.let { filterTypeEnum ->
                    onItemClick(listFiltersSelect, filterTypeEnum, viewModel.filteredBookmaker, viewModel.filteredTypes)
                }
            }

            dismiss()
        }

        // With a null name, the header keeps its layout text.
        when(viewModel.filteredName){
            FilterTypeEnum.TYPE -> header.text = getString(R.string.type_bonuses)
            FilterTypeEnum.BOOKMAKER -> header.text = getString(R.string.text_bookmaker)
            else -> {}
        }

        headerSupport.text = getString(R.string.text_header_support_reset)
        // Reset sends an empty list for the sheet's kind and leaves the flags untouched. The later
        // onDestroy may send another empty list.
        headerSupport.setOnClickListener {
            if(viewModel.filteredName == FilterTypeEnum.TYPE){
                val selectedFilterList: MutableList<UIFilterItem> = arrayListOf()
                onItemClick(selectedFilterList, FilterTypeEnum.TYPE, viewModel.filteredBookmaker, viewModel.filteredTypes)
            } else if(viewModel.filteredName == FilterTypeEnum.BOOKMAKER){
                val selectedFilterList: MutableList<UIFilterItem> = arrayListOf()
                onItemClick(selectedFilterList, FilterTypeEnum.BOOKMAKER, viewModel.filteredBookmaker, viewModel.filteredTypes)
            }

            dismiss()
        }
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached here to stop it holding the
        // destroyed RecyclerView.
        binding.listRecycler.adapter = null
        super.onDestroyView()
    }

    /**
     * Nothing is collected; results leave only through onItemClick.
     */
    override fun collectFlows() {}
}
