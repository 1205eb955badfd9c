/*
 * Sends an app rating and text as feedback in viewModelScope, publishing either the created
 * feedback model or the error the handler maps a failure to.
 */
package ru.syvevo.rbforecasts.ui.fragments.newFeedback

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.domain.model.feedbacks.UICreateFeedbackModel
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.SendFeedbackUseCase
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class CreateReviewAppViewModel(
    private val sendFeedbackUseCase: SendFeedbackUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
) : BaseViewModel() {

    private val _successSend: MutableStateFlow<UICreateFeedbackModel?> = MutableStateFlow(null)
    val successSend: StateFlow<UICreateFeedbackModel?> = _successSend.asStateFlow()

    private val _errorSend: MutableStateFlow<UiError?> = MutableStateFlow(null)
    val errorSend: StateFlow<UiError?> = _errorSend.asStateFlow()

    fun sendReviewApp(appId: Long, content: String, rating: Int) {
        viewModelScope.launch {
            try {
                // appId goes out as postId. Both flows keep their last value, so a previous error
                // stays set after a later success and the reverse.
                _successSend.value = sendFeedbackUseCase.sendFeedbackApp(
                    postId = appId,
                    content = content,
                    rating = rating
                )
            } catch (e: Exception) {
                // Any exception from the send is turned by errorHandlerUseCase into the UiError
                // published here.
                _errorSend.value = errorHandlerUseCase.invoke(e)
            }
        }
    }
}
