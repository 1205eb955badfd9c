/*
 * Binds tip posts into cards laid out as a grid or a list, and in profile mode ends them with a
 * row that opens the author's full tips screen. Callers set sourceType before any row is laid out,
 * because getItemViewType calls equals on it. They also choose displayType before holders are
 * created, since onCreateViewHolder picks the layout from it. addAll appends posts plus a copy of
 * the last one, and in profile mode that final entry becomes the link row and supplies the author
 * id. Binding fills the text, loads the picture and avatar through Glide, and wires the favorites
 * star, whose clicks call the server API and update both the post's flag and the app-wide
 * favorites set.
 */
package ru.syvevo.rbforecasts.adapters.tips;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.requests.SuccessData;
import ru.syvevo.rbforecasts.models.requests.getposts.Post;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class TipsPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Source types compared in getItemViewType and addAll; any other value gets plain cards plus
	 * the extra copy of the last post.
	 */
	public static final String TYPE_DETAIL_TIP = "detail_tip";
	public static final String TYPE_PROFILE = "profile";

	public static final int DISPLAY_TYPE_GRID = 1;
	public static final int DISPLAY_TYPE_LIST = 2;

	/**
	 * Row view types; LAST_CLICK occurs only in profile mode.
	 */
	private static final int ITEM = 0;
	private static final int LAST_CLICK = 1;

	private Context context;
	private List<Post> postList;
	private int displayType = DISPLAY_TYPE_GRID;
	private String sourceType;

	public TipsPreviewAdapter(Context context) {
		this.context = context;
		postList = new ArrayList<>();
	}

	public List<Post> getPostList() {
		return postList;
	}

	public void setPostList(List<Post> postList) {
		// Replaces the backing list without notifying the view, so the caller must refresh it;
		// later calls to add and addAll write into the list passed here.
		this.postList = postList;
	}

	public int getDisplayType() {
		return displayType;
	}

	public void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getSourceType() {
		return sourceType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Stays null only for a view type other than the two constants.
		RecyclerView.ViewHolder holder = null;
		View view = null;

		switch (viewType) {

			case ITEM:

				// Any displayType other than the two constants leaves view null, and the holder
				// cannot be built from it.
				if (displayType == DISPLAY_TYPE_GRID) {
					view = inflater.inflate(R.layout.item_tips_preview2, parent, false);
				} else if (displayType == DISPLAY_TYPE_LIST) {
					view = inflater.inflate(R.layout.item_tips_preview_list, parent, false);
				}

				holder = new TipViewHolder(view);
				break;

			case LAST_CLICK:

				if (displayType == DISPLAY_TYPE_GRID) {
					view = inflater.inflate(R.layout.item_all_tips, parent, false);
				} else if (displayType == DISPLAY_TYPE_LIST) {
					view = inflater.inflate(R.layout.item_all_tips_list, parent, false);
				}

				holder = new LastClickViewHolder(view);
				break;
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// For the link row this is the copied last post, read only for its author id.
		final Post tip = postList.get(position);

		switch (getItemViewType(position)) {

			case ITEM:
				setDataTipToHolder(holder, tip, position);
				break;

			case LAST_CLICK:
				setDataLastClickToHolder(holder, tip);
				break;
		}

	}

	@Override
	public int getItemCount() {
		// Counts the copied last post too, so the adapter shows one more row than the posts it was
		// given.
		return postList == null ? 0 : postList.size();
	}

	@Override
	public int getItemViewType(int position) {
		if (getSourceType().equals(TYPE_PROFILE)) {
			// Example in profile mode: 5 posts plus the copy give 6 entries, so positions 0 to 4
			// are cards and 5 is the link row. A list holding a single entry shows only a card.
			return position == postList.size() - 1 && postList.size() > 1 ? LAST_CLICK : ITEM;
		} else return ITEM;
	}

	public void add(Post tip) {
		this.postList.add(tip);
		// Notifies only the new last index, so the rest of the list is not rebound.
		notifyItemInserted(this.postList.size() - 1);
	}

	public void addAll(List<Post> tipList) {
		// A copy of the last post is appended so the final row can carry the author id for the
		// link row: 5 posts give 6 rows. The copy is not added in detail tip mode, and in other
		// non-profile modes it is drawn as an ordinary card.
		this.postList.addAll(tipList);
		if (tipList != null && !tipList.isEmpty() && !TYPE_DETAIL_TIP.equals(getSourceType())) {
			this.postList.add(this.postList.get(this.postList.size() - 1));
		}
		this.notifyDataSetChanged();
	}

	public void remove(Post tip) {
		// indexOf matches the first equal entry, so for the copied last post the earlier entry is
		// the one removed.
		int position = this.postList.indexOf(tip);
		if (position > -1) {
			this.postList.remove(position);
			notifyItemRemoved(position);
		}
	}


	public void removeAll() {
		// Uses one full refresh, whereas clear() notifies each removal separately.
		this.postList.clear();
		this.notifyDataSetChanged();
	}

	public void clear() {
		while (getItemCount() > 0) {
			remove(getItem(0));
		}
	}

	public boolean isEmpty() {
		return getItemCount() == 0;
	}

	public Post getItem(int position) {
		return this.postList.get(position);
	}

	private void setDataTipToHolder(RecyclerView.ViewHolder holder, final Post tip, int position) {

		final TipViewHolder tipViewHolder = (TipViewHolder) holder;

		// The first grid card gets a 16 dp left inset. Every other card gets the left margin read
		// from its layout when the holder was made, so a recycled holder once used at position 0
		// loses the wider inset.
		if (position == 0 && displayType == DISPLAY_TYPE_GRID) {
			ViewGroup.MarginLayoutParams cvIfpParams = (ViewGroup.MarginLayoutParams) tipViewHolder.cvIfp.getLayoutParams();
			final int sideMargin = (int) RBUtil.dpToPx(context.getResources(), 16);
			cvIfpParams.setMargins(sideMargin, cvIfpParams.topMargin, cvIfpParams.rightMargin, cvIfpParams.bottomMargin);
		} else {
			ViewGroup.MarginLayoutParams cvIfpParams = (ViewGroup.MarginLayoutParams) tipViewHolder.cvIfp.getLayoutParams();
			cvIfpParams.setMargins(tipViewHolder.defaultLeftMargin, cvIfpParams.topMargin, cvIfpParams.rightMargin, cvIfpParams.bottomMargin);
		}

		// Kept on the holder so its click handler can open this post's detail screen.
		tipViewHolder.id = tip.getId();
		tipViewHolder.title = tip.getTitle();

		if (tip.getPicture() != null) {
			Glide.with(context)
					.load(tip.getPicture())
					.dontAnimate()
					.fitCenter()
					.into(new ImageViewTarget<GlideDrawable>(tipViewHolder.ivPictureIfp) {
						@Override
						protected void setResource(GlideDrawable resource) {
							// In grid mode the picture is layered with a gradient; list mode shows
							// the plain picture, and any other mode shows nothing.
							Drawable drawImg = resource.getCurrent();
							Drawable gradientImg = ContextCompat.getDrawable(context, R.drawable.gradient_all_tips);
							Drawable drawable = RBUtil.combineDrawable(drawImg, gradientImg);

							switch (displayType) {
								case DISPLAY_TYPE_GRID:
									break;
								case DISPLAY_TYPE_LIST:
									drawable = drawImg;
									break;
								default:
									drawable = null;
							}

							tipViewHolder.ivPictureIfp.setImageDrawable(drawable);
						}
					});
		} else {
			// Cancels a pending load and blanks the view, so a recycled card does not keep the
			// previous post's picture.
			Glide.clear(tipViewHolder.ivPictureIfp);
			tipViewHolder.ivPictureIfp.setImageDrawable(null);
		}

		//LOAD AVATAR USER
		tipViewHolder.tvInitialIfp.setText(tip.getAuthor().getInitials());
		// Initials show until the avatar loads. Only a successful load swaps the two, so an empty
		// URL or a failed load leaves the initials visible.
		tipViewHolder.civAvatarIfp.setVisibility(View.INVISIBLE);
		tipViewHolder.tvInitialIfp.setVisibility(View.VISIBLE);

		String urlUserAvatar = tip.getAuthor().getAvatar().getFull();

		if (!TextUtils.isEmpty(urlUserAvatar)) {
			Glide.with(context)
					.load(urlUserAvatar)
					.dontAnimate()
					.fitCenter()
					.listener(new RequestListener<String, GlideDrawable>() {
						@Override
						public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
							// Returning false leaves Glide's own error handling in place.
							return false;
						}

						@Override
						public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
							tipViewHolder.civAvatarIfp.setVisibility(View.VISIBLE);
							tipViewHolder.tvInitialIfp.setVisibility(View.INVISIBLE);
							// Returning false lets Glide still put the image into the avatar view.
							return false;
						}
					})
					.into(tipViewHolder.civAvatarIfp);
		}

		tipViewHolder.tvSourceIfp.setText(tip.getSource());
		tipViewHolder.tvTitleIfp.setText(tip.getTitle());

		// A missing name part becomes empty, so a post with only a last name shows a space before
		// it.
		final String authorFirstName = tip.getAuthor().getFirstName() == null ? "" : tip.getAuthor().getFirstName();
		final String authorLastName = tip.getAuthor().getLastName() == null ? "" : tip.getAuthor().getLastName();
		String fullName = authorFirstName.concat(" ").concat(authorLastName);

		tipViewHolder.tvFullNameIfp.setText(fullName);

		final String factorString = RBUtil.getFactorRbFormat(tip.getFactor());
		// The coefficient is formatted by RBUtil and prefixed with "K: ".
		tipViewHolder.tvFactorIfp.setText("K: ".concat(factorString));

		// Ended events show a fixed label instead of the date.
		String stringEventDate =
				tip.getIsEventEnded() !=
						true ? RBUtil.getStringDateOfRbPattern(tip.getEventDate())
						: RBApp.getRBAppContext().getString(R.string.name_event_ended);

		tipViewHolder.tvEventDateIfp.setText(stringEventDate);

		if (tip.getIsEventEnded()) {
			// The coefficient badge is tinted gray for ended events and blue otherwise.
			Drawable backgroundDra = tipViewHolder.tvFactorIfp.getBackground();
			RBUtil.getColorizeForDrawable(context, backgroundDra, R.color.colorRBGray9);
		} else {
			Drawable backgroundDra = tipViewHolder.tvFactorIfp.getBackground();
			RBUtil.getColorizeForDrawable(context, backgroundDra, R.color.colorRBBlue);
		}

		if (tip.getVideo().equals("")) {
			// INVISIBLE keeps the icon's space, so the layout does not shift between posts with
			// and without video.
			tipViewHolder.ivVideoIfp.setVisibility(View.INVISIBLE);
		} else {
			tipViewHolder.ivVideoIfp.setVisibility(View.VISIBLE);
		}

		if (tip.getIsEventEnded()) {
			// Ended events hide the star entirely, but the listener below is still attached.
			tipViewHolder.ivFavIfp.setVisibility(View.GONE);
		} else {
			tipViewHolder.ivFavIfp.setVisibility(View.VISIBLE);

			if (tip.getInFavorites()) {
				tipViewHolder.ivFavIfp.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_2));
			} else {
				tipViewHolder.ivFavIfp.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_black));
			}
		}

		// The flag is read at click time, so a second tap sees the state set by the previous add
		// or remove.
		tipViewHolder.ivFavIfp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tip.getInFavorites()) {
					removeFromFavorites(tip, tipViewHolder.ivFavIfp);
				} else {
					// Only signed-in users may add, while removing skips this check; a guest is
					// sent to sign in with an explanatory message.
					if (RBApp.getGlobal().isAuthorized()) {
						addToFavorites(tip, tipViewHolder.ivFavIfp);
					} else
						((MainActivity) context).startAuthorizationActivity(false,
								context.getString(R.string.text_message_add_favorites_no_auth));
				}
			}
		});

		// Status 0 hides the eye, 2 shows it orange and 1 shows it red. A null or any other value
		// leaves the eye as the previous bind left it.
		if (tip.getModerationStatus() != null) {

			if (tip.getModerationStatus() == 0) {

				tipViewHolder.ivEyeIfp.setVisibility(View.GONE);

			} else if (tip.getModerationStatus() == 2) {

				Drawable drw = tipViewHolder.ivEyeIfp.getDrawable();
				RBUtil.getColorizeForDrawable(context, drw, R.color.colorRBOrange1);
				tipViewHolder.ivEyeIfp.setVisibility(View.VISIBLE);

			} else if (tip.getModerationStatus() == 1) {

				Drawable drw = tipViewHolder.ivEyeIfp.getDrawable();
				RBUtil.getColorizeForDrawable(context, drw, R.color.colorRBRed3);
				tipViewHolder.ivEyeIfp.setVisibility(View.VISIBLE);
			}
		}
	}

	private void setDataLastClickToHolder(RecyclerView.ViewHolder holder, Post tip) {
		LastClickViewHolder lastClickViewHolder = (LastClickViewHolder) holder;
		// The link row takes the author from the copied last post, so it opens the profile of that
		// post's author.
		lastClickViewHolder.idAuthor = tip.getAuthor().getId();
	}

	protected class TipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public CardView cvIfp;
		public ImageView ivPictureIfp;
		public CircleImageView civAvatarIfp;
		public TextView tvInitialIfp;
		public TextView tvTitleIfp;
		public TextView tvSourceIfp;
		public TextView tvFullNameIfp;
		public TextView tvFactorIfp;
		public TextView tvEventDateIfp;
		public ImageView ivVideoIfp;
		public ImageView ivEyeIfp;
		public ImageView ivFavIfp;

		public Integer id;
		public String title;
		/**
		 * Read once from the inflated layout so the first-card inset can be undone when the holder
		 * is reused.
		 */
		public int defaultLeftMargin;

		public TipViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);

			cvIfp = itemView.findViewById(R.id.cvIfp);
			defaultLeftMargin = ((ViewGroup.MarginLayoutParams) cvIfp.getLayoutParams()).leftMargin;
			ivPictureIfp = itemView.findViewById(R.id.ivPictureIfp);
			civAvatarIfp = itemView.findViewById(R.id.civAvatarIfp);
			tvInitialIfp = itemView.findViewById(R.id.tvInitialIfp);
			tvTitleIfp = itemView.findViewById(R.id.tvTitleIfp);
			tvSourceIfp = itemView.findViewById(R.id.tvSourceIfp);
			tvFullNameIfp = itemView.findViewById(R.id.tvFullNameIfp);
			tvFactorIfp = itemView.findViewById(R.id.tvFactorIfp);
			tvEventDateIfp = itemView.findViewById(R.id.tvEventDateIfp);
			ivVideoIfp = itemView.findViewById(R.id.ivVideoIfp);
			ivEyeIfp = itemView.findViewById(R.id.ivEyeIfp);
			ivFavIfp = itemView.findViewById(R.id.ivFavIfp);

		}

		/**
		 * Uses the id and title stored by the most recent bind.
		 */
		@Override
		public void onClick(View v) {
			((MainActivity) context).showProgressBarScreen();
			((MainActivity) context).createDetailTipFragment(id, title);
		}
	}

	protected class LastClickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public Integer idAuthor;

		public LastClickViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			((MainActivity) context).createTiptsProfileFragment(idAuthor);
		}
	}

	private void addToFavorites(final Post tipData, final ImageView ivFavoritesIdh) {
		// Builds the bearer header from the stored user token.
		String token = PreferenceManager.getInstance().getUserToken();
		final String headerToken = RequestManager.getBearerToken(token);

		// The flag is set before the request and is cleared again if the request is refused or
		// fails. The icon changes only on a successful reply.
		tipData.setInFavorites(true);

		RBApp.getGlobal().getApi()
				.addPostToFavorites(headerToken, tipData.getId())
				.enqueue(new Callback<SuccessData>() {
					@Override
					public void onResponse(Call<SuccessData> call, Response<SuccessData> response) {
						// Only a parsed body is examined; an error status or an empty body leaves
						// the flag and icon as they are.
						if (response.isSuccessful() && response.body() != null) {
							boolean success = response.body().getSuccess();
							if (success) {
								// Records the id in the app-wide set and switches the star to the
								// filled image.
								RBApp.getGlobal().addToFavorites(tipData.getId());
								ivFavoritesIdh.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_2));
							} else {
								tipData.setInFavorites(false);
							}
						}
					}

					@Override
					public void onFailure(Call<SuccessData> call, Throwable t) {
						tipData.setInFavorites(false);
					}
				});

	}

	private void removeFromFavorites(final Post tipData, final ImageView ivFavoritesIdh) {

		// The flag is cleared before the request and is set again if the request fails, but not if
		// it is refused. The icon changes only on a successful reply.
		tipData.setInFavorites(false);

		String token = PreferenceManager.getInstance().getUserToken();
		final String headerToken = RequestManager.getBearerToken(token);

		RBApp.getGlobal().getApi()
				.removePostFromFavorites(headerToken, tipData.getId())
				.enqueue(new Callback<SuccessData>() {
					@Override
					public void onResponse(Call<SuccessData> call, Response<SuccessData> response) {
						if (response.isSuccessful() && response.body() != null) {
							boolean success = response.body().getSuccess();
							if (success) {
								// The id is taken out of the app-wide set only if it is there.
								if (RBApp.getGlobal().getFavoriteIds().contains(tipData.getId())) {
									RBApp.getGlobal().removeFromFavorites(tipData.getId());
								}
								ivFavoritesIdh.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_black));
							}
						}
					}

					@Override
					public void onFailure(Call<SuccessData> call, Throwable t) {
						// Restores the flag; the icon was never changed, so it still matches.
						tipData.setInFavorites(true);
					}
				});

	}
}
