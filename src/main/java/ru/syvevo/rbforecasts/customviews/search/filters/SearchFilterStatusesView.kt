/*
 * Builds a horizontally scrolling row of three status filter chips (live, upcoming, finished) from
 * one shared item layout and turns chip selection into UIStatus values. The filters list and the
 * order of the addView calls share one index space. A position selected in the parent layout is
 * looked up in that list before onFilterClick is called. Assigning currentFilter maps a status
 * back to a position for selectView.
 */
package ru.syvevo.rbforecasts.customviews.search.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.customviews.scrollingviews.HorizontalScrollingLayout
import ru.syvevo.rbforecasts.databinding.FilterStatusLayoutBinding
import ru.syvevo.rbforecasts.extensions.px
import ru.syvevo.rbforecasts.extensions.setMargins

class SearchFilterStatusesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalScrollingLayout(context, attrs, defStyle) {

    /**
     * The order must match the addView calls in inflateView, so index i here belongs to child i of
     * the layout.
     */
    private val filters = listOf(UIStatus.LIVE, UIStatus.NOT_STARTED, UIStatus.IS_OVER)

    /**
     * Defaults to a no-op, so a selection made before a caller assigns a handler does nothing.
     */
    var onFilterClick: (UIStatus) -> Unit = {}

    var currentFilter = UIStatus.NONE
        set(value) {
            field = value
            // NONE, or any status missing from filters, gives index -1 here, and the setter itself
            // never calls onFilterClick.
            selectView(filters.indexOf(value))
        }

    init {
        inflateView()
    }

    private fun inflateView() {
        val inflater = LayoutInflater.from(context)
        addView(createViewLive(inflater))
        addView(createViewNotStarted(inflater))
        addView(createViewIsOver(inflater))

        onViewSelectedListener = { position ->
            onFilterClick.invoke(filters[position])
        }
    }

    /**
     * Only the Live chip shows an icon, and its first margin argument is 0 where the other chips
     * use 4.px.
     */
    private fun createViewLive(inflater: LayoutInflater): View {
        return with(FilterStatusLayoutBinding.inflate(inflater, this, false)) {
            name.text = context.getString(R.string.live)
            image.isVisible = true
            image.setImageResource(R.drawable.ic_live_filter)
            root.setMargins(0, 4.px, 0, 4.px)
            root
        }
    }

    private fun createViewIsOver(inflater: LayoutInflater): View {
        return with(FilterStatusLayoutBinding.inflate(inflater, this, false)) {
            name.text = context.getString(R.string.finished)
            image.isGone = true
            root.setMargins(4.px, 4.px, 0, 4.px)
            root
        }
    }

    private fun createViewNotStarted(inflater: LayoutInflater): View {
        return with(FilterStatusLayoutBinding.inflate(inflater, this, false)) {
            name.text = context.getString(R.string.upcoming)
            image.isGone = true
            root.setMargins(4.px, 4.px, 0, 4.px)
            root
        }
    }

}
