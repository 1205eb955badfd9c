/*
 * Wraps a SearchForecastsView as a RecyclerView row; the holder itself keeps no reference or
 * logic.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.recyclerview.widget.RecyclerView
import ru.syvevo.rbforecasts.customviews.search.SearchForecastsView

class ForecastsViewHolder(
    searchForecastsView: SearchForecastsView
) : RecyclerView.ViewHolder(searchForecastsView)
