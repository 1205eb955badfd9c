/*
 * Renders a titled block of text in which a fixed phrase inside the first label is shown in bold
 * black, and the middle label is a blue link that opens a fixed web address. The three labels are
 * joined into one annotated string, and the link part is tagged "URL". The click handler looks up
 * that tag at the tapped character offset to decide whether to open the address.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import ru.syvevo.uiCompose.theme.BodyTextStyles
import ru.syvevo.uiCompose.theme.Sizes
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.TitleTextStyles
import ru.syvevo.uiCompose.theme.gray600
import ru.syvevo.uiCompose.theme.roboto
import ru.syvevo.uiCompose.theme.robotoReq

@Composable
fun HowToGetAnAdvantageComponent(
    title: String,
    labelStart: String,
    labelLink: String,
    labelEnd: String
) {
    // The handler is read here during composition because the onClick lambda below is not a
    // composable context and cannot read a CompositionLocal itself.
    val uriHandler = LocalUriHandler.current

    Column (
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Text(modifier = Modifier.padding(Spaces.space16),
            text = title,
            fontSize = Sizes.size20,
            fontFamily = roboto,
            style = TitleTextStyles.H3.copy(color = Color.Black)
        )
        val annotatedString = buildAnnotatedString {
            // Only the first occurrence of the phrase is bolded, since indexOf returns the first
            // match.
            if (labelStart.contains("кто раньше внес последнее изменение в свой прогноз")) {
                val index = labelStart.indexOf("кто раньше внес последнее изменение в свой прогноз")
                val beforeText = labelStart.substring(0, index)
                // For example, for a label "A phrase B" with the phrase at index 2 and length 6,
                // this gives before "A " and after " B".
                val afterText = labelStart.substring(index + "кто раньше внес последнее изменение в свой прогноз".length)

                append(beforeText)
                withStyle(style = SpanStyle(color = Color.Black, fontWeight = FontWeight.Bold)) {
                    append("кто раньше внес последнее изменение в свой прогноз")
                }
                append(afterText)
            } else {
                // Если строка не содержит нужной фразы, добавляем ее как есть
                append(labelStart)
            }

            // The tag covers only what is appended before pop() below, so labelLink is clickable
            // and labelEnd is not.
            pushStringAnnotation(tag = "URL", annotation = "https://channel.example/news")

            withStyle(style = SpanStyle(color = Color.Blue, textDecoration = TextDecoration.None)) {
                append(labelLink)
            }
            pop()

            append(labelEnd) // label 3
        }

        ClickableText(
            modifier = Modifier.padding(horizontal = Spaces.space16, vertical = 0.dp),
            style = BodyTextStyles.MediumW400.copy(color = gray600, fontFamily = robotoReq),
            text = annotatedString,
            onClick = { offset ->
                annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                    .firstOrNull()?.let { annotation ->
                        uriHandler.openUri(annotation.item)
                    }
            })
    }
}
