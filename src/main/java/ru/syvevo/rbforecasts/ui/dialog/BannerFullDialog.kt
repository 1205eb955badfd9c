/*
 * Shows one banner image in a small centred dialog. Tapping the banner opens its link and closes
 * the dialog, and the close icon only closes it. newInstance packs the banner fields into the
 * fragment arguments, and onCreate reads them back into fields. onViewCreated loads the image and
 * wires the clicks, and onResume sizes and centres the window.
 */
package ru.syvevo.rbforecasts.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import coil.Coil
import coil.request.ImageRequest

import ru.syvevo.domain.model.banners.UIBannerModel
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogBannerFullBinding
import ru.syvevo.rbforecasts.extensions.px

/**
 * Диалог с баннером и ссылкой, на которую нужно перейти после нажатия на баннер.
 * Передаются ссылка на изображение баннера, его id, track id
 * и ссылка для перехода.
 */
class BannerFullDialog : DialogFragment() {

    /**
     * onCreateView returns binding.root, so this same binding supplies the dialog's content view
     * and the views wired in onViewCreated.
     */
    private val binding: DialogBannerFullBinding by viewBinding(
        FragmentInflateViewBinder(DialogBannerFullBinding::class.java)::bind
    )
    /**
     * Holds an empty string when the banner has no images, because newInstance writes "" in that
     * case.
     */
    private var imageUrl: String? = null
    private var url: String? = null
    private var bannerId: String? = null
    private var trackId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The keys must match those written in newInstance. Arguments survive recreation, so every
        // onCreate restores the fields from them.
        imageUrl = arguments?.getString(EXTRA_MESSAGE)
        url = arguments?.getString(NAV_URL)
        bannerId = arguments?.getString(BANNER_ID)
        trackId = arguments?.getString(TRACK_ID)
    }

    @Suppress("MagicNumber")
    override fun onResume() {
        super.onResume()
        // The dialog's window exists only after onCreateDialog, so the fixed size, centring and
        // transparent background are applied here on each resume.
        dialog?.window?.setLayout(225.px, 330.px)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageView: ImageView = binding.bannerImage
        // The load runs asynchronously, and the request targets the ImageView, so the image shows
        // once it is ready.
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(imageUrl)
                .target(imageView)
                .build()
        )

        binding.closeIconContainer.setOnClickListener {
            dismiss()
        }

        // The whole root is the click target. Taps on closeIconContainer are handled by that
        // view's own listener and do not reach this one.
        binding.root.setOnClickListener {
            // ACTION_VIEW with the banner URI lets the system choose an app for the link, for
            // example a browser for an http address.
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                startActivity(this)
            }
            dismiss()
        }
    }

    companion object {

        const val TAG = "BannerDialog"
        private const val EXTRA_MESSAGE = "message"
        private const val NAV_URL = "nav_url"
        private const val BANNER_ID = "banner_id"
        private const val TRACK_ID = "track_id"

        fun newInstance(banner: UIBannerModel): BannerFullDialog {
            return BannerFullDialog().apply {
                arguments = Bundle().apply {
                    // Only the first image is used. For a banner with images [a, b], the dialog
                    // shows a.
                    val imageUrl = banner.images.firstOrNull()?.url
                    putString(EXTRA_MESSAGE, imageUrl ?: "")
                    putString(NAV_URL, banner.url)
                    putString(BANNER_ID, banner.id)
                    putString(TRACK_ID, banner.trackId)
                }
            }
        }
    }
}
