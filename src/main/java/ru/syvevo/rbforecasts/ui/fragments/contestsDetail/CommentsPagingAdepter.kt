/*
 * Shows a paged list of comments in a RecyclerView, one row per comment with author, avatar,
 * badge, counters, date and an inline list of replies. Each row is bound by ItemViewHolder, which
 * forwards reply taps through replyBtnClick with the comment id. submitListData starts a 30-second
 * coroutine job and hands the PagingData to the paging base adapter. awaitSubmitList suspends on
 * that job, so submitListData must run first, or reading the lateinit job throws.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import coil.Coil
import coil.request.ImageRequest

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ForecastCommentItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.forecast.adapter.CommentsAdapter
import ru.syvevo.rbforecasts.utils.RBUtil

/**
 * When non-empty, every row shows this name in parentName; the default empty string hides that
 * label on all rows.
 */
class CommentsPagingAdepter(
    val repliedAuthorName:String =""

    ) : BasePagingAdapter<ViewBinding, UICommentModel, BaseViewHolder<UICommentModel, ViewBinding>>(){

        /**
         * The click listener reads this property at tap time, so assigning it after rows are bound
         * still takes effect; the default ignores taps.
         */
        var replyBtnClick:(replyId:Int)-> Unit={}


        /**
         * Assigned only in submitListData and replaced on each call.
         */
        lateinit var job: Job

         private var onCommitCallback : () -> Unit = { MainScope().launch { job.cancelAndJoin() } }



        inner class ItemViewHolder(private val binding: ForecastCommentItemLayoutBinding) :
            BaseViewHolder<UICommentModel, ViewBinding>(binding) {

            /**
             * Each branch either sets or hides its view, which matters because recycled holders
             * keep the previous item's state otherwise.
             */
            override fun bind(item: UICommentModel,context: Context) = with(binding) {
                if(repliedAuthorName.isNotEmpty()){
                    parentName.text=repliedAuthorName
                    parentName.show(true)
                }else{
                    parentName.show(false)
                }


                replyBtn.setOnClickListener {
                    replyBtnClick(item.id)
                }

                // A new CommentsAdapter is built on every bind and given this comment's author
                // name, so each reply row can show whom it answers.
                if(item.children.isNotEmpty()){
                    val authorName = context.getString(R.string.merge_two_strings, item.author.firstName,item.author.lastName)
                    val commentsAdapter = CommentsAdapter(authorName)
                    repliesRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    repliesRv.adapter = commentsAdapter
                    commentsAdapter.submitList(item.children)
                    repliesRv.show(true)
                }else{
                    repliesRv.show(false)
                }



                val imageView: ImageView = authorImg
                // Coil loads the thumbnail asynchronously and writes it straight into the target
                // view.
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(item.author.avatar.thumbnailUri)
                        .target(imageView)
                        .build()
                )

                commentAuthorName.text=context.getString(R.string.merge_two_strings, item.author.firstName,item.author.lastName)
                contentExpandTextView.setContent(item.content)
                likes.setCountText(item.likes.likes.toString())
                dislikes.setCountText(item.likes.dislikes.toString())
                // Counts only direct children; replies to replies are not included.
                comments.setCountText("${item.children.size}")
              commentDate.text=RBUtil.getStringDateLocale(item.publishedAt)
                // Labels other than these five clear badgeIconImg.
                when(item.author.label){
                    "Основатель"->{binding.badgeIconImg.setImageResource(R.drawable.label_founder)}
                    "Фанат"->{binding.badgeIconImg.setImageResource(R.drawable.label_fan)}
                    "Любитель"->{binding.badgeIconImg.setImageResource(R.drawable.label_amateur)}
                    "Новичок"->{binding.badgeIconImg.setImageResource(R.drawable.label_beginner)}
                    "Модератор"->{binding.badgeIconImg.setImageResource(R.drawable.label_moderator)}
                    else->{binding.badgeIconImg.setImageDrawable(null)}
                }



            }

            /**
             * Row taps do nothing; only the reply button reacts.
             */
            override fun onItemClick(item: UICommentModel) {
            }

        }

    /**
     * There is one row type, so viewType is not used.
     */
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<UICommentModel, ViewBinding> =
            ItemViewHolder(
                ForecastCommentItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )



    /**
     * Each call makes a new MainScope and job, so awaitSubmitList waits only on the most recent
     * submission.
     */
    fun submitListData(lifecycle: Lifecycle, list: PagingData<UICommentModel>){
        val scope = MainScope()
        // launch starts the coroutine at once, so the job completes 30000 ms later unless
        // cancelled first.
        job = scope.launch {delay(30000)}
        job.start()
        submitData(
            lifecycle,
            list
        )
    }


    /**
     * Suspends until the latest job completes after its delay or is cancelled; join returns
     * normally in both cases.
     */
    suspend fun awaitSubmitList() {
            job.join()
    }

    /**
     * True only when both lists are non-empty and ids match pair by pair over the shorter length,
     * so ids [1,2] against [1] gives true, while an empty or null side gives false.
     */
    private fun List<UICommentModel>?.equals(list: List<UICommentModel>?): Boolean {
        if (!this.isNullOrEmpty() && !list.isNullOrEmpty()) {
            this.zip(list).forEach { (first, second) ->
                if (first.id != second.id) {
                    return false
                }
            }
            return true
        }
        return false
    }

}
