/*
 * Builds the navigation actions that lead out of the news detail screen. One carries id,
 * scrollToComments, slug and newsSlug under R.id.action_newsDetailFragment_self; the other carries
 * no arguments toward R.id.action_newsDetailFragment_to_mainFragment. The class has a private
 * constructor, so callers use only the companion factories.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class NewsDetailFragmentDirections private constructor() {
    private data class ActionNewsDetailFragmentSelf(
        val id: Int,
        val scrollToComments: Boolean,
        val slug: String = "",
        val newsSlug: String = "empty"
    ) : NavDirections {
        override val actionId: Int = R.id.action_newsDetailFragment_self

        /**
         * The Bundle is rebuilt on every read and written under the same keys that
         * NewsDetailFragmentArgs.fromBundle reads, so the target screen can parse them.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id", this.id)
                result.putString("slug", this.slug)
                result.putString("newsSlug", this.newsSlug)
                result.putBoolean("scrollToComments", this.scrollToComments)
                return result
            }
    }

    companion object {
        fun actionNewsDetailFragmentSelf(
            id: Int,
            scrollToComments: Boolean,
            slug: String = "",
            newsSlug: String = "empty"
        ): NavDirections = ActionNewsDetailFragmentSelf(id, scrollToComments, slug, newsSlug)

        fun actionNewsDetailFragmentToMainFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_newsDetailFragment_to_mainFragment)
    }
}
