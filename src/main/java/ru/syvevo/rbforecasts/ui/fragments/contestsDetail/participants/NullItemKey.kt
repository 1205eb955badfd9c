/*
 * A key function that returns null for every item it is given.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

internal class NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
