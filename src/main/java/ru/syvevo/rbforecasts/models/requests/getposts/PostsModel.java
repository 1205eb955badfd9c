/*
 * Root object of a posts response decoded by Gson. It holds two day counters, one TopStake, an
 * optional AdditionalBlock whose typed content is read through that block's own getters, a page of
 * Post items, and paging totals. Every member is a plain field with a getter and setter, so
 * nothing is checked or derived here.
 */
package ru.syvevo.rbforecasts.models.requests.getposts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostsModel {

    /**
     * These boxed Integers stay null when their keys are missing, so unboxing them for display
     * needs a null check.
     */
    @SerializedName("for_today")
    @Expose
    private Integer forToday;
    @SerializedName("for_tomorrow")
    @Expose
    private Integer forTomorrow;

    @SerializedName("top_stake")
    @Expose
    private TopStake topStake;

    /**
     * Null when "additional_block" is absent, so check it before calling getTopBookmakersBlockList
     * or getBonusBlock.
     */
    @SerializedName("additional_block")
    @Expose
    private AdditionalBlock additionalBlock;

    /**
     * Null when "list" is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName("list")
    @Expose
    private List<Post> list = null;
    @SerializedName("total_posts")
    @Expose
    private Integer totalPosts;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;


    public Integer getTotalPosts() {
        return totalPosts;
    }

    public void setTotalPosts(Integer totalPosts) {
        this.totalPosts = totalPosts;
    }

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

    public TopStake getTopStake() {
        return topStake;
    }

    public void setTopStake(TopStake topStake) {
        this.topStake = topStake;
    }

    public List<Post> getList() {
        return list;
    }

    public void setList(List<Post> list) {
        this.list = list;
    }

    public AdditionalBlock getAdditionalBlock() {
        return additionalBlock;
    }

    public void setAdditionalBlock(AdditionalBlock additionalBlock) {
        this.additionalBlock = additionalBlock;
    }

}
