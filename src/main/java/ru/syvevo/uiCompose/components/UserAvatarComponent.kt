/*
 * Draws a 40 dp circular blue avatar that loads a remote image through Coil and falls back to
 * white initials. A remembered error flag, keyed on the URL and set only when the image fails,
 * switches the same box from image to initials. A new URL resets the flag, so each new address
 * gets a fresh load attempt.
 */
package ru.syvevo.uiCompose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * An empty url is handled like null, and initials is shown exactly as given, with no trimming or
 * length limit.
 */
@Composable
fun UserAvatarComponent(
    url: String? = null,
    initials: String,
    modifier: Modifier = Modifier
) {
    // Only the image's onError callback sets this. Because it is remembered per URL, the initials
    // fallback stays across recompositions until the URL changes.
    var error by remember(url) { mutableStateOf(false) }

    // The caller's modifier comes first in the chain, and the circular clip shapes both the blue
    // background and the cropped image.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(Color(0xFF0077EE)),
        contentAlignment = Alignment.Center
    ) {
        // Show the initials when there is no avatar URL or the image failed to load
        if (url.isNullOrEmpty() || error) {
            // The font size is derived from the box size: 40 / 2.5 gives 16 sp.
            Text(
                text = initials,
                style = TextStyle(
                    color = Color.White,
                    fontSize = (40.dp.value / 2.5).sp,
                    fontWeight = FontWeight.Medium
                )
            )
        } else {
            // Crop fills the 40 dp square before the circle clips it; onError sets the flag, and
            // the next recomposition swaps this image for the initials.
            AsyncImage(
                model = url,
                contentDescription = "User avatar",
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.Crop,
                onError = {
                    error = true
                }
            )
        }
    }
}
