/*
 * Turns each UIPhoto into a PhotoItemBinding row: Coil loads the image at the item's uri into
 * photoImg without blocking, and checkImg shows one of two drawables that follow isSelected. A tap
 * on the photo passes the tapped item to the onImgClick lambda from the owner, which decides what
 * selection means.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.PhotoItemBinding

class GalleryAdapter(private val onImgClick :(UIPhoto) -> Unit): BaseAdapter<ViewBinding, UIPhoto, BaseViewHolder<UIPhoto, ViewBinding>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIPhoto, ViewBinding> {
        // The last argument is false because the list attaches the row itself.
        val binding = PhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(private val binding: PhotoItemBinding): BaseViewHolder<UIPhoto, ViewBinding>(binding) {
        override fun bind(item: UIPhoto, context: Context) {
            val photoImg = binding.photoImg
            Coil.imageLoader(photoImg.context).enqueue(
                ImageRequest.Builder(photoImg.context).data(item.uri).target(photoImg).build()
            )
            // Both branches set an image, so a reused holder never keeps the previous item's check
            // mark.
            if (item.isSelected) binding.checkImg.setImageResource(R.drawable.select_check_img)
            else binding.checkImg.setImageResource(R.drawable.select_counter)
            binding.photoImg.setOnClickListener { onImgClick(item) }
        }
    }
}
