/*
 * Shows two paged lists of one user's forecasts, the moderation list and a second list, over a
 * shared empty placeholder. initView passes the user id from the arguments to the view model
 * filter, logs a section event, attaches both adapters and reacts to each adapter's load state by
 * toggling its list, header and info button. Each load-state handler writes its own "no items"
 * flag on the view model. showEmpty reads both flags, so the placeholder appears only when both
 * lists are empty. collectFlows feeds paging data to the adapters and retries both whenever the
 * retry flow emits.
 */
package ru.syvevo.rbforecasts.ui.fragments.myForecasts.moderationForecasts

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentMyForecastsListBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.forecaster.adapter.UserForecastsAdapter
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.infoBottom.InfoBottomSheet

class ModerationForecastsFragment : FragmentBaseNCMVVM<MyForecastsModViewModel, FragmentMyForecastsListBinding>() {
    override val viewModel by viewModel<MyForecastsModViewModel>()

    override val binding by viewBinding(FragmentInflateViewBinder(FragmentMyForecastsListBinding::class.java)::bind)

    /**
     * Both adapters send a tapped item to viewModel.toForecast. The lambda reads viewModel only
     * when an item is tapped, not when the adapter is built.
     */
    internal val forecastsAdapter = UserForecastsAdapter(item = { viewModel.toForecast(it) })
    internal val banForecastsAdapter = UserForecastsAdapter(item = { viewModel.toForecast(it) })

    override fun initView() {
        // If the fragment was created without arguments, the filter is left unchanged. getLong
        // returns 0 when the key is missing.
        arguments?.let {
            val dataId = it.getLong(ARG_DATA_ID)
            viewModel.changeFilterNoPubl(dataId)
        }
        viewModel.logEvent(
            "section_selected", mapOf(
                "sender" to "top_tab",
                "section" to context?.getString(R.string.moderation_txt).toString()
            )
        )
        with(binding) {
            // The headers and the info button start hidden and appear only after a LOADED state
            // with at least one item.
            banTxt.visibility = View.GONE
            infoBtn.visibility = View.GONE
            modTxt.visibility = View.GONE
            forecastsRecycler.adapter = forecastsAdapter
            banForecastsRecycler.adapter = banForecastsAdapter

            // The info button opens a rules bottom sheet. If there is no context, the title is
            // null and nothing is shown.
            infoBtn.setOnClickListener {
                context?.getString(R.string.rules_my_forecasts_title)
                    ?.let { title ->
                        InfoBottomSheet.newInstance(
                            title,
                            getString(R.string.rules_moderation)
                        )
                    }?.show(parentFragmentManager, "TAG")
            }
            // On LOADED, the list is first marked non-empty and then rolled back when the adapter
            // holds no items. Example: 0 items sets noForecastsMod to true, and if
            // noForecastsNoMod is also true, the placeholder becomes visible.
            forecastsAdapter.observeLoadState(viewLifecycleOwner) { loadingState, error ->
                when (loadingState) {
                    LoadingState.LOADED -> {
                        showLoading(false)
                        forecastsRecycler.show(true)
                        modTxt.visibility = View.VISIBLE
                        viewModel.noForecastsMod = false
                        showEmpty()

                        if (forecastsAdapter.itemCount < 1) {
                            modTxt.visibility = View.GONE
                            forecastsRecycler.show(false)
                            viewModel.noForecastsMod = true
                            showEmpty()
                        }
                        viewModel.setApiExceptionFixedIfNeed()
                    }
                    // While loading, the list counts as empty. The placeholder can therefore show
                    // during a reload if the other list is empty too.
                    LoadingState.LOADING -> {
                        showLoading(true)
                        modTxt.visibility = View.GONE
                        forecastsRecycler.show(false)
                        viewModel.noForecastsMod = true
                        forecastsRecycler.smoothScrollToPosition(0)
                        showEmpty()
                        Log.i("LoadingState", "onView: LOADING")
                    }
                    // On error the list stays visible and its empty flag keeps its last value. The
                    // error goes to the view model's handleError.
                    LoadingState.ERROR -> {
                        showLoading(false)
                        forecastsRecycler.show(true)
                        modTxt.visibility = View.GONE
                        error?.let { viewModel.handleError(it) }
                        Log.i("LoadingState", "onView: ERROR ${error?.message}")
                    }
                }
            }
            // Mirrors the first handler for the second list, and also drives the info button,
            // which is visible only while this list has items.
            banForecastsAdapter.observeLoadState(viewLifecycleOwner) { loadingState, error ->
                when (loadingState) {
                    LoadingState.LOADED -> {
                        showLoading(false)
                        banForecastsRecycler.show(true)
                        viewModel.noForecastsNoMod = false
                        binding.banTxt.visibility = View.VISIBLE
                        infoBtn.visibility = View.VISIBLE
                        showEmpty()

                        if (banForecastsAdapter.itemCount < 1) {
                            viewModel.noForecastsNoMod = true
                            banForecastsRecycler.show(false)
                            binding.banTxt.visibility = View.GONE
                            infoBtn.visibility = View.GONE
                            showEmpty()
                        }
                        viewModel.setApiExceptionFixedIfNeed()
                    }
                    LoadingState.LOADING -> {
                        showLoading(true)
                        banForecastsRecycler.show(false)
                        viewModel.noForecastsNoMod = true
                        binding.banForecastsRecycler.smoothScrollToPosition(0)
                        binding.banTxt.visibility = View.GONE
                        infoBtn.visibility = View.GONE
                        showEmpty()
                        Log.i("LoadingState", "onView: LOADING")
                    }
                    LoadingState.ERROR -> {
                        showLoading(false)
                        banForecastsRecycler.show(true)
                        binding.banTxt.visibility = View.GONE
                        infoBtn.visibility = View.GONE
                        error?.let { viewModel.handleError(it) }
                        Log.i("LoadingState", "onView: ERROR ${error?.message}")
                    }
                }
            }
        }
    }

