/*
 * Compound view that inflates a tournaments layout into itself and shows tournaments in a
 * horizontally scrolling list. Construction calls inflateView once. It binds the layout and sends
 * taps on the root view to the replaceable onClick callback. It then attaches a horizontal
 * LinearLayoutManager and the adapter to the RecyclerView and submits a fixed list of tournaments
 * to the adapter.
 */
package ru.syvevo.rbforecasts.customviews.tournaments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ru.syvevo.rbforecasts.customviews.forecasts.adapter.TournamentsAdapter
import ru.syvevo.rbforecasts.customviews.forecasts.model.Tournament
import ru.syvevo.rbforecasts.databinding.TournamentsLayoutBinding

class TournamentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: TournamentsLayoutBinding
    /**
     * The lambda is read at tap time, so assigning a new one after construction takes effect
     * without rebinding; the default does nothing.
     */
    var onClick: () -> Unit = {}

    private var tournamentsAdapter = TournamentsAdapter {  }

    init {
        inflateView()
    }

    private fun inflateView() {
        binding = TournamentsLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )

        binding.root.setOnClickListener {
            onClick()
        }

        // TODO временные данные для проверки
        val matchesRv = binding.tournamentsRv
        // Passing false keeps items in normal start-to-end order instead of reversing them.
        val horizontalLayoutManager = LinearLayoutManager(matchesRv.context, LinearLayoutManager.HORIZONTAL, false)
        matchesRv.layoutManager = horizontalLayoutManager
        matchesRv.adapter = tournamentsAdapter
        val matchesList = listOf(
            Tournament(1, "MATCH1"),
            Tournament(2, "MATCH2"),
            Tournament(3, "MATCH3"),
            Tournament(1, "MATCH1"),
            Tournament(2, "MATCH2"),
            Tournament(3, "MATCH3")
        )
        tournamentsAdapter.submitList(matchesList)
    }
}
