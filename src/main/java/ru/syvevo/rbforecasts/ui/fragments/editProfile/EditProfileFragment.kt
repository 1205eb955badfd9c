/*
 * Lets the user edit their profile (name, surname, email, bio, avatar, bookmakers and sport
 * interests) and hands each edit to EditProfileViewModel. initView wires the fixed controls once,
 * and collectFlows subscribes to view-model flows; each non-null currentUser emission refills the
 * form through bindInfoUser. An avatar change runs through a permission check, a gallery sheet, a
 * square UCrop crop into the cache directory and a multipart upload, with the view model holding
 * photoId and photoUri between the steps. Dialogs and sheets are rebuilt on every open and kept in
 * lateinit fields, all shown under the tag "TAG".
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter

import com.google.android.material.chip.Chip
import com.yalantis.ucrop.UCrop

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentEditProfileBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toHtmlByExpandWebView
import ru.syvevo.rbforecasts.extensions.trimEnd
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.ForecastDialog
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.ForecastDialogModel
import ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet.AddBkBottomSheet
import ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet.AddPhotoBottomSheet
import ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet.ConfirmCodeBottomSheetDialog
import ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet.EditOrDeleteBottomSheetDialog
import ru.syvevo.rbforecasts.ui.fragments.editProfile.dialog.DeleteDialog
import ru.syvevo.rbforecasts.ui.fragments.editProfile.dialog.DeletePhotoDialog
import ru.syvevo.rbforecasts.ui.fragments.editProfile.dialog.EditProfileUpdatingDialog
import ru.syvevo.rbforecasts.ui.fragments.forecaster.adapter.BookmakerAdapter
import ru.syvevo.rbforecasts.ui.fragments.support.SupportBottomSheetFragment

class EditProfileFragment : FragmentBaseNCMVVM<EditProfileViewModel,FragmentEditProfileBinding>() {

    override val viewModel: EditProfileViewModel by viewModel()
    override val binding by viewBinding(FragmentInflateViewBinder(FragmentEditProfileBinding::class.java))
    /**
     * One lazily built instance is reused for every progress cycle, so the showProgressing
     * collector can rely on isAdded to decide between show and dismiss.
     */
    internal val updatingDialog by lazy { EditProfileUpdatingDialog.newInstance() }
    /**
     * These dialog fields are assigned only when the matching dialog is opened; of them, only
     * deleteDialog is checked with isInitialized, in onPause.
     */
    private lateinit var bottomSheetDialog: SupportBottomSheetFragment
    private lateinit var addBookmakersBottomSheetDialog: AddBkBottomSheet
    private lateinit var forecastDialog: ForecastDialog
    private lateinit var confirmEmailBottomSheetDialog: ConfirmCodeBottomSheetDialog
    private lateinit var deleteDialog: DeleteDialog
    private lateinit var addPhotoBottomSheetDialog: AddPhotoBottomSheet
    private lateinit var editOrDeleteBottomSheetDialog: EditOrDeleteBottomSheetDialog
    private lateinit var deletePhotoDialog: DeletePhotoDialog
    private val bookmakerAdapter = BookmakerAdapter()
    /**
     * The callback builds a fresh AddBkBottomSheet from the view model's full bookmaker list and
     * the user's current picks; on accept the chosen UIBookmaker items are converted to
     * UIBookMaker and applied through setAddedBk.
     */
    private val addBkAdapter = AddBkAdapter() {
        addBookmakersBottomSheetDialog = AddBkBottomSheet.newInstance(viewModel.listBookmakers.toList(),
            viewModel.listUserBookmakers as ArrayList<UIBookMaker>
        )
        addBookmakersBottomSheetDialog.onAcceptButtonClick = {
            setAddedBk(convertUIBookmakerListToUIBookMakerList(it))
        }
        addBookmakersBottomSheetDialog.onSupportButtonClick = {
        }
        addBookmakersBottomSheetDialog.show(parentFragmentManager, "TAG")
    }

    /**
     * The result map holds only the permissions that were requested, so a missing key counts as
     * denied; if either media permission is granted the gallery sheet opens, otherwise nothing
     * happens.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val readMediaImagesGranted = permissions[android.Manifest.permission.READ_MEDIA_IMAGES] ?: false
            val readExternalStorageGranted = permissions[android.Manifest.permission.READ_EXTERNAL_STORAGE] ?: false

            if (readMediaImagesGranted || readExternalStorageGranted) {
                showGalleryBottomSheet()
            }
        }
    /**
     * Plain text of the bio as first loaded; while it is empty, bindInfoUser refills the
     * description, so later user emissions don't overwrite what the user has typed. If the loaded
     * bio is itself empty, the field is refilled on every emission.
     */
    private var previousBio = ""
    /**
     * Ids of the bookmakers from the most recently bound user, refreshed in bindInfoUser.
     */
    private var prevBookmakerIds: List<Long> = emptyList()

    override fun initView() = with(binding) {

        with(saveInfoBtn) {
            setOnClick {
                // The bio goes out twice, as HTML through toHtmlByExpandWebView and as plain text,
                // and the last argument flags an edit: a loaded bio "Hi" typed into "Hi!" gives
                // true, while an unchanged one gives false.
                viewModel.saveButtonClicked(
                    nameEtx.text.toString(),
                    lastNameEtx.text.toString(),
                    descriptionEtx.text?.toHtmlByExpandWebView().toString(),
                    descriptionEtx.text.toString(),
                    viewModel.photoId,
                    previousBio != descriptionEtx.text.toString(),
                )
            }
        }

        with(changeBtnActive) {
            setOnClickListener {
                // The sheet is built with the email as currently typed; only a successful
                // confirmation reaches showForecastSuccessDialog, which makes that text the new
                // baseline.
                confirmEmailBottomSheetDialog =
                    ConfirmCodeBottomSheetDialog.newInstance(binding.emailEtx.text.toString())
                confirmEmailBottomSheetDialog.successConfirm = {
                    showForecastSuccessDialog(true)
                }
                confirmEmailBottomSheetDialog.show(parentFragmentManager, "TAG")
            }
        }
        with(binding.profileToolbar) {
            setOnFirstItemClickListener {
                viewModel.popBackStack()
            }
        }
        val text = getString(R.string.desc_change_name_txt)
        val spannableString = SpannableString(text)

        val customerSupport = getString(R.string.customer_support)
        // The link range is wherever the customer_support string occurs inside
        // desc_change_name_txt, so both resources must keep that substring; a 16-character match
        // at index 20 spans 20 to 36.
        val start = text.indexOf(customerSupport)
        val end = start + customerSupport.length

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                bottomSheetDialog = SupportBottomSheetFragment.newInstance()
                val supportSheet = bottomSheetDialog
                // Item 1 opens the chat through the view model, 2 opens the dialer with
                // num_support and 3 opens a mail draft to mail_support; any other value is
                // ignored. Both intents start from the sheet and read its resources.
                bottomSheetDialog.onItemClick = {
                    when (it) {
                        1 -> {
                            viewModel.navigateToChat()
                        }

                        2 -> {
                            val dialIntent = Intent(Intent.ACTION_DIAL)
                            dialIntent.data =
                                Uri.parse("tel:${supportSheet.getString(R.string.num_support)}")
                            supportSheet.startActivity(dialIntent)
                        }

                        3 -> {
                            val mailIntent = Intent(Intent.ACTION_SENDTO)
                            mailIntent.data =
                                Uri.parse("mailto:${supportSheet.getString(R.string.mail_support)}")
                            supportSheet.startActivity(mailIntent)
                        }
                    }
                }
                bottomSheetDialog.show(childFragmentManager, "TAG")
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The same range gets the blue colour, so the clickable words stand out from the rest of
        // the text.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue_500)),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.descChangeName.text = spannableString

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.descChangeName.movementMethod = LinkMovementMethod.getInstance()

        binding.changePhotoBtn.setOnClickListener {
            // A photoId of 0 is what the clearPhoto collector stores when there is no avatar, so
            // the tap goes straight to the gallery; null or any other id offers edit or delete
            // first.
            if (viewModel.photoId == null || viewModel.photoId != 0L) {
                showEditOrDeleteBottomSheet()
            } else {
                checkPermissionsAndShowGallery()
            }
        }
        emailEtx.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // viewModel.emailText holds the last confirmed email, so typing a different
                // address shows the active change button, and typing the old one back hides it
                // again.
                if (s.toString() != viewModel.emailText) {
                    changeBtn.show(false)
                    changeBtnActive.show(true)
                } else {
                    changeBtn.show(true)
                    changeBtnActive.show(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onDestroyView() {
        // The adapters are fields that outlive the view; clearing the RecyclerView's adapter lets
        // it let go of them before the view is destroyed.
        binding.addFxBookMakers.adapter = null
        super.onDestroyView()
    }


    override fun collectFlows() {
        viewModel.apply {
            // A null user is ignored and leaves the form as it is.
            collectFlow(currentUser) { user -> user?.let { bindInfoUser(it) } }
            collectFlow(photoUri) { uri -> uri?.let { binding.userPhoto.setUserPhotoWithUri(it) } }
            // Storing 0 here is what changePhotoBtn reads as having no avatar.
            collectFlow(clearPhoto) { photoId = 0L }
            // An empty required field gets its error text and loses focus.
            collectFlow(firstNameEmpty) { binding.nameInput.error = getString(R.string.enter_name); binding.nameEtx.clearFocus() }
            collectFlow(lastNameEmpty) { binding.surnameInput.error = getString(R.string.enter_surname); binding.lastNameEtx.clearFocus() }
            collectFlow(emailEmpty) { binding.emailInput.error = getString(R.string.enter_email); binding.emailEtx.clearFocus() }
            collectFlow(bioEmpty) { binding.descriptionInput.error = getString(R.string.enter_description); binding.descriptionEtx.clearFocus() }
            collectFlow(showProgressing) {
                if (it) {
                    // The isAdded guards keep the same DialogFragment from being added twice or
                    // dismissed while not shown.
                    if (!updatingDialog.isAdded) updatingDialog.show(parentFragmentManager, "TAG")
                } else if (updatingDialog.isAdded) {
                    updatingDialog.dismiss()
                }
            }
            collectFlow(coupons) {
                // The emitted value is not read; each emission attaches a new ConcatAdapter that
                // lists the user's bookmakers first and the add item after them.
                binding.addFxBookMakers.adapter = ConcatAdapter(bookmakerAdapter, addBkAdapter)
            }
        }
    }

    /**
     * Rebinds every field from the given user, including the toolbar's delete action, which
     * captures this user's id.
     */
    fun bindInfoUser(user: UIUserDataModel): Unit = with(binding) {
        profileToolbar.setOnSecondItemClickListener {
            showDeleteDialog(user.id)
        }
        viewModel.photoId = user.avatar.id
        userPhoto.setDataForUser(user)
        // A cropped photo waiting in photoUri overrides the server avatar that setDataForUser just
        // drew, so a user re-emission doesn't revert the preview.
        if (viewModel.photoUri.value != null) {
            userPhoto.setUserPhotoWithUri(viewModel.photoUri.value as Uri)
        }
        nameEtx.setText(user.firstName)
        lastNameEtx.setText(user.lastName)
        emailEtx.setText(user.email)
        viewModel.emailText = user.email
        // The email field now matches viewModel.emailText, so the buttons return to their
        // unchanged state.
        changeBtn.show(true)
        changeBtnActive.show(false)
        if (previousBio.isEmpty()) {

            contentView.setData(user.biography)
            // contentView renders the stored biography and its combined spannable, after trimEnd,
            // becomes both the field content and the baseline for save's changed flag.
            val combinedSpannable = contentView.combinedSpannableStringBuilder
                .trimEnd()
            previousBio = combinedSpannable.toString()

            descriptionEtx.setText(combinedSpannable)
        }

        val bkIds = user.bookmakers.map { it }.map { u ->
            u.id
        }
        prevBookmakerIds = bkIds

        // The list replaces whatever the adapter showed, including picks made through setAddedBk.
        bookmakerAdapter.submitList(user.bookmakers)

        interestChipContainer.apply {
            // Clearing first keeps repeated bindings from stacking duplicate chips.
            removeAllViews()
            // One checkable chip per entry of Constants.tabsSportTypesForProfile, with the chip id
            // set to the category id so it can be matched against the user's Long interest ids.
            Constants.tabsSportTypesForProfile.forEach { user_category ->
                val chip = Chip(context)
                chip.id = user_category.id
                chip.text = getString(user_category.name)
                chip.chipIcon = AppCompatResources.getDrawable(
                    chip.context, user_category.icon
                )
                chip.isClickable = true
                chip.isCheckable = true
                chip.isCheckedIconVisible = false
                chip.iconStartPadding = chip.context.resources.getDimension(R.dimen.space_8)
                chip.isFocusable = true

                // Selected interests take the category's own text, icon and background colours;
                // the rest are drawn gray.
                if (user.sportTypeInterestedIn.contains(user_category.id.toLong())) {
                    chip.isChecked = true
                    chip.setTextColor(chip.context.resources.getColor(user_category.textColor, null))
                    chip.setChipIconTint(
                        chip.context.resources.getColorStateList(
                            user_category.textColor, null
                        )
                    )
                    chip.setChipBackgroundColorResource(user_category.backColor)
                } else {
                    chip.isChecked = false
                    chip.setChipIconTint(
                        chip.context.resources.getColorStateList(R.color.gray_600, null)
                    )
                    chip.setTextColor(chip.context.resources.getColor(R.color.gray_600, null))
                    chip.setChipBackgroundColorResource(R.color.gray_90)

                }
                // The listener is attached after the initial isChecked, so the starting state
                // calls neither addInterest nor removeInterest; only user toggles reach the view
                // model and restyle the chip.
                chip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        viewModel.addInterest(user_category.id)
                        chip.setTextColor(
                            chip.context.resources.getColor(
                                user_category.textColor, null
                            )
                        )
                        chip.setChipIconTint(
                            chip.context.resources.getColorStateList(
                                user_category.textColor, null
                            )
                        )
                        chip.setChipBackgroundColorResource(user_category.backColor)
                    } else {
                        viewModel.removeInterest(user_category.id)
                        chip.setChipIconTint(
                            chip.context.resources.getColorStateList(R.color.gray_600, null)
                        )
                        chip.setTextColor(chip.context.resources.getColor(R.color.gray_600, null))
                        chip.setChipBackgroundColorResource(R.color.gray_90)
                    }
                }
                addView(chip)
            }
        }
    }

    /**
     * The account isn't deleted here: confirming opens a mail draft to support, with
     * delete_acc_teme_mail_txt as subject and the user id formatted into delete_mail_body_txt as
     * body.
     */
    private fun showDeleteDialog(id: Long) {
        deleteDialog = DeleteDialog.newInstance()
        val dialog = deleteDialog
        deleteDialog.allowClicked = {
            val mailToIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(dialog.getString(R.string.mail_support)))
                putExtra(
                    Intent.EXTRA_SUBJECT, dialog.getString(R.string.delete_acc_teme_mail_txt)
                )
                putExtra(
                    Intent.EXTRA_TEXT, dialog.getString(R.string.delete_mail_body_txt, id)
                )
            }
            dialog.startActivity(mailToIntent)
        }
        deleteDialog.show(parentFragmentManager, "TAG")
    }

    private fun showForecastSuccessDialog(show: Boolean) {
        // The text just confirmed becomes the new baseline, so the TextWatcher treats it as
        // unchanged from now on.
        viewModel.emailText = binding.emailEtx.text.toString()
        binding.changeBtn.show(true)
        binding.changeBtnActive.show(false)
        forecastDialog = ForecastDialog.newInstance(
            ForecastDialogModel(
                infoImgRes = R.drawable.ic_success_marker,
                headerText = R.string.success_txt,
                messageRes = R.string.success_change_email_desc,
                allowBtnText = R.string.close_txt,
                messageArgs = binding.emailEtx.text.toString()
            )
        )
        forecastDialog.setAllowClicked {
            forecastDialog.dismiss()
        }
        // With false, the freshly built dialog is dismissed instead of shown.
        if (show) forecastDialog.show(parentFragmentManager, "TAG") else {
            forecastDialog.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // The field is assigned only once the delete dialog has been opened, so the check avoids
        // touching an uninitialised lateinit.
        if (::deleteDialog.isInitialized) {
            if (deleteDialog.isAdded) {
                deleteDialog.dismiss()
            }
        }
    }

    /**
     * Only the id, widened to Long, and logoWhite are carried over into UIBookMaker.
     */
    private fun convertUIBookmakerListToUIBookMakerList(bk: List<UIBookmaker>): List<UIBookMaker> =
        bk.map { UIBookMaker(it.id.toLong(), it.logoWhite) }

    private fun setAddedBk(bookmakers: List<UIBookMaker>) {
        // Stores a mutable copy in the view model, since addBkAdapter's callback reads
        // listUserBookmakers when the picker is next opened.
        viewModel.listUserBookmakers = bookmakers.toMutableList()
        bookmakerAdapter.submitList(bookmakers)
    }

    private fun checkPermissionsAndShowGallery() {
        // On API 33 and above the gallery needs READ_MEDIA_IMAGES, and below that
        // READ_EXTERNAL_STORAGE; once it is granted the sheet opens at once, otherwise
        // requestPermissionLauncher asks for it and opens the sheet on success.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A fragment that is no longer attached has no context, and the call does nothing.
            val currentContext = context ?: return
            when {
                ContextCompat.checkSelfPermission(
                    currentContext,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED -> {

                    showGalleryBottomSheet()
                }

                shouldShowRequestPermissionRationale(android.Manifest.permission.READ_MEDIA_IMAGES) -> {

                    requestPermissionLauncher.launch(arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES))
                }

                else -> {
                    requestPermissionLauncher.launch(arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES))
                }
            }
        } else {
            val currentContext = context ?: return
            when {
                ContextCompat.checkSelfPermission(
                    currentContext,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED -> {

                    showGalleryBottomSheet()
                }

                shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE) -> {

                    requestPermissionLauncher.launch(arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE))
                }

                else -> {
                    requestPermissionLauncher.launch(arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE))
                }
            }
        }
    }

    private fun showEditOrDeleteBottomSheet() {
        editOrDeleteBottomSheetDialog = EditOrDeleteBottomSheetDialog.newInstance()
        val editOrDeleteDialog = editOrDeleteBottomSheetDialog
        // Edit goes through the same permission and gallery path as adding a photo.
        editOrDeleteBottomSheetDialog.onEditCLick = {
            checkPermissionsAndShowGallery()
        }
        // Delete asks for confirmation in a DeletePhotoDialog shown on the sheet's own
        // parentFragmentManager; only confirming calls viewModel.deleteFile.
        editOrDeleteBottomSheetDialog.onDeleteCLick = {
            deletePhotoDialog = DeletePhotoDialog.newInstance()
            deletePhotoDialog.allowClicked = {
                viewModel.deleteFile()
            }
            deletePhotoDialog.show(editOrDeleteDialog.parentFragmentManager, "TAG")
        }
        editOrDeleteBottomSheetDialog.show(parentFragmentManager, "TAG")
    }

    private fun showGalleryBottomSheet() {
        addPhotoBottomSheetDialog = AddPhotoBottomSheet.newInstance()
        // The picked image's uri goes straight to the crop screen.
        addPhotoBottomSheetDialog.onAcceptButtonClick = {
            startCrop(it.uri)
        }
        addPhotoBottomSheetDialog.show(parentFragmentManager, "TAG")
    }

    private fun startCrop(uri: Uri) {
        // The fixed file name means each crop overwrites the previous one in the cache directory.
        val destinationUri = Uri.fromFile(File(requireContext().cacheDir, "croppedImage.jpg"))
        val uCrop = UCrop.of(uri, destinationUri)
        uCrop.withAspectRatio(1f, 1f)
        // The result is square (1:1) and at most 512 by 512 pixels.
        uCrop.withMaxResultSize(512, 512)
        uCrop.withOptions(cropOptions)

        val cropIntent = uCrop.getIntent(requireContext())
        cropImageLauncher.launch(cropIntent)
    }

    private val cropOptions: UCrop.Options
        get() {
            val options = UCrop.Options()
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
            options.setCompressionQuality(90)
            options.setCircleDimmedLayer(true)
            options.setShowCropFrame(false)
            options.setShowCropGrid(false)
            return options
        }


    /**
     * Registered as a property initialiser so registration happens while the fragment is created,
     * before any launch.
     */
    private val cropImageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resultUri: Uri? = result.data?.let { UCrop.getOutput(it) }
            resultUri?.let {
                viewModel.setPhoto(it)
                uploadCroppedImage(it)
            }
        }

    }

    /**
     * The part is read from uri.path, which holds for the file uri that startCrop writes to; a uri
     * without a path gives null. Each upload gets a random UUID file name under the form field
     * "file".
     */
    private fun createMultipartBody(uri: Uri): MultipartBody.Part? {
        val fileName = "${UUID.randomUUID()}.jpg"
        val filePath = uri.path?.let { File(it) }
        val requestFile: RequestBody? =
            filePath?.asRequestBody("image/jpeg".toMediaTypeOrNull())
        return requestFile?.let { MultipartBody.Part.createFormData("file", fileName, it) }
    }

    private fun uploadCroppedImage(uri: Uri) {
        val multipartBody = createMultipartBody(uri)
        // A null part means no upload is sent.
        multipartBody?.let {
            viewModel.uploadFile(it)
        }
    }

    private fun deletePhoto() {
    }
}
