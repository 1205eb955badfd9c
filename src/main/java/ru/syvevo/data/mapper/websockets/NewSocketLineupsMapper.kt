package ru.syvevo.data.mapper.websockets

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.lineups.LineupsPlayerMapper
import ru.syvevo.data.util.Constants
import ru.syvevo.domain.model.dictionaries.odds.roles.DicRoles
import ru.syvevo.domain.model.dictionaries.odds.timeline.DicTimelineTypes
import ru.syvevo.domain.model.dictionaries.odds.timeline.UIDicTimelineType
import ru.syvevo.domain.model.h2h.UIScoresModel
import ru.syvevo.domain.model.lineups.UILineupCity
import ru.syvevo.domain.model.lineups.UILineupCountry
import ru.syvevo.domain.model.lineups.UILineupPerson
import ru.syvevo.domain.model.lineups.UILineupTeam
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.model.lineups.UILineupsPlayers
import ru.syvevo.domain.model.lineups.UIParticipantModel
import ru.syvevo.domain.model.timeline.UITimeLineCoordinates
import ru.syvevo.domain.model.timeline.UITimeLineParticipantModel
import ru.syvevo.domain.model.timeline.UITimeLinePerson
import ru.syvevo.domain.model.timeline.UITimeLineTeam
import ru.syvevo.domain.model.timeline.UITimeline
import ru.syvevo.domain.model.timeline.UITimelineType
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.websocket.DataSocketResponse
import ru.syvevo.entities.response.websocket.HomeAwayWebSocketResponse

