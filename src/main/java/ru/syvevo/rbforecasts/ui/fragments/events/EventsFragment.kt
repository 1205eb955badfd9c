/*
 * Shows a day's matches grouped by league in one RecyclerView, with a sport card row, a scrolling
 * date strip, a date picker and "today" and "live" filters above it. A change of date, sport or
 * filter clears the list and asks EventsViewModel to reload. The reply comes back through its
 * flows, and initAdapter then rebuilds the list as a header adapter and a matches adapter for each
 * league. Which leagues are expanded is read from the header adapters and handed to the view model
 * on stop and before opening an event, so the next rebuild can restore it.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import android.util.Log
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.allmatches.UIMatchesByLeagues
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.DateUtils
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.databinding.FragmentEventsBinding
import ru.syvevo.rbforecasts.extensions.removeAdapters
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.SportCategory
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.isSportAmp

class EventsFragment : FragmentBaseNCMVVM<EventsViewModel, FragmentEventsBinding>() {
    override val viewModel: EventsViewModel by viewModel<EventsViewModel>()
    override val binding: FragmentEventsBinding by viewBinding(FragmentInflateViewBinder(FragmentEventsBinding::class.java))
    /**
     * Kept so that opening the picker again dismisses the previous one before a new one is built.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    private var isClearedDataForFilter: Boolean = false
    /**
     * Live filter toggle state: true means the next live click turns the filter on. A date, today
     * or sport click resets it to true along with the plain filter background.
     */
    private var enableFilter = true
    /**
     * Created once per fragment and reused for every rebuild, so it outlives each view. It holds
     * pairs of adapters, a league header followed by that league's matches.
     */
    private val concatAdapter = ConcatAdapter()

    var isExpand = true

    override fun initView() {
        with(binding) {

            eventsRv.layoutManager = LinearLayoutManager(eventsRv.context, LinearLayoutManager.VERTICAL, false)
            eventsRv.adapter = concatAdapter

            // On stop, the selected sport card and the expanded state of each league are handed to
            // the view model so they can be restored later.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                    viewModel.savePositions(binding.eventsLabel.selectedCardIndex, concatAdapter.getLeaguesStates())
                }
            })

            // Picking a day in the strip reloads for the selected sport and resets the live
            // toggle.
            scrollingCalendarView.onDateItemClick = {
                clickDateCalendar(eventsLabel.getSelectedSportCard(), it)
                otherFilters.setBackgroundResource(ru.syvevo.rbforecasts.R.drawable.bg_other_filters)
                enableFilter = true
            }
            // The strip opens on the date the view model already holds.
            scrollingCalendarView.setSelection(viewModel.currentDateNew.value)
        }
    }

    override fun onDestroyView() {
        // The RecyclerView dies with the view while concatAdapter stays with the fragment.
        // Detaching it drops the link between the adapter and the old view.
        binding.eventsRv.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        collectFlowWithDistinct(viewModel.sportChips) {
            binding.eventsLabel.initCards(it)
        }
        collectFlowWithDistinct(viewModel.matchesByLeagues) {
            // Null data is skipped. Passing null for swithExpand makes each league take its
            // expanded state from the saved leaguesStates.
            it?.let { data -> initAdapter(data, null) }
        }
        collectFlow(viewModel.statusMatchesByLeagues) {
            when (it.data) {
                EventsViewModel.Status.LOADING -> {
                    Log.d("statusMatchesByLeagues", "Loading")
                    hideEmptyPlaceHolder()
                    showProgress()
                }

                EventsViewModel.Status.SUCCESS -> {
                    Log.d("statusMatchesByLeagues", "Content")
                    // Null or missing leagues count as empty and show the placeholder.
                    if (viewModel.matchesByLeagues.value?.data?.leagues?.isNotEmpty() == true) {
                        hideEmptyPlaceHolder()
                        hideProgress()
                    } else {
                        showEmptyPlaceHolder()
                        hideProgress()
                    }
                }

                EventsViewModel.Status.ERROR -> {
                    Log.d("statusMatchesByLeagues", "Error")
                    // The error itself (with its retry) reaches the screen through setApiException.
                    hideProgress()
                }

                else -> Unit
            }
        }
        // Null counts as not active.
        collectFlow(viewModel.isTodayFiler) {
            binding.todayFilter.isActivated = it == true
        }
        collectFlow(viewModel.isLiveFiler) {
            binding.liveFilter.isActivated = it == true
        }
        collectFlow(viewModel.retryPagingCall) { }
    }

    /**
     * Rebuilds the whole list from scratch: every existing adapter is removed, then each league
     * adds its header and then its matches adapter, in the order of data.leagues.
     */
    fun initAdapter(matchesByLeagues: StateData<UIMatchesByLeagues>, swithExpand: Boolean?) {
        // Clear the adapters
        concatAdapter.removeAdapters()
        matchesByLeagues.data.leagues.forEach { league ->

            val matchesAdapter: RecyclerView.Adapter<*> =
                if (league.sportId == 3) MatchesTennisAdapter { competitionId, eventId, _, sportId ->
                    viewModel.toEvent(
                        competitionId ?: 0,
                        eventId ?: 0,
                        binding.eventsLabel.selectedCardIndex,
                        concatAdapter.getLeaguesStates(),
                        sportId ?: 0
                    )
                } else MatchesAdapter { competitionId, eventId, _, sportId ->
                    viewModel.toEvent(
                        competitionId ?: 0,
                        eventId,
                        binding.eventsLabel.selectedCardIndex,
                        concatAdapter.getLeaguesStates(),
                        sportId
                    )
                }

            // The header hands its matches to the paired adapter. The cast follows the same
            // sportId test used above, so it matches the adapter that was built.
            val leaguesAdapter = LeaguesAdapter { _, matches ->
                if (league.sportId == 3)
                    (matchesAdapter as MatchesTennisAdapter).submitList(matches) {}
                else
                    (matchesAdapter as MatchesAdapter).submitList(matches) {}
            }
            // An explicit swithExpand wins. Otherwise the saved state for league.id is used,
            // defaulting to expanded. For example, with leaguesStates {7 to false}, league 7
            // starts collapsed and league 9 starts expanded.
            leaguesAdapter.submitList(swithExpand ?: viewModel.leaguesStates.getOrDefault(league.id, true), league) {}
            // Add adapters
            concatAdapter.addAdapter(leaguesAdapter)
            concatAdapter.addAdapter(matchesAdapter)

            collectFlow(viewModel.statusMatchesByLeagues) {
                when (it.data) {
                    EventsViewModel.Status.LOADING -> {
                        Log.d("statusMatchesByLeagues", "Loading")
                        hideEmptyPlaceHolder()
                        showProgress()
                    }

                    EventsViewModel.Status.SUCCESS -> {
                        Log.d("statusMatchesByLeagues", "Content")
                        if (viewModel.matchesByLeagues.value?.data?.leagues?.isNotEmpty() == true) {
                            hideEmptyPlaceHolder()
                            hideProgress()
                        } else {
                            showEmptyPlaceHolder()
                            hideProgress()
                        }
                    }

                    EventsViewModel.Status.ERROR -> {
                        Log.d("statusMatchesByLeagues", "Error")
                        hideProgress()
                    }

                    else -> Unit
                }
            }
            collectFlow(viewModel.isTodayFiler) {
                binding.todayFilter.isActivated = it == true
            }
            collectFlow(viewModel.isLiveFiler) {
                binding.liveFilter.isActivated = it == true
            }
            collectFlow(viewModel.retryPagingCall) { }
        }
    }

    override fun initListeners() {
        with(binding) {
            // The first toolbar item navigates back.
            eventsToolbar.setOnFirstItemClickListener {
                viewModel.popBackStack()
            }

            calendarFilter.setOnClickListener {
                setDate()
            }

            todayFilter.setOnClickListener {
                // Moves the strip to today and reloads for the selected sport.
                scrollingCalendarView.setSelection(DateUtils.getCurrentDate())
                clickDateCalendar(eventsLabel.getSelectedSportCard(), DateUtils.getCurrentDate())
                otherFilters.setBackgroundResource(ru.syvevo.rbforecasts.R.drawable.bg_other_filters)
                enableFilter = true
            }
            liveFilter.setOnClickListener {
                // The flag is set before clickDateCalendar so the reload sees it. Trace:
                // enableFilter true sets applyOnlyLiveFiler to true, picks the selected background
                // and flips enableFilter to false; the next click sets applyOnlyLiveFiler to false
                // with the plain background, and enableFilter goes back to true.
                viewModel.applyOnlyLiveFiler = enableFilter
                scrollingCalendarView.setSelection(DateUtils.getCurrentDate())
                clickDateCalendar(eventsLabel.getSelectedSportCard(), DateUtils.getCurrentDate())
                otherFilters.setBackgroundResource(if (!enableFilter) ru.syvevo.rbforecasts.R.drawable.bg_other_filters else ru.syvevo.rbforecasts.R.drawable.bg_other_filters_selected)
                enableFilter = !enableFilter
            }

            // Changing sport keeps the current date. The !! expects currentDateNew to hold a
            // value.
            eventsLabel.onSportTypeClicked = {
                scrollingCalendarView.setSelection(viewModel.currentDateNew.value)
                val currentDate = viewModel.currentDateNew.value!!
                clickDateCalendar(it, currentDate)
                otherFilters.setBackgroundResource(ru.syvevo.rbforecasts.R.drawable.bg_other_filters)
                enableFilter = true
            }
        }
    }

    private fun setDate() {
        datePicker?.dismiss()

        // The picker opens on the current date and is limited by calendarConstraints.
        datePicker = MaterialDatePicker.Builder
            .datePicker()
            .setTitleText(getString(ru.syvevo.rbforecasts.R.string.date_selection))
            .setSelection(viewModel.currentDateNew.value)
            .setTheme(ru.syvevo.rbforecasts.R.style.MyDatePickerTheme)
            .setCalendarConstraints(calendarConstraints())
            .build()

        datePicker?.show(requireActivity().supportFragmentManager, "DatePicker")

        // it is the chosen day in milliseconds. The strip follows it and the list reloads for the
        // selected sport.
        datePicker?.addOnPositiveButtonClickListener {
            binding.scrollingCalendarView.setSelection(it)
            clickDateCalendar(binding.eventsLabel.getSelectedSportCard(), it!!)
        }

        datePicker?.addOnNegativeButtonClickListener { }

        datePicker?.addOnCancelListener { }
    }

    /**
     * The league header row and the list give way to the empty-state view.
     */
    fun showEmptyPlaceHolder() {
        binding.allLeagues.visibility = View.GONE
        binding.eventsRv.visibility = View.GONE
        binding.emptyEvents.root.visibility = View.VISIBLE
    }

    fun hideEmptyPlaceHolder() {
        binding.allLeagues.visibility = View.VISIBLE
        binding.eventsRv.visibility = View.VISIBLE
        binding.emptyEvents.root.visibility = View.GONE
    }

    /**
     * The shimmer stands in for the list and league header row while loading.
     */
    fun showProgress() {
        binding.eventsRvShimmer.startShimmer()
        binding.eventsRvShimmer.visibility = View.VISIBLE
        binding.allLeagues.visibility = View.GONE
        binding.eventsRv.visibility = View.GONE
    }

    fun hideProgress() {
        binding.eventsRvShimmer.stopShimmer()
        binding.eventsRvShimmer.visibility = View.GONE
        binding.allLeagues.visibility = View.VISIBLE
        binding.eventsRv.visibility = View.VISIBLE
    }

    /**
     * Hides the strip, the calendar and other filters, the sport cards and the league header row
     * together; showTopFilters brings back the same set.
     */
    fun hideTopFilters() {
        binding.scrollingCalendarView.visibility = View.GONE
        binding.calendarFilter.visibility = View.GONE
        binding.otherFilters.visibility = View.GONE
        binding.eventsLabel.visibility = View.GONE
        binding.allLeagues.visibility = View.GONE
    }

    fun showTopFilters() {
        binding.scrollingCalendarView.visibility = View.VISIBLE
        binding.calendarFilter.visibility = View.VISIBLE
        binding.otherFilters.visibility = View.VISIBLE
        binding.eventsLabel.visibility = View.VISIBLE
        binding.allLeagues.visibility = View.VISIBLE
    }

    /**
     * Empties the list, then sets the adapter again so the RecyclerView rebinds from an empty
     * adapter. onClear runs only after that, so a reload starts from an empty screen.
     */
    private fun clearMatchesNewRv(onClear: () -> Unit) {
        lifecycleScope.launch {
            // Clear the adapters
            concatAdapter.removeAdapters()

            binding.eventsRv.adapter = concatAdapter

            onClear()
        }
    }

    private fun clickDateCalendar(sport: SportCategory, date: Long) {
        // The badge marks any day other than today. Picking tomorrow shows it, and picking today
        // restores the plain icon.
        val currentDate = Calendar.getInstance().apply { timeInMillis = DateUtils.getCurrentDate() }
        val specificDate = Calendar.getInstance().apply { timeInMillis = date }
        showCalendarBadge(!DateUtils.isSameDay(currentDate, specificDate))
        // isSportAmp picks which view model loader runs. Both branches first clear leaguesStates,
        // so after any date or sport change every league starts expanded.
        if (sport.isSportAmp()) {
            clearMatchesNewRv {
                viewModel.leaguesStates = emptyMap()
                viewModel.setCurrentDateNew(date, sport)
            }
        } else {
            clearMatchesNewRv {
                viewModel.leaguesStates = emptyMap()
                viewModel.setCurrentDate(date, sport)
            }
        }
    }

    private fun showCalendarBadge(show: Boolean) {
        if (show) {
            binding.calendarFilterImg.setImageResource(ru.syvevo.rbforecasts.R.drawable.ic_calendar_badge)
        } else {
            binding.calendarFilterImg.setImageResource(ru.syvevo.rbforecasts.R.drawable.ic_calendar)
        }
    }

    private fun calendarConstraints(): CalendarConstraints {

        // Only dates up to 30 days ahead can be selected
        val dateValidators = ArrayList<CalendarConstraints.DateValidator>()
        val calendar = Calendar.getInstance()
        // Counted from the current moment. No lower bound is set, so past dates stay selectable.
        calendar.add(Calendar.DATE, 30)
        dateValidators.add(DateValidatorPointBackward.before(calendar.timeInMillis))

        // A composite holding a single validator; more rules can be added to dateValidators.
        val validators = CompositeDateValidator.allOf(dateValidators)

        return CalendarConstraints.Builder().setValidator(validators).build()
    }

    // Expanded state of each league, keyed by league id
    private fun ConcatAdapter.getLeaguesStates(): Map<Int, Boolean> {
        // Only header adapters count. Each one maps the id of its first item to its isExpand.
        // Headers with an empty list are skipped, and getOrPut keeps the first entry if two
        // headers share an id.
        return adapters
            .filterIsInstance<LeaguesAdapter>()
            .fold(mutableMapOf<Int, Boolean>()) { map, adapter ->
                map.apply {
                    adapter.currentList.firstOrNull()?.let {
                        getOrPut(it.id) { adapter.isExpand }
                    }
                }
            }
    }
}
