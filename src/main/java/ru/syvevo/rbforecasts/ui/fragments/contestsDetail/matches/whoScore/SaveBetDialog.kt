/*
 * Shows a two-button dialog whose buttons each run a callback that the caller assigns, then close
 * the dialog. The caller sets allowClicked and dontAllowBtn after newInstance() and before the
 * user taps; both start as no-ops, so an unset one only closes the dialog. Each time the dialog
 * resumes, its window is sized to a share of the screen width and centred.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.whoScore

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager

import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogChengeBetBinding

class SaveBetDialog : DialogFragmentBase<DialogChengeBetBinding>() {

    companion object {
        fun newInstance() = SaveBetDialog()
    }

    override val binding by viewBinding(FragmentInflateViewBinder(DialogChengeBetBinding::class.java)::bind)

    private val dialogWithPercent: Float = 0.8f
    /**
     * Both callbacks are plain mutable properties, so assigning one again replaces the earlier
     * value.
     */
    var allowClicked: () -> Unit = { }
    var dontAllowBtn: () -> Unit = { }

    override fun onResume() {
        super.onResume()
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels
        // Width is recomputed from the current display on every resume, for example 1080 px × 0.8
        // = 864 px; height follows the content.
        dialog?.window?.setLayout((width * dialogWithPercent).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initView() {
        with(binding)
        {
            allowBtn.setOnClick {
                allowClicked.invoke()
                dismiss()
            }
            // The this@SaveBetDialog qualifier is needed because inside with(binding) the bare
            // name dontAllowBtn means the button view, not this callback property.
            dontAllowBtn.setOnClickListener { this@SaveBetDialog.dontAllowBtn.invoke(); dismiss() }
        }
    }
}
