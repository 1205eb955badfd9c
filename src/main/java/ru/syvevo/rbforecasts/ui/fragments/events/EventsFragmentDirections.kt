/*
 * Builds the navigation action from the events screen to the news detail screen, with an id, a
 * scroll flag and two slugs as Bundle arguments. Callers use the companion factory, which returns
 * the private data class only as NavDirections. The navigation controller then reads actionId and
 * arguments from it.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class EventsFragmentDirections private constructor() {
  /**
   * Callers cannot construct this directly, so the factory below is the only entry point; as a
   * data class, two actions with equal values compare equal.
   */
  private data class ActionEventsFragmentToNewsDetailFragment(
    public val id: Int,
    public val scrollToComments: Boolean,
    public val slug: String = "",
    public val newsSlug: String = "empty",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_eventsFragment_to_newsDetailFragment

    /**
     * A new Bundle is built on every read, and the default values are put as well, so all four
     * keys are present every time.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putString("slug", this.slug)
        result.putString("newsSlug", this.newsSlug)
        result.putBoolean("scrollToComments", this.scrollToComments)
        return result
      }
  }

  public companion object {
    public fun actionEventsFragmentToNewsDetailFragment(
      id: Int,
      scrollToComments: Boolean,
      slug: String = "",
      newsSlug: String = "empty",
    ): NavDirections = ActionEventsFragmentToNewsDetailFragment(id, scrollToComments, slug, newsSlug)
  }
}
