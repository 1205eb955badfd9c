/*
 * Shows a paged two-column list of bonuses under a collapsible header card that features one
 * bonus, with sort, filter and add-bookmaker bottom sheets. The fragment renders and forwards:
 * clicks from the adapter, the toolbar and the dialogs go to BonusesViewModel, and the view
 * model's flows, collected in collectFlows, send back the paged data, the header bonus, badge
 * states, filter counts and links to open. A change of filters reaches the list as an adapter
 * refresh, while each new paging stream replaces the previous one. The MotionLayout state is saved
 * to the view model on pause and restored in initView, so the header returns collapsed or expanded
 * as the user left it.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import ru.syvevo.domain.model.auth.UIBookMaker
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.GridLayoutManager
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentBonusesBinding
import ru.syvevo.rbforecasts.extensions.invisible
import ru.syvevo.rbforecasts.extensions.isVisible
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.bonusInfo.BonusInfoFragment
import ru.syvevo.rbforecasts.ui.fragments.bonusdetail.EndTimeEnum
import ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.BonusesFiltersBottomSheetDialog
import ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.BonusesFiltersEnum
import ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.nodeposit.BonusesFilterNoDeposit
import ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.bookmakers.FilterBookmakersBottomSheetDialog
import ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.types.FilterTypesBottomSheetDialog
import ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.sorting.BonusesSortBottomSheetDialog
import ru.syvevo.rbforecasts.ui.fragments.bonuses.filterBonus.FilterBottomSheetFragment
import ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet.AddBkBottomSheet
import ru.syvevo.rbforecasts.utils.RBUtil

class BonusesFragment :
    FragmentBaseNCMVVM<BonusesViewModel, FragmentBonusesBinding>() {

    /**
     * The view model is built by Koin with the bookmakerName navigation argument wrapped in
     * BonusesParams. Because args is read lazily inside the parameters lambda, it resolves only on
     * first access to viewModel, after the fragment has its arguments.
     */
    override val viewModel: BonusesViewModel by viewModel(
        parameters = { parametersOf(BonusesViewModel.BonusesParams(bookmakerName = args.bookmakerName)) }
    )
    override val binding: FragmentBonusesBinding by viewBinding()
    private val args: BonusesFragmentArgs by navArgs()
    /**
     * Starts as white and is replaced by the dominant colour Palette finds in the header image;
     * the current value is also the fallback when Palette finds no dominant swatch.
     */
    internal var colorStatusBarDominant: Int = Color.WHITE
    internal var colorResStatusBarDefault: Int = R.color.white
    /**
     * The dialog fields are lateinit because each is created only when its sheet is first opened,
     * and a new instance replaces the field on every opening. Code that reaches them from outside
     * the click handlers (onPause and the filter collectors) must check isInitialized first.
     */
    private lateinit var filterBottomSheetDialog: FilterBottomSheetFragment
    lateinit var bonusesFiltersBottomSheetDialog: BonusesFiltersBottomSheetDialog
    private lateinit var bonusesSortBottomSheetDialog: BonusesSortBottomSheetDialog
    private lateinit var filterBookmakersBottomSheetDialog: FilterBookmakersBottomSheetDialog
    private lateinit var filterTypesBottomSheetDialog: FilterTypesBottomSheetDialog
    /**
     * Holds the last add-bookmaker sheet opened from showBonusBottomSheetDialog; it stays null
     * until the first one is shown, so its later callers go through safe calls.
     */
    var addBookmakersBottomSheetDialog: AddBkBottomSheet? = null
    override fun onPause() {
        super.onPause()
        // Dismissal goes through an else-if chain, so one pause closes at most the first attached
        // sheet in this order: the bonus filter, then sort, then the filters sheet.
        viewModel.disDialog()
        if (::filterBottomSheetDialog.isInitialized && filterBottomSheetDialog.isAdded) {
            filterBottomSheetDialog.dismiss()
        } else if (::bonusesSortBottomSheetDialog.isInitialized && bonusesSortBottomSheetDialog.isAdded) {
            bonusesSortBottomSheetDialog.dismiss()
        } else if (::bonusesFiltersBottomSheetDialog.isInitialized && bonusesFiltersBottomSheetDialog.isAdded) {
            bonusesFiltersBottomSheetDialog.dismiss()
        }
        setStatusBarColorDefault()
        // The header position is saved as a discrete state for initView to restore: progress 0.3
        // saves startState, while 0.5 or 1.0 saves endState. The cut-off of 0.4 means a header
        // slightly past the midpoint is restored as collapsed.
        if (binding.bonusesLayout.progress <= 0.4F) viewModel.currentTransitionState =
            binding.bonusesLayout.startState else viewModel.currentTransitionState =
            binding.bonusesLayout.endState
    }

    /**
     * The adapter is a fragment field, so it outlives each view; onDestroyView detaches it from
     * the RecyclerView. Its callbacks are passed different values: onItemClick, onGetPromo and
     * recommendedBkClick receive an id, while onItemInfo and onGetBonusClick receive a bonus
     * model.
     */
    var adapterBonuses = BonusesNormAdapter(
        recommendedBkClick = {
            viewModel.clickRecommendedBK(it.toLong())
        },
        onItemClick = {
            viewModel.onDetailClicked(it)
            viewModel.logEvent(
                "click_bonus",
                mapOf(
                    "best" to "no",
                    "version" to it.toString()
                )
            )
        },
        onItemInfo = {
            BonusInfoFragment.newInstance(it, null, "Bonuses_InfoCTAt", "bonuses")
                .apply {
                    // The info sheet reports its events through the view model's toEvent, so a
                    // click inside it is handled like a click from this screen.
                    setToEvent(this@BonusesFragment.viewModel::toEvent)
                    show(this@BonusesFragment.childFragmentManager, BonusInfoFragment::class.java.name)
                }
            viewModel.logEvent(
                "click_info",
                mapOf(
                    "best" to "yes",
                    "version" to it.id.toString()
                )
            )
        },
        onGetBonusClick = {
            viewModel.clickInGetBonus(it, "Bonuses_BonusItemCTA")
        },
        onGetPromo = {
            viewModel.logEvent(
                "get_promocode",
                mapOf(
                    "best" to "no",
                    "version" to it.toString()
                )
            )
            viewModel.onDetailClicked(it)
        },
        onBannerClick = {
            showBonusBottomSheetDialog(true)
        }
    )

    override fun initView() {
        // initView runs the view setup in this order: analytics, back handling, toolbar, header
        // transition, grid layout and adapter, load-state handling, and then the sort and filter
        // entry points.
        viewModel.logEvent(
            "screen_view",
            mapOf(
                "screen_name" to "bonuses"
            )
        )
        // System back is sent to the view model's popBackStack, the same call the first toolbar
        // item makes.
        addOnBackPressedCallback {
            viewModel.popBackStack()
        }
        checkPageScroll()
        binding.apply {
            // The first toolbar item, whose click pops the back stack, is shown only when a
            // bookmaker name was passed in the navigation arguments.
            mainToolbar.setFirstItemShow(args.bookmakerName.isNotEmpty())
            bonusesLayout.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

                override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                    // The two thresholds leave a band between them. For progress between 0.2 and
                    // 0.8 neither method is called, so the last call made near either end stays in
                    // effect while the header moves through the middle.
                    if (progress <= 0.2F) {
                        setStatusBarColorDominant()
                    } else if (progress >= 0.8F) {
                        setStatusBarColorDefault()
                    }
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    // The header card takes clicks only when the transition rests at the start
                    // state; at the end state it is made unclickable.
                    when (currentId) {
                        R.id.end -> bestBonusCard.isClickable = false
                        R.id.start -> bestBonusCard.isClickable = true
                    }
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {}
            })
            // jumpToState applies the state saved in onPause without animation. Without it, a
            // recreated view would always start from the layout's default state.
            bonusesLayout.jumpToState(viewModel.currentTransitionState)
            // Both the empty state and the list start hidden until the adapter reports its first
            // load state, which then decides which one to show.
            emptySearch.root.show(false)
            normBonusesRecycler.invisible()
            val manager = GridLayoutManager(context, 2)
            // In the two-column grid, position 5 spans both columns and every other item takes
            // one. Item 4 therefore sits alone in its row, because item 5 cannot fit in the one
            // column that is left: rows are [0,1], [2,3], [4], [5] and then [6,7].
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (position == 5) SPAN_SIZE_FOR_SIXTH_POSITION else SPAN_DEFAULT_SIZE
            }
            normBonusesRecycler.layoutManager = manager
            normBonusesRecycler.adapter = adapterBonuses
            // A loaded list with zero items switches to the empty state and its reset-filters
            // button; any other loaded list hides the empty state and shows the recycler.
            adapterBonuses.observeLoadState(viewLifecycleOwner) { state, throwable ->
                when (state) {
                    LoadingState.LOADED -> { //ready state
                        normListShimmer.stopShimmer()
                        normListShimmer.visibility = View.GONE
                        if (adapterBonuses.itemCount == 0) {
                            bindEmptySearch()
                            emptySearch.root.show(true)
                        } else {
                            emptySearch.root.show(false)
                            // resetScroll is a one-shot flag set by the view model. It is cleared
                            // right after the scroll is posted, so only the first load after a
                            // sort or filter change returns the list to its top.
                            if (viewModel.resetScroll) {
                                lifecycleScope.launch {
                                    binding.normBonusesRecycler.scrollToPosition(0)
                                }
                                viewModel.resetScroll = false
                            }
                            normBonusesRecycler.visibility = View.VISIBLE
                        }
                        Log.i("LoadingState", "onView: LOADED")
                    }

                    LoadingState.LOADING -> { //loading state
                        normListShimmer.startShimmer()
                        normListShimmer.visibility = View.VISIBLE
                        normBonusesRecycler.visibility = View.GONE
                        emptySearch.root.show(false)
                        Log.i("LoadingState", "onView: LOADING")
                    }

                    // On error the shimmer keeps running in place of the list and the empty state
                    // is left as it was. The throwable is only logged.
                    LoadingState.ERROR -> { //error state
                        normListShimmer.startShimmer()
                        normListShimmer.visibility = View.VISIBLE
                        normBonusesRecycler.visibility = View.GONE
                        Log.i("LoadingState", "onView: ERROR ${throwable?.message}")
                    }
                }
            }
            // The lambda ends with Unit so that its type is () -> Unit, which the two click
            // listeners below invoke. A new sort dialog is created on each click, opened at the
            // view model's current sort choice; a selection stores the position and then applies
            // the sort.
            val onSortClick = {
                bonusesSortBottomSheetDialog =
                    BonusesSortBottomSheetDialog.newInstance(viewModel.sortDate.value.data)
                bonusesSortBottomSheetDialog.show(parentFragmentManager, "TAG")
                bonusesSortBottomSheetDialog.onCheckedDate = { selectedPosition ->
                    viewModel.setSortDate(selectedPosition)
                    viewModel.changeSort()
                }
                Unit
            }
            sortingImg.setOnClickListener {
                onSortClick.invoke()
            }
            mainToolbar.setOnThirdItemClickListener {
                onSortClick.invoke()
            }
            // Each click builds a new filters sheet from the view model's current types,
            // bookmakers, no-deposit choice and flags. A null no-deposit value falls back to
            // NO_DEPOSIT_DISABLED, and a null filtered-item state falls back to false. The
            // callbacks are attached after show(), before the user can act on the sheet.
            val onFilterClick = {
                bonusesFiltersBottomSheetDialog =
                    BonusesFiltersBottomSheetDialog.newInstance(requireContext(),
                        viewModel.filtersTypes.value,
                        viewModel.filtersBookmakers.value,
                        viewModel.currentFilterNoDeposit.value ?: BonusesFilterNoDeposit.NO_DEPOSIT_DISABLED,
                        viewModel.isFilterEnabled,
                        viewModel.isFilteredAnyItem.value?.data ?: false)
                bonusesFiltersBottomSheetDialog.onAcceptButtonClick = {
                    viewModel.changeFilters()
                    viewModel.acceptResetFilter()
                    viewModel.handleFilterBadge()
                }
                bonusesFiltersBottomSheetDialog.onSupportButtonClick = {
                    viewModel.isFilterEnabled = true
                    viewModel.setFilterDefault()
                }
                bonusesFiltersBottomSheetDialog.onDismissClick = { _, _, _ ->
                }
                bonusesFiltersBottomSheetDialog.show(parentFragmentManager, "TAG")
                bonusesFiltersBottomSheetDialog.onCheckedFilter = { dialogNavigation, type, noDeposit ->
                    when (type) {
                        // Opening the type sub-filter lists every known type with the selected
                        // ones marked. Accept clears the selection and then sets the chosen list;
                        // the support button clears it and sets an empty list.
                        BonusesFiltersEnum.TYPE -> {
                            filterTypesBottomSheetDialog =
                                FilterTypesBottomSheetDialog.newInstance(viewModel.listTypes.toList(),
                                    viewModel.filtersTypes.value)
                            filterTypesBottomSheetDialog.onAcceptButtonClick = { listFilterTypes ->
                                viewModel.resetFiltersTypes()
                                viewModel.setFilterType(listFilterTypes)
                            }
                            filterTypesBottomSheetDialog.onSupportButtonClick = {
                                viewModel.resetFiltersTypes()
                                viewModel.setFilterType(emptyList())

                            }
                            filterTypesBottomSheetDialog.show(parentFragmentManager, "TAG")
                        }

                        // Works like the type branch: accept replaces the bookmaker selection with
                        // the chosen list, and the support button clears it to an empty list.
                        BonusesFiltersEnum.BOOKMAKER -> {
                            filterBookmakersBottomSheetDialog =
                                FilterBookmakersBottomSheetDialog.newInstance(viewModel.listBookmakers.toList(),
                                    viewModel.filtersBookmakers.value)
                            filterBookmakersBottomSheetDialog.onAcceptButtonClick = { listFilterBookmakers ->
                                viewModel.resetFiltersBookmaker()
                                viewModel.setFilterBookmakers(listFilterBookmakers)
                            }
                            filterBookmakersBottomSheetDialog.onSupportButtonClick = {
                                viewModel.resetFiltersBookmaker()
                                viewModel.setFilterBookmakers(emptyList())

                            }
                            filterBookmakersBottomSheetDialog.show(parentFragmentManager, "TAG")
                        }

                        // A no-deposit choice needs no extra sheet; its value from the callback is
                        // stored in the view model directly.
                        BonusesFiltersEnum.NO_DEPOSIT -> viewModel.setCurrentNoDeposit(
                            noDeposit
                        )
                    }

                }

                Unit
            }
            // The filter icon and the second toolbar item share one handler, as the sort icon and
            // the third toolbar item do above.
            filterImg.setOnClickListener {
                onFilterClick.invoke()
            }
            mainToolbar.setOnFirstItemClickListener {
                viewModel.popBackStack()
            }
            mainToolbar.setOnSecondItemClickListener {
                onFilterClick.invoke()
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter before super.onDestroyView stops the destroyed RecyclerView from
        // staying attached to the longer-lived adapter field.
        binding.normBonusesRecycler.adapter = null
        super.onDestroyView()
    }

    /**
     * Fills the empty state shown when a load returns no items. Its button resets every filter and
     * the sort in one view-model call.
     */
    private fun bindEmptySearch() {
        binding.emptySearch.apply {
            titleText.text = getString(R.string.nothing_found)
            secondaryText.text =
                getString(R.string.change_filter_params)
            button.text = getString(R.string.reset_filters)
            button.setOnClickListener {
                viewModel.resetAllFiltersAndSort()
            }
        }
    }

    /**
     * Every collector is launched in viewLifecycleOwner.lifecycleScope, so it is cancelled when
     * the view is destroyed and started again with the next view. The isAdded checks skip
     * launching while the fragment is not attached.
     */
    override fun collectFlows() {
        val recommendedList = viewModel.recommendedList
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                recommendedList.collect { adapterBonuses.setRecommended(it) }
            }
        }

        val getBonusClick = viewModel.getBonusClick
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Uri.parse does not validate the link. When no app handles ACTION_VIEW for it,
                // the ActivityNotFoundException is logged and the screen stays.
                getBonusClick.collect { link ->
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    } catch (e: ActivityNotFoundException) {
                        Log.w("BonusesFragment", "No activity to open bonus link", e)
                    }
                }
            }
        }

        val getRecommendedBkClick = viewModel.getRecommendedBkClick
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Recommended-bookmaker links are opened the same way as bonus links, and a
                // failure is caught and logged in the same way.
                getRecommendedBkClick.collect { link ->
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    } catch (e: ActivityNotFoundException) {
                        Log.w("BonusesFragment", "No activity to open bonus link", e)
                    }
                }
            }
        }

        val openDayBonus = viewModel.openDayBonus
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // A null emission is ignored, so the header keeps its last bonus. The boolean
                // passed along decides whether the open-day label is shown.
                openDayBonus.collect { it?.let { bindHeaderBonus(it, true) } }
            }
        }

        val bestRandomBonus = viewModel.bestRandomBonus
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                bestRandomBonus.collect { it?.let { bindHeaderBonus(it, false) } }
            }
        }

        val filters = viewModel.filters
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Any emission of filters reloads the paged list from its source, whatever the
                // emitted value is; a loaded model also fills the bookmaker and type dialogs' lists.
                filters.collect { it?.let { viewModel.setFiltersList(it) }; adapterBonuses.refresh() }
            }
        }

        val bonuses = viewModel.bonuses
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The Lifecycle overload of submitData does not suspend, so each new emission (a
                // filter, a sort) replaces the previous stream.
                bonuses.collect { it?.let { adapterBonuses.submitData(lifecycle, it) } }
            }
        }

        // The four collectors below update an open filters sheet with new counts and states. Until
        // the first sheet has been created, their values are read when a sheet is next built in
        // onFilterClick.
        val filtersTypes = viewModel.filtersTypes
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                filtersTypes.collect {
                    if (::bonusesFiltersBottomSheetDialog.isInitialized) {
                        bonusesFiltersBottomSheetDialog.setCountFiltersTypes(it.orEmpty())
                    }
                }
            }
        }

        val filtersBookmakers = viewModel.filtersBookmakers
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                filtersBookmakers.collect {
                    if (::bonusesFiltersBottomSheetDialog.isInitialized) {
                        bonusesFiltersBottomSheetDialog.setCountFiltersBookmakers(it.orEmpty())
                    }
                }
            }
        }

        val currentFilterNoDeposit = viewModel.currentFilterNoDeposit
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                currentFilterNoDeposit.collect {
                    if (::bonusesFiltersBottomSheetDialog.isInitialized) {
                        bonusesFiltersBottomSheetDialog.setFilterNoDeposit(it ?: BonusesFilterNoDeposit.NO_DEPOSIT_DISABLED)
                    }
                }
            }
        }

        val filteredAnyItem = viewModel.isFilteredAnyItem
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                filteredAnyItem.collect {
                    if (::bonusesFiltersBottomSheetDialog.isInitialized) {
                        // A null value or null data turns off the reset button state.
                        bonusesFiltersBottomSheetDialog.handleResetButtonState(it?.data ?: false)
                    }
                }
            }
        }

        val shownFilterBadge = viewModel.isShownFilterBadge
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // These two collectors mirror the view model's badge flags onto the filter and
                // sort toolbar items.
                shownFilterBadge.collect { binding.mainToolbar.setSecondItemBadge(it) }
            }
        }

        val shownSortingBadge = viewModel.isShownSortingBadge
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                shownSortingBadge.collect { binding.mainToolbar.setThirdItemBadge(it) }
            }
        }

        val showBonusBottomSheetDialog = viewModel.showBonusBottomSheetDialog
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // true opens a new add-bookmaker sheet filled with the current coupons and the
                // user's bookmakers, each wrapped in a UIBookMaker; false dismisses the most
                // recent sheet, if there is one. Save in the sheet calls onClickSaveBonus.
                showBonusBottomSheetDialog.collect { isShow ->
                    if (isShow) {
                        val dialog = AddBkBottomSheet.newInstance(viewModel.coupons.value, viewModel.listUserBookmakersState.value.map { UIBookMaker(it, "") })
                        dialog.setOnSaveClick(::onClickSaveBonus)
                        addBookmakersBottomSheetDialog = dialog
                        dialog.show(childFragmentManager, AddBkBottomSheet::class.java.name)
                    } else {
                        addBookmakersBottomSheetDialog?.dismiss()
                    }
                }
            }
        }

        val showAddAllDialog = viewModel.showAddAllDialog
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The add-all, add-not-all and error results go to the last sheet opened; with no
                // sheet the safe call does nothing. errorSave is acted on only when it holds a
                // non-null value.
                showAddAllDialog.collect { addBookmakersBottomSheetDialog?.showAddAll() }
            }
        }

        val showAddNotAllDialog = viewModel.showAddNotAllDialog
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                showAddNotAllDialog.collect { addBookmakersBottomSheetDialog?.showAddNotAll() }
            }
        }

        val errorSave = viewModel.errorSave
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                errorSave.collect { if (it != null) addBookmakersBottomSheetDialog?.showError() }
            }
        }
    }

    fun bindHeaderBonus(bonus: UIBonusModel, isOpenDayBonus: Boolean) {
        // An id of 0 makes the method return before touching any view, so the header keeps
        // whatever the last bound bonus showed.
        if (bonus.id == 0L) return
        binding.apply {
            ratingText.text = bonus.rating.toString()
            loadBestBonusImage(bonus.thumbnail)
            val endTimeText = context?.let {
                // endsOn and publishedAt are multiplied by 1000 before the call: an endsOn of 60
                // is passed as 60000. If the fragment has no context, the text is null and the
                // last branch of the when below is taken.
                RBUtil.getEndTimeText(it, bonus.endsOn * 1000L, bonus.publishedAt * 1000L)
            }
            // NEW shows only the new label. PASS and SHOW hide both labels. Any other text
            // returned is shown in the time label.
            when (endTimeText) {
                EndTimeEnum.NEW.value -> {
                    bonusNewText.show(true)
                    bonusTimeText.show(false)
                }

                EndTimeEnum.PASS.value, EndTimeEnum.SHOW.value -> {
                    bonusNewText.show(false)
                    bonusTimeText.show(false)
                }

                else -> {
                    bonusNewText.show(false)
                    bonusTimeText.show(true)
                    bonusTimeText.text = endTimeText
                }
            }
            openDayBonusText.isVisible(isOpenDayBonus)
            when {
                // Exclusive is checked first, so a bonus that is both exclusive and no-deposit
                // gets the red exclusive mark; a bonus that is neither gets no mark.
                bonus.exclusive -> {
                    bonusStatusText.show(true)
                    bonusStatusText.setBackgroundResource(R.drawable.bg_bonus_mark_red)
                    bonusStatusText.setText(R.string.text_exclusive)
                    bonusStatusText.setTextColor(ContextCompat.getColor(root.context, R.color.white))
                }

                bonus.noDeposit -> {
                    bonusStatusText.show(true)
                    bonusStatusText.setBackgroundResource(R.drawable.bg_bonus_mark_yellow)
                    bonusStatusText.setText(R.string.text_no_deposit)
                    bonusStatusText.setTextColor(ContextCompat.getColor(root.context, R.color.gray_600))
                }

                else -> bonusStatusText.show(false)
            }
            bkLogo.loadImageOrSvg(bonus.bookmaker.logoForDarkBg)
            bkSizeText.text =
                if (bonus.size == 0L) bonus.sizeText else RBUtil.getFormatSize(bonus.sizeText)
            bkInfo.text = bonus.title

            // Bonuses of this type get the promo code button instead of the bonus button
            var isPromocode = false
            // Any type in the list with this id sets the flag, wherever it occurs in the list.
            // Exactly one of the promo and bonus buttons is visible.
            if (bonus.types.isNotEmpty()) {
                for (index in 0 until bonus.types.size) {
                    if (!isPromocode && bonus.types[index].id == 110827L) {
                        isPromocode = true
                    }
                }
            }
            buttonGetPromo.show(isPromocode)
            buttonGetBonus.show(!isPromocode)

            // The listeners are attached again on every bind, so each one captures the bonus bound
            // most recently; a later bonus replaces earlier handlers rather than adding to them.
            buttonInfo.setOnClickListener(1000L) {
                BonusInfoFragment.newInstance(bonus, null, "Bonuses_InfoCTAt", "bonuses")
                    .apply {
                        setToEvent(this@BonusesFragment.viewModel::toEvent)
                        show(this@BonusesFragment.childFragmentManager, BonusInfoFragment::class.java.name)
                    }
                viewModel.logEvent(
                    "click_info",
                    mapOf(
                        "best" to "yes",
                        "version" to bonus.id.toString()
                    )
                )
            }
            // The card opens the detail screen by id, but it only takes clicks in the start state
            // set by the transition listener.
            bestBonusCard.setOnClickListener {
                viewModel.onDetailClicked(bonus.id)
            }
            buttonGetBonus.setOnClickListener {
                viewModel.clickInGetBonus(bonus, "Bonuses_BonusItemCTA")
            }
            buttonGetPromo.setOnClickListener {
                viewModel.logEvent(
                    "get_promocode",
                    mapOf(
                        "best" to "no",
                        "version" to bonus.id.toString()
                    )
                )
                viewModel.onDetailClicked(bonus.id)
            }
        }
    }

    /**
     * Loads the thumbnail into the header image and then samples its dominant colour into
     * colorStatusBarDominant.
     */
    private fun loadBestBonusImage(bonusThumbnail: String) {
        val bestBonusImage = binding.bestBonusImage
        val loader = Coil.imageLoader(bestBonusImage.context)
        val request = ImageRequest.Builder(bestBonusImage.context)
            .data(bonusThumbnail)
            .target(bestBonusImage)
            .apply {
                // Hardware bitmaps keep their pixels in GPU memory and cannot be read by Palette,
                // so they are disabled here; toBitmap in onSuccess needs pixels it can read.
                allowHardware(false)
                listener(
                    onCancel = { request ->
                        Log.d("palette", "onCancel:$request")
                    },
                    onError = { _, result ->
                        Log.d("palette", "onError:$result")
                    },
                    onSuccess = { _, result ->
                        Palette.Builder(result.drawable.toBitmap()).generate { palette ->
                            palette?.let {
                                // Palette.generate runs in the background and calls back later, so
                                // colorStatusBarDominant changes some time after the image
                                // appears, not when enqueue returns.
                                colorStatusBarDominant = it.getDominantColor(colorStatusBarDominant)
                            }
                        }
                    }
                )
            }
            .build()
        loader.enqueue(request)
    }

    private fun enableRefreshing(enabled: Boolean) {
        binding
    }

    fun setStatusBarColorDominant() {
    }

    private fun checkPageScroll() {
    }

    private fun setStatusBarColorDefault() {
    }

    /**
     * The selected ids are logged as the list's string form, for example ids 3 and 7 become "[3,
     * 7]", and are then passed to saveUserBonus.
     */
    fun onClickSaveBonus(selectBonus: List<Long>) {
        viewModel.logEvent("subscribe_bonus", mapOf(
            "subscribe_bonus_bonuses" to selectBonus.toString()
        ))
        viewModel.saveUserBonus(selectBonus)
    }

    /**
     * Reaches the sheet through the view model, not directly: the banner click sets the flag, and
     * the showBonusBottomSheetDialog collector opens or dismisses the sheet.
     */
    fun showBonusBottomSheetDialog(isShow: Boolean) {
        viewModel.showBonusBottomSheetDialog(isShow)
    }

    companion object {
        /**
         * Span sizes for the two-column grid: every item takes one column except position 5, which
         * takes both.
         */
        private const val SPAN_DEFAULT_SIZE = 1
        private const val SPAN_SIZE_FOR_SIXTH_POSITION = 2
    }
}
