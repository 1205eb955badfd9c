/*
 * Content-type function that returns null for every item.
 */
package ru.syvevo.rbforecasts.ui.fragments.chat

internal object ChatMessageListNoContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
