/*
 * Adapts a per-item content-type function into an index-based lookup over the items.
 */
package ru.syvevo.rbforecasts.ui.fragments.chat

internal class ChatMessageListContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
