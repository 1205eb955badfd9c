/*
 * Sends one bookmaker review through sendFeedbackUseCase and reports the outcome on two
 * StateFlows. On success, successSend gets the returned model; on failure, errorSend gets the
 * UiError that errorHandlerUseCase builds from the thrown exception. Both flows start at null,
 * meaning no result yet. A new result on one flow never resets the other, so a screen that sees an
 * error and then a success still holds the old error.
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
class CreateReviewViewModel(
    private val sendFeedbackUseCase: SendFeedbackUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
) : BaseViewModel() {

    /**
     * StateFlow drops a value equal to the current one, so an identical second result does not
     * emit again.
     */
    private val _successSend: MutableStateFlow<UICreateFeedbackModel?> = MutableStateFlow(null)
    val successSend: StateFlow<UICreateFeedbackModel?> = _successSend.asStateFlow()

    private val _errorSend: MutableStateFlow<UiError?> = MutableStateFlow(null)
    val errorSend: StateFlow<UiError?> = _errorSend.asStateFlow()

    /**
     * Arguments come in the screen's order; each is passed by name to its feedback field, the
     * finance stars to convenience_rating.
     */
    fun sendReview(
        bookmakerId: Long,
        content: String,
        reliability: Int,
        finance: Int,
        linePre: Int,
        support: Int,
        lineLive: Int,
        bonuses: Int,
        coefficients: Int,
    ) {
        // Each call starts its own coroutine in viewModelScope, which ends with the ViewModel; two
        // quick calls are not serialized, and whichever finishes last sets its flow.
        viewModelScope.launch {
            try {
                _successSend.value = sendFeedbackUseCase.sendFeedbackBookmaker(
                    postId = bookmakerId,
                    content = content,
                    bonusesRating = bonuses,
                    coefficientsRating = coefficients,
                    convenienceRating = finance,
                    prematchRating = linePre,
                    reliabilityRating = reliability,
                    supportRating = support,
                    liveRating = lineLive
                )
            } catch (e: Exception) {
                _errorSend.value = errorHandlerUseCase.invoke(e)
            }
        }
    }
}
