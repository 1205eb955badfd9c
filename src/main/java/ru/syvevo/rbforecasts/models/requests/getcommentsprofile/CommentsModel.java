/*
 * Wraps the profile comments Gson reads: list holds the Comment entries and totalPages the
 * total_pages count sent with them. Both are stored as given, and nothing here compares the count
 * with the list's size.
 */
package ru.syvevo.rbforecasts.models.requests.getcommentsprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class CommentsModel {

    @SerializedName("list")
    @Expose
    private List<Comment> list;

    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;

    public List<Comment> getList() {
        return list;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }
}
