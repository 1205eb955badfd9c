/*
 * Carries the login screen's navigation arguments and converts them to and from a Bundle and a
 * SavedStateHandle. The two writers store the same six keys under the property names, and the two
 * readers look them up by those exact strings, so a key renamed on one side must be renamed on the
 * other. loginState and pagePath are required and must be Parcelable or Serializable. The other
 * four arguments fall back to the constructor defaults when their key is absent. Reading throws
 * IllegalArgumentException when a required key is missing or any present key holds null.
 */
package ru.syvevo.rbforecasts.ui.fragments.login

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState

/**
 * Implements the Navigation component's NavArgs. The defaults used when a caller omits a value are
 * fromLogin false, slug and phoneNumber empty, and id -1. The readers reuse the same fallbacks.
 */
data class LoginFragmentArgs(
  val loginState: LoginState,
  val pagePath: NavigationPath,
  val fromLogin: Boolean = false,
  val slug: String = "",
  val phoneNumber: String = "",
  val id: Int = -1
) : NavArgs {
  /**
   * Checks Parcelable before Serializable, so a type that implements both is stored with
   * putParcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the runtime object, so the same branch is taken on
    // every call.
    if (Parcelable::class.java.isAssignableFrom(LoginState::class.java)) {
      result.putParcelable("loginState", this.loginState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoginState::class.java)) {
      result.putSerializable("loginState", this.loginState as Serializable)
    } else {
      // Throwing here discards the partly filled Bundle; the caller receives no result.
      throw UnsupportedOperationException(LoginState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The Bundle is keyed, so write order has no effect on reading.
    result.putBoolean("fromLogin", this.fromLogin)
    if (Parcelable::class.java.isAssignableFrom(NavigationPath::class.java)) {
      result.putParcelable("pagePath", this.pagePath as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NavigationPath::class.java)) {
      result.putSerializable("pagePath", this.pagePath as Serializable)
    } else {
      throw UnsupportedOperationException(NavigationPath::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // slug, phoneNumber and id are written even when they hold their defaults, so a round trip
    // through fromBundle gives back equal values either way.
    result.putString("slug", this.slug)
    result.putString("phoneNumber", this.phoneNumber)
    result.putInt("id", this.id)
    return result
  }

  /**
   * Mirrors toBundle with identical keys and the same Parcelable-first choice, so
   * fromSavedStateHandle can rebuild an equal instance.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(LoginState::class.java)) {
      result.set("loginState", this.loginState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoginState::class.java)) {
      result.set("loginState", this.loginState as Serializable)
    } else {
      throw UnsupportedOperationException(LoginState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Stored as a boxed Boolean. fromSavedStateHandle rejects a null under this key.
    result["fromLogin"] = this.fromLogin
    if (Parcelable::class.java.isAssignableFrom(NavigationPath::class.java)) {
      result.set("pagePath", this.pagePath as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NavigationPath::class.java)) {
      result.set("pagePath", this.pagePath as Serializable)
    } else {
      throw UnsupportedOperationException(NavigationPath::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result["slug"] = this.slug
    result["phoneNumber"] = this.phoneNumber
    result["id"] = this.id
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // Uses this class's loader so Parcelable values of app classes can be unmarshalled when the
      // Bundle is read.
      bundle.classLoader = LoginFragmentArgs::class.java.classLoader
      val __loginState : LoginState?
      if (bundle.containsKey("loginState")) {
        if (Parcelable::class.java.isAssignableFrom(LoginState::class.java) ||
            Serializable::class.java.isAssignableFrom(LoginState::class.java)) {
          // The stored value is cast to LoginState?. A present key holding null is rejected rather
          // than defaulted.
          __loginState = bundle.get("loginState") as LoginState?
          if (__loginState == null) {
            throw IllegalArgumentException("Argument \"loginState\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(LoginState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // loginState has no default, so an absent key fails instead of constructing the object.
        throw IllegalArgumentException("Required argument \"loginState\" is missing and does not have an android:defaultValue")
      }
      val __fromLogin : Boolean
      if (bundle.containsKey("fromLogin")) {
        // Read only when the key exists; otherwise the constructor default false is used.
        __fromLogin = bundle.getBoolean("fromLogin")
      } else {
        __fromLogin = false
      }
      val __pagePath : NavigationPath?
      if (bundle.containsKey("pagePath")) {
        if (Parcelable::class.java.isAssignableFrom(NavigationPath::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigationPath::class.java)) {
          __pagePath = bundle.get("pagePath") as NavigationPath?
          if (__pagePath == null) {
            throw IllegalArgumentException("Argument \"pagePath\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(NavigationPath::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pagePath\" is missing and does not have an android:defaultValue")
      }
      val __slug : String?
      if (bundle.containsKey("slug")) {
        // A present key mapped to null throws, while an absent key yields "". For example, a
        // Bundle with putString("slug", null) fails, but a Bundle without slug gives "".
        __slug = bundle.getString("slug")
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        __slug = ""
      }
      val __phoneNumber : String?
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber")
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        __phoneNumber = ""
      }
      val __id : Int
      if (bundle.containsKey("id")) {
        // Absent means -1, matching the constructor default.
        __id = bundle.getInt("id")
      } else {
        __id = -1
      }
      // The constructor is positional, so the values are passed in declaration order (loginState,
      // pagePath, fromLogin, ...), not in the order they were read.
      return LoginFragmentArgs(__loginState, __pagePath, __fromLogin, __slug, __phoneNumber, __id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
      val __loginState : LoginState?
      if (savedStateHandle.contains("loginState")) {
        if (Parcelable::class.java.isAssignableFrom(LoginState::class.java) ||
            Serializable::class.java.isAssignableFrom(LoginState::class.java)) {
          // A null stored under a present key throws, the same as in fromBundle.
          __loginState = savedStateHandle["loginState"]
          if (__loginState == null) {
            throw IllegalArgumentException("Argument \"loginState\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(LoginState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loginState\" is missing and does not have an android:defaultValue")
      }
      val __fromLogin : Boolean?
      if (savedStateHandle.contains("fromLogin")) {
        // Unlike fromBundle, which reads a primitive with getBoolean, this reads a nullable
        // Boolean and rejects an explicit null.
        __fromLogin = savedStateHandle["fromLogin"]
        if (__fromLogin == null) {
          throw IllegalArgumentException("Argument \"fromLogin\" of type boolean does not support null values")
        }
      } else {
        __fromLogin = false
      }
      val __pagePath : NavigationPath?
      if (savedStateHandle.contains("pagePath")) {
        if (Parcelable::class.java.isAssignableFrom(NavigationPath::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigationPath::class.java)) {
          __pagePath = savedStateHandle["pagePath"]
          if (__pagePath == null) {
            throw IllegalArgumentException("Argument \"pagePath\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(NavigationPath::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing pagePath fails the same way as a missing loginState, because neither has a
        // default.
        throw IllegalArgumentException("Required argument \"pagePath\" is missing and does not have an android:defaultValue")
      }
      val __slug : String?
      if (savedStateHandle.contains("slug")) {
        __slug = savedStateHandle["slug"]
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
        }
      } else {
        __slug = ""
      }
      val __phoneNumber : String?
      if (savedStateHandle.contains("phoneNumber")) {
        // A stored null throws, while an absent key falls back to "".
        __phoneNumber = savedStateHandle["phoneNumber"]
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        __phoneNumber = ""
      }
      val __id : Int?
      if (savedStateHandle.contains("id")) {
        // Read as a nullable Int so that an explicit null can be detected and rejected. An absent
        // key gives -1.
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
        }
      } else {
        __id = -1
      }
      // Same positional order as the fromBundle result, so both readers build equal instances from
      // equal contents.
      return LoginFragmentArgs(__loginState, __pagePath, __fromLogin, __slug, __phoneNumber, __id)
    }
  }
}
