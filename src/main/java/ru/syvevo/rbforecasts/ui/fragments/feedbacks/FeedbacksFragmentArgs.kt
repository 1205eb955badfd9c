/*
 * Holds the id and count Long arguments of the feedbacks screen and moves them in and out of a
 * Bundle or a SavedStateHandle under the keys "id" and "count". Writing always stores both keys,
 * and reading needs both of them. A missing key throws IllegalArgumentException, and so does a
 * null value found in the handle.
 */
package ru.syvevo.rbforecasts.ui.fragments.feedbacks

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FeedbacksFragmentArgs(
    val id: Long,
    val count: Long
) : NavArgs {

    /**
     * Both values go in as primitive longs so that fromBundle can read them with getLong.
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
        fun fromBundle(bundle: Bundle): FeedbacksFragmentArgs {
            // The class loader is set on the bundle before it is read.
            bundle.classLoader = FeedbacksFragmentArgs::class.java.classLoader
            val __id : Long
            // getLong alone would give 0 for an absent key, so presence is tested first to fail
            // loudly instead.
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
            return FeedbacksFragmentArgs(__id, __count)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FeedbacksFragmentArgs {
            // Typed Long? because a SavedStateHandle may store null under the key; once checked,
            // it is smart-cast to Long for the constructor call.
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
            return FeedbacksFragmentArgs(__id, __count)
        }
    }
}
