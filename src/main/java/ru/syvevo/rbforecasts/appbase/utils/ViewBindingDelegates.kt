package ru.syvevo.rbforecasts.appbase.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The fragment's binding, made by createMethod on first use (which may be onCreateView, so the
 * binding's root can be the fragment's view) and kept until the fragment's view is destroyed; the
 * next view gets a new binding.
 */
fun <T : ViewBinding> Fragment.viewBinding(createMethod: (Fragment) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingProperty(createMethod)

@JvmName("viewBindingOf")
fun <T : ViewBinding> viewBinding(fragment: Fragment, createMethod: (Fragment) -> T): ReadOnlyProperty<Fragment, T> =
    fragment.viewBinding(createMethod)

inline fun <reified T : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> =
    viewBinding(FragmentInflateViewBinder(T::class.java))

/**
 * The activity's binding, made by createMethod on first use and kept for the activity's life.
 */
fun <T : ViewBinding> ComponentActivity.viewBinding(createMethod: (Activity) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { createMethod(this) }

private class FragmentViewBindingProperty<T : ViewBinding>(
    private val createMethod: (Fragment) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null
    private var observingViews = false

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        if (!observingViews) {
            observingViews = true
            clearOnViewDestroy(thisRef)
        }
        return createMethod(thisRef).also { binding = it }
    }

    private fun clearOnViewDestroy(fragment: Fragment) {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
            viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // The view's lifecycle ends before the fragment's onDestroyView runs, which
                    // may still read the binding, so the binding is dropped right after.
                    val destroyed = binding
                    mainHandler.post { if (binding === destroyed) binding = null }
                }
            })
        }
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
