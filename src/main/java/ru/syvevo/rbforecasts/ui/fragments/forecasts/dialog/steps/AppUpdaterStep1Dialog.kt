/*
 * Bottom sheet announcing a new app version and listing its changes from a UIRbRepoModel that
 * newInstance parcels into the arguments. initView reads the model back and wires the buttons to
 * caller-assigned callbacks. When the model is present, it also fills the version message and a
 * vertical list of innovation strings through InnovationsAdapter, with white dividers. Update only
 * calls updateClicked and leaves the sheet open. Later calls setTimerForUpdate and then dismisses.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts.dialog.steps

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.syvevo.domain.model.apphosting.UIRbRepoModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetDialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.LayoutAppUpdaterStep1Binding
import ru.syvevo.rbforecasts.ui.fragments.forecasts.dialog.InnovationsAdapter

class AppUpdaterStep1Dialog : BottomSheetDialogFragmentBase<LayoutAppUpdaterStep1Binding>() {

    override val binding: LayoutAppUpdaterStep1Binding by viewBinding(FragmentInflateViewBinder(LayoutAppUpdaterStep1Binding::class.java)::bind)
    var updateClicked: () -> Unit = {}
    var setTimerForUpdate: () -> Unit = {}

    companion object {
        const val TAG = "AppUpdaterStep1Dialog"
        /**
         * The key is private, so only newInstance writes the model and only initView reads it.
         */
        private const val ARGS_FILE_STEP_FIRST = "argsFileStep1"

        fun newInstance(data: UIRbRepoModel) = AppUpdaterStep1Dialog().also {
            val args = Bundle()
            args.putParcelable(ARGS_FILE_STEP_FIRST, data)
            it.arguments = args
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Open the bottom sheet fully expanded
        dialog!!.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val outerView =
                bottomSheetDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(outerView).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return binding.root
    }

    override fun initView() {
        setStyle(DialogFragment.STYLE_NORMAL, theme)
        // The typed getParcelable is only available from API 33
        val uiRbFileRepoModel: UIRbRepoModel? = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARGS_FILE_STEP_FIRST, UIRbRepoModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARGS_FILE_STEP_FIRST) as? UIRbRepoModel
            }
        }


        binding.buttonUpdate.setOnClick {
            updateClicked()
        }

        binding.textLater.setOnClickListener {
            setTimerForUpdate()
            dismiss()
        }

        // Without a model, the message and list keep their layout defaults, but both buttons still
        // work.
        uiRbFileRepoModel?.let {
            binding.textMessage.text =
                getString(R.string.new_app_version_available, uiRbFileRepoModel.versionName)

            // The list has one row per innovation string, so an empty list shows no rows.
            val adapter = InnovationsAdapter(uiRbFileRepoModel.innovations)
            binding.listInnovations.apply {
                layoutManager = LinearLayoutManager(
                    this@AppUpdaterStep1Dialog.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                this.adapter = adapter
            }

            val divider = DividerDecoration.builder(requireContext())
                .color(requireContext().getColor(R.color.white))
                .size(8, 1)
                .build()

            divider.addTo(binding.listInnovations)
        }
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

}
