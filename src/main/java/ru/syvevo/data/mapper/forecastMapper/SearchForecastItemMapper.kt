/*
 * Maps a forecast search result into a UI item, using the injected AuthorMapper for its author.
 * Koin keeps a single instance.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.forecast.UISearchForecastItemModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.SearchForecastItemResponse

@Single
class SearchForecastItemMapper(
    private val authorMapper: AuthorMapper
) : Mapper<SearchForecastItemResponse?, UISearchForecastItemModel> {
    /**
     * source takes only the first source's title and is empty when the list is empty or null. uri
     * is kept when it contains "http" anywhere; otherwise the site host is prepended, so
     * "/forecast/1" becomes the host followed by "/forecast/1". factor is turned into text after
     * its default is applied.
     */
    override fun transform(data: SearchForecastItemResponse?): UISearchForecastItemModel {
        return UISearchForecastItemModel(
            id = data?.id.orDefault(),
            title = data?.title.orEmpty(),
            creationDate = data?.creationDate.orDefault(),
            eventDate = data?.eventDate.orDefault(),
            isEventEnded = data?.isEventEnded.orDefault(),
            source = data?.source?.firstOrNull()?.title.orEmpty(),
            uri = if (data?.uri?.contains("http").orDefault()) data?.uri.orEmpty() else "https://sportsite.example" + data?.uri.orEmpty(),
            picture = data?.picture.orEmpty(),
            video = data?.video.orEmpty(),
            factor = data?.factor.orDefault().toString(),
            moderationStatus = data?.moderationStatus.orEmpty(),
            author = authorMapper.transform(data?.author),
            inFavorites = data?.inFavorites.orDefault()
        )
    }
}
