package ru.syvevo.entities.response.events

/**
 * The red cards block of a match; no field of it is read.
 */
class MatchDetailRedCards
