/*
 * Carries one Long argument, userId, for a navigation destination and converts it to and from a
 * Bundle or a SavedStateHandle under the key "userId". Both readers return -1 when the key is
 * absent, which matches the constructor default. So a caller that never set the argument sees the
 * same value on either path.
 */
package ru.syvevo.rbforecasts.ui.fragments.subscribeBonus

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SubscribeBonusFragmentArgs(
    val userId: Long = -1L
) : NavArgs {
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["userId"] = this.userId
        return result
    }
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
    }
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscribeBonusFragmentArgs {
            val __userId : Long
            if (savedStateHandle.contains("userId")) {
                // A key that is present but holds null throws instead of falling back to -1,
                // because userId cannot be null.
                __userId = savedStateHandle.get<Long>("userId")
                    ?: throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
            } else {
                __userId = -1L
            }
            return SubscribeBonusFragmentArgs(__userId)
        }
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscribeBonusFragmentArgs {
            // The bundle's class loader is set to this class's loader before any key is read.
            bundle.classLoader = SubscribeBonusFragmentArgs::class.java.classLoader
            val __userId : Long
            if (bundle.containsKey("userId")) {
                __userId = bundle.getLong("userId")
            } else {
                __userId = -1L
            }
            return SubscribeBonusFragmentArgs(__userId)
        }
    }
}
