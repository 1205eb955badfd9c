/*
 * Shows a dialog about a coefficient limit, with text and buttons chosen by where it was opened
 * from. newInstance packs the event coefficient, an optional max coefficient and a
 * MaxCoefficientDialogNavigation value into the arguments Bundle, and initView reads them back to
 * pick a branch. ITEM_CLICK gives a warning whose single button only dismisses. Any other value,
 * or none, gives an info message whose continue button runs onContinueClick and then dismisses.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.WindowManager

import androidx.core.content.ContextCompat

import kotlinx.parcelize.Parcelize

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogMaxCoefficientBinding
import ru.syvevo.rbforecasts.extensions.show

class MaxCoefficientDialog : DialogFragmentBase<DialogMaxCoefficientBinding>() {

    companion object {
        /**
         * Argument keys, written by newInstance and read back in initView.
         */
        private const val ARGS_FROM = "args_from"
        private const val ARGS_MAX_COEFFICIENT = "max_coefficient"
        private const val ARGS_COEFFICIENT = "coefficient"

        fun newInstance(
            coefficient: String,
            maxCoefficient: String?,
            from: MaxCoefficientDialogNavigation
        ): MaxCoefficientDialog {

            return MaxCoefficientDialog().apply {
                arguments = Bundle().apply {
                    putString(ARGS_COEFFICIENT, coefficient)
                    putString(ARGS_MAX_COEFFICIENT, maxCoefficient)
                    putParcelable(ARGS_FROM, from)
                }
            }
        }
    }

    /**
     * Share of screen width the dialog takes; on a 1080 px wide screen the width becomes 864 px.
     */
    private val dialogWithPercent = 0.8f

    override val binding: DialogMaxCoefficientBinding by viewBinding(
        FragmentInflateViewBinder(DialogMaxCoefficientBinding::class.java)::bind,
    )

    /**
     * Runs on continue in the branch other than ITEM_CLICK; it defaults to a no-op and is not
     * stored in arguments, so callers set it on the instance.
     */
    var onContinueClick: (() -> Unit) = {}

    override fun onResume() {
        super.onResume()
        val width = resources.displayMetrics.widthPixels * dialogWithPercent
        // toInt truncates the float width, and the height wraps the content.
        dialog?.window?.setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initView(): Unit = binding.run {
        val maxCoefficient: String? = arguments?.getString(ARGS_MAX_COEFFICIENT)
        val eventCoefficient: String? = arguments?.getString(ARGS_COEFFICIENT)
        // API 33 and up use the typed getParcelable; older levels use the deprecated one with a
        // safe cast, so a missing or other-typed value gives null.
        val from: MaxCoefficientDialogNavigation? = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARGS_FROM, MaxCoefficientDialogNavigation::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARGS_FROM) as? MaxCoefficientDialogNavigation
            }
        }

        // A null from, such as when arguments are absent, falls through to the continue branch.
        if (from == MaxCoefficientDialogNavigation.ITEM_CLICK) {
            message.text = getString(
                R.string.contest_has_max_coefficient_header,
                maxCoefficient.toString(),
                eventCoefficient
            )
            infoImg.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_circle_yellow_100) }
            infoImg.setImageResource(R.drawable.ic_warning)
            allowBtn.setButtonName(getString(R.string.understand))
            allowBtn.setOnClick {
                dismiss()
            }
            // The return keeps the continue setup below from overwriting this branch.
            dontAllowBtn.show(false)
            return
        }

        message.text = getString(R.string.selected_contest_has_max_coefficient, eventCoefficient)
        infoImg.setImageResource(R.drawable.ic_info)
        allowBtn.setButtonName(getString(R.string.continue_))
        allowBtn.setOnClick {
            onContinueClick.invoke()
            dismiss()
        }
        dontAllowBtn.setOnClickListener { dismiss() }
    }

    @Parcelize
    enum class MaxCoefficientDialogNavigation : Parcelable {
        ITEM_CLICK,
        CREATE_FORECAST_CLICK
    }
}
