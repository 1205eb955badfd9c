package ru.syvevo.domain.model.event

import ru.syvevo.domain.model.dictionaries.odds.sports.DicSports

/**
 * The first participant gives homeLogo and the last gives guestLogo, so one participant fills both
 * and none gives empty strings. The stadium falls back from a non-empty stadiumName to
 * stadium.nameRu to "". Each sport flag is set by either source. statusId is null without
 * ampEvent.
 */
fun UIEventInfo.convertToPreviewTabModel(): EventPreviewTabModel {
    return EventPreviewTabModel(
        id = singleEvent.id,
        coupons = singleEvent.coupons,
        bonus = singleEvent.bonus,
        homeLogo = singleEvent.participants.firstOrNull()?.logo.orEmpty(),
        guestLogo = singleEvent.participants.lastOrNull()?.logo.orEmpty(),
        matchDetailsContent = ampEvent?.content ?: singleEvent.content,
        stadiumName = ampEvent?.stadiumName.takeIf { it.isNullOrEmpty().not() }
            ?: ampEvent?.stadium?.nameRu.orEmpty(),
        liveBroadcast = singleEvent.liveBroadcast,
        tournament = singleEvent.tournament,
        eventSport = singleEvent.eventSportEeid,
        eventDate = singleEvent.eventDate,
        isFootball = singleEvent.eventSportEeid == DicSports.FOOTBALL.id || ampEvent?.eventSportEeid == 1,
        isHockey = singleEvent.eventSportEeid == DicSports.HOCKEY.id || ampEvent?.eventSportEeid == 2,
        isTennis = singleEvent.eventSportEeid == DicSports.TENNIS.id || ampEvent?.eventSportEeid == 3,
        timeline = ampEvent?.timeline.orEmpty(),
        statusId = ampEvent?.newStatus?.status
    )
}
