/*
 * Adapter whose rows all use the single bookmaker-button layout and whose only behaviour is
 * calling addClick when that button is pressed. The AddBkModel item supplies nothing to the row,
 * and onCreateViewHolder builds one holder type whatever the viewType.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.BookmakerButtonItemBinding

class AddBkAdapter(private val addClick: () -> Unit) :
    BaseAdapter<ViewBinding, AddBkModel, BaseViewHolder<AddBkModel, ViewBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AddBkModel, ViewBinding> {
        val binding = BookmakerButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    private inner class ItemViewHolder(private val binding: BookmakerButtonItemBinding) :
        BaseViewHolder<AddBkModel, ViewBinding>(binding) {

        /**
         * The item is ignored. Binding only attaches the listener, and rebinding a recycled holder
         * replaces its previous listener.
         */
        override fun bind(item: AddBkModel, context: Context) {
            binding.buttonAdd.setOnClickListener {
                addClick.invoke()
            }
        }

    }

}
