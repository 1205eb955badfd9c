/*
 * Renders an informational section about the league: a title, a description paragraph and a
 * horizontally scrolling row of question-and-answer cards. Each pair in the question list becomes
 * one card, with the first value as the question and the second as the answer. While the card is
 * composed, the answer text goes through contestLink. That function styles the first occurrence of
 * a fixed keyword and tags it with a "URL" string annotation. When the answer is tapped, the click
 * handler looks up that annotation at the tapped character and opens its link in the browser. A
 * preview composable supplies sample data.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import ru.syvevo.rbforecasts.R
import ru.syvevo.uiCompose.theme.BodyTextStyles
import ru.syvevo.uiCompose.theme.Sizes
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.TitleTextStyles
import ru.syvevo.uiCompose.theme.blue100
import ru.syvevo.uiCompose.theme.gray600
import ru.syvevo.uiCompose.theme.roboto
import ru.syvevo.uiCompose.theme.robotoReq
import ru.syvevo.uiCompose.theme.white
import ru.syvevo.uiCompose.utils.openUrlInBrowser

/**
 * Public entry point. Each question pair is read as question first and answer second; an empty
 * list still renders the title and description, with an empty row beneath them.
 */
@Composable
fun AboutLeagueContestComponent(
    modifier: Modifier = Modifier,
    titleAboutLeague: String,
    labelAboutLeague: String,
    questionsAboutLeague: List<Pair<String, String>>,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    Text(
        modifier = Modifier.padding(Spaces.space16),
        text = titleAboutLeague,
        fontSize = 26.sp,
        color = Color.Black,
        fontFamily = roboto,
    )
    Text(
        modifier = Modifier
            .padding(
                horizontal = Spaces.space16,
            ),
        text = labelAboutLeague,
        fontFamily = robotoReq,
        fontWeight = FontWeight(400),
        color = Color(0xFF2F3137)
    )
    // LazyRow composes only the cards currently on screen and scrolls horizontally.
    LazyRow {
        // items(count) passes the position index, so each card reads its pair from the list by
        // that index.
        items(questionsAboutLeague.size) {
            ItemQuestions(
                questionsAboutLeague[it]
            )
        }
    }
}

@Composable
private fun ItemQuestions(question: Pair<String, String>) {
    // Context is read here, during composition, because the onClick lambda runs later, outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current

    // The fixed height and width give every card the same size, whatever the length of its
    // question or answer.
    Card(
        modifier = Modifier
            .padding(
                horizontal = Spaces.space8,
                vertical = Spaces.space16
            )
            .height(Spaces.space205)
            .width(Spaces.space290),
        shape = RoundedCornerShape(Spaces.space16),
        border = BorderStroke(Spaces.space1, blue100),
        elevation = Spaces.space4
    ) {
        Column(modifier = Modifier.padding(Spaces.space16)) {
            Image(
                painter = painterResource(id = R.drawable.ic_question),
                contentDescription = null
            )

            Text(
                text = question.first,
                fontFamily = roboto,
                fontSize = Sizes.size16,
                style = TitleTextStyles.H5.copy(color = Color.Black),
                modifier = Modifier.padding(top = Spaces.space16)
            )

            val annotatedSecond = contestLink(question)

            // ClickableText reports the tapped character offset. A query with start and end both
            // equal to that offset returns only annotations covering that character. Taps outside
            // the keyword span therefore find no "URL" annotation and do nothing.
            ClickableText(
                text = annotatedSecond,
                style = BodyTextStyles.MediumW400.copy(
                    color = gray600,
                    fontFamily = robotoReq
                ),
                onClick = { offset ->
                    annotatedSecond
                        .getStringAnnotations(tag = "URL", start = offset, end = offset)
                        .firstOrNull()
                        ?.let { openUrlInBrowser(context, it.item) }
                },
                modifier = Modifier.padding(top = Spaces.space8)
            )
        }
    }
}

// Turns the channel name inside the answer text into a clickable link
@Composable
private fun contestLink(pair: Pair<String, String>): AnnotatedString {
    // The keyword is matched literally and case-sensitively, guillemets included.
    val keyword = "«РБ Конкурсы»"
    val link = "https://channel.example/news"
    val builder = AnnotatedString.Builder()
    val text = pair.second

    // Only the first occurrence is linked, because indexOf returns the first index. Any later
    // occurrences stay plain text. Example: for the text "see KEY." with keyword "KEY", index is
    // 4, before is "see " and after is ".".
    if (text.contains(keyword)) {
        val index = text.indexOf(keyword)
        val before = text.substring(0, index)
        val after = text.substring(index + keyword.length)

        builder.append(before)
        // The start is captured after "before" is appended, so the range begins at the keyword. In
        // the example, linkStart is 4 and builder.length after the styled append is 7, giving the
        // range 4 to 7 with an exclusive end.
        val linkStart = builder.length
        builder.withStyle(SpanStyle(color = Color(0xFF0077EE))) {
            append(keyword)
        }
        // The annotation covers exactly the styled range. Its tag must match the "URL" tag queried
        // in ItemQuestions, or taps will never find it.
        builder.addStringAnnotation(
            tag = "URL",
            annotation = link,
            start = linkStart,
            end = builder.length
        )
        builder.append(after)
    } else {
        // Without the keyword, the answer is plain text with no annotation, so tapping it has no
        // effect.
        builder.append(text)
    }

    return builder.toAnnotatedString()
}

/**
 * Design-time preview with sample content; the last answer contains the keyword, so the link
 * styling is visible here.
 */
@Preview
@Composable
internal fun AboutLeagueContestComponentPrev() {
    AboutLeagueContestComponent(
        modifier = Modifier.background(white),
        titleAboutLeague = "Лига прогнозистов",
        labelAboutLeague = "Новый формат, где участники зарабатывают очки в каждом конкурсе.\n" +
                "Очки суммируются в общем рейтинге.\n" +
                "Лучшие — получают награды в конце сезона.",
        questionsAboutLeague = listOf(
            Pair(
                "Сколько длится сезон?",
                "С июля 2025 года до 31 июня 2026 года — целый год спортивных соревнований."
            ),
            Pair(
                "Как получить очки?",
                "Очки начисляются за занятые места в каждом конкурсе, с весами за место и механику."
            ),
            Pair(
                "Какие можно получить призы?",
                "Статус «эксперта» на РБ, участие в премии, умные колонки, эксклюзивный мерч, деньги, и много другое!"
            ),
            Pair(
                "Как стать участником «Лиги прогнозистов»?",
                "Вы автоматические станете участником Лиги после оставления прогноза в конкурсе."
            ),
            Pair(
                "Как не пропустить ни один конкурс?",
                "Чтобы узнавать обо всех конкурсах и новых матчах — подпишитесь на наш Телеграм-канал «РБ Конкурсы» и установите приложение РБ Прогнозы."
            )
        )
    )
}
