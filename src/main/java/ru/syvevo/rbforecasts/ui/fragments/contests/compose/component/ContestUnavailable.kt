/*
 * Shows a stateless panel with a message and two actions in a padded column. Every action goes
 * back to the caller through the two callbacks. There is no visibility flag, so whether the panel
 * shows is decided where it is called.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Button content for the web action, kept at file level so every composition passes the same
 * lambda instance.
 */
private val contestUnavailableLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Перейти к конкурсу",
        color = Color.White,
        fontWeight = FontWeight.W500,
        fontSize = 16.sp,
    )
}

/**
 * Shown over a contest that can be played only on the website: the message, the
 * "Перейти к конкурсу" button (onOpenWeb) and a close button (onClose).
 */
@Composable
fun ContestUnavailable(
    onClose: () -> Unit,
    onOpenWeb: () -> Unit,
) {
    // spacedBy(12.dp) puts equal 12dp gaps between the message, the filled button and the close
    // button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = "Этот конкурс доступен только на сайте",
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.W600,
        )
        // The filled blue button only calls onOpenWeb; opening the site is left to the caller.
        Button(
            onClick = onOpenWeb,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0077EE)),
            content = contestUnavailableLambda,
        )
        // A TextButton has no filled container, so closing reads as the secondary action; its
        // label uses the same blue as the primary button's container.
        TextButton(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
            Text(text = "Закрыть", color = Color(0xFF0077EE), fontSize = 16.sp)
        }
    }
}
