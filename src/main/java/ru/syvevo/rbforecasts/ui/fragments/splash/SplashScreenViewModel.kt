/*
 * Emits one navigation signal on toMain after waiting DELAY_3700, counted from when the view model
 * is created.
 */
package ru.syvevo.rbforecasts.ui.fragments.splash

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.rbforecasts.appbase.utils.DELAY_3700
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class SplashScreenViewModel : BaseViewModel() {

    /**
     * replay = 1 keeps the signal, so a view that starts collecting after the emission still
     * navigates.
     */
    private val _toMain = MutableSharedFlow<Unit>(replay = 1)
    val toMain: SharedFlow<Unit> = _toMain.asSharedFlow()

    init {
        viewModelScope.launch {
            delay(DELAY_3700)
            _toMain.emit(Unit)
        }
    }
}
