/*
 * Reacts to comment errors on the news detail screen: each non-null error resyncs comment list
 * visibility, maps the error type to a message, shows it in a long Snackbar and scrolls to the
 * bottom.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import android.view.View
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.extensions.scrollToBottom

class CommentErrorCollector(
    private val fragment: NewsDetailFragment,
    private val viewModel: NewsDetailViewModel
) : FlowCollector<StateData<UiError>?> {
    override suspend fun emit(value: StateData<UiError>?) {
        // Null values are ignored.
        value ?: return
        // Launching in the fragment's lifecycleScope lets emit return at once, while the UI work
        // runs on the main thread and is cancelled when the fragment is destroyed.
        fragment.lifecycleScope.launch {
            fragment.binding.run {
                val currentList = fragment.commentsAdapter.currentList
                commentsRv.visibility = if (currentList.isNotEmpty()) View.VISIBLE else View.GONE
                emptyComments.visibility = if (currentList.isEmpty()) View.VISIBLE else View.GONE
            }
            val errorInfo = value.data.errorInfo
            // Unknown error types yield no message text, and the second send-error type prefers
            // the error's own message.
            val errorText = when (errorInfo.type) {
                "error_send_comment_1" -> viewModel.getString(R.string.failed_post_comment)
                "error_send_comment_2" -> errorInfo.message ?: viewModel.getString(R.string.failed_post_comment)
                "error_get_comment" -> viewModel.getString(R.string.failed_get_comment)
                else -> ""
            }
            Snackbar.make(fragment.requireView(), errorText, Snackbar.LENGTH_LONG).show()
            fragment.binding.nestedScrollView.scrollToBottom()
        }
    }
}
