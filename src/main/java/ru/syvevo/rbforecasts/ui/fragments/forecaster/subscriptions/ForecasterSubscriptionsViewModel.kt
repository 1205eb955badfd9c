/*
 * Exposes a paged list of users and turns a chosen user into a deep-link navigation event. Calling
 * getSubscriptions sets the user id that drives the paging flow, so subscriptions emits nothing
 * until then.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.subscriptions

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.usecases.SubsUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class ForecasterSubscriptionsViewModel(
    private val subsUseCase: SubsUseCase,
    private val metric: Metric,
) : BaseViewModel() {

    /**
     * Null until getSubscriptions runs; StateFlow ignores a value equal to the current one, so
     * repeating the same id does not reload.
     */
    private val currentUserId = MutableStateFlow<Long?>(null)

    /**
     * flatMapLatest cancels the previous use-case flow when the id changes, and cachedIn keeps
     * loaded pages for the ViewModel's lifetime.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val subscriptions: Flow<PagingData<UIUserDataModel>> = currentUserId
        .filterNotNull()
        .flatMapLatest(subsUseCase::invoke)
        .cachedIn(viewModelScope)

    fun getSubscriptions(userId: Long) {
        currentUserId.value = userId
    }

    fun toForecaster(user: UIUserDataModel) {
        // The name sent is always first and last name joined by a space, escaped by Uri.encode.
        val forecasterName = if (user.name == "${user.firstName} ${user.lastName}") {
           user.name
        } else {
           "${user.firstName} ${user.lastName}"
        }

        // For id 7 and "Ivan Petrov" the path ends "/forecaster/7&Ivan%20Petrov,empty".
        val uri = Uri.parse(
            "rb-app://ru.syvevo.rbforecasts/forecaster" +
                "/${user.id}&" +
                Uri.encode(forecasterName) +
                ",empty"
        )

        setNavigate(NavEvent.DeepLink(uri))
    }

    /**
     * Passes the event and its parameters to Metric unchanged.
     */
    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }
}
