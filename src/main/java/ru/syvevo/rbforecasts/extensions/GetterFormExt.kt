package ru.syvevo.rbforecasts.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.syvevo.domain.model.lineups.UILineupPerson
import ru.syvevo.domain.model.timeline.UITimeLinePerson

// The property and getter forms that callers use for the helpers written beside them.

val Int.px: Int
    get() = getPx()

val String.firstLetter: String
    get() = getFirstLetter()

val String.abbreviationCapitalLetters: String?
    get() = getAbbreviationCapitalLetters()

val UILineupPerson.personNameNew: String
    get() = getPersonNameNew()

val UITimeLinePerson.personNameNew: String
    get() = getPersonNameNew()

fun ViewPager2.getRecyclerView(): RecyclerView = recyclerView
