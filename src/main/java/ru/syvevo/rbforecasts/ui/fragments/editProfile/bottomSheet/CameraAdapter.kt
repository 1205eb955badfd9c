/*
 * Shows camera items that forward a tap to the cameraClick callback supplied by the owner. Every
 * view type inflates the same CameraItemBinding, and bind ignores the item's data, only attaching
 * the click listener.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.CameraItemBinding

class CameraAdapter(
    private val cameraClick: () -> Unit
): BaseAdapter<ViewBinding, CameraModel, BaseViewHolder<CameraModel, ViewBinding>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<CameraModel, ViewBinding> {
        val binding = CameraItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    private inner class ItemViewHolder(
        private val binding: CameraItemBinding
    ): BaseViewHolder<CameraModel, ViewBinding>(binding) {
        override fun bind(item: CameraModel, context: Context) {
            // Set again on each bind, replacing the listener a recycled holder had.
            binding.itemCamera.setOnClickListener { cameraClick() }
        }
    }
}
