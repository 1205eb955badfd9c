/*
 * Subtype strings naming the shortcode kinds in HTML content, such as galleries and bet buttons.
 */
package ru.syvevo.rbforecasts.utils

object HtmlContentShortCodeSubTypes {
    const val GALLERY = "gallery"
    const val AMP_EVENT = "amp_event"
    const val BOOKMAKER_BANNER = "bookmaker_banner"
    const val RB_BET_BUTTON = "rb_bet_button"
    const val RB_BET = "rb_bet"
}
