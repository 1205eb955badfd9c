/*
 * Builds a collapsible section with a clickable header and an expandable area that holds a
 * vertical RecyclerView. The header shows a name, extra text and a rotating icon. A header click
 * goes through toggle to expand or collapse, which moves the expand layout and the icon together
 * and then reports the new state through onClicked. The children's instance state is packed into
 * this view's own SavedState rather than the window's shared container, and is unpacked again in
 * onRestoreInstanceState.
 */
package ru.syvevo.rbforecasts.customviews.contentexpand

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.ParcelCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.OutcomesExpandLayoutBinding
import ru.syvevo.rbforecasts.extensions.restoreChildViewStates
import ru.syvevo.rbforecasts.extensions.saveChildViewStates

class OutcomesExpandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Exposes the list so callers can attach an adapter; the vertical layout manager is already
     * set during inflation.
     */
    val recyclerView get() = binding.outcomesRv

    private lateinit var binding: OutcomesExpandLayoutBinding
    /**
     * Called with true after each expand and false after each collapse, including those from
     * setExpanded, not only header clicks.
     */
    var onClicked: (Boolean) -> Unit = {}

    /**
     * inflateView must run first because initAttr writes into binding, which is lateinit and would
     * throw if read before assignment.
     */
    init {
        inflateView()
        initAttr(attrs)
    }

    private fun inflateView() {
        // Inflated without attaching, then added once through addView below.
        binding = OutcomesExpandLayoutBinding
            .inflate(LayoutInflater.from(context), this, false)

        binding.header.setOnClickListener { toggle() }
        binding.outcomesRv.layoutManager =
            LinearLayoutManager(binding.outcomesRv.context, RecyclerView.VERTICAL, false)
        addView(binding.root)
    }

    private fun initAttr(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.OutcomesExpandView,
            0,
            0
        ).apply {
            // An absent attribute gives null, which leaves the name empty.
            binding.name.text = getString(R.styleable.OutcomesExpandView_outcomesName)
            // The TypedArray is recycled only after the name has been read from it.
            recycle()
        }
    }

    fun setName(name: String) {
        binding.name.text = name
    }

    fun setExtra(extra: String) {
        binding.extra.text = extra
    }

    /**
     * Sets the state without animation; onClicked still fires.
     */
    fun setExpanded(expanded:Boolean){
        if (expanded)
            expand(false)
        else
            collapse(false)
    }

    private fun toggle() {
        // Decides from the expand layout's own state, so the icon and callback follow whatever
        // that layout reports.
        if (binding.expandLayout.isExpanded) collapse() else expand()
    }

    private fun expand(animate:Boolean=true) {
        binding.expandLayout.expand(animate)
        expandIcon(animate)
        onClicked(true)
    }

    private fun collapse(animate:Boolean=true) {
        binding.expandLayout.collapse(animate)
        collapseIcon(animate)
        onClicked(false)
    }

    /**
     * Expanded shows the icon at 0 degrees and collapsed at 180; animated turns take 500 ms,
     * otherwise rotation is set at once.
     */
    private fun expandIcon(animate:Boolean) {
        binding.icon.apply {
            if(animate) animate().rotation(0f).setDuration(500).start()
            else rotation = 0f
        }
    }

    private fun collapseIcon(animate:Boolean) {
        binding.icon.apply {
            if(animate) animate().rotation(180f).setDuration(500).start()
            else rotation = 180f
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        Log.i("SavedState", "onSaveInstanceState")
        val saveState = OutcomesExpandView.SavedState(super.onSaveInstanceState())
        saveState.childrenStates = saveChildViewStates()
        return saveState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        Log.i("SavedState", "onRestoreInstanceState")
        // Any other state type goes straight to the superclass, leaving the children untouched.
        if (state is OutcomesExpandView.SavedState) {
            super.onRestoreInstanceState(state.superState)
            state.childrenStates?.let { restoreChildViewStates(it) }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    // Children states are kept inside this view's own SavedState
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Every instance inflates the same child ids, so saving children into the shared container
        // would let instances overwrite one another.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }


    class SavedState : BaseSavedState {

        internal var childrenStates: SparseArray<Parcelable>? = null

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Reads in the same order writeToParcel writes: superclass state first, then the children
         * array.
         */
        constructor(source: Parcel) : super(source) {
            Log.i("SavedState", "Reading children children state from sparse array")
            childrenStates = ParcelCompat.readSparseArray(
                source,
                this.javaClass.classLoader,
                Parcelable::class.java
            )
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            Log.i("SavedState", "Writing children state to sparse array")
            super.writeToParcel(out, flags)
            out.writeSparseArray(childrenStates as SparseArray<Any>)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<OutcomesExpandView.SavedState> =
                object : Parcelable.Creator<OutcomesExpandView.SavedState> {
                    override fun createFromParcel(source: Parcel): OutcomesExpandView.SavedState {
                        return OutcomesExpandView.SavedState(source)
                    }

                    override fun newArray(size: Int): Array<OutcomesExpandView.SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }


    }
}
