/*
 * Builds a tracking URL string from the link type's base link plus user, analytics and click
 * parameters. It suspends to fetch the current user's id, reads the analytics id from the data
 * store, and uses the current millis as click_id, so repeated calls give different strings.
 */
package ru.syvevo.domain.usecases

import android.util.Log

import org.koin.core.annotation.Factory

import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class CreateReferralSystemLinkUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository,
    private val getUserDataUseCase: GetUserDataUseCase,
) : CreateReferralSystemLinkUseCase {
    override suspend operator fun invoke(linkType: LinkType, bonusBkId: Long?, bonusPosition:String,contestId: Long?): String {
        val userId = getUserDataUseCase().id
        val gaID = "?_ga=${dataStoreRepository.getAnalyticsId()}"
        val clickId = "&click_id=${System.currentTimeMillis()}"
        var resultLink = ""
        // Branch choice compares link strings, so any LinkType sharing CONTEST's link string takes
        // the contest path, which uses contestId and omits user_id.
        if (linkType.link == LinkType.CONTEST.link) {
            resultLink = "${linkType.link}$contestId/contest_main_button/$gaID$clickId"
        } else {
            // A user id of 0 omits the parameter, giving for example base +
            // bkId/position/?_ga=X&click_id=T.
            val referralId = if (userId != 0L) "&user_id=${userId}" else ""
            resultLink = "${linkType.link}$bonusBkId/$bonusPosition/${gaID}$referralId$clickId"
        }
        Log.d("TAG999", "invoke: $resultLink")
        return resultLink
    }
}
