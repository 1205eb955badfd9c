/*
 * Carries the two navigation arguments for the subscription screen: a required user id and an
 * optional tab index. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "id" and "tab". Reading throws IllegalArgumentException when "id" is absent, and a missing "tab"
 * becomes 0.
 */
package ru.syvevo.rbforecasts.ui.fragments.subsManagment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SubscriptionManagementFragmentArgs(
    val id: Long,
    val tab: Int = 0,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putInt("tab", this.tab)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("tab", this.tab)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionManagementFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(SubscriptionManagementFragmentArgs::class.java.classLoader)
            val __id : Long
            if (bundle.containsKey("id")) {
                // getLong runs only after containsKey succeeds, so an absent id throws instead of
                // being read as the default zero.
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __tab : Int
            __tab = if (bundle.containsKey("tab")) {
                bundle.getInt("tab")
            } else {
                0
            }
            return SubscriptionManagementFragmentArgs(__id, __tab)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SubscriptionManagementFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                // A handle can hold null under a present key, and the Long property cannot take
                // it, so a null id is rejected with an exception.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __tab : Int?
            if (savedStateHandle.contains("tab")) {
                __tab = savedStateHandle["tab"]
                if (__tab == null) {
                    throw IllegalArgumentException("Argument \"tab\" of type integer does not support null values")
                }
            } else {
                // An absent tab opens the first page, the same as the constructor default.
                __tab = 0
            }
            return SubscriptionManagementFragmentArgs(__id, __tab)
        }
    }
}
