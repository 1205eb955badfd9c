/*
 * Holds one page of comments as a list together with the total page count, both null until set.
 */
package ru.syvevo.rbforecasts.models.data.detailtip;

import java.util.ArrayList;

public class CommentsData {

    /**
     * Boxed Integer, so comparing it with an int unboxes it and throws while null.
     */
    private Integer total_pages;
    private ArrayList<CommentsListData> list;

    public Integer getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(Integer total_pages) {
        this.total_pages = total_pages;
    }

    public ArrayList<CommentsListData> getList() {
        return list;
    }

    public void setList(ArrayList<CommentsListData> list) {
        this.list = list;
    }
}
