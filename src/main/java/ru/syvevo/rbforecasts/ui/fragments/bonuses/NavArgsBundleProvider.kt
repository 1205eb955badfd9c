/*
 * Returns the fragment's arguments bundle, read anew on each call, and throws
 * IllegalStateException naming the fragment when it has none.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NavArgsBundleProvider(private val thisNavArgs: Fragment) :
    Lambda<Bundle>(0), Function0<Bundle> {

    override fun invoke(): Bundle = thisNavArgs.arguments
        ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
}
