/*
 * A bottom sheet that asks why the user wants to hide a banner. Each of its four option rows
 * passes the text of its own label to onHideFeedback and then dismisses the sheet, so the host
 * must assign the callback before the user taps.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts.bottomSheet

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetDialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.EndToEndBonusBottomLayoutBinding

class EndToEndBannerBottomSheet : BottomSheetDialogFragmentBase<EndToEndBonusBottomLayoutBinding>()
{
    override val binding: EndToEndBonusBottomLayoutBinding by viewBinding(
        FragmentInflateViewBinder(EndToEndBonusBottomLayoutBinding::class.java)::bind
    )

    var onHideFeedback: (feedback: String) -> Unit = {}

    var onHideClick: () -> Unit = {}

    override fun initView() {
        // The theme passed here is the value that getTheme at the bottom of the class returns.
        setStyle(STYLE_NORMAL, theme)
        with(binding) {

            notLikeBk.setOnClickListener {
                // The feedback value is the label's displayed text, so changing a label's wording
                // also changes what the host receives.
                onHideFeedback(notLikeBkTv.text.toString())
                dismiss()
            }

            alreadyUsed.setOnClickListener {
                onHideFeedback(alreadyUsedTv.text.toString())
                dismiss()
            }
            notLikeBonus.setOnClickListener {
                onHideFeedback(notLikeBonusTv.text.toString())
                dismiss()
            }

            obsessively.setOnClickListener {
                onHideFeedback(obsessivelyTv.text.toString())
                dismiss()
            }
        }
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme
}
