/*
 * Declares Retrofit calls for events: single events by id or slug requested with the
 * RB-API-Version:1.1 header, a paged list, and an unpaged list.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

import ru.syvevo.entities.response.DataResponse
import ru.syvevo.entities.response.events.EventResponse
import ru.syvevo.entities.response.events.SingleEventResponse

interface EventsService {
    @Headers("RB-API-Version:1.1")
    @GET("events/{event_id}")
    suspend fun getEvent(@Path("event_id") eventId: Int): SingleEventResponse

    @Headers("RB-API-Version:1.1")
    @GET("events/{slug}")
    suspend fun getEventBySlug(@Path("slug") slug: String): SingleEventResponse

    /**
     * A null filter or sort is omitted from the query. Limit has no default while page defaults to
     * 1, and the result comes wrapped in DataResponse.
     */
    @GET("events")
    suspend fun getEvents(
        @Query("filter") filter: String? = null,
        @Query("fields") fields: String?,
        @Query("limit") limit: Int,
        @Query("sort") sort: String? = null,
        @Query("page") page: Int? = 1
    ): DataResponse<EventResponse>

    /**
     * Sends with_pagination=false by default and decodes a plain list rather than a DataResponse,
     * with fields required.
     */
    @GET("events")
    suspend fun getEventsAll(
        @Query("filter") filter: String? = null,
        @Query("fields") fields: String,
        @Query("sort") sort: String? = null,
        @Query("with_pagination") withPagination: Boolean = false
    ): List<EventResponse>
}
