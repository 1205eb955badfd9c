/*
 * Holds the one required userId navigation argument for the forecaster rating screen and converts
 * it to and from a Bundle and a SavedStateHandle under the key "userId". Both readers throw
 * IllegalArgumentException when the key is absent. The SavedStateHandle reader also rejects a
 * stored null, because the property is a non-null Long.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.base

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ForecasterRatingFragmentArgs(
    public val userId: Long,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userId", this.userId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ForecasterRatingFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ForecasterRatingFragmentArgs::class.java.classLoader)
            val __userId : Long
            // The presence check comes first because getLong returns 0 for a missing key rather
            // than failing.
            if (bundle.containsKey("userId")) {
                __userId = bundle.getLong("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return ForecasterRatingFragmentArgs(__userId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForecasterRatingFragmentArgs {
            val __userId : Long?
            if (savedStateHandle.contains("userId")) {
                // Read as a nullable Long because the handle can hold an explicit null under a
                // present key.
                __userId = savedStateHandle["userId"]
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return ForecasterRatingFragmentArgs(__userId)
        }
    }
}
