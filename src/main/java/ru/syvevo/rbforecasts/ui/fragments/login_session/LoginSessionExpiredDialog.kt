/*
 * Shows a dialog that cannot be cancelled and offers two choices. Each choice posts a fragment
 * result on the host activity's fragment manager and then closes the dialog. A reference to the
 * current instance, held in the companion, lets callers check whether the dialog is up, show it
 * only when none is, and dismiss it from anywhere.
 */
package ru.syvevo.rbforecasts.ui.fragments.login_session

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.SessionExpiredDialogBinding

class LoginSessionExpiredDialog : DialogFragmentBase<SessionExpiredDialogBinding>() {
    override val binding: SessionExpiredDialogBinding by viewBinding(
        FragmentInflateViewBinder<SessionExpiredDialogBinding>(SessionExpiredDialogBinding::class.java)::bind
    )

    override fun initView() {
        // Back press and taps outside cannot close it, so the user has to pick one of the two
        // buttons.
        isCancelable = false
        binding.apply {
            remindLater.setOnClickListener {
                // Listeners registered for these keys on the activity's fragment manager receive
                // the result. With no attached activity nothing is posted, but the dialog still
                // closes.
                activity?.supportFragmentManager?.setFragmentResult(
                    "clear_user_data_key", bundleOf("clear_user_data" to true)
                )
                dismissDialog()
            }
            login.setOnClick {
                activity?.supportFragmentManager?.setFragmentResult(
                    "login_again_key", bundleOf("login_again" to true)
                )
                dismissDialog()
            }
        }
    }

    override fun getTheme(): Int = R.style.UsualDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An instance recreated by the system does not pass through newInstance, so it registers
        // itself here.
        sessionDialog = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older instance's later destroy from clearing a newer
        // instance's reference.
        if (sessionDialog === this) sessionDialog = null
    }

    companion object {
        // The dialog currently shown, if any
        private var sessionDialog: LoginSessionExpiredDialog? = null

        fun isDialogShown(): Boolean = sessionDialog != null

        fun newInstance(): LoginSessionExpiredDialog {
            // Recording the instance before show() makes isDialogShown true at once, so a second
            // showOnce call made before the dialog is created does not add another dialog.
            sessionDialog = LoginSessionExpiredDialog()
            return sessionDialog ?: LoginSessionExpiredDialog()
        }

        // Shows the dialog unless one is already up, so repeated 403s do not stack it.
        fun showOnce(fragmentManager: FragmentManager) {
            if (!isDialogShown()) newInstance().show(fragmentManager, LoginSessionExpiredDialog::class.simpleName)
        }

        fun dismissDialog() {
            sessionDialog?.dismiss()
        }
    }
}
