/*
 * Loads details for each contest slug listed in the injected ContestInfo, all at once, and exposes
 * them as a list, together with the selected contest and a shimmer flag. Loading starts once, when
 * the view model is built. Each slug gets its own request, and failed ones are dropped. Choosing a
 * tab runs a short shimmer cycle before the chosen item is published.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.contests.ContestInfo
import ru.syvevo.domain.model.contests.UIContestDetailModel
import ru.syvevo.domain.usecases.GetContestDetailUseCase
import ru.syvevo.rbforecasts.appbase.utils.DELAY_200
import ru.syvevo.rbforecasts.appbase.utils.DELAY_500
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class ContestBottomSheetViewModel(
    private val getContestDetailUseCase: GetContestDetailUseCase,
    private val info: ContestInfo
) : BaseViewModel() {

    /**
     * Stays null until at least one contest loads, because an empty result is never emitted.
     */
    private val _contests = MutableStateFlow<List<UIContestDetailModel>?>(null)
    val contests: StateFlow<List<UIContestDetailModel>?> = _contests.asStateFlow()

    private val _contest = MutableStateFlow<UIContestDetailModel?>(null)
    val contest: StateFlow<UIContestDetailModel?> = _contest.asStateFlow()

    /**
     * Replays the latest value, so a collector that starts late still receives it, and emit waits
     * for any slow active collectors.
     */
    private val _showShimmer = MutableSharedFlow<Boolean>(replay = 1)
    val showShimmer: SharedFlow<Boolean> = _showShimmer.asSharedFlow()

    init {
        loadContests()
    }

    private fun loadContests() {
        viewModelScope.launch {
            // With no slugs, no shimmer state is emitted and contests stays null.
            if (info.contests.isEmpty()) return@launch
            _showShimmer.emit(true)
            // awaitAll keeps the input order, so three slugs where the second fails give the first
            // and third, in that order.
            val contests = info.contests.map {
                async { getContest(it) }
            }.awaitAll().filterNotNull()
            _showShimmer.emit(false)

            if (contests.isNotEmpty()) {
                _contests.emit(contests)
            }
        }
    }

    // Any failure while loading a single contest yields null, so it is skipped
    private suspend fun getContest(slug: String, count: Long = 0): UIContestDetailModel? {
        return try {
            // Only the first emission of the use case's flow is used, and loadContests always
            // relies on the default count of 0.
            getContestDetailUseCase.invoke(slug, count).firstOrNull()
        } catch (e: Exception) {
            null
        }
    }

    fun changeTab(item: UIContestDetailModel) {
        viewModelScope.launch {
            // The shimmer shows for DELAY_500, hides, and the item appears DELAY_200 later; fast
            // taps launch separate coroutines whose steps can interleave.
            _showShimmer.emit(true)
            delay(DELAY_500)
            _showShimmer.emit(false)
            delay(DELAY_200)
            _contest.emit(item)
        }
    }

}
