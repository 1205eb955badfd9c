/*
 * Holds contest-detail state as six read-only StateFlows, each backed by a private
 * MutableStateFlow that only its matching setter writes. It loads nothing itself: callers push
 * comments, active contests, the selected match, user results, the detail model and a title, and
 * observers collect the public flows. Three setters emit inside viewModelScope; the other three
 * assign value directly and take effect at once.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.model.contests.ContestMatchModel
import ru.syvevo.domain.model.contests.UIContestDetailModel
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.contests.UiUserCompetitions

@KoinViewModel
class SharedContestDetailViewModel : ViewModel() {
    /**
     * The null start value lets collectors tell "not supplied yet" apart from an empty list that
     * was pushed; the setter also accepts null, so the flow can be reset.
     */
    private val _commentList: MutableStateFlow<List<UICommentModel>?> = MutableStateFlow(null)
    val commentList: StateFlow<List<UICommentModel>?> = _commentList.asStateFlow()

    private val _activeContests: MutableStateFlow<List<UIContestsModel>?> =
        MutableStateFlow(null)
    val activeContests: StateFlow<List<UIContestsModel>?> = _activeContests.asStateFlow()

    private val _detailContests: MutableStateFlow<ContestMatchModel?> = MutableStateFlow(null)
    val detailContests: StateFlow<ContestMatchModel?> = _detailContests.asStateFlow()

    fun setDataCommentList(value: List<UICommentModel>?) {
        // Emitting to a MutableStateFlow never suspends, but it runs in viewModelScope, so the
        // update is dropped once the view model is cleared. As with any StateFlow, a value equal
        // to the current one does not notify collectors again.
        viewModelScope.launch {
            _commentList.emit(value)
        }
    }

    fun setDataActiveContests(value: List<UIContestsModel>?) {
        viewModelScope.launch {
            _activeContests.emit(value)
        }
    }

    fun setDetailContests(value: ContestMatchModel?) {
        viewModelScope.launch {
            _detailContests.emit(value)
        }
    }

    /**
     * Starts as an empty, non-null list, so collectors always get a list to render.
     */
    private val _userResultList: MutableStateFlow<List<UiUserCompetitions>> =
        MutableStateFlow(emptyList())
    val userResultList: StateFlow<List<UiUserCompetitions>> = _userResultList.asStateFlow()

    fun setUserResultList(list: List<UiUserCompetitions>) {
        _userResultList.value = list
    }

    private val _contestDetail: MutableStateFlow<UIContestDetailModel?> = MutableStateFlow(null)
    val contestDetail: StateFlow<UIContestDetailModel?> = _contestDetail.asStateFlow()

    /**
     * The parameter is non-null, so once a detail is set, nothing in this class can turn the flow
     * back to null.
     */
    fun setContestDetail(value: UIContestDetailModel) {
        _contestDetail.value = value
    }

    /**
     * The title stays an empty string until setTitle is called.
     */
    private val _title: MutableStateFlow<String> = MutableStateFlow("")
    val title: StateFlow<String> = _title.asStateFlow()

    fun setTitle(value: String) {
        _title.value = value
    }
}
