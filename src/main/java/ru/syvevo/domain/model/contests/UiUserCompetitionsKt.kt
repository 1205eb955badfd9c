/*
 * Puts this file's top-level declarations in a JVM class named UiUserCompetitionsKt, which holds a
 * shared placeholder participant.
 */
@file:JvmName("UiUserCompetitionsKt")

package ru.syvevo.domain.model.contests

/**
 * The placeholder has id -1, empty name strings, position 0 and no totals. Fields it leaves out
 * take their defaults, so contestType is -1 and every perk flag is false.
 */
val defaultForecaster = UiUserCompetitions(
    id =  -1,
    idUserCompetitions =null,
    firstName = "",
    lastName = "",
    thumbnailUri = "",
    initials = "",
    label = "",
    integrationId = null,
    isHandicapper = false,
    userId = null,
    sumBets =null,
    sumPoints =null,
    competitionId =null,
    tournamentId =null,
    createdAtcreatedAt =null,
    position = 0,
    total = null,
    isCurrentUser = false
)
