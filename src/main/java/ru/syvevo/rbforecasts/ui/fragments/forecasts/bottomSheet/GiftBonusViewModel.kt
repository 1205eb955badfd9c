/*
 * Turns a tap on a gift bonus into a referral link. clickInGetBonus asks the use case for a link,
 * then logs two click events that tie the link's click id, the user and the bookmaker together,
 * and then emits the link on getBonusClick for the screen to collect.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts.bottomSheet

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class GiftBonusViewModel(
    private val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase,
    private val metric: Metric,
    private val getUserDataUseCase: GetUserDataUseCase
) : BaseViewModel() {
    private val _bookmaker = MutableStateFlow<UIBookmaker?>(null)
    val bookmaker: StateFlow<UIBookmaker?> = _bookmaker.asStateFlow()

    /**
     * The flow has no replay and no buffer, so emit waits for the current collectors, and a link
     * emitted while nobody collects is dropped.
     */
    private val _getBonusClick = MutableSharedFlow<String>()
    val getBonusClick: SharedFlow<String> = _getBonusClick.asSharedFlow()

    /**
     * Returns the value after the marker, up to the next parameter: for "x?click_id=7&y=1" it
     * gives "7". Without the marker it returns null, which the event then logs as the text "null".
     */
    private fun getClickId(input: String): String? {
        val marker = "click_id"
        val index = input.indexOf(marker)
        if (index == -1) return null

        // Берём подстроку, начиная с конца найденного "click_id"
        return input.substring(index + marker.length).removePrefix("=").substringBefore('&')
    }

    // Запрашивает реферальную ссылку на бонус, логирует клик и отдаёт ссылку подписчикам
    fun clickInGetBonus(bonus: UIBonusModel) {
        viewModelScope.launch {
            // The link is requested first because the click id in the first event is parsed out of
            // it.
            val res = createReferralSystemLinkUseCase.invoke(
                linkType = LinkType.BONUS,
                bonusBkId = bonus.id,
                bonusPosition = "Tips_GiftCTA"
            )
            metric.logEvent(
                "click_on_bk_app",
                mapOf(
                    "view" to "TipsGiftCTA",
                    "screen_name" to "tips",
                    "click_id" to getClickId(res).toString()
                )
            )
            // This second event goes to the APPS_FLYER source and reads the user id through a
            // further use case call.
            metric.logEvent(
                "click_on_bk",
                mapOf(
                    "Userid" to getUserDataUseCase.invoke().id.toString(),
                    "b2b_screen" to "tips",
                    "b2b_position" to "TipsGiftCTA",
                    "b2b_bkid" to bonus.bookmaker.id.toString()
                ),
                Metric.MetricSource.APPS_FLYER
            )
            // This runs only after both events are logged. If the link request, the user lookup or
            // the logging throws, the coroutine ends and nothing is emitted.
            _getBonusClick.emit(res)
        }
    }
}
