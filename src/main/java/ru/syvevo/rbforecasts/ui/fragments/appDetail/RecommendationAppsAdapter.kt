/*
 * Shows recommended apps in a list. Each row loads the logo with Coil and sets the title and a
 * rating icon. It reports actions through the constructor callbacks. The download button calls
 * onItemInfo, and the holder's onItemClick override calls onDetailClick.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import coil.load

import ru.syvevo.domain.model.apps.UIAppsModel
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.RecomendationAppItemBinding
import ru.syvevo.rbforecasts.utils.RBUtil

class RecommendationAppsAdapter(
    private val onItemInfo: (UIAppsModel) -> Unit,
    private val onItemClick: (UIAppsModel) -> Unit,
    private val onDetailClick: (UIAppsModel) -> Unit,
) :
    BaseAdapter<ViewBinding, UIAppsModel, BaseViewHolder<UIAppsModel, ViewBinding>>() {

    /**
     * Default to no-ops so they can be assigned after the adapter is built.
     */
    var likeClick: (UIAppsModel) -> Unit = {}
    var dislikeClick: (UIAppsModel) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIAppsModel, ViewBinding> {
        // Every view type gets the same holder. The row is inflated with attachToRoot false
        // because RecyclerView attaches it itself.
        return RecViewHolder(
            RecomendationAppItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class RecViewHolder(private val binding: RecomendationAppItemBinding) :
        BaseViewHolder<UIAppsModel, ViewBinding>(binding) {
        override fun bind(item: UIAppsModel, context: Context) {
            with(binding){
                logo.load(item.logo)
                titleBk.setText(item.title)
                rating.setImageDrawable(RBUtil.getIconByRating(context, item.rating.toInt()))
                // The listener is replaced on every bind, so a recycled row reports its current
                // item.
                downloadBtn.setOnClickListener {
                    onItemInfo.invoke(item)
                }
            }
        }

        override fun onItemClick(item: UIAppsModel) {
            onDetailClick.invoke(item)
        }
    }
}
