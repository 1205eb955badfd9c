/*
 * Carries the single required Long argument "id" for the forecaster subscriptions screen, and
 * converts it to and from a Bundle or a SavedStateHandle under that same key. Both factory methods
 * throw IllegalArgumentException when the key is absent. fromSavedStateHandle also rejects a
 * stored null, because the id cannot be null.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.subscriptions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForecasterSubscriptionsFragmentArgs(
    val id: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForecasterSubscriptionsFragmentArgs {
            // Sets the class loader before the bundle is read.
            bundle.classLoader = ForecasterSubscriptionsFragmentArgs::class.java.classLoader
            val __id : Long
            if (bundle.containsKey("id")) {
                // containsKey is checked first because getLong returns 0 for a missing key, which
                // would hide an absent argument.
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ForecasterSubscriptionsFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ForecasterSubscriptionsFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                // The value is read as a nullable Long. After the null check below, it is
                // smart-cast for the constructor.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ForecasterSubscriptionsFragmentArgs(__id)
        }
    }
}
