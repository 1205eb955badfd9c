/*
 * Supplies a fixed list of ten sport types, each an id paired with a display name, as a flow for
 * events. The repository is not called. The list literal is built inside emitFlow, and the
 * resulting flow is passed through retryCall.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.forecast.UILeagueTypeModel
import ru.syvevo.domain.repository.ForecastRepository
import ru.syvevo.domain.utils.emitFlow
import ru.syvevo.domain.utils.retryCall

@Factory
class GetAvailableSportTypesForEventsUseCaseImpl(
    private val repository: ForecastRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetAvailableSportTypesForEventsUseCase {
    /**
     * repeatCount goes to retryCall unchanged, with false as the second argument. The emitted list
     * is a literal, so it never differs between calls.
     */
    override fun invoke(repeatCount: Long): Flow<List<UILeagueTypeModel>> {
        return emitFlow {
            listOf(
                UILeagueTypeModel(31710, "Футбол"),
                UILeagueTypeModel(31711, "Хоккей"),
                UILeagueTypeModel(31712, "Теннис"),
                UILeagueTypeModel(31713, "Баскетбол"),
                UILeagueTypeModel(40059, "Волейбол"),
                UILeagueTypeModel(32564, "Бейсбол"),
                UILeagueTypeModel(31749, "Киберспорт"),
                UILeagueTypeModel(31737, "Снукер"),
                UILeagueTypeModel(31736, "Бокс"),
                UILeagueTypeModel(47264, "ММА")
            )
        }.retryCall(repeatCount, false)
    }
}
