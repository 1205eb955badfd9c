/*
 * Feeds a pager with two prebuilt page views, events and forecasts, handed in through submitPages.
 * Each position is its own view type. onCreateViewHolder wraps the stored view for that type
 * instead of inflating one. submitPages must therefore run before the pager creates holders, or
 * the map lookup returns null and the cast fails.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.syvevo.rbforecasts.customviews.search.SearchEventsView
import ru.syvevo.rbforecasts.customviews.search.SearchForecastsView

class SearchViewPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val pages = listOf(EVENTS, FORECASTS)
    private var pagesMap: Map<Int, ViewGroup> = emptyMap()

    override fun getItemCount(): Int = pages.size

    /**
     * Returning the position keeps the two pages from sharing a view type, so each prebuilt view
     * is wrapped in its own holder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (val type = pages[viewType]) {
            EVENTS -> {
                val view = pagesMap[type] as SearchEventsView
                EventsViewHolder(view)
            }
            FORECASTS -> {
                val view = pagesMap[type] as SearchForecastsView
                ForecastsViewHolder(view)
            }
            else -> throw Throwable("Page not found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Pages are prebuilt views; nothing to bind
    }

    fun submitPages(pages: Map<Int, ViewGroup>) {
        this.pagesMap = pages
        notifyItemRangeInserted(0, pages.size)
    }


    companion object {
        const val EVENTS = 0
        const val FORECASTS = 1
    }
}
