/*
 * Shows a vertical list of experts from ExpertsViewModel and sends user actions back to it.
 * initView attaches one adapter to the RecyclerView. collectFlows feeds the view model's expert
 * list into that adapter and switches between a shimmer placeholder and the list based on a
 * progress flag. initListeners routes toolbar back clicks and subscribe clicks to view model
 * calls. The adapter is a fragment field, so it outlives each view and is detached when the view
 * is destroyed.
 */
package ru.syvevo.rbforecasts.ui.fragments.experts

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentExpertsBinding

class ExpertsFragment : FragmentBaseNCMVVM<ExpertsViewModel, FragmentExpertsBinding>() {

    override val viewModel by viewModel<ExpertsViewModel>()
    override val binding by viewBinding(FragmentInflateViewBinder(FragmentExpertsBinding::class.java)::bind)

    /**
     * Tapping an item row opens that forecaster.
     */
    private val expertsAdapter: ExpertsAdapter = ExpertsAdapter {
        viewModel.toForecaster(it)
    }

    override fun initView() {
        binding.expertsRv.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = expertsAdapter
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so clearing this reference keeps the destroyed
        // RecyclerView from being held in memory.
        binding.expertsRv.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        // Each flow is collected only while the view lifecycle is active
        val experts = viewModel.experts
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                experts.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { forecasters ->
                    forecasters ?: return@collect
                    expertsAdapter.submitList(forecasters)
                }
            }
        }

        val showProgress = viewModel.showProgress
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                showProgress.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    it ?: return@collect
                    if (it) showProgress() else hideProgress()
                }
            }
        }
    }

    override fun initListeners() {
        binding.expertsToolbar.setOnFirstItemClickListener { viewModel.popBackStack() }

        // Subscribed experts open the forecaster screen, and any other expert gets a subscribe
        // request by id.
        expertsAdapter.subscribeClick = {
            if (it.isSubscribed) viewModel.toForecaster(it)
            else viewModel.subscribeToExpert(it.id)
        }
    }

    /**
     * The shimmer and the list are never shown together: showing progress hides the list, and
     * hideProgress reverses both.
     */
    private fun showProgress() = binding.run {
        expertsShimmer.startShimmer()
        expertsShimmer.isVisible = true
        expertsRv.isGone = true
    }

    private fun hideProgress() = binding.run {
        expertsShimmer.stopShimmer()
        expertsShimmer.isGone = true
        expertsRv.isVisible = true
    }
}
