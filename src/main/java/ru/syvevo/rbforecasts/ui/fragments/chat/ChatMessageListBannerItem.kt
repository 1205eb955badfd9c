/*
 * Renders the email contact banner as a lazy list item.
 */
package ru.syvevo.rbforecasts.ui.fragments.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.ChatMessageListBannerItem(
    uiState: ChatUiState,
    onSendContactEmail: (String) -> Unit,
) {
    // Working hours from 9:00 to 18:00 become "9:00 - 18:00". The value is null when config or
    // workingHours is missing.
    val workingHours = uiState.config?.workingHours?.let { "${it.from} - ${it.to}" }
    EmailContactBanner(
        workingHours,
        onSendContactEmail,
    )
}
