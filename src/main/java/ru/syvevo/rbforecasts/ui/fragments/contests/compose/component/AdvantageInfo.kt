/*
 * Shows a modal bottom sheet that explains one contest advantage. The composable picks a title and
 * body text from the advantage value, switching wording by contest type and, in one case,
 * inserting the best-result count. It then renders them above a full-width dismiss button. Nothing
 * is shown while isVisible is false. Both the sheet's own dismiss request and the button call the
 * same onDismiss, so the caller holds the visibility state and hides the sheet by clearing
 * isVisible.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.Advantages

/**
 * Matched exactly against contestType to choose the profitability wording; any other string,
 * including an empty one, gets the points wording.
 */
private const val BY_PROFIT = "by_profit"
/**
 * The opt-in is required because ModalBottomSheet and rememberModalBottomSheetState are
 * experimental Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdvantageInfo(
    advantages: Advantages?,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    customTitle: String = "",
    customInfo: String = "",
    bestCount: Int,
    contestType: String
) {
    // This return comes before rememberModalBottomSheetState is called, so the sheet state leaves
    // composition while hidden and is created anew each time the sheet reappears.
    if (!isVisible) return

    // The when covers a nullable value and yields a Pair that is destructured into the title and
    // body strings used by the two Text calls below.
    val (title, info) = when (advantages) {
        // The referral text has two variants: profit contests state amounts in profitability and
        // the other contest types state them in points.
        Advantages.ENABLE_REF_BONUS -> Pair(
            "Приглашенные друзья",
            if (contestType == BY_PROFIT)
                "Вы и 3 приглашенных пользователя получите по 1 500 прибыльности за полноценное участие. " +
                        "Всего можно получить до 4 500 прибыльности.\nОсновное условие — приглашённый должен стать " +
                        "полноценным участником конкурса, то есть выполнить все основные требования, указанные на странице конкурса."
            else
                "Вы и 3 приглашенных пользователя получите по 5 баллов за полноценное участие. Всего можно получить до 15 баллов. " +
                        "Основное условие — приглашённый должен стать полноценным участником конкурса, " +
                        "то есть выполнить все основные требования, указанные на странице конкурса. " +
                        "Баллы за приглашённых участников будут начислены после итоговой проверки результатов конкурса.\n" +
                        "Баллы за приглашённых участников будут начислены после итоговой проверки результатов конкурса."
        )
        Advantages.DOUBLE_POINTS -> Pair(
            "Двойные баллы за отобранные матчи",
            if (contestType == BY_PROFIT)
                "Угадайте результаты избранных матчей и получите в два раза больше прибыльности."
            else
                "Угадайте результаты избранных матчей и получите в два раза больше баллов."
        )
        // This is the only branch that reads bestCount, which is interpolated as-is with no range
        // check; for example, bestCount 10 puts "10" into the sentence, and 0 or a negative value
        // would be printed unchanged.
        Advantages.SCORING_BEST_RESULTS -> Pair(
            "Лучший результат недели",
            "Оставляйте прогнозы на все матчи конкурса," +
                    " но в итоговую таблицу попадёт только ${bestCount} " +
                    "лучших прогнозов каждого пользователя (худшие результаты в зачёт не идут)."
        )
        // This text does not depend on contestType, because it names the amounts for each contest
        // kind inline.
        Advantages.TG_SUBSCRIPTIONS -> Pair(
            "Подписка на «РБ Конкурсы»",
            "Вы можете получить 3 балла (в конкурсах 1×2 и Точный счёт) или 1000 баллов (в конкурсах «Прогнозы» и «Прибыльность») " +
                    "в итоговой таблице лидеров за подписку на Telegram-канал «РБ Конкурсы».\n\n" +
                    "Чтобы получить баллы, перейдите по баннеру на странице конкурса, подпишитесь на Telegram-канал и нажмите кнопку «Проверить подписку»."
        )
        Advantages.ONE_CORRECT -> Pair(
            "Единственный правильный прогноз",
            "В рамках конкурса, если участник является единственным, кто угадал точный исход матча — " +
                    "он получается 2 дополнительных балла в турнирной таблице."
        )
        Advantages.ALL_DRAWS_PREDICTIONS -> Pair(
            "Дополнительные 5 баллов за угаданные ничьи",
            "В рамках конкурса, участникам, которые угадают все матчи, " +
                "завершенные с результатом ничья, будут начислены " +
                "дополнительные 5 баллов в итоговой турнирной таблице. " +
                "Баллы будут начислены по итогам завершения всех матчей конкурса."
        )
        // The wording here also depends on contestType, like the referral and double-points
        // branches.
        Advantages.WEEK_BREAKTHROUGH -> Pair(
            "Прорыв недели",
            if (contestType == BY_PROFIT)
                "\nУчастникам конкурса, которые совершили самый значительный прорыв в таблице за неделю, " +
                        "будут начислены дополнительные 1 500 прибыльности."
            else
                "Участникам конкурса, которые совершили самый значительный прорыв в таблице за неделю, " +
                        "будут начислены дополнительные 5 баллов."
        )
        Advantages.REGULAR_REWARDS -> Pair(
            "Зачет лучших результатов",
            "Если вы не успели на начало конкурса, не расстраивайтесь. " +
                "Получите дополнительную награду за лучший результат в течение недели."
        )
        // FLEXIBLE shows caller-supplied strings, which default to empty, so a caller that omits
        // them gets a blank title and body; the else branch also covers a null advantages value.
        Advantages.FLEXIBLE -> Pair(customTitle,customInfo)
        else -> Pair("","")
    }

    // With skipPartiallyExpanded set to true, the sheet opens fully expanded instead of stopping
    // at a half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // onDismissRequest only reports a swipe-down or a scrim tap; this function never changes
    // isVisible, so hiding the sheet depends on the caller updating it.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title uses 18sp semibold black text; the body below uses a 16sp regular grey
            // with the same 24sp line height.
            Text(
                text = title,
                style = TextStyle(
                    color = Color(0xFF000000),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    lineHeight = 24.sp
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = info,
                style = TextStyle(
                    color = Color(0xFF2F3137),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 24.sp
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The button calls onDismiss directly without awaiting sheetState.hide(), so once the
            // caller clears isVisible the sheet leaves composition through the early return above.
            Button(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF0077EE)
                )
            ) {
                // The fixed label is drawn in near-white over the blue container color set on the
                // button.
                Text(
                    text = "Понятно",
                    style = TextStyle(
                        color = Color(0xFFFBFBFB),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        lineHeight = 24.sp
                    )
                )
            }
        }
    }
}
