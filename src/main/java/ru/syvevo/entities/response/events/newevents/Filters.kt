package ru.syvevo.entities.response.events.newevents

/**
 * The filters the server applied to a matches list; no field of it is read.
 */
class Filters
