/*
 * Wraps a SearchEventsView as a RecyclerView row, with no binding logic of its own.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.recyclerview.widget.RecyclerView
import ru.syvevo.rbforecasts.customviews.search.SearchEventsView

class EventsViewHolder(
    searchEventsView: SearchEventsView
) : RecyclerView.ViewHolder(searchEventsView)
