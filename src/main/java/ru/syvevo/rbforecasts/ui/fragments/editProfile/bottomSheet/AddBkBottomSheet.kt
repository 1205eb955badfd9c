/*
 * Shows bookmakers in a three-column grid inside a bottom sheet, lets the user toggle them through
 * AddBkViewModel, and hands the selection back through callbacks. The lists given to newInstance
 * are read back from the arguments when the view model is first created and passed in as
 * AddBookmakersParam. Grid taps go to changeBkState, and the sheet collects three view model flows
 * to refresh the grid, restyle the accept button and show or hide the reset button. When the sheet
 * starts, the dialog is expanded and the action row is moved into the dialog's container so it
 * stays at the bottom.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet

import android.widget.Toast
import ru.syvevo.rbforecasts.ui.dialog.AddAllDialog
import ru.syvevo.rbforecasts.ui.dialog.AddNotAllDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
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
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetFragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentFilterBookmakersBottomBinding

class AddBkBottomSheet() :
    BottomSheetFragmentBaseMVVM<AddBkViewModel, FragmentFilterBookmakersBottomBinding>() {

    private lateinit var buttons: LinearLayout
    private var mContext: Context? = null

    companion object {
        private const val ARG_DATA_KEY_LIST = "list"
        private const val ARG_DATA_KEY_ADDED_BOOKMAKERS = "addedBookmakers"
        private const val SPAN_COUNT = 3
        /**
         * Both lists are stored under the keys that the viewModel delegate reads; a caller that
         * skips this gets empty lists there.
         */
        fun newInstance(list: List<UIBookmaker>, added: List<UIBookMaker>) =
            AddBkBottomSheet().apply {
                arguments = bundleOf(
                    ARG_DATA_KEY_LIST to list,
                    ARG_DATA_KEY_ADDED_BOOKMAKERS to added
                )
            }
    }

    override val binding: FragmentFilterBookmakersBottomBinding by viewBinding(
        FragmentInflateViewBinder(
            FragmentFilterBookmakersBottomBinding::class.java
        )::bind
    )

    /**
     * Runs once, on first access to viewModel; a missing bundle or key turns into an empty list,
     * not null.
     */
    override val viewModel: AddBkViewModel by viewModel<AddBkViewModel> {
        val args = arguments
        val searchBonuses = args?.let {
            // Android 13 and later take the typed getter; older releases fall back to the
            // deprecated untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ARG_DATA_KEY_LIST, UIBookmaker::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<UIBookmaker>(ARG_DATA_KEY_LIST)
            }
        }?.toList()
            ?: emptyList<UIBookmaker>()
        val addedBookmakers = args?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ARG_DATA_KEY_ADDED_BOOKMAKERS, UIBookMaker::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<UIBookMaker>(ARG_DATA_KEY_ADDED_BOOKMAKERS)
            }
        }?.toList()
            ?: emptyList<UIBookMaker>()
        parametersOf(AddBookmakersParam(searchBonuses, addedBookmakers))
    }

    /**
     * Each tap passes the bookmaker to the view model, which emits a new bookmakersList that
     * collectFlows submits back to this adapter.
     */
    internal val adapterBK: AddBookmakersAdapter =
        AddBookmakersAdapter {
            viewModel.changeBkState(it)
        }

    private var listFiltersSelect: List<UIBookmaker> = emptyList()

    var onAcceptButtonClick: (List<UIBookmaker>) -> Unit = { }

    var onSupportButtonClick: () -> Unit = {}

    // The bonus-subscription callers (bonuses, bookmaker page) take the chosen ids on save; the
    // sheet then stays open until showAddAll, showAddNotAll (which close it) or showError.
    private var onSaveClick: ((List<Long>) -> Unit)? = null

    /**
     * The same callback can also be set later with setOnSaveClick; the last one set wins.
     */
    constructor(onSave: (List<Long>) -> Unit) : this() {
        onSaveClick = onSave
    }

    fun setOnSaveClick(onSave: (List<Long>) -> Unit) {
        onSaveClick = onSave
    }

    // The outcome of a save, told by the caller's view model: every chosen bonus was added, only
    // some were, or the save failed.
    fun showAddAll() {
        // Save outcomes can arrive after the sheet has been dismissed, and the fragment manager
        // cannot be used once the fragment is detached.
        if (!isAdded) return
        AddAllDialog.newInstance().show(parentFragmentManager, AddAllDialog::class.simpleName)
        dismiss()
    }

    fun showAddNotAll() {
        if (!isAdded) return
        AddNotAllDialog.newInstance().show(parentFragmentManager, AddNotAllDialog::class.simpleName)
        dismiss()
    }

    /**
     * Unlike the other two outcomes, the sheet stays open, so the user can press save again.
     */
    fun showError() {
        if (!isAdded) return
        Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its views exist by onStart, which setDialogConfigs needs in order to look
        // them up.
        setDialogConfigs()
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun initView() {
        binding.listRecycler.apply {
            layoutManager = GridLayoutManager(this.context, SPAN_COUNT)
            adapter = adapterBK
        }
        // Kept so that setDialogConfigs, which runs later in onStart, can move the action row out
        // of this layout.
        buttons = binding.actions
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here to keep
        // the old RecyclerView from being held.
        binding.listRecycler.adapter = null
        super.onDestroyView()
    }

    override fun initListeners() {
        // With nothing selected, the button acts as cancel and only dismisses. With a selection,
        // onAcceptButtonClick always gets it; if a save callback is set, it gets the ids as Long
        // (ids 3 and 7 become [3L, 7L]) and the sheet stays open for the outcome. Otherwise the
        // sheet dismisses.
        binding.acceptButton.setOnClickListener {
            if (viewModel.isFilteredAnyItem.value) {
                listFiltersSelect = viewModel.getSelectedBookmaker()
                onAcceptButtonClick.invoke(listFiltersSelect)
                onSaveClick?.let {
                    it.invoke(listFiltersSelect.map { bk -> bk.id.toLong() })
                    return@setOnClickListener
                }
            }
            dismiss()
        }
        binding.headerReset.setOnClickListener {
            viewModel.resetFilters()
        }
    }

    /**
     * Each collector is tied to the view lifecycle and pauses below STARTED; null emissions are
     * skipped.
     */
    override fun collectFlows() {
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.bookmakersList.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { bookmakers ->
                    bookmakers?.let { adapterBK.submitList(bookmakers) }
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.isFilteredAnyItem.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { isFiltered ->
                    isFiltered?.let { handleAcceptButtonColors(it) }
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.isNeedResetFilter.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { isFiltered ->
                    isFiltered?.let { handleResetButton(it) }
                }
            }
        }
    }

    /**
     * The styling matches the click logic: a blue Save when something is selected, and a plain
     * gray Cancel otherwise.
     */
    private fun handleAcceptButtonColors(isFilteredAnyItem: Boolean) = with(binding.acceptButton) {
        if (isFilteredAnyItem) {
            backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.blue_500)
            text = getString(R.string.save)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            backgroundTintList =
                null
            text = getString(R.string.cancel)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_600))
        }
    }

    private fun handleResetButton(isFilteredAnyItem: Boolean) = with(binding.headerReset) {
        visibility = if (isFilteredAnyItem) View.VISIBLE else View.GONE
    }

    // Expands the sheet and pins the action buttons to the bottom of the dialog container
    private fun setDialogConfigs() {
        val dialog = dialog
        if (dialog != null) {
            val bottomSheet =
                dialog.findViewById<View>(ru.syvevo.rbforecasts.R.id.design_bottom_sheet) as FrameLayout
            val behavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val bottomDialog = dialog as BottomSheetDialog
            val bottomCoordinator =
                bottomDialog.findViewById<CoordinatorLayout>(ru.syvevo.rbforecasts.R.id.coordinator)
            val bottomContainer =
                bottomDialog.findViewById<FrameLayout>(ru.syvevo.rbforecasts.R.id.container)
            // A view can have only one parent, so the row must be removed from its layout before
            // it is added to the container.
            val parent = buttons.parent as ViewGroup
            parent.removeView(buttons)
            buttons.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
            // Adding it as the last child draws it above the sheet, and the BOTTOM gravity keeps
            // it at the container's bottom edge.
            bottomContainer?.addView(buttons, bottomContainer.childCount)
            // Posted so that it runs after the pending layout pass. The coordinator's bottom
            // margin is set to the row's measured height, so the sheet ends above the buttons
            // instead of under them.
            buttons.post {
                val lp = bottomCoordinator?.layoutParams as ViewGroup.MarginLayoutParams
                buttons.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                lp.bottomMargin = buttons.measuredHeight
                bottomContainer?.requestLayout()
            }
        }
    }

    /**
     * Dismisses explicitly when the user cancels by back press or outside tap, so cancelling
     * always goes through dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }
}
