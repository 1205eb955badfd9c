/*
 * Gathers one page of tips results: totals for posts, pages, and the today and tomorrow counts, a
 * topStakeData item, the tip list and an extra block. Every member is a plain field with a getter
 * and setter, so the values are only as consistent as the code that fills them.
 */
package ru.syvevo.rbforecasts.models.data.tips;

import java.util.List;

public class PostsData {

    // Всего постов
    private Integer totalPosts;
    // Всего страниц (для пагинации)
    private Integer totalPages;
    // Количество прогнозов на сегодня
    private Integer forToday;
    // Количество прогнозов на завтра
    private Integer forTomorrow;

    private TopStakeData topStakeData;
    // Прогнозы
    private List<TipData> tipDataList;
    // Дополнительные блоки (Бонус | Топ букмекеров)
    private AdditionalBlockData additionalBlockData;

    public Integer getTotalPosts() {
        return totalPosts;
    }

    public void setTotalPosts(Integer totalPosts) {
        this.totalPosts = totalPosts;
    }

    /**
     * The counts are boxed Integers that stay null until set. Unboxing an unset total, for example
     * totalPages used as a loop bound, throws NullPointerException.
     */
    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public Integer getForToday() {
        return forToday;
    }

    public void setForToday(Integer forToday) {
        this.forToday = forToday;
    }

    public Integer getForTomorrow() {
        return forTomorrow;
    }

    public void setForTomorrow(Integer forTomorrow) {
        this.forTomorrow = forTomorrow;
    }

    public TopStakeData getTopStakeData() {
        return topStakeData;
    }

    public void setTopStakeData(TopStakeData topStakeData) {
        this.topStakeData = topStakeData;
    }

    public List<TipData> getTipDataList() {
        return tipDataList;
    }

    /**
     * The list is kept by reference: the setter stores the caller's list, and the getter hands
     * back that same object.
     */
    public void setTipDataList(List<TipData> tipDataList) {
        this.tipDataList = tipDataList;
    }

    public AdditionalBlockData getAdditionalBlockData() {
        return additionalBlockData;
    }

    public void setAdditionalBlockData(AdditionalBlockData additionalBlockData) {
        this.additionalBlockData = additionalBlockData;
    }
}
