/*
 * Parcelable block of buttons that DiffUtilModel identifies by its Long id.
 */
package ru.syvevo.domain.model.contests.statistics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syvevo.domain.model.DiffUtilModel

/**
 * buttons is mutable because updateExactScoreButtons clears and refills it in place.
 */
@Parcelize
data class UIBlock(
    override val id: Long = 0,
    val title: String = "",
    val icon: String? = null,
    val sysName: String = "",
    val type: String = "",
    val buttons: MutableList<UIButton> = ArrayList()
) : DiffUtilModel<Long>() , Parcelable
