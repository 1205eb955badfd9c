/*
 * Parcelable meeting record with an Int id from DiffUtilModel; all fields default, so no arguments
 * are needed.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syvevo.domain.model.DiffUtilModel

@Parcelize
data class UIDataTeamsMeeting(
    override val id: Int = 0,
    val attributes: UIAttributesMeeting = UIAttributesMeeting(),
    ) : Parcelable, DiffUtilModel<Int>()
