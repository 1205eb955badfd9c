/*
 * Builds the NavDirections for each navigation action that leaves the app detail screen. Each
 * factory returns a private data class that pairs an R action id with a Bundle of that action's
 * arguments. The action to the main screen carries only its id. The self action writes the same
 * keys and defaults as AppDetailFragmentArgs, so the reopened screen can read them back.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.syvevo.rbforecasts.R

class AppDetailFragmentDirections private constructor() {
  private data class ActionAppDetailFragmentToFeedbacksAppFragment(
    val id: Long,
    val count: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_appDetailFragment_to_feedbacksAppFragment

    /**
     * Each read of this property builds a new Bundle from the current field values.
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
   * Reopens the app detail screen. Its defaults match those in AppDetailFragmentArgs, so omitted
   * strings arrive as "" and "empty".
   */
  private data class ActionAppDetailFragmentSelf(
    val id: Long,
    val slug: String = "",
    val AppSlug: String = "empty"
  ) : NavDirections {
    override val actionId: Int = R.id.action_appDetailFragment_self

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("slug", this.slug)
        result.putString("AppSlug", this.AppSlug)
        return result
      }
  }

  private data class ActionAppDetailFragmentToCreateReviewAppFragment(
    val id: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_appDetailFragment_to_createReviewAppFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  companion object {
    fun actionAppDetailFragmentToFeedbacksAppFragment(id: Long, count: Long): NavDirections =
        ActionAppDetailFragmentToFeedbacksAppFragment(id, count)

    fun actionAppDetailFragmentSelf(
      id: Long,
      slug: String = "",
      AppSlug: String = "empty"
    ): NavDirections = ActionAppDetailFragmentSelf(id, slug, AppSlug)

    fun actionAppDetailFragmentToCreateReviewAppFragment(id: Long): NavDirections =
        ActionAppDetailFragmentToCreateReviewAppFragment(id)

    fun actionAppDetailFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_appDetailFragment_to_mainFragment)
  }
}
