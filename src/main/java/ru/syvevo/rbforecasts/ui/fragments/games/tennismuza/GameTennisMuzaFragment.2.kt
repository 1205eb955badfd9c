package ru.syvevo.rbforecasts.ui.fragments.games.tennismuza

/**
 * True if either url appears anywhere in the receiver, not only as a prefix.
 */
private fun String.containsPairUrls(url1: String, url2: String): Boolean =
    this.contains(url1) || this.contains(url2)
