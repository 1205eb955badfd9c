/*
 * Extension functions that turn two newer app response shapes into the same UIAppsModel, building
 * the nested bookmaker, bonus and pros/cons models inline rather than through injected mappers.
 * Values the responses lack are fixed: ageLimit is always "18+", downloadUri is empty, and the
 * logo URL fills both logo and logoWhite.
 */
@file:JvmName("AppMapperKt")

package ru.syvevo.data.mapper.apphosting

import ru.syvevo.domain.model.apps.UIAppBKModel
import ru.syvevo.domain.model.apps.UIAppsModel
import ru.syvevo.domain.model.apps.UITopBonusModel
import ru.syvevo.domain.model.bookmaker.UIProsConsBookmaker
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.apps.AppInfoResponse
import ru.syvevo.entities.response.apps.NewAppResponse

/**
 * Both title and name come from name, while the response's own title goes to postTitle; uri is a
 * relative path, so slug "abc" gives "/app-reviews/abc/".
 */
fun AppInfoResponse.toUIInfoAppsModel() = UIAppsModel(
    id = this?.id.orDefault(),
    title = this?.name.orEmpty(),
    name = this?.name.orEmpty(),
    slug = this?.slug.orEmpty(),
    postTitle = this?.title.orEmpty(),
    content = this?.content.orEmpty(),
    bookmaker = UIAppBKModel(
        id = this?.bookmaker?.id?.toInt() ?: 0,
        title = this?.bookmaker?.name.orEmpty(),
        logo = this?.logo?.url.orEmpty(),
        logoWhite = this?.logo?.url.orEmpty(),
        uri = this?.bookmaker?.bkUrl.orEmpty(),
        rating = this?.rating?.toInt() ?: 0,
    ),
    logo = this?.logo?.url.orEmpty(),
    topBonus = UITopBonusModel(
        size = try {
            // A missing size becomes "", and "".toInt() throws NumberFormatException, so a missing
            // or non-numeric size such as "10k" ends up as 0 through the catch.
            this?.bonusSize.orEmpty().toInt()
        } catch (e: Exception) {
            0
        },
        currency = this?.bonusCurrency.orEmpty()
    ),
    uri = "/app-reviews/${this?.slug.orEmpty()}/",
    rating = this?.rating.orDefault(),
    feedbacksCount = this?.feedbacksCount.orDefault().toInt(),
    downloadsCount = try {
        // Any exception from the conversion gives 0 instead of failing the whole mapping.
        this?.downloadCount?.toLong() ?: 0
    } catch (e: Exception) {
        0
    },
    screenshots = this?.slider?.slides ?: emptyList(),
    downloadUri = "",
    size = this?.appInfo?.sizeMb.orEmpty(),
    os = this?.os.orEmpty(),
    ageLimit = "18+",
    prosCons = UIProsConsBookmaker(
        pros = this?.pros?.map {
            // Pros and cons keep their order; an entry with null text becomes an empty string
            // rather than being dropped.
            it.text.orEmpty()
        } ?: listOf(),
        cons = this?.cons?.map {
            it.text.orEmpty()
        } ?: listOf(),
    ),
    bonusId = this?.wpBonus.orDefault()
)

/**
 * Same shape as toUIInfoAppsModel, but title comes from the bookmaker name, content, postTitle and
 * prosCons are always empty, and uri is an absolute link built from the slug.
 */
fun NewAppResponse.toUIAppsModel(): UIAppsModel =
    UIAppsModel(
        id = this?.id.orDefault(),
        title = this?.bookmaker?.name.orEmpty(),
        name = this?.name.orEmpty(),
        content = "",
        postTitle = "",
        downloadsCount = try {
            this?.downloadCount?.toLong() ?: 0
        } catch (e: Exception) {
            0
        },
        downloadUri = "",
        uri = "https://portal.example/app-reviews/${this?.slug.orEmpty()}/",
        slug = this?.slug.orEmpty(),
        logo = this?.logo?.url.orEmpty(),
        rating = this?.rating.orDefault(),
        topBonus = UITopBonusModel(
            size = try {
                this?.bonusSize.orEmpty().toInt()
            } catch (e: Exception) {
                0
            },
            currency = this?.bonusCurrency.orEmpty()
        ),
        bookmaker = UIAppBKModel(
            id = this?.bookmaker?.id?.toInt() ?: 0,
            title = this?.bookmaker?.name.orEmpty(),
            logo = this?.logo?.url.orEmpty(),
            logoWhite = this?.logo?.url.orEmpty(),
            uri = this?.bookmaker?.bkUrl.orEmpty(),
            rating = this?.rating?.toInt() ?: 0,
        ),
        screenshots = this?.slider?.slides.orEmpty(),
        os = this?.os.orEmpty(),
        size = this?.appInfo?.sizeMb.orEmpty(),
        ageLimit = "18+",
        feedbacksCount = this?.feedbacksCount?.toInt() ?: 0,
        prosCons = UIProsConsBookmaker(
            pros = listOf(),
            cons = listOf(),
        )
    )
