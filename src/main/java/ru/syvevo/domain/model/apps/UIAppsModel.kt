/*
 * Describes one app entry, with its bookmaker, top bonus, screenshots and pros and cons, as a data
 * class keyed by a Long id for DiffUtilModel.
 */
package ru.syvevo.domain.model.apps

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.bookmaker.UIProsConsBookmaker

/**
 * Rating is the only var, so reassigning it changes equals and hashCode; name, slug and bonusId
 * may be omitted.
 */
data class UIAppsModel(
    override val id: Long,
    val title: String,
    val name: String = "",
    val slug: String = "",
    val postTitle: String,
    val content: String,
    val bookmaker: UIAppBKModel,
    val logo: String,
    val topBonus: UITopBonusModel,
    val uri: String,
    var rating: Float,
    val feedbacksCount: Int,
    val downloadsCount: Long,
    val screenshots: List<String>,
    val downloadUri: String,
    val size: String,
    val os: String,
    val ageLimit: String,
    val prosCons: UIProsConsBookmaker,
    val bonusId: Long = 0,
) : DiffUtilModel<Long>()
