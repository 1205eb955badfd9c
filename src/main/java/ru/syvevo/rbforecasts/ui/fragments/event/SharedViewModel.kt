/*
 * Holds event screen state as read-only StateFlows over private mutable ones. Each setter replaces
 * the current value, and collectors get the latest value at once. Koin provides the instance, so
 * screens that share it see the same event info, members, comment count, double-point ids and UI
 * flag.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.contests.Members
import ru.syvevo.domain.model.contests.UIContestDetailModel
import ru.syvevo.domain.model.event.UIEventInfo

@KoinViewModel
class SharedViewModel(
) : ViewModel() {

    private val _eventInfo = MutableStateFlow<UIEventInfo?>(null)
    val eventInfo: StateFlow<UIEventInfo?> = _eventInfo.asStateFlow()

    private val _members = MutableStateFlow<Members?>(null)
    val members: StateFlow<Members?> = _members.asStateFlow()

    private val _commentCount = MutableStateFlow(0)
    val commentCount: StateFlow<Int> = _commentCount.asStateFlow()

    private val _doublePointIds = MutableStateFlow<List<Int>>(emptyList())
    val doublePointIds: StateFlow<List<Int>> = _doublePointIds.asStateFlow()

    private val _eventUiState = MutableStateFlow(false)
    val eventUiState: StateFlow<Boolean> = _eventUiState.asStateFlow()

    fun updateEventUiState(value: Boolean) {
        _eventUiState.value = value
    }

    fun setMembers(value: Members?) {
        _members.value = value
    }

    fun setData(value: UIEventInfo?) {
        _eventInfo.value = value
    }

    fun setCommentsCount(value: Int) {
        _commentCount.value = value
    }

    /**
     * Collects two kinds of id: ampEvent entries, and matches from all tournaments, that either
     * have a dataEventId in the doublePointsMatches ids or have isDoublePoints set to true. A null
     * at any level adds nothing. For example, doublePointsMatches ids [5], an ampEvent with
     * dataEventId 5 and id 11, and a match with isDoublePoints true and id 20 give [11, 20].
     * Duplicates are kept.
     */
    fun setDoublePointsIds(contest: UIContestDetailModel) {
        val doublePointsIds = contest.doublePointsMatches?.data?.mapNotNull { it.id?.toLong() } ?: emptyList()
        val predictions = contest.ampEvent?.filter {
            doublePointsIds.contains(it.dataEventId) || it.isDoublePoints == true
        }?.map { it.id }
        val matches = contest.tournament?.flatMap { it.matches ?: emptyList() }?.filter {
            doublePointsIds.contains(it.dataEventId) || it.isDoublePoints == true
        }?.map { it.id }
        val combined = (predictions ?: emptyList()) + (matches ?: emptyList())
        _doublePointIds.value = combined
    }
}
