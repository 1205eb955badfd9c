/*
 * Passes the bookmaker's mini logo and company name to the result callback, then calls emitIfRetry
 * with repeatCount on the view model's setApiException.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.rbforecasts.extensions.emitIfRetry

internal class BookmakerDataHandler(private val result: (String, String) -> Unit,
                                    private val viewModel: NewsDetailViewModel,
                                    private val repeatCount: Long) {

    suspend operator fun invoke(bookmaker: UIBookmaker) {
        // Передаём логотип и название букмекера
        result(bookmaker.miniLogo, bookmaker.companyName)

        // Runs only after the callback has returned.
        viewModel.setApiException.emitIfRetry(repeatCount)
    }

}
