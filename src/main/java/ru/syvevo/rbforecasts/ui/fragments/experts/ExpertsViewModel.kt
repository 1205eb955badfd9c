/*
 * Backs the experts screen: it loads the forecaster list, marks the ones the stored user already
 * follows, and exposes that list and a progress flag as state flows. Loading starts in init by
 * refreshing auth state and fetching experts. A subscribe click flips the flag locally first, then
 * sends the request and re-fetches the current user on success. Each request takes a repeat count
 * and sends failures to the error handler, whose retry callback re-runs the same request.
 */
package ru.syvevo.rbforecasts.ui.fragments.experts

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.forecast.UIForecasterModel
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetCurrentUserUseCase
import ru.syvevo.domain.usecases.GetRBForecastersUseCase
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.SubscribeUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount

@KoinViewModel
class ExpertsViewModel(
	private val getRBForecastersUseCase: GetRBForecastersUseCase,
	private val subscribeUseCase: SubscribeUseCase,
	private val getCurrentUserUseCase: GetCurrentUserUseCase,
	private val getUserDataUseCase: GetUserDataUseCase,
	private val getUpdatedAuthStateUseCase: GetUpdatedAuthStateUseCase,
	private val errorHandlerUseCase: ErrorHandlerUseCase,
	private val metric: Metric
) : BaseViewModel() {

	private val _experts = MutableStateFlow<List<UIForecasterModel>>(listOf())
	val experts: StateFlow<List<UIForecasterModel>> = _experts.asStateFlow()

	private val _showProgress = MutableStateFlow(false)
	val showProgress: StateFlow<Boolean> = _showProgress.asStateFlow()

	init {
		updatePage()
	}

	private fun updatePage(repeatCount: Long = 0L) {
		// The expert list is fetched again once the auth refresh succeeds. On failure, the
		// handler's retry restarts the whole page load with the repeat count taken from the
		// reason.
		getUpdatedAuthStateUseCase.getAuthState(repeatCount).subscribe(
			scope = viewModelScope,
			onSuccess = {
				getExperts()
				setApiException.emitIfRetry(repeatCount)
			},
			onError = {
				val exception = errorHandlerUseCase(it) { reason ->
					updatePage(reason.getRepeatCount())
				}
				setApiException.emit(exception)
			}
		)
		getExperts()
	}

	// Toggles the subscription in the list right away, then sends the request
	private fun expertSubscribeClick(expertId: Long) {
		// The list is updated inside a launched coroutine, so the request on the line after this
		// block starts without waiting for the emission. For example, an expert with isSubscribed
		// true is replaced by a copy with false.
		_experts.let {
			viewModelScope.launch {
				val newList = it.value.toMutableList()
				val expert = it.value.find { it.id == expertId }
				val idx = newList.indexOf(expert)
				newList[idx] = expert!!.copy(isSubscribed = !expert.isSubscribed)
				it.emit(newList)
			}
		}
		subscribe(expertId)
	}

	private fun subscribe(
		expertId: Long,
		repeatCount: Long = 0L
	) {
		subscribeUseCase.invoke(
			userId = expertId,
			repeatCount = repeatCount
		).subscribe(
			scope = viewModelScope,
			onSuccess = {
				getCurrentUser()
				metric.logEvent("follow", mapOf("tipster_id" to expertId.toString()))
				setApiException.emitIfRetry(repeatCount)
			},
			onError = {
				val exception = errorHandlerUseCase(it) { reason ->
					subscribe(
						expertId = expertId,
						repeatCount = reason.getRepeatCount()
					)
				}
				setApiException.emit(exception)
			}
		)
	}

	private fun getExperts(
		repeatCount: Long = 0L
	) {
		// Each successful load logs a screen_view event. This includes retries as well as the
		// first load.
		getRBForecastersUseCase(repeatCount).subscribe(
			scope = viewModelScope,
			onSuccess = {
				it.forEach { user ->
					if (getUserDataUseCase.invoke().subscriptions.contains(user.id))
						user.isSubscribed = true
				}
				_experts.value = it
				_showProgress.emit(false)
				setApiException.emitIfRetry(repeatCount)
			},
			onError = {
				val exception = errorHandlerUseCase(it) { reason ->
					when (reason) {
						// A network error restarts the whole page load with a count of 0. A server
						// error retries only this fetch, with a fixed repeat count of 2. Any other
						// reason does nothing.
						ExceptionType.INTERNET_ERROR -> updatePage()
						ExceptionType.SERVER_ERROR -> getExperts(2)
						else -> {}
					}
				}
				setApiException.emit(exception)
			},
			onStart = {
				_showProgress.emit(true)
			}
		)
		metric.logEvent("screen_view", mapOf("screen_name" to "experts"))
	}

	fun subscribeToExpert(userId: Long) {
		// A non-empty access token counts as being logged in. Without one, the user is sent to
		// login instead of subscribing.
		if (getUserDataUseCase.invoke().accessToken.isNotEmpty())
			expertSubscribeClick(userId)
		else
			toLogin()
	}

	fun toForecaster(user: UIForecasterModel) {
		val name = "${user.firstName} ${user.lastName}"
		// Id 42 with the name Ivan Petrov gives forecaster/42&Ivan%20Petrov,empty. The name is
		// URL-encoded so the space does not break the link.
		setNavigate(
			NavEvent.DeepLink(
				Uri.parse("rb-app://ru.syvevo.rbforecasts/forecaster/${user.id}&${Uri.encode(name)},empty")
			)
		)
		metric.logEvent(
			"screen_view",
			mapOf(
				"screen_name" to "tipster",
				"tipster_id" to user.id.toString()
			)
		)
	}

	private fun toLogin() {
		val path = NavigationPath.Ignore
		// The login link carries the login state and the navigation path, each inserted through
		// its string form.
		setNavigate(
			NavEvent.DeepLink(
				Uri.parse(
					"rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_OTHER_PAGE},$path"
				)
			)
		)
	}

	private fun getCurrentUser(
		repeatCount: Long = 0L
	) {
		// Only errors and the retry signal are handled here. The fetched user is not otherwise
		// used in this view model.
		getCurrentUserUseCase.invoke(repeatCount).subscribe(
			scope = viewModelScope,
			onSuccess = {
				setApiException.emitIfRetry(repeatCount)
			},
			onError = {
				val exception = errorHandlerUseCase(it) { reason ->
					getCurrentUser(reason.getRepeatCount())
				}
				setApiException.emit(exception)
			}
		)
	}
}
