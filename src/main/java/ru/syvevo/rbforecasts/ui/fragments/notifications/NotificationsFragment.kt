/*
 * Shows a paged list of notifications for the user id passed in the navigation arguments. The view
 * model's paging flow is collected into the date-grouped adapter while the view is at least
 * started. The view model's loading flag is passed to showLoading. After loads settle, loaded
 * items not yet marked read are flagged as pending and sent to the view model for updating.
 * Tapping a bookmaker bonus notification requests its detail by the last path segment of its uri.
 */
package ru.syvevo.rbforecasts.ui.fragments.notifications

import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentNotificationsBinding

class NotificationsFragment :
    FragmentBaseNCMVVM<NotificationsViewModel, FragmentNotificationsBinding>() {
    private val args: NotificationsFragmentArgs by navArgs()
    /**
     * Koin passes the user id from the navigation arguments to the view model as a constructor
     * parameter.
     */
    override val viewModel: NotificationsViewModel by viewModel {
        parametersOf(args.userId)
    }
    override val binding: FragmentNotificationsBinding by viewBinding(
        FragmentInflateViewBinder(FragmentNotificationsBinding::class.java)
    )

    private var adapter = NotificationsAdapter()

    private var adapterWithDate =
        NotificationsWithDataAdapter(itemClick = {
            if (!viewModel.isLoading.value!! && it.data.type == "bookmaker_bonus") {
                val slug = extractLastPathSegment(it.data.uri)
                // When no segment can be extracted, the literal "empty" is sent as the slug.
                navigateToBonusDetail(slug ?: "empty")
            }
        })

    /**
     * Runs on every load state change where refresh or append is idle, so it can fire many times.
     * Ids are marked pending before the update call, and isIdMarkedAsRead filters out ids already
     * handled.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        if ((loadState.refresh is LoadState.NotLoading) || (loadState.append is LoadState.NotLoading)) {
            val snapshotItems = adapterWithDate.snapshot().items
            val ids = snapshotItems.filter { !viewModel.isIdMarkedAsRead(it.id) }.map { it.id }
            if (ids.isNotEmpty()) {
                viewModel.markIdsAsPending(ids)
                viewModel.updateNotification(ids)
            }
        }
    }

    override fun initView() {
        binding.notificationsRecycler.adapter = adapterWithDate
        adapterWithDate.observeLoadState(viewLifecycleOwner) { state, error ->
            when (state) {
                LoadingState.LOADED -> stopShimmerEffect()
                LoadingState.LOADING -> startShimmerEffect()
                LoadingState.ERROR -> startShimmerEffect()
            }
        }
        // Removing before adding keeps a single registration when initView runs again for a new
        // view with the same adapter.
        adapterWithDate.removeLoadStateListener(loadStateListener)
        adapterWithDate.addLoadStateListener(loadStateListener)
        binding.notificationsToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()
        }
    }

    override fun onDestroyView() {
        // Detaching lets the recycler release the adapter, which outlives the view as a fragment
        // field.
        binding.notificationsRecycler.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        val notificationsWithData = viewModel.notificationsWithData
        // Collection pauses below STARTED and is cancelled with the view lifecycle scope.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                notificationsWithData
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { pagingData ->
                        if (pagingData == null) return@collect
                        adapterWithDate.submitData(viewLifecycleOwner.lifecycle, pagingData)
                    }
            }
        }
        val loading = viewModel.isLoading
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                loading
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { isLoading ->
                        if (isLoading == null) return@collect
                        showLoading(isLoading)
                    }
            }
        }
    }

    /**
     * Here the shimmer only hides the recycler.
     */
    private fun startShimmerEffect() {
        binding.notificationsRecycler.visibility = View.GONE
    }

    private fun stopShimmerEffect() {
        binding.notificationsRecycler.visibility = View.VISIBLE
    }

    private fun navigateToBonusDetail(slug: String) {
        viewModel.getDetailBySlug(slug)
    }

    /**
     * For example, "/bonus/abc/?ref=1#top" loses "#top", then "?ref=1", then the trailing slash,
     * giving "abc". The result is null when nothing follows the last slash.
     */
    fun extractLastPathSegment(url: String): String? {
        return url
            .substringBefore('#')   // отрезаем хэш
            .substringBefore('?')   // отрезаем параметры
            .trimEnd('/')           // убираем в конце лишний слэш
            .substringAfterLast('/') // берём всё после последнего '/'
            .takeIf { it.isNotEmpty() }
    }
}
