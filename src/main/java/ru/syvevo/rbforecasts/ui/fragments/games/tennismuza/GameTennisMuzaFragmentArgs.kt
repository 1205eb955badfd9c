/*
 * Holds the tennis game screen's single navigation argument, "url", and converts it to and from a
 * Bundle or a SavedStateHandle under the same "url" key. The two companion readers mirror each
 * other. A missing key falls back to the empty string. A key that is present but holds null is
 * rejected with IllegalArgumentException, so a constructed object's url is never null.
 */
package ru.syvevo.rbforecasts.ui.fragments.games.tennismuza

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GameTennisMuzaFragmentArgs(
    val url: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameTennisMuzaFragmentArgs {
            bundle.setClassLoader(GameTennisMuzaFragmentArgs::class.java.classLoader)
            val __url : String
            if (bundle.containsKey("url")) {
                // getString returns null for an explicit null entry, and the elvis turns that into
                // an exception instead of the empty-string default.
                __url = bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                __url = ""
            }
            return GameTennisMuzaFragmentArgs(__url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GameTennisMuzaFragmentArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                __url = ""
            }
            return GameTennisMuzaFragmentArgs(__url)
        }
    }
}
