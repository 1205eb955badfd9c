package ru.syvevo.domain.model

/**
 * A loading step, a result or the error that ended the work.
 */
sealed class Either<out T> {
    data class Result<out T>(val data: T) : Either<T>()
    data class Error(val exception: Throwable) : Either<Nothing>()
    object Loading : Either<Nothing>()
}
