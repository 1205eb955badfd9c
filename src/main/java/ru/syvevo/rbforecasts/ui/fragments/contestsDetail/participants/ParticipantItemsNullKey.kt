package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import kotlin.jvm.internal.Lambda

// Default item key: no key for any item
class ParticipantItemsNullKey(
) : Lambda<Any?>(
    1
), (Any?) -> Any? {
    /**
     * Returns null for every argument; arity 1 matches this one-argument invoke.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = ParticipantItemsNullKey()
    }
}
