// SuspendLambda объявлен в stdlib как internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.syvevo.rbforecasts.appbase.utils.DELAY_100

/**
 * Coroutine that waits DELAY_100 and then scrolls the normal bonuses list back to its first item.
 */
internal class ScrollToTopCoroutine(
    private val fragment: BonusesFragment, continuation: Continuation<*>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * 0 before the first run, 1 while or after waiting; other values fail in invokeSuspend.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>) =
        ScrollToTopCoroutine(fragment, completion)

    /**
     * Every launch runs a new instance from label 0 with the given completion.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        create(p1, p2).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                // Updated before the delay starts, so resuming skips straight to branch 1.
                label = 1
                // задержка продолжает эту же корутину после приостановки
                val waiting: suspend () -> Unit = { delay(DELAY_100) }
                if (waiting.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            // Rethrows cancellation or failure from the delay, which skips the scroll.
            1 -> `$result`.getOrThrow()
            else -> {
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
        }
        // Reached both when the delay finishes without suspending and after a resume, so the
        // scroll happens exactly once per run.
        fragment.binding.normBonusesRecycler.scrollToPosition(0)
        return Unit
    }
}
