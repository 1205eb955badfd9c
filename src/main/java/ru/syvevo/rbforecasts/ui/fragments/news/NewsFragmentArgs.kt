/*
 * Carries the news screen's single integer argument pos between a navigation Bundle, a
 * SavedStateHandle and a typed value. When the key is absent, every reader falls back to -1, the
 * same default as the constructor, so a screen opened without arguments sees -1.
 */
package ru.syvevo.rbforecasts.ui.fragments.news

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewsFragmentArgs(val pos: Int = -1) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("pos", this.pos)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("pos", this.pos)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsFragmentArgs {
            bundle.setClassLoader(NewsFragmentArgs::class.java.classLoader)
            val _pos : Int
            // The key is checked first so that a missing pos becomes -1 rather than the 0 that
            // getInt would return.
            if (bundle.containsKey("pos")) {
                _pos = bundle.getInt("pos")
            } else {
                _pos = -1
            }
            return NewsFragmentArgs(_pos)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsFragmentArgs {
            val _pos : Int = if (savedStateHandle.contains("pos")) {
                    savedStateHandle["pos"]
                    ?: throw IllegalArgumentException("Argument \"pos\" of type integer does not support null values")
                }
                else {
                    -1
                }
            return NewsFragmentArgs(_pos)
        }
    }
}
