/*
 * Builds view holders for a list of UIFootballScore entries shown with the away review item
 * layout; each row becomes a FootballReviewAwayItemViewHolder over a newly inflated binding.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.syvevo.domain.model.lineups.UIFootballScore
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.EventHeaderMatchReviewAwayItemBinding

class FootballReviewAwayAdapter :
    BaseAdapter<EventHeaderMatchReviewAwayItemBinding, UIFootballScore, BaseViewHolder<UIFootballScore, EventHeaderMatchReviewAwayItemBinding>>() {
    /**
     * viewType is ignored, so every row uses the same layout; passing false leaves attaching the
     * view to the caller, while parent still sizes the root's layout params.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIFootballScore, EventHeaderMatchReviewAwayItemBinding> =
        FootballReviewAwayItemViewHolder(
            EventHeaderMatchReviewAwayItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
