/*
 * Gson model of one contest: its id and attributes, plus a tournament flag.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

data class ContestsResponseNew(
    @SerializedName("id") val id: Long?,
    @SerializedName("attributes") val attributes: ContestsAttributes?,
) {
    /**
     * This flag sits in the class body, so equals, hashCode, toString and copy ignore it; it stays
     * false until code sets it.
     */
    var isTournament: Boolean = false
}
