/*
 * Builds the navigation actions that lead away from the main screen. Each private data class ties
 * one fixed action resource id to the values that destination needs. Every read of its arguments
 * packs those values into a new Bundle. The companion object's functions are the only way to
 * create these actions, and they return only the NavDirections interface. Bundle keys must match
 * the argument names each destination reads. Defaults such as -1, 0, "" or "empty" fill any value
 * the caller leaves out.
 */
package ru.syvevo.rbforecasts.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.rbforecasts.R

/**
 * The private constructor keeps the outer class from being instantiated, so callers reach the
 * actions only through the companion functions.
 */
class MainFragmentDirections private constructor() {
  /**
   * Login action. It is the only action whose arguments include domain objects rather than
   * primitives and strings, so its Bundle has to pick a serialization route for each of them.
   */
  private data class ActionMainFragmentToLoginFragment(
    val loginState: LoginState,
    val pagePath: NavigationPath,
    val fromLogin: Boolean = false,
    val slug: String = "",
    val phoneNumber: String = "",
    val id: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_loginFragment

    /**
     * A getter rather than a stored Bundle, so each read returns a new Bundle with the current
     * values. Data class equality still compares the constructor values.
     */
    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check looks at the declared class LoginState, not the runtime object, so the same
        // branch is taken on every call. Parcelable is tested first, so a type implementing both
        // interfaces is stored as Parcelable. If LoginState implements neither, every read of
        // arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(LoginState::class.java)) {
          result.putParcelable("loginState", loginState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginState::class.java)) {
          result.putSerializable("loginState", loginState as Serializable)
        } else {
          throw UnsupportedOperationException(LoginState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromLogin", fromLogin)
        // The same Parcelable-then-Serializable choice is made for NavigationPath under the key
        // "pagePath", with the same exception if neither applies.
        if (Parcelable::class.java.isAssignableFrom(NavigationPath::class.java)) {
          result.putParcelable("pagePath", pagePath as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationPath::class.java)) {
          result.putSerializable("pagePath", pagePath as Serializable)
        } else {
          throw UnsupportedOperationException(NavigationPath::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Empty strings and the -1 id are still written, so these keys are always present in the
        // Bundle whether or not the caller supplied them.
        result.putString("slug", slug)
        result.putString("phoneNumber", phoneNumber)
        result.putInt("id", id)
        return result
      }
  }

  /**
   * News action. Only id and scrollToComments are required. Note that slug defaults to "" while
   * newsSlug defaults to "empty", so the two defaults differ.
   */
  private data class ActionMainFragmentToNewsDetailFragment(
    val id: Int,
    val scrollToComments: Boolean,
    val slug: String = "",
    val newsSlug: String = "empty"
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_newsDetailFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putString("slug", this.slug)
        result.putString("newsSlug", this.newsSlug)
        result.putBoolean("scrollToComments", this.scrollToComments)
        return result
      }
  }

  /**
   * The key "BonusSlug" starts with a capital letter. Bundle keys are case-sensitive, so the
   * receiving side must read exactly this spelling.
   */
  private data class ActionMainFragmentToBonusDetailFragmentBK(
    val id: Long,
    val BonusSlug: String = "empty"
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_bonusDetailFragmentBK

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("BonusSlug", this.BonusSlug)
        return result
      }
  }

