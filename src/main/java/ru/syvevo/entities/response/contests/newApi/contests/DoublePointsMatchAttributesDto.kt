/*
 * Empty serializable holder for double-points match attributes; Gson reads no fields into it.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import java.io.Serializable

class DoublePointsMatchAttributesDto : Serializable
