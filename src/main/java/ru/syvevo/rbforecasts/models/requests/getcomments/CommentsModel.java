/*
 * Gson model for one page of comments: the total and total_pages counts plus the CommentsList
 * entries on that page, each null when its key is absent.
 */
package ru.syvevo.rbforecasts.models.requests.getcomments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentsModel {
    /**
     * Read only: unlike total_pages and list, total has no setter.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("total_pages")
    @Expose
    private Integer total_pages;
    @SerializedName("list")
    @Expose
    private ArrayList<CommentsList> list;

    public Integer getTotal() {
        return total;
    }

    public Integer getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(Integer total_pages) {
        this.total_pages = total_pages;
    }

    public ArrayList<CommentsList> getList() {
        return list;
    }

    public void setList(ArrayList<CommentsList> list) {
        this.list = list;
    }
}
