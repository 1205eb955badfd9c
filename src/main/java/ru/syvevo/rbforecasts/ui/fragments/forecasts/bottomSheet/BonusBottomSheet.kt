/*
 * Shows one bonus in a bottom sheet, passed in as a parcelable argument through newInstance.
 * initView reads that argument and falls back to an empty UIBonusModel. It then fills in the promo
 * code, the formatted amount, the exclusive chip, the title and the bookmaker logo. Tapping the
 * bonus button hands the model to the view model. collectFlows opens each link that the view
 * model's getBonusClick flow emits. Copy taps and dismissal are logged through Metric.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts.bottomSheet

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetFragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.BonusBottomLayoutBinding
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show

class BonusBottomSheet : BottomSheetFragmentBaseMVVM<GiftBonusViewModel, BonusBottomLayoutBinding>() {
    override val binding: BonusBottomLayoutBinding by viewBinding(
        FragmentInflateViewBinder(BonusBottomLayoutBinding::class.java)::bind
    )

    override val viewModel: GiftBonusViewModel by viewModel()

    private val metric: Metric by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog.let {
            // Expands the sheet fully once the dialog is shown, because the design_bottom_sheet
            // frame is looked up only then; the !! throws if no dialog is attached when the view
            // is created.
            it!!.setOnShowListener { di ->
                val layout = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                BottomSheetBehavior.from(layout).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return binding.root
    }

    override fun initView() {
        setStyle(STYLE_NORMAL, theme)

        // API 33 offers a typed getParcelable, while older versions use the untyped call with a
        // safe cast, so a missing argument or one of another type yields an empty model.
        val model = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_UI_BONUS, UIBonusModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_UI_BONUS) as? UIBonusModel
            }
        } ?: UIBonusModel()

        with(binding) {
            promocodeContainer.show(model.promoCode.isNotEmpty())
            promocodeContainer.setData(model.promoCode)
            // The header is only replaced for amounts above 1. For example, size 15000 formats as
            // "15,000" with US symbols, and the replace then turns commas into spaces, giving "15
            // 000" joined with the currency; the replace runs over the whole merged string.
            if (model.size > 1L) {
                val formatSum = DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US))
                    .format(model.size)

                bonusHeader.text = context
                    ?.getString(R.string.merge_two_strings, formatSum, model.currency)
                    ?.replace(",", " ")
            }

            val isExclusive = model.exclusive
            exclusiveChip.show(isExclusive)
            bonusText.text = model.title
            bkLogo.loadImageOrSvg(model.bookmaker.logoForDarkBg)

            // A copy from the icon and a tap on the container log the same event, told apart only
            // by section.
            promocodeContainer.onCopyClick = { _, _ ->
                metric.logEvent(
                    "copy_promocode",
                    mapOf(
                        "version" to model.id.toString(),
                        "section" to "icon",
                        "sender" to "drawer_gift"
                    )
                )
            }

            promocodeContainer.setOnClickListener {
                metric.logEvent(
                    "copy_promocode",
                    mapOf(
                        "version" to model.id.toString(),
                        "section" to "button",
                        "sender" to "drawer_gift"
                    )
                )
            }

            bonusBtn.setOnClickListener {
                viewModel.clickInGetBonus(model)
            }
        }
    }

    override fun collectFlows() {
        val getBonusClickFlow = viewModel.getBonusClick
        // Nothing is collected while the fragment is detached. flowWithLifecycle pauses collection
        // whenever the view lifecycle drops below STARTED.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                getBonusClickFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { link ->
                    link ?: return@collect
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(link)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Logged on every dismissal of the sheet, after the base class handles it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        metric.logEvent(
            "gift",
            mapOf("form_action" to "close")
        )
    }

    /**
     * The same style is also applied through setStyle in initView.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    companion object {
        /**
         * Bundle key written by newInstance and read back in initView.
         */
        private const val ARG_UI_BONUS = "uiBonus"

        fun newInstance(bonus: UIBonusModel) = BonusBottomSheet().apply {
            arguments = bundleOf(ARG_UI_BONUS to bonus)
        }
    }
}
