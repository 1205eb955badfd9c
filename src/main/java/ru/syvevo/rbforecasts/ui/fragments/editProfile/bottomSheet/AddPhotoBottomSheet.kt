/*
 * Shows a bottom sheet where the user either picks a photo from a grid of gallery images or takes
 * a new one with the camera, and hands the result as a UIPhoto to onAcceptButtonClick. The grid
 * joins a single camera tile and the gallery items. Gallery taps go to the view model, and
 * collectFlows feeds the photo list and the reset-button visibility back into the views. The
 * camera tile checks the CAMERA permission, then openCamera writes into a temp file through a
 * FileProvider URI, and onActivityResult delivers that photo. setDialogConfigs, run from onStart,
 * reads buttons, so initView must have assigned it first.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetFragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentAddPhotoBottomSheetBinding

class AddPhotoBottomSheet :
    BottomSheetFragmentBaseMVVM<AddPhotoViewModel, FragmentAddPhotoBottomSheetBinding>() {


    override val binding: FragmentAddPhotoBottomSheetBinding by viewBinding(
        FragmentInflateViewBinder(FragmentAddPhotoBottomSheetBinding::class.java)::bind
    )
    override val viewModel by viewModel<AddPhotoViewModel>()


    /**
     * Receives the chosen photo from both the accept button and a successful camera capture. The
     * default does nothing, so a caller must replace it before the sheet is shown.
     */
    var onAcceptButtonClick : (UIPhoto) -> Unit = {
        //unused
    }

    /**
     * Set by createImageFile and read in onActivityResult, which checks isInitialized before using
     * it.
     */
    private lateinit var currentPhotoPath: String
    /**
     * Captured in onAttach and later passed to loadGalleryImages in initView.
     */
    private lateinit var mContext: Context
    /**
     * Holds the content URI given to the camera app as EXTRA_OUTPUT, and it becomes the UIPhoto's
     * URI after capture.
     */
    private lateinit var photoURI: Uri
    /**
     * The binding's actions row, which setDialogConfigs moves out of its layout and into the
     * dialog container.
     */
    private lateinit var buttons: LinearLayout


    /**
     * Only the CAMERA entry is checked, and the RECORD_AUDIO result is ignored. A missing entry
     * counts as denied, so a denial leaves the sheet as it is.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val cameraGranted = permissions[Manifest.permission.CAMERA] ?: false

            if (cameraGranted) {
                openCamera()
            }
        }


    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    /**
     * Tapping a gallery item only reports it to the view model, which owns the selection state.
     */
    internal var adapterGallery = GalleryAdapter {
        viewModel.selectPhoto(it)
    }

    /**
     * If the fragment has no context, for example after it is detached, the tap does nothing.
     * Without the permission, the camera opens only later, from the launcher callback.
     */
    private val adapterCamera = CameraAdapter {
        context?.let { ctx ->
            if (ContextCompat.checkSelfPermission(
                    ctx, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                openCamera()
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    requestPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                    )
                } else {
                    requestPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                    )
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onStart() {
        super.onStart()

        setDialogConfigs()
    }


    override fun initView() {
        with(binding) {
            // One item with the default id, which the camera adapter draws as the capture tile.
            adapterCamera.submitList(listOf(CameraModel(CameraId.DEFAULT_VALUE.id)))

            // Adapter order decides grid order. With SPAN_COUNT 4, the camera tile takes the first
            // cell and the first three gallery images fill the rest of that row.
            val adapter = ConcatAdapter(adapterCamera, adapterGallery)
            viewModel.loadGalleryImages(mContext)

            with(listRecycler) {
                layoutManager = GridLayoutManager(context, SPAN_COUNT)
                this.adapter = adapter
            }

            acceptButton.setOnClickListener {
                // If nothing is selected, no callback fires, but the sheet is still dismissed.
                viewModel.selectedPhoto.value?.let {
                    onAcceptButtonClick(it)
                }
                this@AddPhotoBottomSheet.dismiss()
            }

            headerReset.setOnClickListener {
                viewModel.unselectItem()
            }

            buttons = this.actions
        }
    }

    override fun onDestroyView() {
        // Detaches the adapters, which live on as fragment fields, from the RecyclerView before
        // its view is destroyed.
        binding.listRecycler.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        val photos = viewModel.photos
        // Both collectors are tied to the view lifecycle, and flowWithLifecycle pauses collection
        // below STARTED. Null emissions are skipped.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                photos.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    it?.let {
                        adapterGallery.submitList(it)
                    }
                }
            }
        }

        val showResetButton = viewModel.showResetButton
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                showResetButton.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    it?.let {
                        // true shows the reset header and false hides it. A null value leaves the
                        // visibility unchanged.
                        binding.headerReset.visibility = if(it == true) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }



    //Camera + permissions logic
    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoFile: File? = null
        try {
            // On IOException a toast is shown and photoFile stays null, so the block below is
            // skipped and no intent is sent.
            photoFile = createImageFile()
        } catch (ex: IOException) {
            Toast.makeText(context, "Не удалось обработать изображение", Toast.LENGTH_SHORT)
                .show()
        }
        photoFile?.also {
            // A content URI lets the external camera app write into the file through the provider
            // with this authority.
            photoURI = FileProvider.getUriForFile(
                requireContext(),
                "ru.syvevo.rbforecasts.fileProvider",
                it
            )

            try {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The result returns to onActivityResult under CAMERA_REQUEST_CODE. If no activity
                // can handle the intent, the exception shows the same toast.
                startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
            } catch (e: Exception) {
                Toast.makeText(context, "Не удалось обработать изображение", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }


    private fun createImageFile(): File {
        // Locale.US keeps the timestamp digits in ASCII whatever the device locale. createTempFile
        // adds its own unique part between the prefix and the ".jpg" suffix.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            // onActivityResult reads this path and skips the result if it was never set.
            currentPhotoPath  = absolutePath
        }
    }



    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            CAMERA_REQUEST_CODE -> {
                // A cancelled capture fails this check, and so does a result that arrives when no
                // file or URI was ever created. Either way it is ignored.
                if (resultCode == Activity.RESULT_OK && ::photoURI.isInitialized && ::currentPhotoPath.isInitialized) {
                    val uri = photoURI
                    val file = File(currentPhotoPath)
                    // The photo is delivered only if the target file is still on disk.
                    if (file.exists()) {

                        // A captured photo is given id 0 together with its FileProvider URI.
                        val photo = UIPhoto(
                            0,
                            uri,
                        )
                        onAcceptButtonClick(photo)
                        dismiss()
                    }
                }
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only reacts to requests made with CAMERA_PERMISSION_REQUEST_CODE. The first grant result
        // alone decides whether the camera opens.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            }
        }
    }

    //Other
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling with back or an outside tap also dismisses the fragment.
        dismiss()
    }


    //UI
    private fun setDialogConfigs(){
        dialog?.let { dialog ->
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val bottomSheetBehavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from<View>(bottomSheet)
            // Opens the sheet fully expanded rather than at its peek height.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            val bottomSheetDialog = dialog as BottomSheetDialog

            val coordinatorLayout = bottomSheetDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
            val scrollView = bottomSheetDialog.findViewById<FrameLayout>(R.id.container)

            (buttons.parent as ViewGroup).removeView(buttons)

            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
            // With gravity BOTTOM, the row stays pinned to the bottom of the container instead of
            // scrolling with the grid.
            buttons.layoutParams = layoutParams

            // The row was removed from its old parent above, because a View that still has a
            // parent cannot be added again. Adding it as the last child draws it above the other
            // content.
            scrollView?.addView(buttons, scrollView.childCount)

            // Reserve space at the bottom of the sheet for the pinned action buttons
            buttons.post {
                (coordinatorLayout?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Posting waits for the first layout. Measuring with UNSPECIFIED gives the
                    // row's natural height, so a 120 px row gives a 120 px bottom margin on the
                    // coordinator.
                    buttons.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )

                    bottomMargin = buttons.measuredHeight
                }
                scrollView?.requestLayout()
            }
        }
    }


    companion object {

        /**
         * Number of grid columns, and the camera tile counts as one of them.
         */
        private const val SPAN_COUNT = 4
        /**
         * Ties the capture intent to its branch in onActivityResult.
         */
        private const val CAMERA_REQUEST_CODE = 1002
        /**
         * Matched only in onRequestPermissionsResult.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 1001

        /**
         * Takes no arguments. Callers set onAcceptButtonClick on the returned instance.
         */
        fun newInstance(): AddPhotoBottomSheet {
            return AddPhotoBottomSheet()
        }
    }
}
