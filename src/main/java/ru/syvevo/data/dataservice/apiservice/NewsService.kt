/*
 * Reads news: a paged list narrowed by a filter map, one article by numeric id or by slug, and a
 * page of related articles for an id.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.syvevo.entities.response.DataResponse
import ru.syvevo.entities.response.news.NewsDetailModel
import ru.syvevo.entities.response.news.NewsModel

interface NewsService {
    @GET("news")
    suspend fun getNews(
        @Query("page") page: Int?,
        @Query("limit") perPage: Int?,
        @QueryMap filter: Map<String, String>
    ): DataResponse<NewsModel>


    /**
     * This call and getNewsDetailBySlug fill the same news/{…} template, so a numeric slug string
     * gives the same request as an id.
     */
    @GET("news/{id}")
    suspend fun getNewsDetail(@Path("id") newsId: Int): NewsDetailModel


    @GET("news/{slug}")
    suspend fun getNewsDetailBySlug(@Path("slug") newsSlug: String): NewsDetailModel


    @GET("news/{id}/related")
    suspend fun getNewsRelated(
        @Path("id") newsId: Int,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 3
    ): DataResponse<NewsModel>
}
