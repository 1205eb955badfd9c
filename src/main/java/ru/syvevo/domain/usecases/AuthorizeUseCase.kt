/*
 * Contract for authorising with a token request, which emits the resulting user data as a flow;
 * repeatCount is optional and defaults to 0.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.auth.UIGetTokenRequest
import ru.syvevo.domain.model.auth.UIUserDataModel

interface AuthorizeUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(
        uiTokenRequest: UIGetTokenRequest,
        repeatCount: Long = 0L
    ): Flow<UIUserDataModel>
}
