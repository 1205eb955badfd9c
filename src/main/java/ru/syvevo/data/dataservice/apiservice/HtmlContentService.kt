/*
 * Declares one Retrofit suspend call that fetches an HtmlContent item by its integer id in the
 * path.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Path
import ru.syvevo.entities.responce.htmlcontent.HtmlContent

interface HtmlContentService {
    @GET("site/content-test/{id}")
    suspend fun getHtmlContent(
        @Path("id") itemId: Int,
    ): HtmlContent
}
