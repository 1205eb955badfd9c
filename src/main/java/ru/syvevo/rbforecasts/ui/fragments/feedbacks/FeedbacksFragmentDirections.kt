/*
 * Creates the navigation action from the feedbacks screen to the review-creation screen, passing
 * the feedback id as a Long under "id".
 */
package ru.syvevo.rbforecasts.ui.fragments.feedbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class FeedbacksFragmentDirections private constructor() {
    /**
     * Hidden from callers, who get it only through the NavDirections returned by the companion
     * factory.
     */
    private data class ActionFeedbacksFragmentToCreateReviewFragment(
        val id: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_feedbacksFragment_to_createReviewFragment

        /**
         * Each access returns a newly built Bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("id", this.id)
                return result
            }
    }

    companion object {
        fun actionFeedbacksFragmentToCreateReviewFragment(id: Long): NavDirections =
                ActionFeedbacksFragmentToCreateReviewFragment(id)
    }
}
