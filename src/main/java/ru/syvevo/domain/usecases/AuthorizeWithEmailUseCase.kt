/*
 * Declares email-and-code authorization as an invokable use case whose repeatCount defaults to 0L.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.auth.UIUserDataModel

interface AuthorizeWithEmailUseCase {
    operator fun invoke(
        email: String,
        code: String,
        repeatCount: Long = 0L
    ): Flow<UIUserDataModel>
}
