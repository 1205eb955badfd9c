package ru.syvevo.domain.usecases

interface GetContestsIntroResetUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(repeatCount: Long = 0L)
}
