package ru.syvevo.rbforecasts.appbase.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose view is its binding's root; initView and then initListeners run once the view
 * exists.
 */
abstract class DialogFragmentBase<ViewBind : ViewBinding> : DialogFragment() {

    abstract val binding: ViewBind

    protected abstract fun initView()
    protected open fun initListeners() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListeners()
    }
}
