/*
 * Shows a non-cancelable bottom sheet that lists an update's innovations, starts downloading the
 * update file once through the view model, and shows the download's progress. newInstance stores a
 * UIRbRepoModel in the arguments, and initView reads it back; without it nothing is listed or
 * downloaded. collectFlows observes the view model's progress and finished flows for the view's
 * lifecycle and hands the finished file to fileDownloaded, which the host sets.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts.dialog.steps

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.fondesa.recyclerviewdivider.DividerDecoration

import java.io.File
import java.util.Locale

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.domain.model.apphosting.UIRbRepoModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetFragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.LayoutAppUpdaterStep2Binding
import ru.syvevo.rbforecasts.ui.fragments.forecasts.dialog.InnovationsAdapter

/**
 * A bottom sheet that lists the update's innovations, downloads the file from urlFilePath, shows
 * progress and hands the file to fileDownloaded.
 */
class AppUpdaterStep2Dialog :
    BottomSheetFragmentBaseMVVM<AppUpdaterStep2DialogViewModel, LayoutAppUpdaterStep2Binding>() {

    companion object {
        const val TAG = "AppUpdaterStep2Dialog"
        private const val ARGS_FILE_STEP_TWO = "argsFileStep2"

        /**
         * Use this factory so initView finds the model under the private argument key.
         */
        fun newInstance(data: UIRbRepoModel): AppUpdaterStep2Dialog =
            AppUpdaterStep2Dialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_FILE_STEP_TWO, data)
                }
            }
    }

    override val viewModel: AppUpdaterStep2DialogViewModel by viewModel()

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override val binding: LayoutAppUpdaterStep2Binding by viewBinding(
        FragmentInflateViewBinder(
            LayoutAppUpdaterStep2Binding::class.java
        )::bind
    )

    /**
     * Defaults to a no-op, so the downloaded file is ignored unless the host assigns this; a
     * recreated fragment starts with the default again.
     */
    var fileDownloaded: (File) -> Unit = {

    }

    override fun initView() {
        val args = arguments
        // Ends up null when there are no arguments or the stored value is not a UIRbRepoModel,
        // which skips both the list and the download.
        val data: UIRbRepoModel? = if (args != null) {
            // The typed getParcelable overload is only available from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(ARGS_FILE_STEP_TWO, UIRbRepoModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARGS_FILE_STEP_TWO) as? UIRbRepoModel
            }
        } else {
            null
        }

        // Keeps back presses and outside taps from dismissing the sheet while the update is
        // handled.
        isCancelable = false

        val binding = binding
        if (data != null) {
            val adapter = InnovationsAdapter(data.innovations)

            binding.listInnovations.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )

            binding.listInnovations.adapter = adapter

            val context = requireContext()
            // Draws white dividers between the innovation rows.
            DividerDecoration.builder(context)
                .color(context.getColor(R.color.white))
                .size(8, 1)
                .build()
                .addTo(binding.listInnovations)
        }

        // The view model flag stops initView from starting a second download when the view is
        // rebuilt and the view model survives.
        if (data != null && !viewModel.isDownloadStarted) {
            viewModel.downloadNewApp(data.urlFilePath)
        }
    }

    override fun collectFlows() {
        val progressDownloadFlow = viewModel.progressDownload
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle collects only while the view lifecycle is at least started and
                // stops when it drops below that.
                progressDownloadFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect {
                        // A null value means there is nothing to show yet, so it is skipped.
                        if (it == null) return@collect
                        binding.progress.progress = it.toInt()
                        binding.textMessage.text = String.format(
                            Locale.getDefault(),
                            getString(R.string.downloading_update),
                            it.toInt()
                        )
                    }
            }
        }

        val finishedDownloadFlow = viewModel.finishedDownload
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                finishedDownloadFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect {
                        if (it == null) return@collect
                        // Passes the file on only when the finished flow emits a non-null value.
                        fileDownloaded.invoke(it)
                    }
            }
        }
    }
}
