/*
 * Draws a horizontal strip of text tabs and reports which one the user taps. The selected index
 * lives only in this composable's saveable state, starting at 0, and drives both the label colour
 * and a 2 dp underline under each label. The Material tab row is kept for layout only: its
 * colours, indicator and divider are blanked, and every tab sits in one weighted Row. A tap first
 * moves the selection and then calls the caller's callback with the tapped index.
 */
package ru.syvevo.uiCompose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.syvevo.uiCompose.theme.black
import ru.syvevo.uiCompose.theme.gray400
import ru.syvevo.uiCompose.theme.transparent

@Composable
fun TabsStandardComponents(
    tabs: List<String>,
    onClickTab: (Int) -> Unit
) {
    // rememberSaveable keeps the index across recreation, but callers cannot set the starting tab
    // or push a new selection in.
    val selectedTabIndexState = rememberSaveable { mutableIntStateOf(0) }

    // The indicator is empty, so selectedTabIndex draws nothing; the underline comes from each
    // tab's own Divider.
    TabRow(
        selectedTabIndex = selectedTabIndexState.intValue,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 16.dp, end = 8.dp)
            .background(Color.Transparent),
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        indicator = {},
        divider = {},
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .background(Color.Transparent),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the third tab gets weight 1.4. With four tabs the total weight is 4.4, so that
            // tab takes about 32% of the width and each other tab about 23%. With fewer than three
            // tabs, all tabs are the same width.
            tabs.forEachIndexed { index, tab ->
                Column(
                    modifier = Modifier
                        .weight(
                            weight = if (index != 2) 1.0f
                            else 1.4f
                        )
                        .background(Color.Transparent)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The state changes before the callback runs, so the tapped tab is
                            // already drawn as selected. The callback also fires when the selected
                            // tab is tapped again.
                            selectedTabIndexState.intValue = index
                            onClickTab(index)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        modifier = Modifier.padding(0.dp, 4.dp),
                        text = tab,
                        color = if (selectedTabIndexState.intValue == index) black
                        else gray400,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                    // Unselected tabs still draw a transparent 2 dp line, so the labels stay level
                    // when the selection moves.
                    Divider(
                        thickness = 2.dp,
                        color = if (selectedTabIndexState.intValue == index) Color.Blue
                        else transparent
                    )
                }
            }
        }
    }
}
