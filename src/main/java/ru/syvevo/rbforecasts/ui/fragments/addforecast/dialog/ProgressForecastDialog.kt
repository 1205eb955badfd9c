package ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.LayoutProgressbarScreenBinding

/**
 * Shown by AddForecastFragment while a forecast is being published; it only shows a progress bar
 * and is dismissed by the fragment.
 */
class ProgressForecastDialog : DialogFragmentBase<LayoutProgressbarScreenBinding>() {

    override val binding by viewBinding(
        FragmentInflateViewBinder(LayoutProgressbarScreenBinding::class.java)::bind
    )

    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initView() {}
}