    /**
     * The adapters are fields that outlive the view. Detaching them before super stops the
     * recyclers of the destroyed view from staying attached to them.
     */
    override fun onDestroyView() {
        binding.forecastsRecycler.adapter = null
        binding.banForecastsRecycler.adapter = null
        super.onDestroyView()
    }

    private fun showEmpty() {
        // Comparing with true makes a null flag count as not empty. The placeholder stays hidden
        // until both handlers have set their flag.
        if ((viewModel.noForecastsMod == true && viewModel.noForecastsNoMod == true)) {
            binding.emptyForecastsContainer.show(true)
        } else
            binding.emptyForecastsContainer.show(false)
    }

    // Each flow is collected only while the view lifecycle is at least started
    override fun collectFlows() {
        // Each launch runs only while the fragment is added. Null emissions are skipped, and
        // submitData is tied to the fragment lifecycle rather than the view lifecycle.
        val pagingDataMod = viewModel.pagingDataMod
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                pagingDataMod.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    it?.let { data -> forecastsAdapter.submitData(lifecycle, data) }
                }
            }
        }
        val pagingDataNoMod = viewModel.pagingDataNoMod
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                pagingDataNoMod.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    it?.let { data -> banForecastsAdapter.submitData(lifecycle, data) }
                }
            }
        }
        // Any non-null value on the retry flow retries the failed loads of both adapters,
        // whichever list failed.
        val retryCall = viewModel.retryCall
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                retryCall.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    it?.let {
                        banForecastsAdapter.retry()
                        forecastsAdapter.retry()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Read back with getLong in initView and passed to changeFilterNoPubl as the user id.
         */
        private const val ARG_DATA_ID = "userId"
        fun newInstance(userId: Long) =
            ModerationForecastsFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_DATA_ID, userId)
                }
            }
    }
}
