package ru.syvevo.rbforecasts.appbase.utils

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Inflates the view binding class bindingClass with the activity's layout inflater, through the
 * binding's static inflate(LayoutInflater).
 */
class ActivityInflateViewBinder<T : ViewBinding>(bindingClass: Class<T>) {

    private val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java)

    @Suppress("UNCHECKED_CAST")
    fun bind(activity: Activity): T = inflate.invoke(null, activity.layoutInflater) as T
}
