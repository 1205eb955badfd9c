/*
 * Draws the advantages panel from state the caller owns: the resource list, the visibility flag
 * and the dismiss callback. The composable keeps no state of its own, so hiding it after a tap on
 * the button is up to the caller, which must set isVisible to false. Each FlexibleResource becomes
 * one row, and the button's content comes from a lambda shared by every call.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.results.FlexibleResource

/**
 * Built once at file level, so each composition passes the same lambda instance to Button instead
 * of creating a new one.
 */
private val advantageResultsInfoLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Ясно",
        color = Color.White,
        fontWeight = FontWeight.W500,
        fontSize = 16.sp,
    )
}

/**
 * Lists a results row's advantages (an app icon, or a flexible advantage's icon with its title)
 * above the "Ясно" button, which calls onDismiss. Nothing is drawn while isVisible is false.
 */
@Composable
fun AdvantageResultsInfo(
    resources: List<FlexibleResource>,
    isVisible: Boolean,
    onDismiss: () -> Unit,
) {
    // Returning before the Column means a hidden panel takes no layout space at all; onDismiss
    // never changes isVisible here.
    if (!isVisible) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Rows follow list order, and a resource that appears twice is drawn twice; an empty list
        // still draws the spacer and the button.
        resources.forEach { resource ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // An IntResource draws a local drawable with no text and no content description,
                // while a StringResource loads its image from url and adds its title beside it.
                when (resource) {
                    is FlexibleResource.IntResource -> Image(
                        painter = painterResource(resource.resId),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                    )
                    is FlexibleResource.StringResource -> {
                        // Coil's AsyncImage loads the url asynchronously, and the title doubles as
                        // the content description; the 40dp size matches the local icons, so every
                        // row's icon lines up.
                        AsyncImage(
                            model = resource.url,
                            contentDescription = resource.title,
                            modifier = Modifier.size(40.dp),
                        )
                        // The 12dp start padding keeps the title clear of the icon; IntResource
                        // rows have no text.
                        Text(
                            text = resource.title,
                            modifier = Modifier.padding(start = 12.dp),
                            color = Color(0xFF2F3137),
                            fontSize = 16.sp,
                        )
                    }
                }
            }
        }
        // With the Column's 12dp spacedBy on both sides, the gap from the last row to the button
        // is 12 + 12 + 12 = 36dp.
        Spacer(modifier = Modifier.height(12.dp))
        Button(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0077EE)),
            content = advantageResultsInfoLambda,
        )
    }
}
