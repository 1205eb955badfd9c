package ru.syvevo.rbforecasts.ui.fragments.addforecast

/**
 * Fixed, ordered list of Int pairs. Lookups scan it in order, and duplicate first values are not
 * merged.
 */
private val dictionaryReviewIdBk = listOf(
    Pair(44286, 726203),
    Pair(38017, 666278),
    Pair(111078, 944853),
    Pair(105574, 1026500),
    Pair(40423, 510742),
    Pair(45810, 890119),
    Pair(48307, 1208401),
    Pair(36254, 510821),
    Pair(46135, 738474),
    Pair(111269, 1176540),
    Pair(44422, 751562),
    Pair(47746, 987694),
    Pair(43621, 1083548),
    Pair(104992, 2777350),
    Pair(47685, 1070120)
)
