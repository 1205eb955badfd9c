/*
 * Compose UI helpers: rasterizing a drawable resource into a Painter, opening a URL through a view
 * intent, a fixed-size box with a vertical gradient from transparent to black, and modifiers for a
 * click without visual feedback and for conditional chaining. The functions share no state.
 */
package ru.syvevo.uiCompose.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import ru.syvevo.uiCompose.theme.Spaces

/**
 * Must run inside composition to read the context; returns null when no drawable resolves, and
 * re-rasterizes on every recomposition since nothing is remembered.
 */
@Composable
fun drawableToPainter(@DrawableRes drawableRes: Int): Painter? {
    val context = LocalContext.current
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    return drawable?.let {
        val bitmap = it.toBitmap()
        BitmapPainter(bitmap.asImageBitmap())
    }
}

fun openUrlInBrowser(context: Context, url: String) {
    // The system picks the handler from the parsed URI's scheme.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    context.startActivity(intent)
}

@Composable
fun GradientBox() {
    // Gradient offsets are pixels from the top, so the box is transparent above y=145, fades until
    // y=170, then is solid black.
    Box(
        modifier = Modifier
            .width(Spaces.space168)
            .height(Spaces.space120)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(Color.Transparent, Color.Black),
                    start = Offset(0f, 145f),
                    end = Offset(0f, 170f)
                )
            )
    )
}

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun GradientBoxPrw() {
    GradientBox()
}

/**
 * A click with no ripple or pressed highlight.
 */
fun Modifier.simpleClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)

/**
 * Adds [modifier] only while [condition] holds.
 */
fun Modifier.optional(modifier: Modifier, condition: () -> Boolean): Modifier =
    if (condition()) then(modifier) else this