@Single
class NewSocketLineupsMapper(
	private val lineupsPlayerMapper: LineupsPlayerMapper,
) : Mapper<DataSocketResponse?, UILineups> {

	/**
	 * A null payload gives an empty, timeline-less model rather than an error.
	 */
	override fun transform(data: DataSocketResponse?): UILineups = if (data == null) {
		emptyUILineups()
	} else {

		// The formation is computed only for a side whose list is present. Otherwise it stays
		// null.
		val tacticalFormation1 = data.home?.let(::generateTacticalFormation)
		val tacticalFormation2 = data.away?.let(::generateTacticalFormation)

		val (homeLineups, awayLineups) = mapWebSocketResponseToUI(data, tacticalFormation1, tacticalFormation2)
		// Away players' events come before home players' events in the result.
		val timelines = mapWebSocketToUITimelines(
			data.away.orEmpty() + data.home.orEmpty()
		)

		UILineups(
			isConfirmed = true,
			team1Name = "Home Team",
			team2Name = "Away Team",
			started = homeLineups,
			reserve = awayLineups
		).apply {
			this.setTimelines(timelines)
		}

	}

	private fun emptyUILineups(): UILineups = UILineups(
		isEmpty = true,
		isConfirmed = false,
		team1Name = "",
		team2Name = "",
		started = null,
		reserve = null,
	)

	private fun mapWebSocketResponseToUI(data: DataSocketResponse?, homeTactical: String?, awayTactical: String?): Pair<List<UILineupsPlayers>, List<UILineupsPlayers>> {
		if (data == null) return emptyList<UILineupsPlayers>() to emptyList()

		// Помечаем лидеров по рейтингу в составах home и away
		var homeParticipants = data.home?.toMarkLeader() ?: emptyList()
		var awayParticipants = data.away?.toMarkLeader() ?: emptyList()

		val homeLeader = homeParticipants.firstOrNull { it.lider == true }
		val awayLeader = awayParticipants.firstOrNull { it.lider == true }

		// Лидер остаётся только у команды с более высоким рейтингом лидера
		if ((homeLeader?.rating ?: 0.0) > (awayLeader?.rating ?: 0.0)) {
			awayParticipants = data.away ?: emptyList()
		} else {
			if ((homeLeader?.rating ?: 0.0) < (awayLeader?.rating ?: 0.0)) {
				homeParticipants = data.home ?: emptyList()
			}
		}
		// Списки для основных и запасных игроков
		val mainPlayers = mutableListOf<UILineupsPlayers>()
		val substitutes = mutableListOf<UILineupsPlayers>()

		// Разделяем основных игроков и запасных
		val homeMainPlayers = homeParticipants.filter { it.position != "substitute" }
		val homeSubstitutes = homeParticipants.filter { it.position == "substitute" }
		val awayMainPlayers = awayParticipants.filter { it.position != "substitute" }
		val awaySubstitutes = awayParticipants.filter { it.position == "substitute" }

		// Добавление основных игроков
		val maxMainPlayers = maxOf(homeMainPlayers.size, awayMainPlayers.size)
		// Row i pairs the i-th home and i-th away player. When one side is shorter, its slot stays
		// null.
		for (i in 0 until maxMainPlayers) {
			val homeParticipant = homeMainPlayers.getOrNull(i)?.toUIParticipantModel(i, homeTactical)
			val awayParticipant = awayMainPlayers.getOrNull(i)?.toUIParticipantModel(i, awayTactical)

			if (homeParticipant != null || awayParticipant != null) {
				mainPlayers.add(
					UILineupsPlayers(
						id = i,
						home = homeParticipant,
						away = awayParticipant
					)
				)
			}
		}

		// Добавление запасных игроков
		val maxSubstitutes = maxOf(homeSubstitutes.size, awaySubstitutes.size)
		for (i in 0 until maxSubstitutes) {
			val homeSubstitute = homeSubstitutes.getOrNull(i)?.toUIParticipantModel(i + 1, homeTactical)
			val awaySubstitute = awaySubstitutes.getOrNull(i)?.toUIParticipantModel(i + 1, awayTactical)

			if (homeSubstitute != null || awaySubstitute != null) {
				substitutes.add(
					UILineupsPlayers(
						id = i + maxMainPlayers, // Продолжаем нумерацию после основных
						home = homeSubstitute,
						away = awaySubstitute
					)
				)
			}
		}

		// Возвращаем результат: список основных игроков и список запасных
		return mainPlayers to substitutes
	}

	/**
	 * Marks every player whose rating equals the maximum, so ties give several leaders. Null
	 * ratings are ignored. With no rated players the list comes back unmarked. The receiver is
	 * never modified, because marked players are copies placed in a new list.
	 */
	fun List<HomeAwayWebSocketResponse>.toMarkLeader(): List<HomeAwayWebSocketResponse> {
		// Создаем изменяемую копию исходного списка
		val updatedList = this.toMutableList()

		// Находим максимальный рейтинг
		val maxRating = updatedList.filter { it.rating != null }.maxOfOrNull { it.rating ?: 0.0 }

		// Помечаем игрока с максимальным рейтингом
		if (maxRating != null) {
			updatedList.forEachIndexed { index, participant ->
				if (participant.rating == maxRating) {
					updatedList[index] = participant.copy(lider = true)
				}
			}
		}

		// Возвращаем обновленный список
		return updatedList
	}

	fun HomeAwayWebSocketResponse.toUIParticipantModel(index: Int, tactical: String?): UIParticipantModel {
		return UIParticipantModel(
			id = this.playerId?.toInt() ?: 0,
			role = DicRoles.roles.firstOrNull { it.ampName == this.position  } ?: DicRoles.UNDEFINED,
			team = UILineupTeam(
				id = 0,
				name = "",
				city = UILineupCity(
					id = -1,
					name = ""
				),
				country = UILineupCountry(
					id = this.country?.id?.toInt() ?: -1, // Используем id страны из country
					imagePath = this.country?.logo ?: "",      // Используем logo из country
					name = this.country?.nameRu ?: ""     // Используем nameRu для страны
				)
			),
			person = UILineupPerson(
				id = this.playerId?.toInt() ?: 0,                  // Преобразование Long -> Int
				firstName = this.nameRu ?: "",                  // Используем nameRu для имени игрока
				photo = this.photo ?: "",                  // Фото игрока
				lastName = this.nameEn ?: "",                 // Второе имя - на английском
				rating = this.rating.orDefault(),                       // Получаем рейтинг
				lider = this.lider == true,             // Статус лидера
				city = null,                               // Можно оставить пустым, если информации нет
				country = this.country?.let {              // Страна игрока
					UILineupCountry(
						id = it.id ?: -1,
						imagePath = it.logo ?: "",
						name = it.nameRu ?: ""
					)
				}
			),
			number = this.number?.toString() ?: "",
			tactical = if (index == 0) {
				tactical
			} else {
				"${this.x?.toString()}, ${this.y?.toString()}"
			},
			isStarting = this.position != "substitute"
		)
	}

	/**
	 * Each gap is measured against the last player already in the line, not the first, so y = 20,
	 * 28, 36 forms one line even though it spans 16. Every player's y must be non-null, or `!!`
	 * throws. The only caller filters out null y.
	 */
	private fun groupByYLines(players: List<HomeAwayWebSocketResponse>, maxDistance: Int = Constants.MAX_DISTANCE_PLAYER_TACTIC): List<List<HomeAwayWebSocketResponse>> {
		// Сортируем игроков по "y" (по вертикали)
		val sortedPlayers = players.sortedBy { it.y }

		// Списки для линий (каждая линия — отдельный список игроков)
		val lines = mutableListOf<MutableList<HomeAwayWebSocketResponse>>()

		for (player in sortedPlayers) {
			if (lines.isEmpty()) {
				// Создаём первую линию
				lines.add(mutableListOf(player))
			} else {
				val lastLine = lines.last()
				// Проверяем, попадает ли игрок в последнюю линию
				if (player.y!! - lastLine.last().y!! <= maxDistance) {
					lastLine.add(player)
				} else {
					// Создаём новую линию
					lines.add(mutableListOf(player))
				}
			}
		}

		return lines
	}

	/**
	 * Only players with both x and y count. The lowest y is taken as the goalkeeper and dropped.
	 * Example: y = 0, 20, 22, 25, 28, 45, 48, 50, 70, 72 gives lines {20..28}, {45..50}, {70, 72},
	 * so the result is "4-3-2". With one or no positioned players the result is "".
	 */
	private fun generateTacticalFormation(players: List<HomeAwayWebSocketResponse>): String {
		val outfieldPlayers = players.filter { it.x != null && it.y != null }

		// Сортируем игроков по y (от вратаря к атаке)
		val sortedPlayers = outfieldPlayers.sortedBy { it.y }

		// Убираем вратаря из анализа
		val playersWithoutGoalkeeper = sortedPlayers.drop(1)

		// Максимальное расстояние по y между соседними игроками одной линии
		val yRangeThreshold = Constants.MAX_DISTANCE_PLAYER_TACTIC

		// Группируем игроков на линии
		val lines = groupByYLines(playersWithoutGoalkeeper, maxDistance = yRangeThreshold)

		// Формируем строку расстановки
		return lines.map { line -> line.size }.joinToString("-")
	}

	// Функция для маппинга данных с сокета в uiTimelines
	private fun mapWebSocketToUITimelines(response: List<HomeAwayWebSocketResponse>): List<UITimeline> {
		val allTimelines = mutableListOf<UITimeline>()

		response.forEach { participant ->
			// Проходим по каждому событию участника
			val timelines = participant.timelineEvents?.mapNotNull { event ->
				val type = mapEventType(event.type ) // Маппинг типа события
				// A participant without playerId produces no timeline events at all.
				val id = participant.playerId ?: return@mapNotNull null

				if (type != null && id != null) {
					UITimeline(
						type = type, // Тип события
						comment = null, // Если счет нужно добавить, то это нужно извлекать с API или других данных
						time = event.minute?.toInt() ?: 0, // Минуты
						timeAdditional = event.minuteExtra?.toInt() ?: 0, // Добавленные минуты
						coordinates = UITimeLineCoordinates(
							x = participant.x?.toInt(), // Координаты по оси X
							y = participant.y?.toInt() // Координаты по оси Y
						),
						periodNumber = null, // Если нужен тип VAR, добавьте его
						participants = listOf(
							UITimeLineParticipantModel(
								id = id.toInt(), // ID игрока
								type = 1, // Здесь можно указать результат или другую информацию
								role = DicRoles.getRoleWithAmpName(participant.position ?: ""), // Позиция игрока
								team = UITimeLineTeam(
									id = participant.country?.id?.toInt() ?: 0,
									name = participant.country?.nameEn ?: "Unknown"
								),
								person = UITimeLinePerson(
									id = id.toInt(),
									firstName = participant.firstNameRu ?: participant.firstNameEn,
									lastName = participant.lastNameRu ?: participant.lastNameEn
								),
								number = participant.number?.toString(),
								tactical = null, // Если участник был заменен, здесь можно указать замену
								isStarting = null,
								timelineType = UITimelineType.Main // Основной тип события
							)
						),
						emptyList<UIScoresModel>()
					)
				} else {
					null
				}
			}

			// Добавляем все valid таймлайны в общий список
			if (timelines != null) {
				allTimelines.addAll(timelines)
			}
		}

		return allTimelines
	}

	// Маппинг типов событий
	private fun mapEventType(type: String?): UIDicTimelineType? {
		// Both "goal" and "penalty_scored" map to SCORE_CHANGE. A null or unlisted type returns
		// null, and that event is dropped.
		return when (type) {
			"assist" -> DicTimelineTypes.ASSIST
			"yellow_card" -> DicTimelineTypes.YELLOW_CARD
			"red_card" -> DicTimelineTypes.RED_CARD
			"second_yellow_card" -> DicTimelineTypes.YELLOW_SECOND_CARD
			"sub_in" -> DicTimelineTypes.SUBIN
			"sub_out" -> DicTimelineTypes.SUBOUT
			"own_goal" -> DicTimelineTypes.OWN_SCORE
			"goal" -> DicTimelineTypes.SCORE_CHANGE
			"penalty_missed" -> DicTimelineTypes.PENALTY_MISSED
			"penalty_scored" -> DicTimelineTypes.SCORE_CHANGE
			else -> null
		}
	}


}
