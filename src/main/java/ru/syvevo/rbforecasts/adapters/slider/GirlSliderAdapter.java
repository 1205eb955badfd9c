/*
 * Supplies pages for a ViewPager, one per daily entry, each showing that entry's date text,
 * description and a picture loaded by Glide. The picture for page n comes from picUrls at the same
 * index, so the two lists passed to the setters must line up and picUrls must hold at least as
 * many entries as dailyGirls.
 */
package ru.syvevo.rbforecasts.adapters.slider;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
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
import ru.syvevo.rbforecasts.models.requests.getdaiiygirl.DailyGirl;

public class GirlSliderAdapter extends PagerAdapter {
    private List<DailyGirl> dailyGirls;
    private ArrayList<String> picUrls;
    private Context context;
    private MainActivity mainActivity;

    public GirlSliderAdapter(Context context) {
        this.context = context;
        // Throws ClassCastException unless the context is a MainActivity.
        mainActivity = (MainActivity) this.context;
        dailyGirls = new ArrayList<>();
        picUrls = new ArrayList<>();
    }

    /**
     * Stores the list reference only; no change notification is made here.
     */
    public void setDailyGirls(List<DailyGirl> dailyGirls) {
        this.dailyGirls = dailyGirls;
    }

    public void setPicUrls(ArrayList<String> picUrls) {
        this.picUrls = picUrls;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return dailyGirls == null ? 0 : dailyGirls.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_girl_slider, container, false);
        ImageView ivPic = view.findViewById(R.id.ivPicIgs);
        TextView tvDate = view.findViewById(R.id.tvDateIgs);
        TextView tvDesc = view.findViewById(R.id.tvDescIgs);

        tvDate.setText(dailyGirls.get(position).getDateTxt());
        tvDesc.setText(dailyGirls.get(position).getDescription());

        Glide.with(context)
                .load(picUrls.get(position))
                .dontAnimate()
                .centerCrop()
                .into(ivPic);

        // The inflated view itself is the key handed back to the pager, which is why
        // isViewFromObject compares by equality and destroyItem casts the key back to a View.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }
}
