package ru.syvevo.domain.model.event

import ru.syvevo.domain.model.dictionaries.odds.sports.DicSports
import ru.syvevo.domain.utils.Constants

/**
 * The first participant gives firstTeamLogo and the last gives secondTeamLogo, so one participant
 * fills both and none gives empty strings. The stadium falls back from a non-empty stadiumName to
 * stadium.nameRu to "". Each sport flag is set by either source. ampStatus is null without
 * ampEvent.
 */
fun UIEventInfo.convertToPreviewTabModel(): EventPreviewTabModel {
    return EventPreviewTabModel(
        uiSingleEventId = singleEvent.id,
        uiSingleEventCoupons = singleEvent.coupons,
        uiSingleEventBonus = singleEvent.bonus,
        firstTeamLogo = singleEvent.participants.firstOrNull()?.logo.orEmpty(),
        secondTeamLogo = singleEvent.participants.lastOrNull()?.logo.orEmpty(),
        content = ampEvent?.content ?: singleEvent.content,
        stadion = ampEvent?.stadiumName.takeIf { it.isNullOrEmpty().not() }
            ?: ampEvent?.stadium?.nameRu.orEmpty(),
        liveBroadcastModel = singleEvent.liveBroadcast,
        tournamentModel = singleEvent.tournament,
        sportTypeId = singleEvent.eventSportEeid,
        eventDate = singleEvent.eventDate,
        isFootball = singleEvent.eventSportEeid == DicSports.FOOTBALL.id || ampEvent?.eventSportEeid == Constants.FOOTBALL_AMP_SPORT_ID,
        isHockey = singleEvent.eventSportEeid == DicSports.HOCKEY.id || ampEvent?.eventSportEeid == Constants.HOCKEY_AMP_SPORT_ID,
        isTennis = singleEvent.eventSportEeid == DicSports.TENNIS.id || ampEvent?.eventSportEeid == Constants.TENNIS_AMP_SPORT_ID,
        timeline = ampEvent?.timeline.orEmpty(),
        ampStatus = ampEvent?.newStatus?.status
    )
}
