/*
 * Renders a contest's "advantages" as a header and a horizontal row of fixed-size cards.
 * ContestAdvantages pairs each advantage type with an optional server response, taking the status
 * from the contest's advantage list and then from the single active advantage. It puts FLEXIBLE
 * entries first, ordered by priority, and passes each pair to AdvantageItem. A card with no
 * response gets its badge, title, description and icon from the local when-tables below, and a
 * card with a response uses the response's attributes. The FLEXIBLE button keeps a tapped flag
 * that disables it until lastUpdateId changes.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import ru.syvevo.domain.model.contests.ContestAdvantage
import ru.syvevo.domain.model.contests.ContestAdvantages
import ru.syvevo.domain.model.contests.statistics.AdvantageResponse
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.Advantages

/**
 * Compared against contestType to choose profitability wording and icons; any other value,
 * including the empty default, selects the points wording.
 */
private const val BY_PROFIT = "by_profit"

/**
 * Builds the merged, sorted list once per change of its inputs and draws one AdvantageItem per
 * entry; callbacks are passed through unchanged except onShowDetails, which is bound to each
 * card's own type and description.
 */
@Composable
fun ContestAdvantages(
    advantageTypes: List<Advantages> = emptyList(),
    responses: ArrayList<AdvantageResponse> = ArrayList(), // Списки ответов для FLEXIBLE
    contestAdvantages: ContestAdvantages? = null,
    contestAdvantage: ContestAdvantage? = null,
    contestType: String = "",
    haveTGSubscription: Boolean = false,
    lastUpdateId: Long,
    onShowDetails: (Advantages, type: String, description: String) -> Unit,
    onShowRefDetails: () -> Unit = {},
    onShowTgDetails: () -> Unit = {},
    onFlexClick: (index: String) -> Unit = {},
    isActiveTour: Boolean = false,
    count: Int,
) {
    // The list is rebuilt only when one of these four keys changes; contestType, count,
    // lastUpdateId and the other parameters are read while rendering items, not here.
    val allAdvantages = remember(
        advantageTypes,
        responses,
        contestAdvantages,
        contestAdvantage
    ) { // Создаем список пар (тип преимущества, опциональный ответ)
        // Entries with a null or empty task are dropped, so a response without a task looks up ""
        // and finds nothing. If two entries share a task, associateBy keeps the last one.
        val taskToAdvantageMap =
            contestAdvantages?.data?.filter { !it.task.isNullOrEmpty() }?.associateBy { it.task ?: "" }
                ?: emptyMap()

        // Same lookup keyed by advantageId, with the same rules for empty keys and duplicates.
        val idToAdvantageMap =
            contestAdvantages?.data?.filter { !it.advantageId.isNullOrEmpty() }?.associateBy { it.advantageId ?: "" }
                ?: emptyMap()
        // The n-th FLEXIBLE in advantageTypes takes responses[n]. For example, types
        // [TG_SUBSCRIPTIONS, FLEXIBLE, FLEXIBLE] with one response gives the first FLEXIBLE
        // responses[0] and the second null, so the second card falls back to the local texts,
        // which are empty for FLEXIBLE.
        var flexResponseIndex = 0 // Счетчик для отслеживания текущего индекса responses

        // Three passes: pair each type with a response and its status, sort, then apply the active
        // advantage's status. The sort puts FLEXIBLE first, because true sorts before false in
        // descending order. Within them, lower priority comes first, and a missing priority or
        // null response counts as Int.MAX_VALUE and goes last. Priorities 3, null, 1 end up as 1,
        // 3, null. sortedWith is stable, so other types keep their input order.
        advantageTypes
            .map { advantage ->
                val response = if (advantage == Advantages.FLEXIBLE && flexResponseIndex < responses.size) {
                    // The counter is advanced inside the map lambda, which relies on map visiting
                    // the types in list order.
                    responses[flexResponseIndex].let {
                        // переключаем на следующий
                        flexResponseIndex++
                        val taskKey = it.attributes?.task ?: ""
                        // A null id becomes "", which never matches because empty ids were
                        // filtered out of idToAdvantageMap.
                        val idKey = it.id?.toString() ?: ""
                        val matchedById = idToAdvantageMap[idKey]
                        val matchedByTask = taskToAdvantageMap[taskKey]
                        // A match by id wins over a match by task. If neither matches, the
                        // response keeps its own status.
                        val source = matchedById ?: matchedByTask
                        // Only status is replaced; every other field comes from the response as
                        // received.
                        it.copy(status = source?.status ?: it.status)
                    }
                } else {
                    null
                }
                advantage to response
            }
            .sortedWith(
                compareByDescending<Pair<Advantages, AdvantageResponse?>> { it.first == Advantages.FLEXIBLE }
                    .thenBy { it.second?.attributes?.priority ?: Int.MAX_VALUE }
            )
            .map { (advantage, response) ->
                if (advantage == Advantages.FLEXIBLE && response != null) {
                    // This second pass runs after sorting, so the active advantage's status
                    // overrides any status set from contestAdvantages in the first pass.
                    val taskKey = response.attributes?.task ?: ""
                    val idKey = response.id?.toString() ?: ""
                    val activeTask = contestAdvantage?.data?.task ?: ""
                    val activeId = contestAdvantage?.data?.advantageId ?: ""

                    // Either key may match, but an empty key never counts, so a response without a
                    // task cannot match an active advantage that also has none.
                    if ((taskKey.isNotEmpty() && taskKey == activeTask) ||
                        (idKey.isNotEmpty() && idKey == activeId)
                    ) {
                        // If the active entry's status is null, the status from the first pass is
                        // kept.
                        advantage to response.copy(status = contestAdvantage?.data?.status ?: response.status)
                    } else advantage to response

                } else {
                    advantage to response
                }
            }
    }

    Column {
        // With no advantages nothing is drawn, not even the header or spacer.
        if (allAdvantages.isNotEmpty()) {

            // Заголовок
            Text(
                text = "Получи преимущества!",
                style = TextStyle(
                    fontSize = 18.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight(600),
                    color = Color(0xFF000000),
                )
            )

            Spacer(modifier = Modifier.height(8.dp))
            LazyRow(
                contentPadding = PaddingValues(horizontal = 1.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // type and description are computed the same way AdvantageItem computes them, so
                // the details callback gets exactly the strings shown on the card.
                items(allAdvantages) { (advantage, response) ->
                    val type = if (response == null) {
                        typeText(advantage, contestType)
                    } else response.attributes?.shortDescription ?: ""
                    val description = if (response == null) {
                        titleInfo(advantage, count, contestType)
                    } else response.attributes?.description ?: ""

                    // onShowDetails is wrapped in a no-argument lambda that captures this item's
                    // advantage, type and description.
                    AdvantageItem(
                        advantage = advantage,
                        contestType = contestType,
                        haveTGSubscription = haveTGSubscription,
                        response = response,
                        lastUpdateId = lastUpdateId,
                        isActiveTour = isActiveTour,
                        onShowDetails = {
                            onShowDetails.invoke(advantage, type, description)
                        },
                        onShowRefDetails = onShowRefDetails,
                        onShowTgDetails = onShowTgDetails,
                        onFlexClick = onFlexClick,
                        count = count
                    )
                }
            }
        }
    }
}

/**
 * Draws one 172×212 dp card: a badge with an info icon, an icon, a title and a description. Below
 * them, TG_SUBSCRIPTIONS, ENABLE_REF_BONUS and FLEXIBLE each add their own bottom action. For a
 * null response every text comes from the local tables, and for a non-null response from its
 * attributes, where a missing attribute gives "".
 */
@Composable
internal fun AdvantageItem(
    advantage: Advantages,
    contestType: String,
    haveTGSubscription: Boolean,
    response: AdvantageResponse?,
    lastUpdateId: Long,
    isActiveTour: Boolean,
    onShowDetails: () -> Unit,
    onShowRefDetails: () -> Unit,
    onShowTgDetails: () -> Unit,
    onFlexClick: (index: String) -> Unit,
    count: Int,
) {
    val type = if (response == null) {
        typeText(advantage, contestType)
    } else response.attributes?.shortDescription ?: ""
    // Always resolved, but shown only when the response has no icon URL.
    val image = advantageImage(advantage, contestType)
    val title = if (response == null) {
        titleText(advantage)
    } else response.attributes?.cardTitle ?: ""
    val description = if (response == null) {
        titleInfo(advantage, count, contestType)
    } else response.attributes?.description ?: ""

    // The fixed card size is what lets the weighted spacers below push action buttons to the
    // bottom edge.
    Card(
        modifier = Modifier.size(width = 172.dp, height = 212.dp),
        shape = RoundedCornerShape(16.dp),
        contentColor = Color(0xFFFFFFFF),
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Иконка информации
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .background(
                            color = Color(0xFFDAEAFD),
                            shape = RoundedCornerShape(8.dp)
                        )
                ) {
                    Text(
                        text = type,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                        style = TextStyle(
                            fontSize = 10.sp,
                            lineHeight = 14.sp,
                            fontWeight = FontWeight(500),
                            color = Color(0xFF0077EE),
                            textAlign = TextAlign.Center,
                        )
                    )
                }
                // Takes the remaining row width, pushing the info icon to the right edge; tapping
                // the icon fires onShowDetails.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.info_ic_shortcode_banner),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onShowDetails)
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Иконка преимущества
            val imageUrl = response?.attributes?.icon?.data?.attributes?.url
            // Loads a remote icon when the response provides a non-empty URL. Otherwise the local
            // drawable is used, which for FLEXIBLE is ic_rub.
            if (!imageUrl.isNullOrEmpty()) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(44.dp),
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painter = painterResource(id = image),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp)
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Заголовок
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontWeight = FontWeight(600),
                    color = Color(0xFF26282C),
                    textAlign = TextAlign.Center,
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Описание
            Text(
                text = description,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                style = TextStyle(
                    fontSize = 10.sp,
                    lineHeight = 14.sp,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF676D79),
                    textAlign = TextAlign.Center,
                )
            )

            // If a subscription exists, a static "active" label is shown; otherwise a button calls
            // onShowTgDetails.
            if (advantage == Advantages.TG_SUBSCRIPTIONS) {
                // Заполняем пространство, чтобы кнопка была внизу
                Spacer(modifier = Modifier.weight(1f))
                if (haveTGSubscription) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(28.dp)
                            .background(
                                color = Color(0xFFDAEAFD),
                                shape = RoundedCornerShape(8.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Подписка активна",
                            color = Color(0xFF0077EE),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }
                } else {
                    Button(
                        onClick = onShowTgDetails,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(28.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFF0077EE),
                        )
                    ) {
                        Text(
                            text = "Передать права",
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }

            // The invite button is always shown for this type, whatever the response or contest
            // type.
            if (advantage == Advantages.ENABLE_REF_BONUS) {
                // Заполняем пространство, чтобы кнопка была внизу
                Spacer(modifier = Modifier.weight(1f))
                Button(
                    onClick = onShowRefDetails,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(28.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF0077EE),
                    )
                ) {
                    Text(
                        text = "Пригласить",
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }

            // Bottom action for FLEXIBLE cards: a confirmation label once completed, otherwise a
            // button that reports the card's index and waits for the next update.
            if (advantage == Advantages.FLEXIBLE) {
                // Заполняем пространство, чтобы кнопка была внизу
                Spacer(modifier = Modifier.weight(1f))
                val task = response?.attributes?.task ?: ""
                val id = response?.id?.toString() ?: ""
                // The id is preferred unless it is empty or "0", then the task, else "". For
                // example, id 12 gives "12", while id 0 with task "x" gives "x". If both are
                // missing, onFlexClick receives "".
                val index = if (id.isNotEmpty() && id != "0") {
                    id
                } else if (task.isNotEmpty()) task else ""
                // A fresh false flag is created whenever index changes, so a pending state does
                // not carry over to a card with a different index.
                var isTapped = remember(index) { mutableStateOf(false) }

                // Restarts whenever lastUpdateId changes and clears the flag, re-enabling the
                // button after the update arrives. On first composition the flag is already false,
                // so nothing changes.
                LaunchedEffect(lastUpdateId) {
                    if (isTapped.value) {
                        isTapped.value = false
                    }
                }

                // Only the exact status "completed" shows the confirmation label; a null response
                // or any other status shows the button.
                if (response?.status == "completed") {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(28.dp)
                            .background(
                                color = Color(0xFFDAEAFD),
                                shape = RoundedCornerShape(8.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Ставка засчитана",
                            color = Color(0xFF0077EE),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }
                } else {

                    // The flag is set before the callback, so further taps are blocked until
                    // lastUpdateId changes. The button is also disabled whenever isActiveTour is
                    // false.
                    Button(
                        onClick = {
                            isTapped.value = true
                            onFlexClick.invoke(index)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(28.dp),
                        enabled = isActiveTour && !isTapped.value,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFF0077EE),
                        )
                    ) {
                        // Shows a spinner in place of the label while waiting for the update.
                        if (isTapped.value) {
                            CircularProgressIndicator(
                                color = Color.White,
                                trackColor = Color.White,
                                strokeWidth = 2.dp,
                                modifier = Modifier
                                    .size(16.dp)
                            )
                        } else {
                            Text(
                                text = "Указать сумму",
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Description text for cards without a response. count is inserted into the SCORING_BEST_RESULTS
 * text, and WEEK_BREAKTHROUGH depends on contestType. This when has no else branch, so a new
 * Advantages value needs a branch here, in titleText, advantageImage and typeText.
 */
@Composable
private fun titleInfo(
    advantage: Advantages,
    count: Int,
    contestType: String,
): String {
    // FLEXIBLE returns "", since its description normally comes from the response.
    return when (advantage) {
        Advantages.TG_SUBSCRIPTIONS -> {
            "Подписка на РБ Конкурсы"
        }

        Advantages.ENABLE_REF_BONUS -> {
            "Приглашай друзей - получай баллы"
        }

        Advantages.SCORING_BEST_RESULTS -> {
            "В турнирную таблицу идут только $count лучших прогнозов каждого участника."
        }

        Advantages.DOUBLE_POINTS -> {
            "Угадайте счет избранных матчей и получите двойные баллы в турнирной таблице"
        }

        Advantages.WEEK_BREAKTHROUGH -> {
            if (contestType == BY_PROFIT) {
                "Поднимитесь в турнирной таблице больше остальных и получите дополнительные 1 500 прибыльности."
            } else {
                "Поднимитесь выше остальных в турнирной таблице и получите 5 дополнительных баллов."
            }
        }

        Advantages.REGULAR_REWARDS -> {
            "Наберите за неделю больше всех баллов и получите промежуточную награду."
        }

        Advantages.ONE_CORRECT -> {
            "Дополнительные 2 балла для тех, кто единственным угадал точный исход матча"
        }

        Advantages.ALL_DRAWS_PREDICTIONS -> {
            "Дополнительные 5 баллов для тех, кто спрогнозирует все ничьи в матчах"
        }

        Advantages.FLEXIBLE -> {
            ""
        }
    }
}

/**
 * Card title for cards without a response; it does not depend on contestType.
 */
@Composable
private fun titleText(advantage: Advantages): String {
    return when (advantage) {
        Advantages.TG_SUBSCRIPTIONS -> {
            "Подписка на РБ Конкурсы"
        }

        Advantages.ENABLE_REF_BONUS -> {
            "Приглашенные друзья"
        }

        Advantages.SCORING_BEST_RESULTS -> {
            "Зачёт лучших результатов"
        }

        Advantages.DOUBLE_POINTS -> {
            "Двойные баллы"
        }

        Advantages.WEEK_BREAKTHROUGH -> {
            "Прорыв недели"
        }

        Advantages.REGULAR_REWARDS -> {
            "Лучший результат недели"
        }

        Advantages.ONE_CORRECT -> {
            "Единственный правильный прогноз"
        }

        Advantages.ALL_DRAWS_PREDICTIONS -> {
            "Угаданы все ничьи"
        }

        Advantages.FLEXIBLE -> {
            ""
        }
    }
}

/**
 * Local drawable resource for each type. Only WEEK_BREAKTHROUGH depends on contestType. It is used
 * whenever no remote icon URL is present, including for cards with a response.
 */
@Composable
private fun advantageImage(
    advantage: Advantages,
    contestType: String,
): Int {
    return when (advantage) {
        Advantages.TG_SUBSCRIPTIONS -> {
            R.drawable.ic_tg_subs
        }

        Advantages.ENABLE_REF_BONUS -> {
            R.drawable.ic_ref_bonus_friends
        }

        Advantages.SCORING_BEST_RESULTS -> {
            R.drawable.ic_best_results
        }

        Advantages.DOUBLE_POINTS -> {
            R.drawable.ic_x2
        }

        // BY_PROFIT contests get the profit icon; every other contestType gets ic_plus_5.
        Advantages.WEEK_BREAKTHROUGH -> {
            if (contestType == BY_PROFIT) {
                R.drawable.ic_week_break_profit
            } else {
                R.drawable.ic_plus_5
            }
        }

        Advantages.REGULAR_REWARDS -> {
            R.drawable.ic_one_correct
        }

        Advantages.ONE_CORRECT -> {
            R.drawable.ic_target
        }

        Advantages.ALL_DRAWS_PREDICTIONS -> {
            R.drawable.ic_all_draws
        }

        Advantages.FLEXIBLE -> {
            R.drawable.ic_rub
        }
    }
}

/**
 * Badge text for cards without a response. TG_SUBSCRIPTIONS, ENABLE_REF_BONUS, DOUBLE_POINTS and
 * WEEK_BREAKTHROUGH switch to profitability amounts when contestType is BY_PROFIT; the rest are
 * fixed.
 */
@Composable
private fun typeText(
    advantage: Advantages,
    contestType: String,
): String {
    return when (advantage) {
        Advantages.TG_SUBSCRIPTIONS -> {
            if (contestType == BY_PROFIT) "+1000 к прибыльности" else "+3 балла"
        }

        Advantages.ENABLE_REF_BONUS -> {
            if (contestType == BY_PROFIT) "+1500 за каждого друга" else "+5 за каждого друга"
        }

        Advantages.SCORING_BEST_RESULTS -> {
            "Лучшие прогнозы"
        }

        Advantages.DOUBLE_POINTS -> {
            if (contestType == BY_PROFIT) "х2 прибыльности" else "х2 баллов"
        }

        Advantages.WEEK_BREAKTHROUGH -> {
            if (contestType == BY_PROFIT) "+1500 прибыльности" else "+5 баллов"
        }

        Advantages.REGULAR_REWARDS -> {
            "Топ-участник недели"
        }

        Advantages.ONE_CORRECT -> {
            "+2 балла"
        }

        Advantages.ALL_DRAWS_PREDICTIONS -> {
            "+5 баллов"
        }

        // FLEXIBLE cards without a response show an empty badge.
        Advantages.FLEXIBLE -> {
            ""
        }
    }
}
