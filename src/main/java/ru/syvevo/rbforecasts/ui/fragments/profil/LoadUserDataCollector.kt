/*
 * Fills the profile screen's flows from one fetched user, then stops both shimmers and logs the
 * view.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.bonus.UIBookmaker

// Pushes one loaded user profile into the screen state flows.
internal suspend fun ProfileViewModel.loadUserDataCollector(
    listBonuses: List<UIBookmaker>,
    userModel: UIUserDataModel,
) {
    // A null or false updatedBio falls back to the profile's own biography.
    if (updatedBio == true) {
        _forecasterBioText.emit(biographyText)
    } else {
        _forecasterBio.emit(userModel.biography)
    }

    _listUserBookmakersState.emit(userModel.bookmakers)

    // Only bonuses whose id appears in bonusesInterestedIn are kept, each converted to UIBookMaker
    // with an Int id and white logo.
    _listUserBonusState.emit(
        listBonuses
            .filter { bonus ->
                userModel.bonusesInterestedIn.contains(bonus.id.toLong())
            }
            .map { bonus ->
                UIBookMaker(
                    id = bonus.id.toInt(),
                    logo = bonus.logoWhite,
                )
            }
    )

    _forecaster.emit(userModel)

    // An empty string form of updatedImg is sent as null.
    if (updatedImg.toString().isEmpty()) {
        _forecasterImg.emit(null)
    } else {
        _forecasterImg.emit(updatedImg)
    }

    stopShimmerBkAndDelay()
    stopShimmerBonusAndDelay()

    metric.logEvent("screen_view", mapOf("screen_name" to "tipster", "tipster_id" to userModel.id.toString()))
}
