/*
 * Handles taps on the events list switcher. The arrow's new rotation angle decides whether the
 * list is now expanded or collapsed. The fragment's label, adapter and expand flag are then
 * updated to match. The league data captured at construction is re-rendered in either state, so
 * later changes to it are not picked up here.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import android.view.View
import ru.syvevo.domain.model.allmatches.UIMatchesByLeagues
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.databinding.FragmentEventsBinding
import ru.syvevo.rbforecasts.extensions.toggleRotate

internal class MatchesToggleListener(
    private val binding: FragmentEventsBinding,
    private val fragment: EventsFragment,
    private val matchesByLeagues: StateData<UIMatchesByLeagues>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        binding.arrow.apply {
            // The returned angle tells which state the list was switched to
            when (toggleRotate(expand = 0f, collapse = 180f, duration = 500L)) {
                // Angle 0 is the expanded state, so the label now offers to hide the leagues.
                0f -> {
                    binding.switcherTv.text = fragment.getText(R.string.hide_all)

                    fragment.initAdapter(matchesByLeagues, true)
                    fragment.isExpand = true
                }

                // Angle 180 is the collapsed state. Any other returned angle matches neither
                // branch and changes nothing.
                180f -> {
                    binding.switcherTv.text = fragment.getText(R.string.show_all)
                    fragment.initAdapter(matchesByLeagues, false)
                    fragment.isExpand = false
                }
            }
        }
    }


}
