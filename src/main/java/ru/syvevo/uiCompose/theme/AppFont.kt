/*
 * Defines three font families from bundled font resources: a W500 Roboto, a W400 Roboto and a W400
 * italic face. Each family holds only one Font, so any request for another weight or style is
 * matched to that single face.
 */
package ru.syvevo.uiCompose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.nextidea.uiCompose.R

val roboto = FontFamily(
    listOf(
        Font(
            R.font.roboto_medium_500,
            FontWeight.W500,
            FontStyle.Normal
        )
    )
)
val robotoReq = FontFamily(
    listOf(
        Font(
            R.font.roboto_regular_400,
            FontWeight.W400,
            FontStyle.Normal
        )
    )
)

val pantom = FontFamily(
    listOf(
        Font(
            R.font.pantion_bold_italic_400,
            FontWeight.W400,
            style = FontStyle.Italic
        )
    )
)
