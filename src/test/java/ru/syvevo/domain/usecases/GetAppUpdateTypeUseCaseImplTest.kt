package ru.syvevo.domain.usecases

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.syvevo.domain.model.apphosting.UpdateState

class GetAppUpdateTypeUseCaseImplTest {

    // No reminder was set, so a soft update may be offered now.
    private val useCase = GetAppUpdateTypeUseCaseImpl(object : GetReminderTimerForAppUpdateUseCase {
        override fun invoke() = 0L
    })

    @Test
    fun `a version equal to hard and below soft is offered a soft update`() {
        assertEquals(UpdateState.SOFT_UPDATE, useCase("11.15", "12.0", "11.15"))
    }
}
