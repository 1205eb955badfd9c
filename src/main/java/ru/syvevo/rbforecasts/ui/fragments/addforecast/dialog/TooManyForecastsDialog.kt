/*
 * A dialog with one button that runs a caller-supplied callback and then closes itself.
 * newInstance records the newest instance in a companion field so dismissDialog can close it from
 * elsewhere, and onDestroy clears that field only while it still points at this instance. onResume
 * resizes and recentres the window each time the dialog becomes visible.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogTooManyForecastsBinding

class TooManyForecastsDialog: DialogFragmentBase<DialogTooManyForecastsBinding>() {

    override val binding by viewBinding(FragmentInflateViewBinder(DialogTooManyForecastsBinding::class.java)::bind)

    /**
     * Set by the caller before the user taps. It defaults to a no-op, so a tap with nothing set
     * only dismisses.
     */
    var allowClicked: (() -> Unit) = {}

    /**
     * Fraction of the screen width given to the dialog. For example, a 1080 px wide screen gives
     * (1080 * 0.8).toInt() = 864 px.
     */
    private val dialogWithPercent = 0.8F

    override fun onResume() {
        super.onResume()
        val displayMetrics = this.resources.displayMetrics
        val width = displayMetrics.widthPixels
        // Height wraps the content. Every window call goes through the nullable dialog, so nothing
        // happens when there is no dialog.
        dialog?.window?.setLayout((width * dialogWithPercent).toInt(), WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initView() {
        binding.allowBtn.setOnClick {
            allowClicked.invoke()
            // The callback runs before dismiss, so it executes while the dialog is still shown.
            dismiss()
        }
    }

    override fun onDestroy() {
        // This is an identity check because newInstance may already have stored a newer dialog.
        // Clearing the field then would lose the handle to that newer dialog.
        if (sessionDialog === this) {
            sessionDialog = null
        }
        super.onDestroy()
    }

    companion object {
        private var sessionDialog: TooManyForecastsDialog? = null

        fun newInstance(): TooManyForecastsDialog {
            sessionDialog = TooManyForecastsDialog()
            return sessionDialog ?: TooManyForecastsDialog()
        }

        fun dismissDialog() {
            // Only the most recently created instance is closed. This does nothing when no
            // instance is recorded.
            sessionDialog?.dismiss()
        }
    }
}
