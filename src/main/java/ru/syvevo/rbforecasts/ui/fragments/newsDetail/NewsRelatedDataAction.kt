/*
 * A suspending callable with no fields; calling it has no effect.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

internal class NewsRelatedDataAction {

    suspend operator fun invoke() {
        // Ничего не делает
    }

}
