/*
 * Compound view that shows a user avatar either as an image or as initials text, switching
 * visibility between the two child views. setData chooses by whether the url is empty, and
 * setDataForUser chooses by the avatar thumbnail uri. setUserPhotoWithUri loads a Uri through
 * Coil, and clearPhoto falls back to the initials. The stroke settings apply to the image view
 * whichever view is shown.
 */
package ru.syvevo.rbforecasts.customviews.usericon

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.rbforecasts.databinding.UserIconLayoutBinding
import ru.syvevo.rbforecasts.extensions.loadImageFromUrl
import ru.syvevo.rbforecasts.extensions.show

class UserIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: UserIconLayoutBinding

    init {
        inflateView()
    }

    private fun inflateView() {
        binding = UserIconLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * color is a colour resource id; the width, truncated to whole pixels, also becomes equal
     * padding on every side, e.g. 2.7f gives 2px.
     */
    fun setStrokeData(color: Int, width: Float) {
        binding.authorImg.strokeWidth = width
        binding.authorImg.strokeColor = ContextCompat.getColorStateList(context, color)
        val padding = width.toInt()
        binding.authorImg.setPadding(padding, padding, padding, padding)
    }

    /**
     * avatar is a drawable resource id that is set as the background of the initials view, not the
     * image.
     */
    fun setAvatarWithStroke(avatar: Int) {
        binding.authorName.background = ContextCompat.getDrawable(context, avatar)
    }

    /**
     * An empty url shows the initials at textSize sp and hides the image; otherwise the image
     * loads from url and the initials view is hidden, with its text left unchanged.
     */
    fun setData(url: String, initials: String, textSize: Int = 14) {
        if (url.isEmpty()) {
            binding.authorImg.show(false)
            binding.authorName.show(true)
            binding.authorName.text = initials
            binding.authorName.textSize = textSize.toFloat()

            return
        }

        binding.authorImg.loadImageFromUrl(url)
        binding.authorImg.show(true)
        binding.authorName.show(false)
    }

    fun setDataForUser(uIUserDataModel: UIUserDataModel) {
        // Empty initials leave the previous text in place.
        if (uIUserDataModel.initials.isNotEmpty()) {
            binding.authorName.text = uIUserDataModel.initials
        }

        // An empty uri or the bare site address means the user has no real avatar
        if (uIUserDataModel.avatar.thumbnailUri.isEmpty() || uIUserDataModel.avatar.thumbnailUri == "https://forecast-portal.example") {
            clearPhoto()
            return
        }

        binding.authorImg.loadImageFromUrl(uIUserDataModel.avatar.thumbnailUri)
        binding.authorImg.show(true)
        binding.authorName.show(false)
    }

    //Функция для отображения фотографии, адрес которой передался в Uri
    fun setUserPhotoWithUri(uri: Uri) {
        binding.authorImg.let { imageView ->
            val loader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(uri)
                .target(imageView)
                .build()
            // The load is queued asynchronously, so the view switch below happens before the image
            // arrives.
            loader.enqueue(request)
        }

        binding.authorImg.show(true)
        binding.authorName.show(false)
    }

    fun clearPhoto() {
        binding.authorImg.show(false)
        binding.authorName.show(true)
    }
}
