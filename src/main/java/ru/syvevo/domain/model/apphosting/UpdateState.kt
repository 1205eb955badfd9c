/*
 * Parcelable enum of three update modes: soft, hard or default.
 */
package ru.syvevo.domain.model.apphosting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class UpdateState: Parcelable {
    SOFT_UPDATE,
    HARD_UPDATE,
    DEFAULT
}
