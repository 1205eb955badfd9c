/*
 * Builds a UI forecaster model from the newer forecaster response and the ids the user follows,
 * with no injected mapper. The same avatar string fills both the thumbnail and full URI.
 */
@file:JvmName("ForecasterMapperKt")

package ru.syvevo.data.mapper.forecastMapper

import ru.syvevo.domain.model.auth.UIAvatarModel
import ru.syvevo.domain.model.forecast.UIForecasterModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.ForecasterResponseNew

fun convertExpertsDataToUI(response: ForecasterResponseNew?, subscriptions: List<Long>) : UIForecasterModel {
    // Relative avatar paths are resolved against the site host
    fun getAvatar(url: String?) : String {
        val avatarUrl = url.orEmpty()
        // Any non-empty value that does not start with http is prefixed. For example, "/img/a.png"
        // becomes BASE_IMAGE_URL followed by "/img/a.png", while a null or empty value stays
        // empty.
        return when (avatarUrl.isNotEmpty() && !avatarUrl.startsWith("http")) {
            true -> "$BASE_IMAGE_URL$avatarUrl"
            else -> avatarUrl
        }
    }

    // The avatar id is fixed at 0. Unlike ForecasterMapper, isSubscribed tests the id after
    // orDefault, so a missing id is looked up as whatever orDefault returns.
    return UIForecasterModel(
        id = response?.id.orDefault(),
        firstName = response?.firstName.orEmpty(),
        lastName = response?.lastName.orEmpty(),
        label = response?.initials.orEmpty(),
        uri = response?.uri.orEmpty(),
        avatar = UIAvatarModel(
            id = 0,
            thumbnailUri = getAvatar(response?.avatar),
            fullUri = getAvatar(response?.avatar),
        ),
        priority = response?.priority.orDefault(),
        isSubscribed = response?.id.orDefault() in subscriptions

    )
}

private const val BASE_IMAGE_URL = "https://sportsite.example"
