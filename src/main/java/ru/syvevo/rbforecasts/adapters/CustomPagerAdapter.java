/*
 * Pages a ViewPager through a list of views built elsewhere, adding each view to the container
 * when the pager needs it and removing it when the pager drops it. Each view serves as its own
 * page key, so matching is by identity. Titles are kept apart from the views in a sparse map keyed
 * by position and returned as page titles.
 */
package ru.syvevo.rbforecasts.adapters;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {

    private List<View> pages = null;
    private Context context;
    /**
     * Titles may be set for any position, whether or not a page exists there.
     */
    private SparseArray titlesOnPosition;

    public CustomPagerAdapter(List<View> pages, Context context) {
        // Stores the caller's list itself, so later changes to that list change what the pager
        // shows.
        this.pages = pages;
        this.context = context;
        this.titlesOnPosition = new SparseArray();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = pages.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(position);
    }

    public void addTitle(int position, String title) {
        // put overwrites any title already stored at that position.
        this.titlesOnPosition.put(position, title);
    }

    public void setTitle(int position, String title) {
        addTitle(position, title);
    }

    public String getTitle(int position) {
        // A missing title gives null.
        return (String) titlesOnPosition.get(position);
    }

    public void deleteTitle(int position) {
        this.titlesOnPosition.delete(position);
    }

    public void clearTitles() {
        this.titlesOnPosition.clear();
    }

    public List<View> getPages() {
        return pages;
    }

    public void setPages(List<View> pages) {
        // Swaps the list without calling notifyDataSetChanged, so the caller must notify the
        // pager.
        this.pages = pages;
    }
}
