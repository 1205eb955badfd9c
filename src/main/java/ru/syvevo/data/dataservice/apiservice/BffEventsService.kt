/*
 * Declares Retrofit calls that load a single event, either by numeric id with an optional sport id
 * or by slug.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import ru.syvevo.entities.response.events.SingleEventResponse

interface BffEventsService {
    /**
     * A null sportId leaves that query parameter out of the URL.
     */
    @GET("events/{id}")
    suspend fun getEventById(
        @Path("id") eventId: Int,
        @Query("sportId") sportId: Int? = null
    ): SingleEventResponse

    @GET("events/{slug}")
    suspend fun getEventBySlug(@Path("slug") eventSlug: String): SingleEventResponse
}
