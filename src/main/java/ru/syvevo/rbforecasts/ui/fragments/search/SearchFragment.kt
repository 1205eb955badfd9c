/*
 * Shows search results for events and forecasts as two pages of a ViewPager2 kept in step with a
 * TabLayout, and sends typed or spoken queries to SearchViewModel. initView builds both page
 * views, wires the tabs, the pager, the voice button and the status filter, and starts the first
 * load: top matches and latest forecasts for an empty query, or both searches otherwise.
 * collectFlows feeds the view model's flows into the two views while the view is started. The
 * lateinit page views are assigned in initView, so collectFlows and initListeners need it to run
 * first. Voice input goes from a permission check to an optional explanatory dialog, then the
 * permission request, the recognizer activity and performSearch.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.widget.TableRow
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.customviews.search.SearchEventsView
import ru.syvevo.rbforecasts.customviews.search.SearchForecastsView
import ru.syvevo.rbforecasts.databinding.FragmentSearchInForecastsBinding
import ru.syvevo.rbforecasts.ui.fragments.search.dialog.VoicePermissionDialog

class SearchFragment : FragmentBaseNCMVVM<SearchViewModel, FragmentSearchInForecastsBinding>() {

    override val viewModel: SearchViewModel by viewModel()
    override val binding: FragmentSearchInForecastsBinding by viewBinding()
    /**
     * Held in a field so initView can pass the same instance to remove and then add.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Created in initView, and destroyed and cleared in onDestroyView, so it lives only as long as
     * the fragment's view.
     */
    private var speechRecognizer: SpeechRecognizer? = null
    private var voicePermissionDialog: VoicePermissionDialog? = null

    /**
     * Assigned in initView only when a context is available, and rebuilt each time the view is
     * created.
     */
    lateinit var searchEventsView: SearchEventsView
    lateinit var searchForecastsView: SearchForecastsView

    /**
     * The fragment outlives its view, so these keep each page's scroll state from onDestroyView
     * until the next initView hands them to the new views. They are null on the first creation.
     */
    private var searchEventsRvState: Parcelable? = null
    private var searchForecastsRvState: Parcelable? = null

    /**
     * Created once per fragment instance and reused when the view is recreated. initView replaces
     * its pages each time.
     */
    private var viewPagerAdapter: SearchViewPagerAdapter = SearchViewPagerAdapter()

    /**
     * Activity Result launchers must be registered during field initialization, before the
     * fragment is created. Only RESULT_OK with a non-empty result list triggers a search.
     */
    private val voiceRecognitionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!results.isNullOrEmpty()) {
                // The recognizer orders its candidate transcriptions by confidence, so index 0 is
                // the best match.
                performSearch(results[0])
            }
        }
    }

    /**
     * Granted leads straight into recognition. A denial only shows a toast and leaves the search
     * untouched.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            startVoiceRecognition()
        } else {
            Toast.makeText(
                requireContext(),
                "Record audio permission denied.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun initView() {
        context?.let { context ->
            searchEventsView = SearchEventsView(
                context = context,
                rvState = searchEventsRvState
            ).apply {
                // MATCH_PARENT in both directions makes each page fill the pager.
                layoutParams = TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT
                )
            }
            searchForecastsView = SearchForecastsView(
                context = context,
                rvState = searchForecastsRvState
            ).apply {
                layoutParams = TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT
                )
            }
        }

        // Page keys are pager positions, 0 for events and 1 for forecasts. The tab and page
        // listeners map indexes one to one, so the tab order must match this order.
        viewPagerAdapter.submitPages(
            mutableMapOf(
                0 to searchEventsView,
                1 to searchForecastsView
            )
        )
        binding.viewPager.adapter = viewPagerAdapter

        // Keeps the pager page in sync with the selected tab
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Setting currentItem fires onPageSelected, which selects the same tab again. That
                // lands in the empty onTabReselected, so the two listeners do not loop.
                binding.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        binding.tableTab.removeOnTabSelectedListener(tabSelectedListener!!)
        binding.tableTab.addOnTabSelectedListener(tabSelectedListener!!)

        // Keeps the selected tab in sync with the swiped page
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Called after a swipe. Selecting the tab moves the pager to the page it is
                // already on.
                binding.tableTab.selectTab(binding.tableTab.getTabAt(position))
            }
        }
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback!!)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext())

        // The second toolbar item is voice search. Without RECORD_AUDIO the explanatory dialog is
        // shown first, and only its allow button triggers the system request.
        binding.searchToolbar.setOnSecondItemClick {
            if (isRecordAudioPermissionGranted()) {
                startVoiceRecognition()
            } else {
                showVoicePermissionDialog()
            }
        }
        // Restores the query and the filter kept in the view model, so a recreated view shows the
        // previous search.
        binding.searchToolbar.text = viewModel.currentQuery
        binding.searchToolbar.emptyText = { }
        binding.filterStatuses.currentFilter = viewModel.currentFilterStatus
        // Both the paging list and the plain list are emptied before reloading, so results from
        // the old filter do not stay visible. Top matches are used when the toolbar text is empty,
        // and a filtered event search otherwise.
        binding.filterStatuses.onFilterClick = {
            searchEventsView.submitListPaging(PagingData.empty(), lifecycle)
            searchEventsView.submitList(emptyList(), lifecycle)
            if (binding.searchToolbar.isEmptyText) {
                viewModel.getTopMatches(filterStatus = it)
            } else {
                viewModel.searchEvents(filterStatus = it)
            }
        }
        // LOADED lets the view model clear a recorded API error. ERROR forwards the exception only
        // when one is present and logs its message either way.
        searchForecastsView.observePagingLoadState(viewLifecycleOwner) { state, exception ->
            when (state) {
                LoadingState.LOADED -> {
                    viewModel.setApiExceptionFixedIfNeed()
                }

                LoadingState.ERROR -> {
                    exception?.let { viewModel.handleError(it) }
                    Log.i("LoadingState", "onView: ERROR ${exception?.message}")
                }

                LoadingState.LOADING -> {}
            }
        }

        // trimEnd drops trailing whitespace, so "goal " searches "goal" and a query of only spaces
        // counts as empty.
        val query = binding.searchToolbar.text.trimEnd().toString()
        // Same branching as the Enter handler, so opening the screen with a stored query repeats
        // that search.
        if (query.isEmpty()) {
            viewModel.getTopMatches()
            viewModel.latestForecasts()
        } else {
            viewModel.searchEvents(query = query)
            viewModel.searchForecasts(query = query)
        }

        // Drives the events page's shimmer, list and empty placeholder from the paging adapter.
        // For example, LOADED with itemCount 0 shows the empty container and hides the list, while
        // 5 items do the reverse.
        searchEventsView.pagingEventAdapter.observeLoadState(viewLifecycleOwner) { loadingState, error ->
            when (loadingState) {
                LoadingState.LOADING -> {
                    searchEventsView.showShimmer(true)
                }

                LoadingState.ERROR -> {
                    searchEventsView.showShimmer(false)
                }

                LoadingState.LOADED -> {
                    if (searchEventsView.pagingEventAdapter.itemCount > 0) {
                        searchEventsView.showEmptyContainer(false)
                        searchEventsView.showList(true)
                        searchEventsView.showShimmer(false)
                    } else {
                        searchEventsView.showEmptyContainer(true)
                        searchEventsView.showList(false)
                        searchEventsView.showShimmer(false)
                    }

                }
            }
        }

    }

    /**
     * The page views stay referenced by the fragment's fields after super, so their scroll state
     * can still be read here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchEventsRvState = searchEventsView.saveRvState()
        searchForecastsRvState = searchForecastsView.saveRvState()
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    /**
     * Each collector runs in the view lifecycle's scope through flowWithLifecycle. Collection
     * therefore pauses when the view drops below STARTED, resumes on return, and is cancelled when
     * the view is destroyed.
     */
    override fun collectFlows() {
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.progressEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { searchEventsView.showShimmer(it.data) }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { list ->
                    list ?: return@collect
                    searchEventsView.submitList(list, lifecycle)
                    searchEventsView.showEmptyContainer(list.isEmpty())
                    searchEventsView.showList(list.isNotEmpty())
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Null paging data is ignored. Otherwise it replaces the events page's paged
                // content.
                viewModel.eventsNew.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { it?.let { searchEventsView.submitListPaging(it, lifecycle) } }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.latestEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    it ?: return@collect
                    // A true flag marks the list as latest published matches and adds that header.
                    // False removes it.
                    if (it.data) searchEventsView.setHeaderText(R.string.latest_published_matches)
                    else searchEventsView.removeHeaderText()
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.forecastsPagingData.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { it?.let { searchForecastsView.submitPagingData(lifecycle, it.data) } }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.progressForecasts.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { searchForecastsView.showShimmer(it.data) }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.searchForecasts.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    // Skips both a null wrapper and null data. An empty list is not submitted, but
                    // the empty container is still shown and the list hidden.
                    val items = it?.data ?: return@collect
                    if (items.isNotEmpty()) searchForecastsView.submitList(items)
                    searchForecastsView.showEmptyContainer(items.isEmpty())
                    searchForecastsView.showList(items.isNotEmpty())
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.latestForecasts.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    it ?: return@collect
                    // Same header handling as for events, using the forecasts string.
                    if (it.data) searchForecastsView.setHeaderText(R.string.latest_published_forecasts)
                    else searchForecastsView.removeHeaderText()
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The emitted value is ignored. Any emission makes the forecasts page retry its
                // paging load.
                viewModel.retryPagingCall.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { searchForecastsView.retryPagingData() }
            }
        }
    }

    override fun initListeners() {
        // Mirrors the initial load. For example, "  " trims to empty and loads top matches and
        // latest forecasts.
        binding.searchToolbar.onEnterClicked = {
            val query = it.trimEnd().toString()
            if (query.isEmpty()) {
                viewModel.getTopMatches()
                viewModel.latestForecasts()
            } else {
                viewModel.searchEvents(query = query)
                viewModel.searchForecasts(query = query)
            }
        }
        binding.searchToolbar.setOnFirstItemClick {
            // The first toolbar item navigates back through the view model.
            viewModel.popBackStack()
        }
        // The boolean passed to toForecast tells a plain item click (false) from the item's search
        // action (true).
        searchForecastsView.itemClick = { id ->
            viewModel.toForecast(id, false)
        }
        searchForecastsView.itemSearchClick = { id ->
            viewModel.toForecast(id, true)
        }
        // Event navigation needs three identifiers: the id, eventEeid and eventSportEeid.
        searchEventsView.itemClick = { event ->
            viewModel.toEvent(event.id, event.eventEeid, event.eventSportEeid)
        }
        searchEventsView.writeSupportBtnClick = {
            viewModel.toChat()
        }
    }

    /**
     * Reads the current grant state only. It never shows a request.
     */
    private fun isRecordAudioPermissionGranted(): Boolean {
        val context = requireContext()
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestRecordAudioPermission() {
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * If no activity handles speech recognition, the user is sent to the Google app's store page.
     * The Play Store app is tried first and the web page is used when that app is missing.
     */
    private fun startVoiceRecognition() {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech now...")
            }
            voiceRecognitionLauncher.launch(intent)
        } catch (_: ActivityNotFoundException) {
            try {
                val playStoreIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.google.android.googlequicksearchbox")
                )
                startActivity(playStoreIntent)
            } catch (_: ActivityNotFoundException) {
                val playStoreWebIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")
                )
                startActivity(playStoreWebIntent)
            }
        }
    }

    /**
     * Writes the spoken text into the toolbar so the shown query matches what was searched. Unlike
     * the Enter path, the text is not trimmed.
     */
    private fun performSearch(query: String) {
        binding.searchToolbar.text = query
        viewModel.searchEvents(query = query)
        viewModel.searchForecasts(query = query)
    }

    /**
     * Each call creates a new dialog and replaces the field, so onPause can dismiss only the
     * latest one.
     */
    private fun showVoicePermissionDialog() {
        voicePermissionDialog = VoicePermissionDialog.newInstance().apply {
            allowClicked = { requestRecordAudioPermission() }
        }
        voicePermissionDialog?.show(parentFragmentManager, "TAG")
    }

    override fun onPause() {
        super.onPause()
        // Only an attached dialog is dismissed. A dialog that was never shown or was already
        // closed is left alone.
        voicePermissionDialog?.takeIf { it.isAdded }?.dismiss()
    }

}
