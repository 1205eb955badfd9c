/*
 * Shows a list of screenshot images: each row inflates a ScreenshotItemLayoutBinding, wraps it in
 * a ScreenViewHolder, and bind loads the item's img string into the photo view through Coil.
 * BaseAdapter passes StringDiffUtil items to the holders.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import coil.load
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ScreenshotItemLayoutBinding

class ScreenshotsAdapter(
    private val onItemClick: ((Int) -> Unit),
    private val onDetailClick: ((Int) -> Unit)
) :
    BaseAdapter<ViewBinding, StringDiffUtil, BaseViewHolder<StringDiffUtil, ViewBinding>>() {

    var likeClick: ((StringDiffUtil) -> Unit) = {}
    var dislikeClick: ((StringDiffUtil) -> Unit) = {}

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<StringDiffUtil, ViewBinding> {
        // Passing false for attachToRoot leaves it to the RecyclerView to attach the row view,
        // while parent still supplies its layout params.
        val binding = ScreenshotItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ScreenViewHolder(binding)
    }

    inner class ScreenViewHolder(private val binding: ScreenshotItemLayoutBinding) :
        BaseViewHolder<StringDiffUtil, ViewBinding>(binding) {

        override fun bind(item: StringDiffUtil, context: Context) {
            binding.photo.load(item.img)
        }

        override fun onItemClick(item: StringDiffUtil) {
        }
    }

}
