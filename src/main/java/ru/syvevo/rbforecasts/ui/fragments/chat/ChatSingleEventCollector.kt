/*
 * Handles one-shot chat events. OpenUrl launches an ACTION_VIEW intent for the URL. ShowToast
 * displays its message as a short toast.
 */
package ru.syvevo.rbforecasts.ui.fragments.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

internal class ChatSingleEventCollector(
    private val context: Context,
) : FlowCollector<ChatSingleEvent> {
    /**
     * The `when` is used as an expression, so it must cover every ChatSingleEvent subtype, and
     * each branch yields Unit.
     */
    override suspend fun emit(value: ChatSingleEvent): Unit =
        when (value) {
            is ChatSingleEvent.OpenUrl ->
                try {
                    // Uri.parse does not validate the URL. A missing handler app or an activity
                    // start failure throws, which the catch turns into a toast.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value.url)))
                } catch (e: Exception) {
                    Toast.makeText(context, "Cannot open link", Toast.LENGTH_SHORT).show()
                }

            is ChatSingleEvent.ShowToast ->
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
        }
}
