/*
 * Builds navigation directions out of the contests fragment. One goes to the contest detail
 * destination and carries six typed arguments; the other goes to the league contest destination
 * and carries none. Callers only see NavDirections. The private data class holds the values and
 * packs them into a Bundle when NavController reads its arguments.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class ContestsFragmentDirections private constructor() {
  companion object {
    /**
     * Defaults match those of the data class, so omitted parameters still reach the Bundle. For
     * example, passing only id = 5 yields slug "", contestSlug "empty", writeComment false and
     * idComment -1.
     */
    fun actionContestsFragmentToContestDetailFragment(
      id: Long = 0L,
      slug: String = "",
      contestSlug: String = "empty",
      isTournament: Boolean = false,
      writeComment: Boolean = false,
      idComment: Long = -1L,
    ): NavDirections = ActionContestsFragmentToContestDetailFragment(id, slug, contestSlug,
        isTournament, writeComment, idComment)

    fun actionContestsFragmentToLeagueContestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contestsFragment_to_leagueContestFragment)
  }

  private data class ActionContestsFragmentToContestDetailFragment(
    public val id: Long = 0L,
    public val slug: String = "",
    public val contestSlug: String = "empty",
    public val isTournament: Boolean = false,
    public val writeComment: Boolean = false,
    public val idComment: Long = -1L,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_contestsFragment_to_contestDetailFragment

    /**
     * A new Bundle is built on each read. Every one of the six keys is always written, and the key
     * strings are what the receiving side looks up, so renaming one here breaks that lookup.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("slug", this.slug)
        result.putString("contestSlug", this.contestSlug)
        result.putBoolean("isTournament", this.isTournament)
        result.putBoolean("writeComment", this.writeComment)
        result.putLong("idComment", this.idComment)
        return result
      }
  }
}
