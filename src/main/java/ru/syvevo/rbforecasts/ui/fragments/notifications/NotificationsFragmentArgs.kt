/*
 * Carries the one required userId navigation argument for the notifications screen and converts it
 * to and from a Bundle or a SavedStateHandle. Both directions use the same "userId" key, so
 * writing with toBundle or toSavedStateHandle and reading back with the matching companion factory
 * gives an equal instance.
 */
package ru.syvevo.rbforecasts.ui.fragments.notifications

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationsFragmentArgs(
        val userId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userId", this.userId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationsFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = NotificationsFragmentArgs::class.java.classLoader
            val __userId : Long
            // A missing key throws instead of falling back to a default value.
            if (bundle.containsKey("userId")) {
                __userId = bundle.getLong("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return NotificationsFragmentArgs(__userId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NotificationsFragmentArgs {
            val __userId : Long?
            if (savedStateHandle.contains("userId")) {
                __userId = savedStateHandle["userId"]
                // A present key that holds null is rejected as well, so the non-null Long
                // constructor parameter is always satisfied.
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return NotificationsFragmentArgs(__userId)
        }
    }
}
