package ru.syvevo.rbforecasts.appbase.utils

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Inflates the view binding class bindingClass with the fragment's layout inflater, through the
 * binding's static inflate(LayoutInflater). It is also the (Fragment) -> T that viewBinding takes.
 */
class FragmentInflateViewBinder<T : ViewBinding>(bindingClass: Class<T>) : (Fragment) -> T {

    private val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java)

    @Suppress("UNCHECKED_CAST")
    fun bind(fragment: Fragment): T = inflate.invoke(null, fragment.layoutInflater) as T

    override fun invoke(fragment: Fragment): T = bind(fragment)
}
