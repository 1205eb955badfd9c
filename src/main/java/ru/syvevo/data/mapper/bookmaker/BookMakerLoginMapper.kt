/*
 * Maps a nullable bookmaker login response to the UI login model by copying its id and login.
 */
package ru.syvevo.data.mapper.bookmaker

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bookmaker.UiBookmakerLogin
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.user.BookmakerLoginResponse

@Single
class BookMakerLoginMapper : Mapper<BookmakerLoginResponse?, UiBookmakerLogin> {
    override fun transform(data: BookmakerLoginResponse?): UiBookmakerLogin {
        return UiBookmakerLogin(
            bookmakerId = data?.id.orDefault(),
            login = data?.login.orEmpty()
        )
    }
}
