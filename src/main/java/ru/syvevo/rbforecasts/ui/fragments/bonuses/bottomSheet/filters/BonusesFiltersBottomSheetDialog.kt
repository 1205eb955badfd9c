/*
 * A bottom sheet that shows how many type and bookmaker filters are selected, holds a no-deposit
 * switch, and reports user actions through callback properties the host replaces. newInstance
 * packs the two lists as Gson JSON strings and the no-deposit value into the arguments, and
 * initView unpacks them, fills the views and attaches the listeners. The three private fields hold
 * the state that onDismiss hands back to onDismissClick. The public setters change views only
 * while the fragment is added. The accept button starts disabled and is enabled by a non-empty
 * list, a switch change or the isFilterEnabled argument.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Parcelable
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetDialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.BonusFiltersLayoutBinding
import ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.nodeposit.BonusesFilterNoDeposit

class BonusesFiltersBottomSheetDialog : BottomSheetDialogFragmentBase<BonusFiltersLayoutBinding>() {
    override val binding by viewBinding(FragmentInflateViewBinder(BonusFiltersLayoutBinding::class.java))

    /**
     * Called from the type row, the bookmaker row and the no-deposit switch; it passes this dialog
     * so the host can call the setters back, along with the current no-deposit value.
     */
    var onCheckedFilter:
                (
                dialog: BonusesFiltersBottomSheetDialog,
                selectedFilter: BonusesFiltersEnum,
                selectedNoDeposit: BonusesFilterNoDeposit
            ) -> Unit =
        { _, _, _ -> }

    var onAcceptButtonClick: () -> Unit =
        { }

    var onSupportButtonClick: () -> Unit =
        { }

    /**
     * Called from onDismiss with the lists decoded in initView and the latest no-deposit value, so
     * it runs on accept, on cancel and on any other dismissal.
     */
    var onDismissClick: (
        filtersTypes: List<UIFilterItem>,
        filtersBookmakers: List<UIFilterItem>,
        noDeposit: BonusesFilterNoDeposit
    ) -> Unit = { _, _, _ -> }


    private var filtersTypes: List<UIFilterItem> = emptyList()
    private var filtersBookmakers: List<UIFilterItem> = emptyList()
    private var noDepositCurrent: BonusesFilterNoDeposit = BonusesFilterNoDeposit.NO_DEPOSIT_DISABLED

    companion object {

        private const val ARG_FILTERS_TYPES = "bonusesFiltersTypes"
        private const val ARG_FILTERS_BOOKMAKERS = "bonusesFiltersBookmakers"
        private const val ARG_NO_DEPOSIT = "bonusesFilterNoDeposit"
        private const val ARG_IS_NEED_SHOW_RESET_BTN = "isNeedShowResetBtn"
        private const val ARG_IS_FILTER_ENABLED = "isFilterEnabled"

        fun newInstance(
            context: Context,
            filtersTypes: List<UIFilterItem>?,
            filtersBookmakers: List<UIFilterItem>?,
            filterNoDeposit: BonusesFilterNoDeposit,
            isFilterEnabled: Boolean,
            isNeedShowResetBtn: Boolean
        ): BonusesFiltersBottomSheetDialog {
            // A null list is stored as a null string, which initView reads back as an empty list.
            return BonusesFiltersBottomSheetDialog()
                .apply {
                    this.arguments = bundleOf(
                        ARG_FILTERS_TYPES to filtersTypes?.let { Gson().toJson(it) },
                        ARG_FILTERS_BOOKMAKERS to filtersBookmakers?.let { Gson().toJson(it) },
                        ARG_NO_DEPOSIT to filterNoDeposit,
                        ARG_IS_FILTER_ENABLED to isFilterEnabled,
                        ARG_IS_NEED_SHOW_RESET_BTN to isNeedShowResetBtn
                    )
                }
        }

    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel is followed by an explicit dismiss, so the dismissal path and onDismissClick
        // also run after a cancel.
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        onDismissClick(
            filtersTypes,
            filtersBookmakers,
            noDepositCurrent
        )
    }

    override fun initView() {
        setStyle(STYLE_NORMAL, theme)

        // The TypeToken keeps the generic element type for Gson; a missing argument yields an
        // empty list.
        filtersTypes = arguments?.getString(ARG_FILTERS_TYPES)?.let { typesString ->
            Gson().fromJson(
                typesString,
                object : TypeToken<ArrayList<UIFilterItem>>() {}.type
            )
        } ?: emptyList()

        filtersBookmakers = arguments?.getString(ARG_FILTERS_BOOKMAKERS)?.let { bookmakersString ->
            Gson().fromJson(
                bookmakersString,
                object : TypeToken<ArrayList<UIFilterItem>>() {}.type
            )
        } ?: emptyList()

        // The typed getParcelable overload exists only from API 33
        noDepositCurrent = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_NO_DEPOSIT, BonusesFilterNoDeposit::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_NO_DEPOSIT) as? BonusesFilterNoDeposit
            }
        } ?: BonusesFilterNoDeposit.NO_DEPOSIT_DISABLED

        // This must stay ahead of the count setters and the isFilterEnabled check, since each of
        // them may enable the button again.
        binding.acceptButton.disable()

        setCountFiltersTypes(filtersTypes)

        setCountFiltersBookmakers(filtersBookmakers)

        // The switch is set before its listener is attached, so restoring the state here neither
        // calls onCheckedFilter nor enables accept.
        setFilterNoDeposit(noDepositCurrent)


        binding.type.setOnClickListener {
            onCheckedFilter(this@BonusesFiltersBottomSheetDialog, BonusesFiltersEnum.TYPE, noDepositCurrent)
        }

        binding.bk.setOnClickListener {
            onCheckedFilter(this@BonusesFiltersBottomSheetDialog, BonusesFiltersEnum.BOOKMAKER, noDepositCurrent)
        }

        binding.noDeposit.setOnClickListener { }
        // Any later change of checked state, including one made through setFilterNoDeposit,
        // updates noDepositCurrent, notifies the host and enables accept.
        binding.noDepositSwitch.setOnCheckedChangeListener { switcher, isChecked ->

            // Назначаем тип фильтрации “без депозита”
            noDepositCurrent =
                when (isChecked) {
                    true -> BonusesFilterNoDeposit.NO_DEPOSIT_ENABLED
                    false -> BonusesFilterNoDeposit.NO_DEPOSIT_DISABLED
                }

            onCheckedFilter(
                this@BonusesFiltersBottomSheetDialog,
                BonusesFiltersEnum.NO_DEPOSIT,
                noDepositCurrent
            )

            binding.acceptButton.enable()
        }

        // The host callback runs before the dismiss, so onAcceptButtonClick always comes before
        // onDismissClick.
        binding.acceptButton.setOnClickListener { button ->
            if (button.isEnabled) {
                onAcceptButtonClick()
                dialog?.dismiss()
            }
        }

        binding.support.setOnClickListener { button ->
            if (button.isEnabled) {
                onSupportButtonClick()
            }
        }

        // getBoolean gives false for a missing key, and the elvis covers absent arguments.
        val isFilterEnabled = arguments?.getBoolean(ARG_IS_FILTER_ENABLED) ?: false
        val isNeedShowResetBtn = arguments?.getBoolean(ARG_IS_NEED_SHOW_RESET_BTN) ?: false

        // The host can change this visibility later through handleResetButtonState.
        binding.support.isVisible = isNeedShowResetBtn

        if (isFilterEnabled) {
            binding.acceptButton.enable()
        }

    }

    /**
     * With 3 items the text is R.string.count_filters formatted with "3"; an empty list clears the
     * text but leaves accept as it was. Only the views change here, and the filtersTypes field
     * keeps the list read in initView.
     */
    fun setCountFiltersTypes(filtersTypes: List<UIFilterItem>) {
        if (isAdded) {


            binding.typeFilterTv.text = ""

            if (filtersTypes.isNotEmpty()) {

                binding.acceptButton.enable()

                binding.typeFilterTv.text = getString(R.string.count_filters, filtersTypes.size.toString())
            }
        }
    }

    /**
     * This works like setCountFiltersTypes for the bookmaker row, and the filtersBookmakers field
     * is likewise left untouched.
     */
    fun setCountFiltersBookmakers(filtersBookmakers: List<UIFilterItem>) {
        if (isAdded) {

            binding.bkFilterTv.text = ""

            if (filtersBookmakers.isNotEmpty()) {

                binding.acceptButton.enable()

                binding.bkFilterTv.text = getString(R.string.count_filters, filtersBookmakers.size.toString())
            }
        }
    }

    /**
     * Once initView has attached the switch listener, a change in checked state made here runs
     * that listener, which calls onCheckedFilter and enables accept.
     */
    fun setFilterNoDeposit(noDeposit: BonusesFilterNoDeposit) {
        if (isAdded) {
            noDepositCurrent = noDeposit

            when (noDeposit) {
                BonusesFilterNoDeposit.NO_DEPOSIT_ENABLED -> {
                    binding.noDepositSwitch.isChecked = true
                }

                BonusesFilterNoDeposit.NO_DEPOSIT_DISABLED -> {
                    binding.noDepositSwitch.isChecked = false
                }
            }
        }
    }

    /**
     * The isAdded guard keeps binding from being touched while the fragment is detached.
     */
    fun handleResetButtonState(areAnyFilter: Boolean) {
        if (isAdded) {
            binding.support.isVisible = areAnyFilter
        }
    }

    /**
     * Nothing happens if context is null: the button keeps its enabled state and its colours.
     */
    private fun TextView.enable() {
        context?.let {
            isEnabled = true
            backgroundTintList = it.getColorStateList(R.color.blue_500)
            setTextColor(it.getColor(R.color.white))
        }
    }

    private fun TextView.disable() {
        context?.let {
            isEnabled = false
            backgroundTintList = it.getColorStateList(R.color.gray_90)
            setTextColor(it.getColor(R.color.gray_200))
        }
    }

}
