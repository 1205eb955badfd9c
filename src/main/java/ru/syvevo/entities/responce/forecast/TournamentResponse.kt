/*
 * Gson-mapped tournament record pairing a numeric id with its slug string.
 */
package ru.syvevo.entities.responce.forecast

import com.google.gson.annotations.SerializedName

data class TournamentResponse(@SerializedName("id") val id: Long,
                              @SerializedName("slug") val slug: String)
