/*
 * Base fragment that takes its view from a binding the subclass provides and links it to a view
 * model. Once the view exists, it calls the subclass hooks collectFlows, initView and
 * initListeners in that order, then watches the view model's apiException flow to show dialogs.
 * The collect helpers tie flow collection to the view lifecycle and drop nulls, and showLoading
 * toggles a loading overlay that is added on first use.
 */
package ru.syvevo.rbforecasts.appbase.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.domain.usecases.SESSION_EXPIRED_ERROR_CODE
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.ui.dialog.ErrorDialog
import ru.syvevo.rbforecasts.ui.fragments.login_session.LoginSessionExpiredDialog

abstract class FragmentBaseMVVM<ViewModel : BaseViewModel, ViewBind : ViewBinding> : Fragment() {

    abstract val viewModel: ViewModel
    abstract val binding: ViewBind

    protected open fun initListeners() {}
    protected abstract fun initView()
    protected abstract fun collectFlows()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The binding's root is returned as the view, so inflater and container go unused and
        // binding must be ready before this runs.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors launched here only start receiving once the view lifecycle reaches STARTED,
        // so initView and initListeners have run before the first value arrives.
        collectFlows()
        initView()
        initListeners()
        // A 403 shows the session dialog only while none is shown. Any other error falls to the
        // error dialog unless it counts as a cancelled operation.
        collectFlow(viewModel.apiException) { exception: UiError ->
            val errorInfo = exception.errorInfo
            // 403 means the login session has expired; show that dialog only once
            if (errorInfo.code == SESSION_EXPIRED_ERROR_CODE) {
                LoginSessionExpiredDialog.showOnce(childFragmentManager)
            } else {
                if (!ErrorDialog.isCancelOperation(exception)) {
                    ErrorDialog.newInstance(
                        getString(R.string.no_internet_connection),
                        errorInfo.from,
                        exception.exceptionType
                    ).apply {
                        // A retry in the dialog calls the error's own restart callback.
                        onRestartListener = exception.onRestart
                    }.show(
                        childFragmentManager,
                        ErrorDialog::class.simpleName
                    )
                }
            }
        }

    }

    fun showLoading(shouldShow: Boolean) {
        val root = binding.root as ViewGroup
        // Reuses an overlay already in the root, or else inflates one unattached and adds it, so
        // repeated calls do not stack overlays as long as the inflated layout carries the
        // loadingView id.
        val loadingView = root.findViewById<FrameLayout>(R.id.loadingView) ?: (LayoutInflater.from(
            binding.root.context
        ).inflate(R.layout.layout_loading, root, false) as FrameLayout)
            .also {
                root.addView(it)
            }
        loadingView.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }


    protected fun <T> collectFlow(flow: Flow<T>, action: (T) -> Unit) {
        // Without an attached fragment nothing is collected and no error is raised.
        if (!isAdded) return
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and resumes on return; null items are dropped so
            // action always gets a value.
            flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { if (it != null) action(it) }
        }
    }

    protected fun <T> collectFlowWithDistinct(flow: Flow<T>, action: (T) -> Unit) {
        if (!isAdded) return
        viewLifecycleOwner.lifecycleScope.launch {
            // Placed after flowWithLifecycle, so duplicates are skipped across restarts too: a
            // state flow that re-emits its current value on resume triggers action only if that
            // value changed.
            flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .distinctUntilChanged()
                .collect { if (it != null) action(it) }
        }
    }
}
