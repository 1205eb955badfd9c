/*
 * Shows a switch row built from SwitchModel items and reports each toggle through switchClick. The
 * first bound item becomes the adapter's shared model, and every view holder reads and writes that
 * model's isChecked.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.broadcasts.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.SwitchKeyEventsItemBinding

class SwitchAdapter(
    private val switchClick: (Boolean) -> (Unit),
) : BaseAdapter<ViewBinding, SwitchModel, BaseViewHolder<SwitchModel, ViewBinding>>() {
    /**
     * Set on the first bind and kept after that, so later items passed to bind do not replace it.
     */
    private lateinit var switchModel: SwitchModel

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SwitchModel, ViewBinding> {
        val binding = SwitchKeyEventsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    private inner class ItemViewHolder(
        private val binding: SwitchKeyEventsItemBinding
    ) : BaseViewHolder<SwitchModel, ViewBinding>(binding) {

        override fun bind(item: SwitchModel, context: Context) {
            // The first bound item keeps the switch state for the adapter
            if (!this@SwitchAdapter::switchModel.isInitialized) {
                this@SwitchAdapter.switchModel = item
            }
            binding.switcher.isChecked = switchModel.isChecked
            // The shared model is updated before the callback runs, so a later rebind shows the
            // last choice the user made.
            binding.switcher.setOnCheckedChangeListener { _, isChecked ->
                switchModel.isChecked = isChecked
                switchClick.invoke(switchModel.isChecked)
            }
        }
    }
}
