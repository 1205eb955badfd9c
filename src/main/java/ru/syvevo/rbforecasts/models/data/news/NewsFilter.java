/*
 * Keeps the news topic keys the user has chosen in an ArrayList that addFilter keeps free of
 * duplicates. Callers add keys, ask whether one is present, and read either the count or the list
 * itself.
 */
package ru.syvevo.rbforecasts.models.data.news;

import java.util.ArrayList;

public class NewsFilter {

    // Список выбранных фильтров
    private ArrayList<String> filtersList = new ArrayList<>();

    public static final String FILTER_NEWS = "news";
    public static final String FILTER_ANALYTICS = "business_analytics";
    public static final String FILTER_INTERVIEW = "interview";
    public static final String FILTER_READING = "reading";
    public static final String FILTER_BUSINESS = "business";
    public static final String FILTER_STRANGE_MATCHES = "strange_matches";

    /**
     * A key already present is ignored, so adding "news" twice still leaves a single entry and a
     * size of one.
     */
    public void addFilter(String topic) {
        if (filtersList.contains(topic)) {
            return;
        }
        filtersList.add(topic);
    }

    public Boolean containsFilter(String topic) {
        if (filtersList.contains(topic)) {
            return true;
        }
        return false;
    }

    public ArrayList<String> getFiltersList() {
        return filtersList;
    }

    public int getFiltersSize(){
        return filtersList.size();
    }
}
