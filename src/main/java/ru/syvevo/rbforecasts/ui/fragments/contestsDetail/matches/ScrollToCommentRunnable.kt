/*
 * Reads the "scroll_to_comment" argument and hands it to the fragment's scroll method.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

/** Прокручивает список к комментарию, переданному в аргументах фрагмента */
class ScrollToCommentRunnable(private val fragment: ContestMatchesFragment) : Runnable {
    override fun run() {
        val scrollToCommentId = fragment.arguments?.getInt("scroll_to_comment")
        // Only -1 stops the scroll. Null arguments give null, and a missing key gives getInt's
        // default 0, so both cases scroll to id 0.
        if (scrollToCommentId == null || scrollToCommentId != -1) {
            fragment.scrollToComment(scrollToCommentId ?: 0)
        }
    }
}
