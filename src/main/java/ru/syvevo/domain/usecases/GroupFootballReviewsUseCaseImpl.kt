/*
 * Turns a flat list of match timeline events into a per-team summary of goals, second yellow cards
 * and red cards. Each entry is a formatted player name with that player's minute labels. invoke
 * walks the events once on the io dispatcher and fills six local maps, picking one by event type
 * id and the home flag. It then turns each non-empty map into UIFootballScore entries and packs
 * them into one UIFootballScoreEventHeader. getPersonNameFormatted supplies the map keys, so
 * events whose names format the same are merged under one entry.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.withContext
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.dictionaries.odds.timeline.DicTimelineTypes
import ru.syvevo.domain.model.lineups.UIFootballScore
import ru.syvevo.domain.model.lineups.UIFootballScoreEventHeader
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.model.timeline.UITimeLinePerson

/**
 * Holds no state between calls besides the injected dispatcher provider; all six maps are created
 * fresh inside each invoke.
 */
@Factory
class GroupFootballReviewsUseCaseImpl(
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : GroupFootballReviewsUseCase {

    /**
     * For an empty list, or one with no matching events, all six fields of the result are null,
     * because empty maps become null rather than empty lists.
     */
    override suspend operator fun invoke(reviews: List<UIMatchReview>): UIFootballScoreEventHeader {
        // withContext runs the grouping on the io dispatcher and returns the header built as the
        // block's last expression.
        return withContext(dispatcherProvider.io) {
            // Формат данных: Map<Игрок, Список минут>
            //
            // 1) Голы home
            // 2) Голы guest
            // 3) Вторые жёлтые карточки home
            // 4) Вторые жёлтые карточки guest
            // 5) Красные карточки home
            // 6) Красные карточки guest
            val homeGoals: MutableMap<String, MutableList<String>> = mutableMapOf()
            // mutableMapOf keeps insertion order, so players come out in the order of their first
            // matching event.
            val guestGoals: MutableMap<String, MutableList<String>> = mutableMapOf()
            val homeRedCards: MutableMap<String, MutableList<String>> = mutableMapOf()
            val guestRedCards: MutableMap<String, MutableList<String>> = mutableMapOf()

            val homeSecondYellowCard: MutableMap<String, MutableList<String>> = mutableMapOf()
            val guestSecondYellowCard: MutableMap<String, MutableList<String>> = mutableMapOf()

            // Группируем события для получения данных о голах
            val scoreChange = listOf(
                DicTimelineTypes.SCORE_CHANGE.id,
                DicTimelineTypes.PENALTY_SCORE.id,
                DicTimelineTypes.OWN_SCORE.id
            )
            // A return@forEach in any block skips only the current event and continues with the
            // next one.
            reviews.forEach { score ->
                if (score.event?.id in scoreChange) {
                    // Only the first participant is read; an event without participants or without
                    // a person is dropped.
                    val playerInfo = score.participants.firstOrNull() ?: return@forEach
                    val person = playerInfo.person ?: return@forEach
                    val playerName = getPersonNameFormatted(person)
                    // Names that format to blank, or to a lone dash, are not recorded.
                    if (playerName.isBlank() || playerName == "-") return@forEach

                    val goalMinute = when {
                        // Example: time 90 with additionalTime 3 gives 90+3'; when additionalTime
                        // is null or converts to 0 the label is just 90'.
                        score.additionalTime != null && score.additionalTime.toInt() != 0 -> "${score.time}+${score.additionalTime}'"
                        else -> "${score.time}'"
                    }
                    //Пенальти или автогол
                    val finalGoalMinute = when (score.event?.id) {
                        // A penalty at 45+2 becomes 45+2' (П) and an own goal gets (АГ); other
                        // score changes keep the bare label.
                        DicTimelineTypes.PENALTY_SCORE.id -> "$goalMinute (П)"
                        DicTimelineTypes.OWN_SCORE.id -> "$goalMinute (АГ)"
                        else -> goalMinute
                    }

                    //Проверяем, для хозяев вносить гол или для посетителей
                    val map = if (score.home) homeGoals else guestGoals

                    // getOrPut creates the list on a player's first goal, so a second goal by the
                    // same home player appends to it: one key, two labels in event order.
                    val minutes = map.getOrPut(playerName) { mutableListOf() }
                    minutes.add(finalGoalMinute)
                }
                //# Красные карты
                if (score.event?.id == DicTimelineTypes.RED_CARD.id) {
                    val playerInfo = score.participants.firstOrNull() ?: return@forEach
                    val person = playerInfo.person ?: return@forEach
                    val playerName = getPersonNameFormatted(person)
                    if (playerName.isBlank() || playerName == "-") return@forEach
                    // Same minute format as goals, with no suffix for card events.
                    val goalMinute = when {
                        score.additionalTime != null && score.additionalTime.toInt() != 0 -> "${score.time}+${score.additionalTime}'"
                        else -> "${score.time}'"
                    }
                    //Проверяем, для хозяев вносить красную карту или для посетителей
                    val map = if (score.home) homeRedCards else guestRedCards
                    val minutes = map.getOrPut(playerName) { mutableListOf() }
                    minutes.add(goalMinute)
                }
                //# Вторая жёлтая карточка
                if (score.event?.id == DicTimelineTypes.YELLOW_SECOND_CARD.id) {
                    val playerInfo = score.participants.firstOrNull() ?: return@forEach
                    val person = playerInfo.person ?: return@forEach
                    val playerName = getPersonNameFormatted(person)
                    if (playerName.isBlank() || playerName == "-") return@forEach
                    val goalMinute = when {
                        score.additionalTime != null && score.additionalTime.toInt() != 0 -> "${score.time}+${score.additionalTime}'"
                        else -> "${score.time}'"
                    }
                    // Second yellows use their own maps, separate from straight reds, and end up
                    // in the homeYellowRed and awayYellowRed fields.
                    val map = if (score.home) homeSecondYellowCard else guestSecondYellowCard
                    val minutes = map.getOrPut(playerName) { mutableListOf() }
                    minutes.add(goalMinute)
                }
            }
            //Формируем данные

            val homeGoalsList: List<UIFootballScore>? = homeGoals.takeIf { it.isNotEmpty() }
                ?.map { UIFootballScore(it.key, it.value) }
            // takeIf turns an empty map into null so the matching header field is null; otherwise
            // each entry becomes one UIFootballScore of name and minute labels.
            val guestGoalsList: List<UIFootballScore>? = guestGoals.takeIf { it.isNotEmpty() }
                ?.map { UIFootballScore(it.key, it.value) }

            val homeRedCardsList: List<UIFootballScore>? =
                homeRedCards.takeIf { it.isNotEmpty() }
                    ?.map { UIFootballScore(it.key, it.value) }
            val guestRedCardsList: List<UIFootballScore>? =
                guestRedCards.takeIf { it.isNotEmpty() }
                    ?.map { UIFootballScore(it.key, it.value) }

            val homeSecondYellowCardList: List<UIFootballScore>? =
                homeSecondYellowCard.takeIf { it.isNotEmpty() }
                    ?.map { UIFootballScore(it.key, it.value) }
            val guestSecondYellowCardList: List<UIFootballScore>? =
                guestSecondYellowCard.takeIf { it.isNotEmpty() }
                    ?.map { UIFootballScore(it.key, it.value) }

            //Вносим счёт, красные, жёлтые
            UIFootballScoreEventHeader(
                // Формируем объект UIFootballScoreEventHeader с данными о голах и карточках
                home = homeGoalsList, // Передаем список голов хозяев
                away = guestGoalsList, // Передаем список голов гостей
                homeYellowRed = homeSecondYellowCardList,
                awayYellowRed = guestSecondYellowCardList,
                homeRed = homeRedCardsList,
                awayRed = guestRedCardsList,
            )
        }
    }

    // Метод для получения отформатированного имени игрока
    private fun getPersonNameFormatted(person: UITimeLinePerson): String {
        //Удаляем пробелы сначала и сзади
        val firstName = person.firstName?.trim() ?: ""
        // A null name counts as empty, and trimming removes surrounding spaces before the
        // emptiness checks.
        val lastName = person.lastName?.trim() ?: ""

        // Example: firstName " A " and lastName null give A; both present give them joined by one
        // space; both missing give an empty string, which invoke then skips.
        return when {
            firstName.isNotEmpty() && lastName.isNotEmpty() -> "$firstName $lastName"
            firstName.isNotEmpty() -> firstName
            lastName.isNotEmpty() -> lastName
            else -> ""
        }
    }
}
