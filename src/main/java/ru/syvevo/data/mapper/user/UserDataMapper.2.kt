package ru.syvevo.data.mapper.user

import ru.syvevo.data.model.user.UserBodyDto
import ru.syvevo.domain.model.user.UserBody

/**
 * Arguments are positional, so their order must match UserBodyDto's constructor.
 */
fun UserBody.toUserBodyDto(): UserBodyDto =
    UserBodyDto(biography, avatarId, sportTypes, firstName, lastName, email, bookmakers, isApproved)
