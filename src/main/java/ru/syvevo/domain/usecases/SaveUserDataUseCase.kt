/*
 * Contract for storing a UIUserSharedData snapshot through a non-suspending invoke.
 */
package ru.syvevo.domain.usecases

import ru.syvevo.domain.model.auth.UIUserSharedData

interface SaveUserDataUseCase {
    operator fun invoke(data: UIUserSharedData)
}
