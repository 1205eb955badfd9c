/*
 * A collapsible section: tapping the header switches the body between expanded and collapsed and
 * turns the icon to match. Callers fill it through setTitleText and setBodyView. It starts
 * collapsed with no animation. On save, the child views' states go into this view's own SavedState
 * instead of the shared container, and they come back through onRestoreInstanceState.
 */
package ru.syvevo.rbforecasts.customviews.htmlcontent.spoiler

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.ParcelCompat
import ru.syvevo.rbforecasts.databinding.SpoilerViewBinding
import ru.syvevo.rbforecasts.extensions.restoreChildViewStates
import ru.syvevo.rbforecasts.extensions.saveChildViewStates

class SpoilerView @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {
    private lateinit var binding: SpoilerViewBinding
    init {
        inflateView()
    }

    private fun inflateView() {
        // Inflated without attaching and added only after collapse(false), so the body and icon
        // are already in the collapsed pose (icon at 180 degrees) when the view first appears.
        binding = SpoilerViewBinding.inflate(LayoutInflater.from(context), this, false)
        binding.header.setOnClickListener { toggle() }
        collapse(false)
        addView(binding.root)
    }

    fun setTitleText(text: CharSequence) {
        binding.titleText.text = text
    }

    fun setBodyView(view: View) {
        binding.bodyContent.addView(view)
    }

    /**
     * Expanded shows the icon at 0 degrees and collapsed at 180. The animate default of true is
     * what header taps use.
     */
    private fun expand(animate: Boolean = true) {
        binding.bodyView.expand(animate)
        expandIcon(animate)
    }

    private fun collapse(animate: Boolean = true) {
        binding.bodyView.collapse(animate)
        collapseIcon(animate)
    }

    private fun expandIcon(animate: Boolean) {
        val icon = binding.icon
        if (animate) {
            // A 500 ms rotation to the expanded pose, matching the collapse animation.
            icon.animate().rotation(0f).setDuration(500L).start()
        } else {
            icon.rotation = 0f
        }
    }

    private fun collapseIcon(animate: Boolean) {
        val icon = binding.icon
        if (animate) {
            icon.animate().rotation(180f).setDuration(500L).start()
        } else {
            icon.rotation = 180f
        }
    }

    private fun toggle() {
        when {
            // The body's current isExpanded flag chooses the direction, so a tap on an open
            // section closes it and a tap on a closed one opens it.
            binding.bodyView.isExpanded -> collapse()
            else -> expand()
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        Log.i("SavedState", "onSaveInstanceState")
        // The superState keeps this view's own framework state, and childrenStates carries the
        // child states collected from saveChildViewStates.
        val saveState = SavedState(super.onSaveInstanceState())
        saveState.childrenStates = saveChildViewStates()
        return saveState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        Log.i("SavedState", "onRestoreInstanceState")
        // A state that is not a SavedState is handed to the superclass unchanged, and no child
        // states are restored.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            state.childrenStates?.let {
                restoreChildViewStates(it)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Only this view freezes itself into the container, and its children are skipped. Their states
     * are saved inside SavedState by onSaveInstanceState, so children of several SpoilerViews that
     * share ids do not compete for one key in the container.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    class SavedState : BaseSavedState {

        /**
         * Null until onSaveInstanceState sets it or the parcel constructor reads it, and restore
         * skips it while null.
         */
        internal var childrenStates: SparseArray<Parcelable>? = null

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Reads in the same order writeToParcel writes: the super state first, then the sparse
         * array of child states.
         */
        constructor(`in`: Parcel) : super(`in`) {
            Log.i("SavedState", "Reading children children state from sparse array")
            childrenStates = ParcelCompat.readSparseArray(`in`, javaClass.classLoader, Parcelable::class.java)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            Log.i("SavedState", "Writing children state to sparse array")
            super.writeToParcel(out, flags)
            // The cast is needed because writeSparseArray takes a SparseArray of Any.
            @Suppress("UNCHECKED_CAST")
            out.writeSparseArray(childrenStates as SparseArray<Any>)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
             * looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
