/*
 * Maps a nullable bookmaker response to the UI bookmaker, keeping only its id and logo URL. A null
 * response gives the orDefault id and an empty URL.
 */
package ru.syvevo.data.mapper.bookmaker

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.user.BookMakerResponse

@Single
class BookMakerMapper : Mapper<BookMakerResponse?, UIBookMaker> {
    override fun transform(data: BookMakerResponse?): UIBookMaker {
        return UIBookMaker(
            id = data?.id.orDefault(),
            logoUrl = data?.logoUrl.orEmpty()
        )
    }
}
