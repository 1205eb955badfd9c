/*
 * Builds a referral or contest link string from link type and optional ids.
 */
package ru.syvevo.domain.usecases

interface CreateReferralSystemLinkUseCase {
    suspend operator fun invoke(linkType: LinkType, bonusBkId: Long? = null, bonusPosition:String = "",contestId: Long? = null): String
}
