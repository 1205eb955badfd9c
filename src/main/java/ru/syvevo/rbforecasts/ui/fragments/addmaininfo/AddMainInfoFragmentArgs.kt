/*
 * Holds the required userId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "userId". Both readers throw IllegalArgumentException
 * when the key is absent, so the argument has no fallback value. The writers and readers must keep
 * using the same key string, or a round trip fails.
 */
package ru.syvevo.rbforecasts.ui.fragments.addmaininfo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddMainInfoFragmentArgs(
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
        fun fromBundle(bundle: Bundle): AddMainInfoFragmentArgs {
            bundle.classLoader = AddMainInfoFragmentArgs::class.java.classLoader
            val __userId : Long
            // The key is checked first because getLong returns 0 for a missing key. That would be
            // indistinguishable from a real userId of 0.
            if (bundle.containsKey("userId")) {
                __userId = bundle.getLong("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return AddMainInfoFragmentArgs(__userId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddMainInfoFragmentArgs {
            val __userId : Long?
            if (savedStateHandle.contains("userId")) {
                // contains only tests the key, so a stored null can still come back here. It is
                // rejected because userId is a non-null Long.
                __userId = savedStateHandle["userId"]
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return AddMainInfoFragmentArgs(__userId)
        }
    }
}
