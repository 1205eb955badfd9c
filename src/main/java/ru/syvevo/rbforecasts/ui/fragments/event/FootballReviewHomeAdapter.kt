/*
 * Builds view holders for a list of UIFootballScore entries shown with the home review item
 * layout; each row becomes a FootballReviewHomeItemViewHolder over a newly inflated binding.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.syvevo.domain.model.lineups.UIFootballScore
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.EventHeaderMatchReviewHomeItemBinding

class FootballReviewHomeAdapter :
    BaseAdapter<EventHeaderMatchReviewHomeItemBinding, UIFootballScore, BaseViewHolder<UIFootballScore, EventHeaderMatchReviewHomeItemBinding>>() {
    /**
     * Every viewType gets the same layout; false leaves attaching the row to the caller, while
     * parent still sizes the root's layout params.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIFootballScore, EventHeaderMatchReviewHomeItemBinding> =
        FootballReviewHomeItemViewHolder(
            EventHeaderMatchReviewHomeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
