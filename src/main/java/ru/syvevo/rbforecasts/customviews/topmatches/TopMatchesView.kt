/*
 * Horizontal strip of top matches with an all-matches link and a loading shimmer that runs from
 * inflation until a list is submitted. Item clicks pass from the adapter through topMatchClick to
 * the host. Both callbacks do nothing until the host assigns them.
 */
package ru.syvevo.rbforecasts.customviews.topmatches

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.rbforecasts.customviews.forecasts.adapter.TopMatchesAdapter
import ru.syvevo.rbforecasts.databinding.TopMatchesLayoutBinding

class TopMatchesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: TopMatchesLayoutBinding

    var topMatchClick: (eventId: Int, sportId: Int, sportColor: Int) -> Unit = { _, _, _ -> }

    var allMatchesClick: () -> Unit = {}

    /**
     * The lambda reads topMatchClick at click time, so the host may replace it after construction.
     * The adapter is declared above init, so it already exists when inflateView sets it on the
     * list.
     */
    private val topMatchesAdapter = TopMatchesAdapter(
        { eventId, sportId, sportColor ->
            topMatchClick(eventId, sportId, sportColor)
        }
    )

    init {
        inflateView()
    }

    private fun inflateView() {
        binding = TopMatchesLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        binding.apply {
            allMatches.setOnClickListener {
                allMatchesClick()
            }
            topMatchesRv.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = topMatchesAdapter
            }
            topMatchesViewShimmer.startShimmer()
        }
        addView(binding.root)
    }

    /**
     * The shimmer is hidden on every call but stopped only for a non-empty list. An empty list
     * leaves topMatches INVISIBLE and the list GONE.
     */
    fun submitTopMatches(matches: List<UIEventModel>) {
        topMatchesAdapter.submitList(matches)
        if (matches.isNotEmpty()) {
            binding.topMatchesViewShimmer.stopShimmer()
        }
        binding.apply {
            topMatchesViewShimmer.visibility = GONE
            topMatches.visibility = if (matches.isEmpty()) INVISIBLE else VISIBLE
            topMatchesRv.visibility = if (matches.isNotEmpty()) VISIBLE else GONE
        }
    }
}
