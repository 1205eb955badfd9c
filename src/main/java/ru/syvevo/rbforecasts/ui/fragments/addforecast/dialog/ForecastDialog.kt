/*
 * Builds a non-cancelable confirmation dialog from a parcelable ForecastDialogModel. newInstance
 * stores the model in arguments, and initView reads it back to set the header, message, image,
 * button texts, button visibility and the allow button's tint. The caller assigns allowClicked and
 * cancelClicked after creating the dialog. Each button runs its callback first and then dismisses.
 * onResume sizes the window to a fraction of the screen width, centered on a transparent
 * background.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.isVisible
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.ForecastDialogLayoutBinding

class ForecastDialog : DialogFragmentBase<ForecastDialogLayoutBinding>() {

    override val binding by viewBinding(FragmentInflateViewBinder(ForecastDialogLayoutBinding::class.java)::bind)
    private val dialogWithPercent = .8f
    /**
     * The callbacks default to no-ops, so an unset button only dismisses. They live in fields
     * rather than arguments, so after the system recreates the fragment they fall back to these
     * defaults.
     */
    var allowClicked: () -> Unit = {}
    var cancelClicked: () -> Unit = {}

    /**
     * The custom JVM name avoids a clash with the setter the compiler generates for the var of the
     * same name.
     */
    @JvmName("setAllowClickedBlock")
    fun setAllowClicked(allowClicked: () -> Unit) {
        this.allowClicked = allowClicked
    }

    @JvmName("setCancelClickedBlock")
    fun setCancelClicked(cancelClicked: () -> Unit) {
        this.cancelClicked = cancelClicked
    }

    companion object {
        private const val ARGS_FORECAST_DIALOG = "forecastDialog"

        fun newInstance(data: ForecastDialogModel): ForecastDialog {
            return ForecastDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_FORECAST_DIALOG, data)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // For example, a screen 1080 px wide gives a dialog 864 px wide.
        val dialogWidth = (resources.displayMetrics.widthPixels * dialogWithPercent).toInt()
        val dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(dialogWidth, dialogHeight)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    }

    override fun initView() {
        // On API 33 and later the typed lookup is used. Older versions use the untyped call with a
        // safe cast, so an argument of the wrong type becomes null.
        val forecastData =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARGS_FORECAST_DIALOG, ForecastDialogModel::class.java)
        } else
            arguments?.getParcelable<Parcelable>(ARGS_FORECAST_DIALOG) as? ForecastDialogModel

        // Back presses and touches outside the dialog no longer close it, so only the two buttons
        // can dismiss it.
        isCancelable = false
        binding.apply {
            // With no model, nothing is filled in, and only the click handlers below are set.
            forecastData?.let {
                it.allowBtnColor.let { res ->
                    if (res == R.color.gray_90) {
                        allowBtn.binding.buttonName.setTextColor(resources.getColor(R.color.black, null))
                    }
                    allowBtn.binding.root.backgroundTintList = context?.getColorStateList(res)
                }
                dontAllowBtn.isVisible = it.cancelButtonVisible
                allowBtn.isVisible = it.allowButtonVisible
                infoImg.setImageResource(it.infoImgRes)
                header.text = getString(it.headerText)
                message.text = getString(it.messageRes)
                // The message is first set without arguments and is replaced by the formatted
                // version only when arguments exist.
                if (it.messageArgs.isNotEmpty()) {
                    message.text = getString(it.messageRes, it.messageArgs)
                }
                dontAllowBtn.text = getString(it.cancelButtonText)
                allowBtn.binding.buttonName.text = getString(it.allowBtnText)
            }
            // The callback runs before dismiss, while the dialog is still attached.
            allowBtn.setOnClick {
                allowClicked()
                dismiss()
            }
            dontAllowBtn.setOnClickListener {
                cancelClicked()
                dismiss()
            }
        }
    }
}
