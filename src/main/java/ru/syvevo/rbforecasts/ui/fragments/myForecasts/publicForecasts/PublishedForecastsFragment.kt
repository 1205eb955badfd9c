/*
 * Shows a paged list of one user's published forecasts, picked by a user id passed in the fragment
 * arguments. initView sets the view model's filter, hooks up the adapter and the search button,
 * and maps the adapter's load states to a spinner, the list or an empty placeholder. collectFlows
 * then sends paging data and retry signals from the view model into that same adapter. The adapter
 * belongs to the fragment, not its view, so onDestroyView detaches it from the recycler.
 */
package ru.syvevo.rbforecasts.ui.fragments.myForecasts.publicForecasts

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentPublMyForecastsListBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.forecaster.adapter.UserForecastsAdapter

class PublishedForecastsFragment :
    FragmentBaseNCMVVM<MyForecastsPublViewModel, FragmentPublMyForecastsListBinding>() {

    override val viewModel: MyForecastsPublViewModel by viewModel()
    override val binding: FragmentPublMyForecastsListBinding by viewBinding(
        FragmentInflateViewBinder(
            FragmentPublMyForecastsListBinding::class.java
        )::bind
    )

    /**
     * Tapping an item sends it to viewModel.toForecast.
     */
    private val forecastsAdapter = UserForecastsAdapter {
        viewModel.toForecast(it)
    }

    override fun initView() {
        // The let runs only when arguments exist; if the bundle lacks the key, getLong returns 0,
        // so the filter becomes 0.
        arguments?.getLong(ARG_DATA_ID)?.let { id ->
            viewModel.changeFilterPubl(id)
        }

        viewModel.logEvent(
            "section_selected",
            mapOf(
                "sender" to "top_tab",
                "section" to context?.getString(R.string.published_txt).toString()
            )
        )

        binding.apply {

            forecastsRecycler.adapter = forecastsAdapter

            seeForecastsBtn.setOnClickListener {
                viewModel.toSearch()
            }

            forecastsAdapter.observeLoadState(viewLifecycleOwner) { state, t ->
                when (state) {
                    LoadingState.LOADED -> {
                        showLoading(false)
                        forecastsRecycler.show(true)
                        emptyForecastsContainer.show(false)
                        // This check runs after the list is shown, so a finished load with 0 items
                        // swaps to the empty placeholder.
                        if (forecastsAdapter.itemCount < 1) {
                            emptyForecastsContainer.show(true)
                            forecastsRecycler.show(false)
                        }
                        viewModel.setApiExceptionFixedIfNeed()
                    }
                    LoadingState.LOADING -> {
                        showLoading(true)
                        forecastsRecycler.show(false)
                        emptyForecastsContainer.show(false)
                        // Each new load scrolls back to the top, so a refreshed list starts from
                        // its first item.
                        forecastsRecycler.smoothScrollToPosition(0)
                        Log.i("LoadingState", "onView: LOADING")
                    }
                    LoadingState.ERROR -> {
                        showLoading(false)
                        // On error the list stays visible with the pages it already has; the error
                        // reaches the view model only when a throwable is present.
                        forecastsRecycler.show(true)
                        t?.let { viewModel.handleError(it) }
                        Log.i("LoadingState", "onView: ERROR " + t?.message)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clears the recycler's reference to the fragment-scoped adapter before the view goes
        // away.
        binding.forecastsRecycler.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        val loadStatesFlow = viewModel.pagingDataPublic()
        // viewLifecycleOwner is read only while the fragment is added.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                loadStatesFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    // Null emissions are skipped rather than submitted.
                    it ?: return@collect
                    forecastsAdapter.submitData(lifecycle, it)
                }
            }
        }

        val retryPagingCall = viewModel.retryPagingCall
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                retryPagingCall.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect {
                        it ?: return@collect
                        // Each non-null signal retries the adapter's failed page loads.
                        forecastsAdapter.retry()
                    }
            }
        }
    }
    companion object {
        private const val ARG_DATA_ID = "userId"

        /**
         * Stores the id under ARG_DATA_ID, which initView reads back.
         */
        fun newInstance(userId: Long) = PublishedForecastsFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_DATA_ID, userId)
            }
        }
    }
}
