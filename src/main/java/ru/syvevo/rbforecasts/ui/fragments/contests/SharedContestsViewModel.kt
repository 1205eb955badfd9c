/*
 * Holds a nullable sport type in a StateFlow so more than one screen can share it, with setData
 * and cleatData emitting into it from viewModelScope.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class SharedContestsViewModel: ViewModel() {
    private val _sportType = MutableStateFlow<Int?>(null)
    val sportType = _sportType.asStateFlow()

    fun setData(value: Int) {
        viewModelScope.launch {
            _sportType.emit(value)
        }
    }

    /**
     * This emits 0, not null, so collectors never see the initial null again once it has been set.
     */
    fun cleatData() {
        viewModelScope.launch {
            _sportType.emit(0)
        }
    }
}
