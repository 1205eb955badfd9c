/*
 * Contract for a use case that exposes a stream of Boolean values.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

interface AwsShowBannerUseCase {
    operator fun invoke(): Flow<Boolean>
}
