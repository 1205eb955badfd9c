/*
 * Carries the arguments for a login screen and converts them to and from a Bundle or a
 * SavedStateHandle, so they can be passed when navigating and read back when state is restored.
 * Each writer stores every field under a fixed string key, and the matching reader looks up the
 * same keys, so a key renamed in one method must be renamed in its counterpart. On read,
 * loginState and pagePath are required, while slug, phoneNumber and id fall back to the same
 * defaults the constructor declares. Objects are stored as Parcelable or Serializable, depending
 * on which interface their class implements at runtime. A class that implements neither interface
 * causes an UnsupportedOperationException on both write and read.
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
 * Only loginState and pagePath lack defaults; the other three default to empty strings and -1. The
 * readers reproduce those defaults when a key is absent, so a round trip through toBundle and
 * fromBundle gives back an equal object.
 */
data class LoginFragmentOldArgs(
    val loginState: LoginState,
    val pagePath: NavigationPath,
    val slug: String = "",
    val phoneNumber: String = "",
    val id: Int = -1
): NavArgs {
    /**
     * Writes all five keys every time, including default values, so fromBundle never has to fall
     * back to a default for a bundle this method produced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // This class check picks the put method, and Parcelable wins when a type implements both
        // interfaces. The cast runs only after the check confirms the interface, so it cannot fail
        // here.
        if (Parcelable::class.java.isAssignableFrom(LoginState::class.java)) {
            result.putParcelable("loginState", this.loginState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginState::class.java)) {
            result.putSerializable("loginState", this.loginState as Serializable)
        } else {
            // The exception escapes before the bundle is returned, so the caller gets no partly
            // filled result.
            throw UnsupportedOperationException(LoginState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(NavigationPath::class.java)) {
            result.putParcelable("pagePath", this.pagePath as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationPath::class.java)) {
            result.putSerializable("pagePath", this.pagePath as Serializable)
        } else {
            throw UnsupportedOperationException(NavigationPath::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // These fields are non-null Kotlin types, so they go straight in with no null check on
        // write.
        result.putString("slug", this.slug)
        result.putString("phoneNumber", this.phoneNumber)
        result.putInt("id", this.id)
        return result
    }

    /**
     * Mirrors toBundle but stores into a fresh SavedStateHandle through its indexed set, using the
     * same keys that fromSavedStateHandle expects.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LoginState::class.java)) {
            result["loginState"] = this.loginState as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(LoginState::class.java)) {
            result["loginState"] = this.loginState as Serializable
        } else {
            throw UnsupportedOperationException(LoginState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(NavigationPath::class.java)) {
            result["pagePath"] = this.pagePath as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(NavigationPath::class.java)) {
            result["pagePath"] = this.pagePath as Serializable
        } else {
            throw UnsupportedOperationException(NavigationPath::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result["slug"] = this.slug
        result["phoneNumber"] = this.phoneNumber
        result["id"] = this.id
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentOldArgs {
            // Setting the class loader lets the bundle unmarshal Parcelable or Serializable values
            // whose classes belong to this app. Without it, reading loginState or pagePath from a
            // bundle restored from a parcel can fail to find those classes.
            bundle.setClassLoader(LoginFragmentOldArgs::class.java.classLoader)
            val loginState: LoginState?
            if (bundle.containsKey("loginState")) {
                // Repeats the type rule on read, so an unstorable type fails with the same message
                // as on write, before any lookup.
                if (!Parcelable::class.java.isAssignableFrom(LoginState::class.java) && !Serializable::class.java.isAssignableFrom(
                        LoginState::class.java
                    )
                ) {
                    throw UnsupportedOperationException(LoginState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Reads through the untyped bundle get and casts. A value of another type under
                // this key makes the cast throw ClassCastException, while a stored null passes the
                // cast and is rejected just below.
                loginState = bundle["loginState"] as LoginState?
                if (loginState == null) {
                    throw IllegalArgumentException("Argument \"loginState\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error for both required arguments, unlike the optional ones
                // further down.
                throw IllegalArgumentException("Required argument \"loginState\" is missing and does not have an android:defaultValue")
            }
            val pagePath: NavigationPath?
            if (bundle.containsKey("pagePath")) {
                if (!Parcelable::class.java.isAssignableFrom(NavigationPath::class.java) && !Serializable::class.java.isAssignableFrom(
                        NavigationPath::class.java
                    )
                ) {
                    throw UnsupportedOperationException(NavigationPath::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                pagePath = bundle["pagePath"] as NavigationPath?
                if (pagePath == null) {
                    throw IllegalArgumentException("Argument \"pagePath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pagePath\" is missing and does not have an android:defaultValue")
            }

            val slug: String
            // A key that is present but holds null is told apart from an absent key: the first
            // throws, the second gives the empty-string default. For example, a bundle holding
            // only loginState and pagePath yields slug "", phoneNumber "" and id -1.
            if (bundle.containsKey("slug")) {
                slug = bundle.getString("slug")
                    ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            } else {
                slug = ""
            }

            val phoneNumber: String
            if (bundle.containsKey("phoneNumber")) {
                phoneNumber = bundle.getString("phoneNumber")
                    ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
            } else {
                phoneNumber = ""
            }

            // getInt returns 0 instead of failing when the key holds a value that is not an Int,
            // so only an absent key yields -1.
            val id: Int = if (bundle.containsKey("id")) {
                bundle.getInt("id")
            } else {
                -1
            }

            return LoginFragmentOldArgs(loginState, pagePath, slug, phoneNumber, id)
        }

        /**
         * Applies the same checks and defaults as fromBundle, reading from a SavedStateHandle
         * instead, and needs no class-loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentOldArgs {
            val loginState: LoginState?
            if (savedStateHandle.contains("loginState")) {
                if (!Parcelable::class.java.isAssignableFrom(LoginState::class.java) && !Serializable::class.java.isAssignableFrom(
                        LoginState::class.java
                    )
                ) {
                    throw UnsupportedOperationException(LoginState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored null passes this nullable cast and is rejected on the next line. A
                // missing key never reaches the cast.
                loginState = savedStateHandle["loginState"] as LoginState?
                if (loginState == null) {
                    throw IllegalArgumentException("Argument \"loginState\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loginState\" is missing and does not have an android:defaultValue")
            }

            val pagePath: NavigationPath?
            if (savedStateHandle.contains("pagePath")) {
                if (!Parcelable::class.java.isAssignableFrom(NavigationPath::class.java) && !Serializable::class.java.isAssignableFrom(
                        NavigationPath::class.java
                    )
                ) {
                    throw UnsupportedOperationException(NavigationPath::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                pagePath = savedStateHandle["pagePath"] as NavigationPath?
                if (pagePath == null) {
                    throw IllegalArgumentException("Argument \"pagePath\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pagePath\" is missing and does not have an android:defaultValue")
            }

            val slug: String?
            if (savedStateHandle.contains("slug")) {
                // The stored value's type is taken from the declared String? variable, and the
                // following check turns a stored null into an IllegalArgumentException.
                slug = savedStateHandle["slug"]
                if (slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
                }
            } else {
                slug = ""
            }

            val phoneNumber: String?
            if (savedStateHandle.contains("phoneNumber")) {
                phoneNumber = savedStateHandle["phoneNumber"]
                if (phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                phoneNumber = ""
            }

            val id: Int
            if (savedStateHandle.contains("id")) {
                // Unlike fromBundle, a stored null id is rejected explicitly here, since the Int
                // field cannot hold null. An absent key still gives -1.
                id = savedStateHandle["id"]
                    ?: throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
            } else {
                id = -1
            }

            // The null checks above smart-cast slug and phoneNumber to non-null String, which the
            // constructor requires.
            return LoginFragmentOldArgs(loginState, pagePath, slug, phoneNumber, id)
        }
    }
}
