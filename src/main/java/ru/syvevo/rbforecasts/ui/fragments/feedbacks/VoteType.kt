/*
 * Two vote kinds, each holding its lowercase string in apiValue.
 */
package ru.syvevo.rbforecasts.ui.fragments.feedbacks

enum class VoteType(val apiValue: String) {
    LIKE("like"),
    DISLIKE("dislike"),
}
