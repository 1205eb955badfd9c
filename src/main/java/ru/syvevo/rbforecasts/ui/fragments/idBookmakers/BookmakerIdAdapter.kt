/*
 * Feeds a list of UiBookmakerLoginLogo items into rows that each show a bookmaker login, its logo,
 * and edit and delete buttons. onCreateViewHolder inflates one row binding per holder. bind sets
 * the text, replaces both click listeners and starts the logo load every time a row is reused. The
 * edit callback receives only the bookmaker id, while the delete callback also gets the company
 * name and login.
 */
package ru.syvevo.rbforecasts.ui.fragments.idBookmakers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import ru.syvevo.domain.model.bookmaker.UiBookmakerLoginLogo
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.BookmakerIdItemBinding
import ru.syvevo.rbforecasts.extensions.endsWithSvg
import ru.syvevo.rbforecasts.extensions.loadWithSvg

/**
 * Both callbacks live as long as the adapter and are called from ItemBookmakerViewHolder, which
 * must be an inner class to read these outer properties.
 */
class BookmakerIdAdapter(
    private val onEditClick: (bookmakerId: Long) -> Unit,
    private val onDeleteClick: (bookmakerId: Long, companyName: String, login: String) -> Unit,
) : BaseAdapter<ViewBinding, UiBookmakerLoginLogo, BaseViewHolder<UiBookmakerLoginLogo, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<UiBookmakerLoginLogo, ViewBinding> =
        ItemBookmakerViewHolder(
            BookmakerIdItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    private inner class ItemBookmakerViewHolder(
        private val binding: BookmakerIdItemBinding,
    ) : BaseViewHolder<UiBookmakerLoginLogo, ViewBinding>(binding) {
        override fun bind(
            item: UiBookmakerLoginLogo,
            context: Context,
        ) {
            binding.idBookmaker.setText(item.login)
            binding.EditBtn.setOnClickListener {
                onEditClick(item.bookmakerId)
            }
            binding.DeleteBtn.setOnClickListener {
                onDeleteClick(item.bookmakerId, item.companyName, item.login)
            }
            // Logo addresses that endsWithSvg accepts go through the loadWithSvg extension; any
            // other address is enqueued as a plain Coil ImageRequest targeting the same ImageView.
            if (item.loginLogo.endsWithSvg()) {
                val bookmakerLogo = binding.bookmakerLogo
                bookmakerLogo.loadWithSvg(item.loginLogo)
            } else {
                val view = binding.bookmakerLogo
                Coil.imageLoader(view.context).enqueue(
                    ImageRequest.Builder(view.context).data(item.loginLogo).target(view).build()
                )
            }
        }
    }
}