  /**
   * Bookmaker action. It takes a Long id, with slug defaulting to "" and bookmakerSlug to "empty".
   */
  private data class ActionMainFragmentToBookmakerDetailFragment(
    val id: Long,
    val slug: String = "",
    val bookmakerSlug: String = "empty"
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_bookmakerDetailFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("slug", this.slug)
        result.putString("bookmakerSlug", this.bookmakerSlug)
        return result
      }
  }

  /**
   * Both values have defaults, so this action can be created with no arguments, giving forecastId
   * -1 and forecastSlug "empty".
   */
  private data class ActionMainFragmentToForecastFragment(
    val forecastId: Long = -1,
    val forecastSlug: String = "empty"
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_forecastFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("forecastId", this.forecastId)
        result.putString("forecastSlug", this.forecastSlug)
        return result
      }
  }

  /**
   * eeId, source and pos have no defaults and must always be given. Only id and the two slugs fall
   * back to defaults.
   */
  private data class ActionMainFragmentToEventFragment(
    val eeId: Int,
    val source: Int,
    val pos: Int,
    val id: Int = -1,
    val slug: String = "",
    val eventSlug: String = "empty"
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_eventFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putInt("eeId", this.eeId)
        result.putInt("source", this.source)
        result.putInt("pos", this.pos)
        result.putString("slug", this.slug)
        result.putString("eventSlug", this.eventSlug)
        return result
      }
  }

  /**
   * Every value is optional here. Unlike most other actions, id defaults to 0, while idComment
   * defaults to -1.
   */
  private data class ActionMainFragmentToContestDetailFragment(
    val id: Long = 0,
    val slug: String = "",
    val contestSlug: String = "empty",
    val isTournament: Boolean = false,
    val writeComment: Boolean = false,
    val idComment: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_contestDetailFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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

  /**
   * The keys here are user-prefixed ("userId", "userName", "userSlug") rather than the "id"/"slug"
   * names used by other actions.
   */
  private data class ActionMainFragmentToForecasterFragment(
    val userId: Long,
    val userName: String = "",
    val userSlug: String = "empty"
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_forecasterFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        result.putString("userName", this.userName)
        result.putString("userSlug", this.userSlug)
        return result
      }
  }

  /**
   * As with "BonusSlug", the key "AppSlug" is capitalized and must be read with that exact case.
   */
  private data class ActionMainFragmentToAppDetailFragment(
    val id: Long,
    val slug: String = "",
    val AppSlug: String = "empty"
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_appDetailFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("slug", this.slug)
        result.putString("AppSlug", this.AppSlug)
        return result
      }
  }

  /**
   * Each factory repeats its data class's defaults and passes values by position. The parameter
   * order must therefore stay aligned with the constructor, or values of the same type would swap
   * silently.
   */
  companion object {
    /**
     * loginState and pagePath are required. For example, calling it with only those two yields
     * fromLogin false, slug "", phoneNumber "" and id -1.
     */
    fun actionMainFragmentToLoginFragment(
      loginState: LoginState,
      pagePath: NavigationPath,
      fromLogin: Boolean = false,
      slug: String = "",
      phoneNumber: String = "",
      id: Int = -1
    ): NavDirections = ActionMainFragmentToLoginFragment(loginState, pagePath, fromLogin, slug, phoneNumber, id)

    fun actionMainFragmentToNewsDetailFragment(
      id: Int,
      scrollToComments: Boolean,
      slug: String = "",
      newsSlug: String = "empty"
    ): NavDirections = ActionMainFragmentToNewsDetailFragment(id, scrollToComments, slug, newsSlug)

    fun actionMainFragmentToBonusDetailFragmentBK(id: Long, BonusSlug: String = "empty"):
        NavDirections = ActionMainFragmentToBonusDetailFragmentBK(id, BonusSlug)

    fun actionMainFragmentToBookmakerDetailFragment(
      id: Long,
      slug: String = "",
      bookmakerSlug: String = "empty"
    ): NavDirections = ActionMainFragmentToBookmakerDetailFragment(id, slug, bookmakerSlug)

    fun actionMainFragmentToForecastFragment(forecastId: Long = -1, forecastSlug: String = "empty"):
        NavDirections = ActionMainFragmentToForecastFragment(forecastId, forecastSlug)

    /**
     * For example, actionMainFragmentToEventFragment(5, 2, 0) gives eeId 5, source 2, pos 0, id
     * -1, slug "" and eventSlug "empty".
     */
    fun actionMainFragmentToEventFragment(
      eeId: Int,
      source: Int,
      pos: Int,
      id: Int = -1,
      slug: String = "",
      eventSlug: String = "empty"
    ): NavDirections = ActionMainFragmentToEventFragment(eeId, source, pos, id, slug, eventSlug)

    /**
     * With no arguments this yields id 0, slug "", contestSlug "empty", both flags false and
     * idComment -1.
     */
    fun actionMainFragmentToContestDetailFragment(
      id: Long = 0,
      slug: String = "",
      contestSlug: String = "empty",
      isTournament: Boolean = false,
      writeComment: Boolean = false,
      idComment: Long = -1
    ): NavDirections = ActionMainFragmentToContestDetailFragment(id, slug, contestSlug,
        isTournament, writeComment, idComment)

    fun actionMainFragmentToForecasterFragment(
      userId: Long,
      userName: String = "",
      userSlug: String = "empty"
    ): NavDirections = ActionMainFragmentToForecasterFragment(userId, userName, userSlug)

    /**
     * The app-detail factory forwards id, slug and AppSlug in constructor order.
     */
    fun actionMainFragmentToAppDetailFragment(
      id: Long,
      slug: String = "",
      AppSlug: String = "empty"
    ): NavDirections = ActionMainFragmentToAppDetailFragment(id, slug, AppSlug)
  }
}
