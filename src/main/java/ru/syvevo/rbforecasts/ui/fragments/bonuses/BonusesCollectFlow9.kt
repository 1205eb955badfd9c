// SuspendLambda объявлен в stdlib как internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.lifecycle.flowWithLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * по сути сопрограмма
 * */
class BonusesCollectFlow9(
    private val flow: Flow<Any?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    continuation: Continuation<*>?,
    private val fragment: BonusesFragment,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Tracks progress for invokeSuspend: 0 means not started, 1 means collection is running or
     * done; anything else throws.
     */
    var label = 0

    /**
     * Copies the captured flow, owner and fragment into a new instance tied to the given
     * completion, discarding the scope argument.
     */
    override fun create(value: Any?, completion: Continuation<*>) =
        BonusesCollectFlow9(flow, mvvm, completion, fragment)

    /**
     * Invocation never reuses this object: a new instance starts at label 0 with Unit as its first
     * result.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        create(p1, p2).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                // Wrapped so collection runs only while mvvm's view lifecycle is at least STARTED,
                // and restarts when it returns there.
                val lifecycleFlow = flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
                // Each value goes to BonusesCollectFlow9Collector, which passes bookmaker filter
                // counts to the filters sheet.
                val collector = BonusesCollectFlow9Collector(fragment)
                // Advanced first, so resumption after collection goes to branch 1.
                label = 1
                // сбор продолжает эту же корутину после приостановки
                val collecting: suspend () -> Unit = { lifecycleFlow.collect(collector) }
                if (collecting.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            // Failure or cancellation from collection surfaces here.
            1 -> `$result`.getOrThrow()
            else -> {
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
        }
        return Unit
    }
}
