/*
 * Parcelable contest event carrying logos, a bank amount and a slug; its Long id overrides the one
 * declared by DiffUtilModel.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.syvevo.domain.model.DiffUtilModel

/**
 * When slug is omitted, it is an empty string.
 */
@Parcelize
data class ContestEventModel(
    val logo: String,
    val logoWhite: String,
    val miniLogo: String,
    val bank: Long,
    override val id: Long,
    val slug: String = "",
) : DiffUtilModel<Long>(), Parcelable
