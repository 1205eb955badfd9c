/*
 * Binds a list of UIZone items to inflated zone rows, showing each zone's colour on the indicator
 * and its nameRu as the title. Spacing depends on where a row sits: bind compares the holder's
 * adapter position with the first and last index and sets padding and margins for that case, so
 * the list gets extra room above its first row and below its last.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.table

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.event.table.UIZone
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.TableStandingZoneItemBinding
import ru.syvevo.rbforecasts.extensions.getPx
import ru.syvevo.rbforecasts.extensions.setMargins
import ru.syvevo.rbforecasts.extensions.setViewColor

class TableZonesAdapter : BaseAdapter<ViewBinding, UIZone, BaseViewHolder<UIZone, ViewBinding>>() {

    private var firstPosition = 0
    /**
     * Computed from itemCount at each bind, so it follows the current list size; with a single
     * item it is 0, equal to firstPosition, and the first branch of the when wins.
     */
    private val lastPosition get() = itemCount - 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIZone, ViewBinding> {
        val binding = TableStandingZoneItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    private inner class ItemViewHolder(
        private val binding: TableStandingZoneItemBinding
    ) : BaseViewHolder<UIZone, ViewBinding>(binding) {

        override fun bind(item: UIZone, context: Context) {
            /**
             * Для первого заголовка
             */
            when (bindingAdapterPosition) {
                firstPosition -> {
                    binding.root.setPadding(0, 4.getPx(), 0, 0)
                    binding.root.setMargins(0, 0, 0, 0)
                }

                lastPosition -> {
                    binding.root.setPadding(0, 0, 0, 19.getPx())
                    binding.root.setMargins(0, 0, 0, 1.getPx())
                }

                else -> {
                    // Holders are recycled, so a row that was once first or last must be reset to
                    // zero spacing here or it keeps the old padding and margin.
                    binding.root.setPadding(0, 0, 0, 0)
                    binding.root.setMargins(0, 0, 0, 0)

                }
            }
            with(binding) {
                indicator.setViewColor(item.color)
                title.text = item.nameRu
            }
        }

        override fun onItemClick(item: UIZone) {

        }

    }
}
