/*
 * Turns a per-item key function into an index-based key lookup over the items.
 */
package ru.syvevo.rbforecasts.ui.fragments.chat

internal class ChatMessageListKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
