package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.lineups.UIFootballScoreEventHeader
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class EventFragmentHeaderFlow(private val flow: Flow<Any?>, private val mvvm: FragmentBaseMVVM, private val fragment: EventFragment) {
    suspend fun execute() {
        // Collects only while the view lifecycle is at least STARTED; nulls are skipped.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect { fb ->
            fb?.let {
                // Any non-null value of another type throws here.
                val mr = it as UIFootballScoreEventHeader
                fragment.binding.eventHeader.setFootballMatchReview(mr)
                fragment.binding.footballHeader.setFootballMatchReview(mr)
            }
        }
    }
}
