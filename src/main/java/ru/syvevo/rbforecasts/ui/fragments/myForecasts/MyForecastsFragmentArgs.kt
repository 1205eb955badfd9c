/*
 * Carries one required Long argument, id, writing it under the key "id" into a Bundle or
 * SavedStateHandle. It reads it back from either and throws IllegalArgumentException when it is
 * absent.
 */
package ru.syvevo.rbforecasts.ui.fragments.myForecasts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyForecastsFragmentArgs(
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
        fun fromBundle(bundle: Bundle): MyForecastsFragmentArgs {
            bundle.classLoader = MyForecastsFragmentArgs::class.java.classLoader
            val __id : Long
            // The key is checked first because getLong returns 0 for a missing key, which would
            // pass as a real id.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return MyForecastsFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyForecastsFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // A key stored with a null value is rejected, since id cannot be null.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return MyForecastsFragmentArgs(__id)
        }
    }
}
