/*
 * Holds a string event flow that onClick sets to a fixed message from the view model's coroutine
 * scope.
 */
package ru.syvevo.rbforecasts.ui.fragments.composeTest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class ComposeTestViewModel : ViewModel() {

    /**
     * Starts empty, and collectors of event first receive the current value.
     */
    private val _event = MutableStateFlow("")
    val event: SharedFlow<String> = _event.asSharedFlow()

    fun onClick() {
        viewModelScope.launch {
            _event.emit("click viewmodel")
        }
    }


}
