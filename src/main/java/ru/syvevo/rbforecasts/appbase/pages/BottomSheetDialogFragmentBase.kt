package ru.syvevo.rbforecasts.appbase.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose view is its binding's root; initView and then initListeners run once the
 * view exists.
 */
abstract class BottomSheetDialogFragmentBase<ViewBind : ViewBinding> : BottomSheetDialogFragment() {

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
