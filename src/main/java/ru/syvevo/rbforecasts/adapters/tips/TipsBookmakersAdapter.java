/*
 * Shows a ranked list of bookmakers as cards, followed by one extra row that opens the full
 * bookmakers screen. setBookmakersList appends the given entries and then a second reference to
 * the last one. With more than one entry, getItemViewType types that final position LAST_CLICK,
 * and onCreateViewHolder inflates the link layout for it instead of a card. Each card shows its
 * place, logo, bonus and star rating, and opens the bookmaker's referral link, or its plain link,
 * in a browser. The context must be a MainActivity, because both click handlers cast it.
 */
package ru.syvevo.rbforecasts.adapters.tips;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.models.requests.getbookmakersrating.SyveVo;

public class TipsBookmakersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View types returned by getItemViewType; onCreateViewHolder inflates a different layout for
	 * each.
	 */
	private static final int ITEM = 0;
	private static final int LAST_CLICK = 1;

	private Context context;
	private List<SyveVo> bookmakersList;

	public TipsBookmakersAdapter(Context context) {
		this.context = context;
		bookmakersList = new ArrayList<>();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Stays null only for a view type other than the two constants, and getItemViewType never
		// returns one.
		RecyclerView.ViewHolder holder = null;
		View view;

		switch (viewType) {

			case ITEM:
				view = inflater.inflate(R.layout.item_bookmaker_new, parent, false);
				holder = new TipsBookmakersHolder(view);
				break;

			case LAST_CLICK:
				view = inflater.inflate(R.layout.item_all_bookmakers, parent, false);
				holder = new LastClickViewHolder(view);
				break;
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// Read before the type check; on the link row this is the duplicated last bookmaker and is
		// not used.
		final SyveVo bookmaker = bookmakersList.get(position);

		switch (getItemViewType(position)) {

			case ITEM:
				TipsBookmakersHolder tipsBookmakersHolder = (TipsBookmakersHolder) holder;
				// The rank is one-based, so position 0 shows "1".
				String place = String.valueOf(position + 1);
				tipsBookmakersHolder.tvPlaceIbn.setText(place);

				if (bookmaker.getLogo() != null && !bookmaker.getLogo().equals("")) {
					Glide.with(context)
							.load(bookmaker.getLogo())
							.dontAnimate()
							.fitCenter()
							.into(tipsBookmakersHolder.ivBookmakerIbn);
				} else {
					// Cancels any load still pending for a recycled view and blanks it, so a
					// bookmaker without a logo does not show the previous row's logo.
					Glide.clear(tipsBookmakersHolder.ivBookmakerIbn);
					tipsBookmakersHolder.ivBookmakerIbn.setImageDrawable(null);
				}

				if (bookmaker.getBonus() != null) {
					String bonus = bookmaker.getBonus().getSize()
							.concat(" ").concat(context.getString(R.string.text_br_bonus_rub));
					tipsBookmakersHolder.tvBonusIbn.setText(bonus);
				} else {
					// With no bonus object the text becomes " 0 " followed by the currency string.
					String bonus = " 0 ".concat(context.getString(R.string.text_br_bonus_rub));
					tipsBookmakersHolder.tvBonusIbn.setText(bonus);
				}

				int resStar;
				switch (bookmaker.getRating()) {
					case 1: resStar = R.drawable.ic_br_star1; break;
					case 2: resStar = R.drawable.ic_br_star2; break;
					case 3: resStar = R.drawable.ic_br_star3; break;
					case 4: resStar = R.drawable.ic_br_star4; break;
					case 5: resStar = R.drawable.ic_br_star5; break;
					// Ratings outside 1 to 5, including 0, fall back to the one-star image.
					default: resStar = R.drawable.ic_br_star1;
				}

				tipsBookmakersHolder.ivStarsIbn.setImageResource(resStar);

				if (bookmaker.getUri_referral() == null || bookmaker.getUri_referral().isEmpty()) {
					// Writes the plain link into the model itself, so later binds of the same
					// object find the referral already filled.
					bookmaker.setUri_referral(bookmaker.getUri());
				}
				if (bookmaker.getUri_referral() != null && !bookmaker.getUri_referral().isEmpty()) {
					tipsBookmakersHolder.clBookmakerIbn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW,
									Uri.parse(bookmaker.getUri_referral()));
							((MainActivity) context).startActivity(browserIntent);
						}
					});
				} else {
					// Drops the listener left by an earlier bind of this recycled holder, so a
					// bookmaker with no link does not open another's.
					tipsBookmakersHolder.clBookmakerIbn.setOnClickListener(null);
				}
				break;

			case LAST_CLICK:
				break;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Example: 4 bookmakers give 5 entries, so positions 0 to 3 are cards and position 4 is
		// the link row. A list holding a single entry shows it as a card.
		return (position == bookmakersList.size() - 1) && bookmakersList.size() > 1 ? LAST_CLICK : ITEM;
	}

	public void setBookmakersList(List<SyveVo> bookmakersList) {
		this.bookmakersList.addAll(bookmakersList);
		if (bookmakersList != null && !bookmakersList.isEmpty()) {
			// Appends the same object again rather than a new one; remove() uses indexOf, so it
			// takes out the first occurrence.
			this.bookmakersList.add(this.bookmakersList.get(this.bookmakersList.size() - 1));
		}
		this.notifyDataSetChanged();
	}

	public void clear() {
		// Removes the head row one at a time, each with its own removal notice, until the list is
		// empty.
		while (getItemCount() > 0) {
			remove(getItem(0));
		}
	}

	public SyveVo getItem(int position) {
		return this.bookmakersList.get(position);
	}

	public void remove(SyveVo item) {
		int position = this.bookmakersList.indexOf(item);
		if (position > -1) {
			this.bookmakersList.remove(position);
			notifyItemRemoved(position);
		}
	}

	@Override
	public int getItemCount() {
		return bookmakersList == null ? 0 : bookmakersList.size();
	}

	public boolean isEmpty() {
		return getItemCount() == 0;
	}

	protected class TipsBookmakersHolder extends RecyclerView.ViewHolder {

		public ConstraintLayout clBookmakerIbn;
		public TextView tvPlaceIbn;
		public ImageView ivBookmakerIbn;
		public TextView tvBonusIbn;
		public ImageView ivStarsIbn;

		public TipsBookmakersHolder(View itemView) {

			super(itemView);
			clBookmakerIbn = itemView.findViewById(R.id.clBookmakerIbn);
			tvPlaceIbn = itemView.findViewById(R.id.tvPlaceIbn);
			ivBookmakerIbn = itemView.findViewById(R.id.ivBookmakerIbn);
			tvBonusIbn = itemView.findViewById(R.id.tvBonusIbn);
			ivStarsIbn = itemView.findViewById(R.id.ivStarsIbn);
		}
	}

	protected class LastClickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public LastClickViewHolder(View itemView) {
			super(itemView);
			// The link row carries no data, so its listener is set once here and binding leaves it
			// alone.
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			((MainActivity) context).gotoSyveVo();
		}
	}
}
