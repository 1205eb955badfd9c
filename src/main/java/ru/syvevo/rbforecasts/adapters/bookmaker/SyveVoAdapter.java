/*
 * Fills a ListView with a bookmaker rating. Position 0 always shows the app's global top
 * advertising banner instead of the list's first element, whose data is read but not drawn. Every
 * other position shows a rating row: logo, a star image for ratings 1–5, and the bonus. In that
 * row the body and the link icon open the referral URL in a browser, and the view icon opens the
 * bookmaker review fragment in MainActivity. Rows are inflated fresh on every getView call.
 */
package ru.syvevo.rbforecasts.adapters.bookmaker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.requests.getbets.Bonus;
import ru.syvevo.rbforecasts.models.requests.getbookmakersrating.SyveVo;

public class SyveVoAdapter extends BaseAdapter {

    /**
     * Kept by reference, so the count follows changes the caller makes to this list.
     */
    private final List<SyveVo> syveVoDataList;
    private Activity activity;
    private LayoutInflater inflater;

    public SyveVoAdapter(Activity activity, List<SyveVo> syveVoData) {
        this.activity = activity;
        this.syveVoDataList = syveVoData;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return syveVoDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return syveVoDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final SyveVo syveVo = (SyveVo) getItem(i);

        // The view passed in for reuse is ignored, so no state carries over from a recycled row.
        View v;
        if (i == 0) {
            v = inflater.inflate(R.layout.item_advertisment_banner, viewGroup, false);
            ImageView ivPictureAbi = v.findViewById(R.id.ivPictureAbi);
            // The image is read from the global banner at bind time, while the referral URI is
            // read only when the banner is clicked.
            Glide.with(activity).load(RBApp.getGlobal().getTopBanner().getImageUri()).into(ivPictureAbi);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The banner and review clicks both need the adapter's activity to be a
                    // MainActivity.
                    MainActivity activity = (MainActivity) SyveVoAdapter.this.activity;
                    Uri uriUrl = Uri.parse(RBApp.getGlobal().getTopBanner().getReferralUri());
                    Intent goToBtn = new Intent(Intent.ACTION_VIEW, uriUrl);
                    activity.startActivity(goToBtn);
                }
            });
        } else {
            v = inflater.inflate(R.layout.item_bookmakers_rating, viewGroup, false);
            ImageView ivIconBR = v.findViewById(R.id.ivIconBR);
            ImageView ivStarsBri = v.findViewById(R.id.ivStarsBri);
            TextView bonusValue = v.findViewById(R.id.tvNameBRIstp_2line_bonus);
            ImageView ivViewBri = v.findViewById(R.id.ivViewBri);
            ImageView ivLinkBri = v.findViewById(R.id.ivLinkBri);

            Bonus bonus = syveVo.getBonus();
            // The logo loads only when it is non-empty. Otherwise the freshly inflated icon keeps
            // its layout default.
            if (syveVo.getLogo() != null && !syveVo.getLogo().isEmpty()) {
                Glide
                        .with(activity)
                        .load(syveVo.getLogo())
                        .dontAnimate()
                        .fitCenter()
                        .into(ivIconBR);
            }
            // Any rating outside 1 to 5, such as 0 or 7, shows one star.
            switch (syveVo.getRating()) {
                case 1:
                    ivStarsBri.setImageResource(R.drawable.ic_br_star1);
                    break;
                case 2:
                    ivStarsBri.setImageResource(R.drawable.ic_br_star2);
                    break;
                case 3:
                    ivStarsBri.setImageResource(R.drawable.ic_br_star3);
                    break;
                case 4:
                    ivStarsBri.setImageResource(R.drawable.ic_br_star4);
                    break;
                case 5:
                    ivStarsBri.setImageResource(R.drawable.ic_br_star5);
                    break;
                default:
                    ivStarsBri.setImageResource(R.drawable.ic_br_star1);
                    break;
            }
            if (bonus != null) {
                // Builds a leading space, the size, a space and the currency label. For example,
                // size "500" gives " 500 " followed by the label. A missing bonus gives " 0 "
                // followed by the label.
                String bonusStr = " ".concat(bonus.getSize()).concat(" ").concat(RBApp.getRBAppContext().getString(R.string.text_br_bonus_rub));
                bonusValue.setText(bonusStr);
            } else {
                String bonusStr = " 0 ".concat(RBApp.getRBAppContext().getString(R.string.text_br_bonus_rub));
                bonusValue.setText(bonusStr);
            }
            // An empty referral URI is replaced by the plain URI and written back into the model,
            // so later binds see the replaced value. If both are empty, neither the row nor the
            // link icon gets a click handler.
            if (syveVo.getUri_referral().isEmpty())
                syveVo.setUri_referral(syveVo.getUri());
            if (!syveVo.getUri_referral().isEmpty()) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(syveVo.getUri_referral())));
                    }
                });
                ivLinkBri.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(syveVo.getUri_referral())));
                    }
                });
            }
            // The review button is wired on every rating row, whatever the URIs hold.
            ivViewBri.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity activity = (MainActivity)SyveVoAdapter.this.activity;
                    activity.createBookmakerReviewFragment(
                            syveVo.getId(),
                            syveVo.getName());
                }
            });
        }

        return v;
    }
}
