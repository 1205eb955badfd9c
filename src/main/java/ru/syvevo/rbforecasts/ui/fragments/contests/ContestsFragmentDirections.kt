/*
 * Builds the navigation action from the contests screen to contest details, carrying the contest
 * id and an optional slug.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class ContestsFragmentDirections private constructor() {
  companion object {
    public fun actionContestsFragmentToContestDetailFragment(id: Long, slug: String = ""): NavDirections = ActionContestsFragmentToContestDetailFragment(id, slug)
  }

  private data class ActionContestsFragmentToContestDetailFragment(
    public val id: Long,
    public val slug: String = "",
  ) : NavDirections {
    override public val actionId: Int = R.id.action_contestsFragment_to_contestDetailFragment

    /**
     * A fresh Bundle is built on each read; "id" and "slug" are the keys the arguments travel
     * under.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("slug", this.slug)
        return result
      }
  }
}
