/*
 * Holds the bookmaker id screen's userId navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the "userId" key. Both readers yield -1L when the key is missing.
 * Because the type is a primitive long, the Bundle path cannot produce null. A SavedStateHandle
 * entry that is present but null raises IllegalArgumentException.
 */
package ru.syvevo.rbforecasts.ui.fragments.idBookmakers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class IdBookmakerFragmentArgs(
    val userId: Long = -1L
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userId", this.userId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdBookmakerFragmentArgs {
            bundle.setClassLoader(IdBookmakerFragmentArgs::class.java.classLoader)
            val __userId : Long
            if (bundle.containsKey("userId")) {
                // getLong returns a primitive, so a value of another type stored under this key
                // reads as 0 rather than null.
                __userId = bundle.getLong("userId")
            } else {
                __userId = -1L
            }
            return IdBookmakerFragmentArgs(__userId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IdBookmakerFragmentArgs {
            val __userId : Long?
            if (savedStateHandle.contains("userId")) {
                __userId = savedStateHandle["userId"]
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
                }
            } else {
                __userId = -1L
            }
            return IdBookmakerFragmentArgs(__userId)
        }
    }
}
