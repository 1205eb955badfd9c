package ru.syvevo.rbforecasts.ui.fragments.events

import androidx.annotation.DrawableRes
import ru.syvevo.domain.model.allmatches.UIMatch
import ru.syvevo.rbforecasts.R

/**
 * Only sportId 1 and 2 have a placeholder; other sports get null.
 */
@get:DrawableRes
internal val UIMatch.placeholder: Int? get() = when (this.sportId) {
        1 -> R.drawable.ic_football_matches_placholder
        2 -> R.drawable.ic_hockey_matches_placeholder
        else -> null
    }
