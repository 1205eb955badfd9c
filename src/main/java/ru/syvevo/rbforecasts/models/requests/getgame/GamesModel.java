/*
 * Holds one Gson-decoded page of Game entries from the "list" key, together with the "total_posts"
 * and "total_pages" counters.
 */
package ru.syvevo.rbforecasts.models.requests.getgame;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GamesModel {

    /**
     * Stays null when the response has no "list" key, because Gson leaves absent fields untouched.
     */
    @SerializedName("list")
    @Expose
    private List<Game> games = null;
    @SerializedName("total_posts")
    @Expose
    private Integer totalPosts;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;

    public Integer getTotalPosts() {
        return totalPosts;
    }

    public Integer getTotalPages() {
        return totalPages;
    }


    public List<Game> getGames() {
        return games;
    }
}
