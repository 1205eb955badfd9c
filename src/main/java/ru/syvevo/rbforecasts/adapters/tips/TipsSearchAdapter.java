/*
 * Shows search-result posts as rows with an avatar and a title, and opens a post's detail screen
 * when its row is tapped. A tap hides the keyboard, waits 100 ms, then shows the MainActivity
 * progress screen and queues a task on the activity's handler thread. That task posts the
 * detail-fragment creation through a Handler. Every cast assumes the constructor's context is a
 * MainActivity. setTipsList swaps the list reference without any notify call, so the RecyclerView
 * sees new data only after the caller notifies it.
 */
package ru.syvevo.rbforecasts.adapters.tips;

import android.content.Context;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.models.requests.getposts.Post;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class TipsSearchAdapter extends RecyclerView.Adapter<TipsSearchAdapter.TipsSearchHolder> {

    private Context context;
    private List<Post> postList;

    public TipsSearchAdapter(Context context) {
        this.context = context;
        postList = new ArrayList<>();
    }

    @Override
    public TipsSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tip_search, parent, false);
        return new TipsSearchHolder(view);
    }

    @Override
    public void onBindViewHolder(TipsSearchHolder holder, int position) {
        // The position comes from the RecyclerView and must be within the current postList.
        Post post = postList.get(position);

        // With a null picture no load starts; any pending load is cleared and the avatar emptied.
        if (post.getPicture() != null) {
            // Glide ties the request to the avatar view, so a recycled row's earlier load is
            // replaced by this one.
            Glide.with(context)
                    .load(post.getPicture())
                    .dontAnimate()
                    .fitCenter()
                    .into(holder.civAvatarIsf);
        } else {
            Glide.clear(holder.civAvatarIsf);
            holder.civAvatarIsf.setImageDrawable(null);
        }

        holder.tvTitleIsf.setText(post.getTitle());

        holder.clItemIsf.setClickable(true);
        // A new listener is set on each bind, so the captured post always matches the row's
        // current data.
        holder.clItemIsf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cast needs the adapter's context to be a MainActivity; any other context
                // throws ClassCastException on tap.
                RBUtil.hideKeyboard((MainActivity) context);
                // Give the keyboard time to hide before opening the detail screen
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) context).showProgressBarScreen();
                        ((MainActivity) context).getRbHandlerThreadMain().postTask(replaceDetailFragment(post.getId(), post.getTitle()));

                    }
                }, 100);
            }
        });
    }

    /**
     * The returned task runs on whatever thread postTask uses; new Handler() binds to that
     * thread's Looper, so createDetailTipFragment is posted to the thread that ran the task.
     */
    private Runnable replaceDetailFragment(Integer id, String title) {
        return new Runnable() {
            @Override
            public void run() {

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) context).createDetailTipFragment(id, title);
                    }
                });

            }
        };
    }

    @Override
    public int getItemCount() {
        return postList.size();
    }

    /**
     * Only the reference is replaced; the caller keeps ownership of the list and must notify the
     * adapter.
     */
    public void setTipsList(List<Post> postList) {
        this.postList = postList;
    }

    public class TipsSearchHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout clItemIsf;
        public CircleImageView civAvatarIsf;
        public TextView tvTitleIsf;

        public TipsSearchHolder(View itemView) {
            super(itemView);
            clItemIsf = itemView.findViewById(R.id.clItemIsf);
            civAvatarIsf = itemView.findViewById(R.id.civAvatarIsf);
            tvTitleIsf = itemView.findViewById(R.id.tvTitleIsf);
        }
    }
}
