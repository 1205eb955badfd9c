/*
 * Builds navigation requests that leave the contest detail screen, each pairing an action id from
 * R.id with a Bundle of arguments. Callers use the companion factories, which hide the private
 * data classes behind the NavDirections interface. Each argument-carrying class rebuilds its
 * Bundle from its properties every time arguments is read, so the values are fixed when the
 * factory is called. Actions that need no arguments use ActionOnlyNavDirections instead.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import android.`annotation`.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.addforecast.NavigatedFrom

/**
 * The private constructor blocks instances, so the companion functions are the only way in.
 */
class ContestDetailFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two requests with the same arguments compare
   * equal.
   */
  private data class ActionContestDetailFragmentSelf(
    val id: Long = 0L,
    val slug: String = "",
    val contestSlug: String = "empty",
    val isTournament: Boolean = false,
    val writeComment: Boolean = false,
    val idComment: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_contestDetailFragment_self

    override val arguments: Bundle
      @SuppressLint("SwitchIntDef")
      get() {
        // A new Bundle is made on every read, so changing one returned Bundle does not affect
        // later reads.
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("slug", this.slug)
        result.putString("contestSlug", this.contestSlug)
        result.putBoolean("isTournament", this.isTournament)
        result.putBoolean("writeComment", this.writeComment)
        // The default -1 for idComment sits beside a false writeComment default.
        result.putLong("idComment", this.idComment)
        return result
      }
  }

  /**
   * Only eeId, source and pos have no default. For example, toEventFragment(5, 1, 0) gives id=-1,
   * eeId=5, source=1, pos=0, slug="" and eventSlug="empty".
   */
  private data class ActionContestDetailFragmentToEventFragment(
    public val eeId: Int,
    public val source: Int,
    public val pos: Int,
    public val id: Int = -1,
    public val slug: String = "",
    public val eventSlug: String = "empty"
  ) : NavDirections {
    override val actionId: Int = R.id.action_contestDetailFragment_to_eventFragment

    override val arguments: Bundle
      @SuppressLint("SwitchIntDef")
      get() {
        val result = Bundle()
        // Bundle lookups go by these exact key strings, so a renamed key makes the receiving side
        // read its own default instead.
        result.putInt("id", this.id)
        result.putInt("eeId", this.eeId)
        result.putInt("source", this.source)
        result.putInt("pos", this.pos)
        result.putString("slug", this.slug)
        result.putString("eventSlug", this.eventSlug)
        return result
      }
  }

  private data class ActionContestDetailFragmentToSelectOutcomeFragment(
    public val from: NavigatedFrom,
    public val contestId: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_contestDetailFragment_to_selectOutcomeFragment

    override val arguments: Bundle
      @SuppressLint("SwitchIntDef")
      get() {
        val result = Bundle()
        // The type check runs by reflection each time the Bundle is built. Parcelable is tested
        // first, so a type that is both Parcelable and Serializable is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
          result.putParcelable("from", this.from as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
          // If NavigatedFrom is an enum, it reaches this branch, because Kotlin enums are
          // Serializable.
          result.putSerializable("from", this.from as Serializable)
        } else {
          // The exception is thrown when arguments is read, not when the factory builds the
          // object.
          throw UnsupportedOperationException(NavigatedFrom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("contestId", this.contestId)
        return result
      }
  }

  private data class ActionContestDetailFragmentToForecasterFragment(
    public val userId: Long,
    public val userName: String = "",
    public val userSlug: String = "empty"
  ) : NavDirections {
    override val actionId: Int = R.id.action_contestDetailFragment_to_forecasterFragment

    override val arguments: Bundle
      @SuppressLint("SwitchIntDef")
      get() {
        val result = Bundle()
        // userId is required, while the name and slug fall back to "" and "empty".
        result.putLong("userId", this.userId)
        result.putString("userName", this.userName)
        result.putString("userSlug", this.userSlug)
        return result
      }
  }

  /**
   * Self2 has the same fields, defaults and keys as the first self action. The two differ only in
   * actionId, so any difference in behaviour comes from the navigation graph.
   */
  private data class ActionContestDetailFragmentSelf2(
    val id: Long = 0L,
    val slug: String = "",
    val contestSlug: String = "empty",
    val isTournament: Boolean = false,
    val writeComment: Boolean = false,
    val idComment: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_contestDetailFragment_self2

    override val arguments: Bundle
      @SuppressLint("SwitchIntDef")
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

  companion object {
    /**
     * Every default here matches the data class default, so calling with no arguments gives the
     * same Bundle as constructing the class directly.
     */
    public fun actionContestDetailFragmentSelf(
      id: Long = 0L,
      slug: String = "",
      contestSlug: String = "empty",
      isTournament: Boolean = false,
      writeComment: Boolean = false,
      idComment: Long = -1L
    ): NavDirections = ActionContestDetailFragmentSelf(id, slug, contestSlug, isTournament,
        writeComment, idComment)

    public fun actionContestDetailFragmentToEventFragment(
      eeId: Int,
      source: Int,
      pos: Int,
      id: Int = -1,
      slug: String = "",
      eventSlug: String = "empty"
    ): NavDirections = ActionContestDetailFragmentToEventFragment(eeId, source, pos, id, slug,
        eventSlug)

    /**
     * from has no default, because the Bundle code above always needs a value to store.
     */
    public fun actionContestDetailFragmentToSelectOutcomeFragment(from: NavigatedFrom, contestId: Int = 0):
        NavDirections = ActionContestDetailFragmentToSelectOutcomeFragment(from, contestId)

    public fun actionContestDetailFragmentToForecasterFragment(
      userId: Long,
      userName: String = "",
      userSlug: String = "empty"
    ): NavDirections = ActionContestDetailFragmentToForecasterFragment(userId, userName, userSlug)

    /**
     * ActionOnlyNavDirections carries only the action id and supplies an empty Bundle.
     */
    public fun actionContestDetailFragmentToPersonalDataWebView(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contestDetailFragment_to_personalDataWebView)

    public fun actionContestDetailFragmentToContestsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contestDetailFragment_to_contestsFragment)

    public fun actionContestDetailFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contestDetailFragment_to_mainFragment)

    /**
     * This factory routes the same arguments as actionContestDetailFragmentSelf through the second
     * self action id.
     */
    public fun actionContestDetailFragmentSelf2(
      id: Long = 0L,
      slug: String = "",
      contestSlug: String = "empty",
      isTournament: Boolean = false,
      writeComment: Boolean = false,
      idComment: Long = -1L
    ): NavDirections = ActionContestDetailFragmentSelf2(id, slug, contestSlug, isTournament,
        writeComment, idComment)
  }
}
