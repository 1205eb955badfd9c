/*
 * Carries the two Long arguments, id and count, that the feedbacks screen receives, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "id" and "count". The to-methods
 * write both keys and the from-methods read them back, so a round trip gives an equal object.
 * Reading throws IllegalArgumentException if either key is absent, and the SavedStateHandle path
 * also throws if either value is null.
 */
package ru.syvevo.rbforecasts.ui.fragments.feedbacks

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FeedbacksAppFragmentArgs(
    val id: Long,
    val count: Long
) : NavArgs {
    /**
     * Writes both values as primitive longs, which is what fromBundle reads back with getLong.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putLong("count", this.count)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("count", this.count)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbacksAppFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = FeedbacksAppFragmentArgs::class.java.classLoader
            val __id : Long
            // The key is checked first because getLong would quietly return 0 for a missing key
            // instead of failing.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __count : Long
            if (bundle.containsKey("count")) {
                __count = bundle.getLong("count")
            } else {
                throw IllegalArgumentException("Required argument \"count\" is missing and does not have an android:defaultValue")
            }
            return FeedbacksAppFragmentArgs(__id, __count)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FeedbacksAppFragmentArgs {
            // Nullable because the handle can hold an explicit null under the key; after the null
            // check below it is smart-cast to Long for the constructor.
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __count : Long?
            if (savedStateHandle.contains("count")) {
                __count = savedStateHandle["count"]
                if (__count == null) {
                    throw IllegalArgumentException("Argument \"count\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"count\" is missing and does not have an android:defaultValue")
            }
            return FeedbacksAppFragmentArgs(__id, __count)
        }
    }
}
