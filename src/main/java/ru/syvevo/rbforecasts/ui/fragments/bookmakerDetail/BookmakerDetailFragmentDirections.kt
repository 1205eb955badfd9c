/*
 * Builds the navigation requests that leave the bookmaker detail screen. Each companion factory
 * returns a NavDirections that pairs an action id with the Bundle its destination reads. The
 * private data classes can be created only through those factories, and the private constructor
 * keeps the outer class from being instantiated. The two actions that carry no arguments use
 * ActionOnlyNavDirections.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class BookmakerDetailFragmentDirections private constructor() {
  private data class ActionBookmakerDetailFragmentToFeedbacksFragment(
    val id: Long,
    val count: Long,
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookmakerDetailFragment_to_feedbacksFragment

    /**
     * A fresh Bundle is built on every read of arguments, so one caller changing it does not
     * affect another.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putLong("count", this.count)
        return result
      }
  }

  /**
   * The argument keys are written even when left at their defaults, so the destination always
   * finds all three. The key is spelled "AppSlug" exactly as the property is.
   */
  private data class ActionBookmakerDetailFragmentToAppDetailFragment(
    val id: Long,
    val slug: String = "",
    val AppSlug: String = "empty",
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookmakerDetailFragment_to_appDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("slug", this.slug)
        result.putString("AppSlug", this.AppSlug)
        return result
      }
  }

  private data class ActionBookmakerDetailFragmentToCreateReviewFragment(
    val id: Long,
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookmakerDetailFragment_to_createReviewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  companion object {
    /**
     * Because the result is a data class, two calls with the same id and count return equal
     * directions.
     */
    fun actionBookmakerDetailFragmentToFeedbacksFragment(id: Long, count: Long): NavDirections =
        ActionBookmakerDetailFragmentToFeedbacksFragment(id, count)

    fun actionBookmakerDetailFragmentToAppDetailFragment(
      id: Long,
      slug: String = "",
      AppSlug: String = "empty",
    ): NavDirections =
        ActionBookmakerDetailFragmentToAppDetailFragment(id, slug, AppSlug)

    fun actionBookmakerDetailFragmentToCreateReviewFragment(id: Long): NavDirections =
        ActionBookmakerDetailFragmentToCreateReviewFragment(id)

    /**
     * These actions take no arguments, so only the action id identifies the destination.
     */
    fun actionBookmakerDetailFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookmakerDetailFragment_to_mainFragment)

    fun actionBookmakerDetailFragmentToAwardsWebViewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookmakerDetailFragment_to_awardsWebViewFragment)
  }
}
