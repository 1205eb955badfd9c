/*
 * Builds the navigation action from the feedbacks app screen to the review-creation screen,
 * carrying the feedback id as a Long under the key "id".
 */
package ru.syvevo.rbforecasts.ui.fragments.feedbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class FeedbacksAppFragmentDirections private constructor() {
    /**
     * Private, so callers see it only as the NavDirections returned by the factory below.
     */
    private data class ActionFeedbacksAppFragmentToCreateReviewAppFragment(
        val id: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_feedbacksAppFragment_to_createReviewAppFragment

        /**
         * Builds a new Bundle on every read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("id", this.id)
                return result
            }
    }

    companion object {
        fun actionFeedbacksAppFragmentToCreateReviewAppFragment(id: Long): NavDirections =
                ActionFeedbacksAppFragmentToCreateReviewAppFragment(id)
    }
}
