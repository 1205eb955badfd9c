/*
 * Draws a 64dp-tall toolbar row with an optional leading navigation button, a title that fills the
 * remaining width, and up to two trailing action buttons. ToolbarStandardComponent builds these
 * pieces and places them through the private AppBar wrapper, whose RowScope receiver lets the
 * title row use weight(1f). Each button appears only when both its click callback and its drawable
 * id are non-null. The enabled flag is read only as the condition handed to optional for each
 * button's white rounded background.
 */
package ru.syvevo.uiCompose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.syvevo.uiCompose.theme.TitleTextStyles
import ru.syvevo.uiCompose.theme.black
import ru.syvevo.uiCompose.theme.gray700
import ru.syvevo.uiCompose.utils.optional
import ru.syvevo.uiCompose.utils.simpleClickable

/**
 * All buttons share iconTint, and none sets a contentDescription. With every default left in
 * place, the result is an empty 64dp bar with no title and no buttons.
 */
@Composable
fun ToolbarStandardComponent(
    modifier: Modifier = Modifier,
    title: String = "",
    enabled: Boolean = true,
    iconTint: Color = gray700,
    titleColor: Color = black,
    onNavigationClick: (() -> Unit)? = null,
    @DrawableRes
    navigationIcon: Int? = null,
    onActionClick: (() -> Unit)? = null,
    @DrawableRes
    actionIcon: Int? = null,
    onSecondActionClick: (() -> Unit)? = null,
    @DrawableRes
    secondActionIcon: Int? = null,
) {
    // Horizontal padding differs by side: 12dp at the start and 16dp at the end. The spacers below
    // add to these values.
    Column(
        modifier = modifier
            .height(64.dp)
            .fillMaxWidth()
            .padding(start = 12.dp, end = 16.dp)
    ) {
        AppBar(modifier = Modifier) {
            // The navigation button needs both its callback and its icon. With it, the title
            // starts 12 + 32 + 12 = 56dp from the start edge. Without it, the title starts 12 + 4
            // = 16dp from the start edge.
            if (onNavigationClick != null && navigationIcon != null) {
                // Padding comes before size, so the button is 32dp wide and 48dp tall, counting
                // the 8dp above and below it. The 24dp icon is centred, which leaves 4dp around
                // it. The white rounded background is passed to optional together with the
                // condition !enabled.
                Row(
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)
                        .size(32.dp)
                        .simpleClickable(onClick = onNavigationClick)
                        .optional(
                            Modifier.background(
                                Color.White,
                                RoundedCornerShape(12.dp)
                            )
                        ) { !enabled },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(navigationIcon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = iconTint
                    )
                }
                Spacer(Modifier.width(12.dp))
            } else {
                Spacer(Modifier.width(4.dp))
            }

            // weight(1f) gives this row all the width the fixed-size buttons and spacers leave
            // over, which pushes the action buttons to the end edge. The row is still placed when
            // the title is empty, so the buttons keep their positions.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(top = 8.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (title.isNotEmpty()) {
                    // Long titles are cut to a single line with an ellipsis, so they shrink within
                    // the weighted row instead of crowding out the buttons.
                    Text(
                        text = title,
                        color = titleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TitleTextStyles.H5_TOOLBAR
                    )
                }
            }

            // Each trailing action is a 32dp button followed by a 12dp spacer. The last shown
            // action therefore ends 12 + 16 = 28dp from the end edge.
            if (onActionClick != null && actionIcon != null) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)
                            .size(32.dp)
                            .simpleClickable(onClick = onActionClick)
                            .optional(
                                Modifier.background(
                                    Color.White,
                                    RoundedCornerShape(12.dp)
                                )
                            ) { !enabled },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(actionIcon),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = iconTint
                        )
                    }
                    Spacer(Modifier.width(12.dp))
                }
            }
            // The second action always sits after the first. If only the second is given, it takes
            // the slot directly after the title.
            if (onSecondActionClick != null && secondActionIcon != null) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)
                            .size(32.dp)
                            .simpleClickable(onClick = onSecondActionClick)
                            .optional(
                                Modifier.background(
                                    Color.White,
                                    RoundedCornerShape(12.dp)
                                )
                            ) { !enabled },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(secondActionIcon),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = iconTint
                        )
                    }
                    Spacer(Modifier.width(12.dp))
                }
            }
        }
    }
}

/**
 * Because the function is inline, the content lambda runs directly in the caller's composition.
 * The RowScope receiver is what makes weight available inside content.
 */
@Composable
private inline fun AppBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    Column(modifier = modifier.background(Color.Transparent)) {
        // This row repeats the 64dp height and fills the width left inside the caller's 12dp and
        // 16dp padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}

@Preview
@Composable
fun ToolbarPreview() {
    // Only a title is set, so both icon branches are skipped. The 4dp spacer comes first, and the
    // title starts 16dp from the start edge.
    ToolbarStandardComponent(
        title = "Конкурсы",
    )
}
