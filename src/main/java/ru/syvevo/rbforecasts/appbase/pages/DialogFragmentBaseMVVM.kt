package ru.syvevo.rbforecasts.appbase.pages

import android.os.Bundle
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import ru.syvevo.domain.usecases.SESSION_EXPIRED_ERROR_CODE
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.ui.dialog.ErrorDialog
import ru.syvevo.rbforecasts.ui.fragments.login_session.LoginSessionExpiredDialog

/**
 * A DialogFragmentBase with a view model: its flows are collected before initView, and its API
 * errors open the same dialogs as in FragmentBaseMVVM.
 */
abstract class DialogFragmentBaseMVVM<ViewModel : BaseViewModel, ViewBind : ViewBinding> :
    DialogFragmentBase<ViewBind>() {

    abstract val viewModel: ViewModel

    protected abstract fun collectFlows()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        collectFlows()
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.apiException.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { exception ->
                // 403 means the login session has expired; show that dialog only once
                if (exception.errorInfo.code == SESSION_EXPIRED_ERROR_CODE) {
                    LoginSessionExpiredDialog.showOnce(childFragmentManager)
                } else if (!ErrorDialog.isCancelOperation(exception)) {
                    ErrorDialog.newInstance(
                        getString(R.string.no_internet_connection),
                        exception.errorInfo.from,
                        exception.exceptionType
                    ).apply {
                        onRestartListener = exception.onRestart
                    }.show(childFragmentManager, ErrorDialog::class.simpleName)
                }
            }
        }
    }
}
