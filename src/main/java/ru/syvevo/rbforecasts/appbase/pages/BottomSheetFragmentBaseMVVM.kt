/*
 * Provides a base for bottom-sheet dialog screens that pairs a view model with a view binding and
 * turns the view model's API errors into dialogs. onCreateView returns the binding root, then
 * onViewCreated calls collectFlows, initView and initListeners in that order before subscribing to
 * apiException. Subclasses collect their own flows through collectFlow or collectFlowWithDistinct,
 * both tied to the view lifecycle, and toggle a loading overlay with showLoading.
 */
package ru.syvevo.rbforecasts.appbase.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.syvevo.domain.usecases.SESSION_EXPIRED_ERROR_CODE
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.ui.dialog.ErrorDialog
import ru.syvevo.rbforecasts.ui.fragments.login_session.LoginSessionExpiredDialog

abstract class BottomSheetFragmentBaseMVVM<ViewModel : BaseViewModel, ViewBind : ViewBinding> :
    BottomSheetDialogFragment() {

    abstract val viewModel: ViewModel
    /**
     * Must be usable before onCreateView, because its root is returned as the fragment's view and
     * later reused by showLoading.
     */
    abstract val binding: ViewBind

    protected abstract fun collectFlows()

    protected abstract fun initView()

    protected open fun initListeners() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectFlows()
        initView()
        initListeners()

        with(viewModel) {
            val exceptionFlow = apiException
            // If the fragment is not attached, no error subscription is made and none is retried
            // later.
            if (!isAdded) return

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops while the view lifecycle is below STARTED and resumes when it
                // returns there.
                exceptionFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect {
                        it ?: return@collect

                        // The isDialogShown check keeps session-expired dialogs from stacking.
                        if (it.errorInfo.code == SESSION_EXPIRED_ERROR_CODE) {
                            LoginSessionExpiredDialog.showOnce(childFragmentManager)
                            return@collect
                        } else if (!ErrorDialog.isCancelOperation(it)) {
                            ErrorDialog.newInstance(
                                message = getString(R.string.no_internet_connection),
                                from = it.errorInfo.from,
                                exceptionType = it.exceptionType
                            ).apply {
                                // The error's own restart callback is handed to the dialog.
                                onRestartListener = it.onRestart
                            }.show(childFragmentManager, ErrorDialog::class.java.simpleName)
                        }
                    }
            }
        }
    }

    fun showLoading(shouldShow: Boolean) {
        // The binding root must be a ViewGroup, or this cast throws.
        val root: ViewGroup = binding.root as ViewGroup
        var loadingView: FrameLayout? = root.findViewById(R.id.loadingView)
        // The overlay is inflated and appended only when none with the loadingView id exists, so
        // later calls reuse it.
        if (loadingView == null) {
            loadingView = LayoutInflater.from(binding.root.context)
                .inflate(R.layout.layout_loading, root, false) as FrameLayout
            root.addView(loadingView)
        }

        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        loadingView?.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Subscribe to [Flow] only while the fragment is added ([isAdded]); null values are skipped.
     */
    protected fun <T> collectFlow(
        flow: Flow<T?>,
        action: (T) -> Unit
    ) {
        // Returns without collecting when not attached, so calls made before attachment have no
        // effect.
        if (!isAdded) return
        viewLifecycleOwner.lifecycleScope.launch {
            flow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                it?.let(action)
            }
        }
    }

    /**
     * Subscribe to Flow with Distinct param only while the fragment is added ([isAdded]); null values are skipped.
     */
    protected fun <T> collectFlowWithDistinct(
        flow: Flow<T>,
        action: (T) -> Unit
    ) {
        if (!isAdded) return
        viewLifecycleOwner.lifecycleScope.launch {
            // Because distinctUntilChanged sits after flowWithLifecycle, suppression spans pauses:
            // emitting A, pausing, then A again after resume delivers A once.
            flow.flowWithLifecycle(viewLifecycleOwner.lifecycle).distinctUntilChanged().collect {
                it?.let(action)
            }
        }
    }
}
