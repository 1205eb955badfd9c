/*
 * Builds list rows for UiBannerOvechkin items. Each row inflates ItemBannerOvechkinBinding, passes
 * the item to its banner view's setData, and then attaches the adapter's own callbacks to that
 * view's match button and after-record area. These listeners are set after setData, so they
 * replace any the banner view set itself. Clicks therefore reach the constructor lambdas rather
 * than the view's onMatchClick or onClickRedBanner.
 */
package ru.syvevo.rbforecasts.customviews.ovechkinbanner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.syvevo.domain.model.banners.UiBannerOvechkin
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ItemBannerOvechkinBinding

class BannerOvechkinAdapter(
    private val onClick: (UIEventModel) -> Unit,
    private val onClickRedBanner: (String, Int) -> Unit
) : BaseAdapter<ViewBinding, UiBannerOvechkin, BaseViewHolder<UiBannerOvechkin, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UiBannerOvechkin, ViewBinding> {
        // Passing false with parent gives the row layout params from parent without attaching it
        // there.
        return ItemViewHolder(
            ItemBannerOvechkinBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    private inner class ItemViewHolder(private val binding: ItemBannerOvechkinBinding) :
        BaseViewHolder<UiBannerOvechkin, ViewBinding>(binding) {
        override fun bind(item: UiBannerOvechkin, context: Context) {
            binding.apply {
                banner.setData(item)
                // This listener is set on every bind, so it applies even when setData left the
                // before-record panel hidden.
                banner.binding.buttonMatch.setOnClickListener {
                    onClick.invoke(item.event)
                }
                banner.binding.afterRecord.setOnClickListener {
                    // This always sends the same fixed string and 0, whatever the item's goal
                    // counts.
                    onClickRedBanner.invoke("ovechkin-prevzoshel-rekord-grettski-po-golam-v-regulyarny-h-chempionatah-nhl",0)

                }
            }
        }
    }

}
