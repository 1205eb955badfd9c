/*
 * Carries the single required navigation argument, a Long id, in and out of a Bundle or a
 * SavedStateHandle under the key "id". Both readers throw IllegalArgumentException when the key is
 * absent. For example, toBundle on id 42 gives a Bundle that fromBundle reads back as id 42.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.subscribers

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForecasterSubscribersFragmentArgs(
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
        fun fromBundle(bundle: Bundle): ForecasterSubscribersFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read.
            bundle.classLoader = ForecasterSubscribersFragmentArgs::class.java.classLoader
            val __id : Long
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ForecasterSubscribersFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ForecasterSubscribersFragmentArgs {
            // Nullable because the handle may hold the key with a null value, which a Long
            // argument rejects.
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ForecasterSubscribersFragmentArgs(__id)
        }
    }
}
