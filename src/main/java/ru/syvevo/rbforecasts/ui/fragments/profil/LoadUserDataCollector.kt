package ru.syvevo.rbforecasts.ui.fragments.profil

import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.bonus.UIBookmaker

// Pushes one loaded user profile into the screen state flows.
internal suspend fun ProfileViewModel.loadUserDataCollector(
    listBonuses: List<UIBookmaker>,
    it: UIUserDataModel,
) {
    // A locally edited bio wins over the server copy; false or null uses the loaded biography.
    if (updatedBio == true) {
        _forecasterBioText.emit(biographyText)
    } else {
        _forecasterBio.emit(it.biography)
    }

    _listUserBookmakersState.emit(it.bookmakers)

    // Keeps only the bonuses the user marked, in listBonuses order. Ids widen to Long to match the
    // stored ids.
    _listUserBonusState.emit(
        listBonuses
            .filter { itBonus ->
                it.bonusesInterestedIn.contains(itBonus.id.toLong())
            }
            .map { itMap ->
                UIBookMaker(
                    id = itMap.id.toInt(),
                    logo = itMap.logoWhite,
                )
            }
    )

    _forecaster.emit(it)

    // An empty string form means there is no image, so null is emitted.
    if (updatedImg.toString().isEmpty()) {
        _forecasterImg.emit(null)
    } else {
        _forecasterImg.emit(updatedImg)
    }

    // Shimmers stop only after all the state above is emitted.
    stopShimmerBkAndDelay()
    stopShimmerBonusAndDelay()

    metric.logEvent("screen_view", mapOf("screen_name" to "tipster", "tipster_id" to it.id.toString()))
}
