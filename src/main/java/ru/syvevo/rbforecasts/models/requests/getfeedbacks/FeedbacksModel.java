/*
 * Gson model for one page of feedbacks: the total and total_pages counts and the page's Feedback
 * entries, all read-only and null when their key is absent.
 */
package ru.syvevo.rbforecasts.models.requests.getfeedbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbacksModel {
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("total_pages")
    @Expose
    private Integer total_pages;
    @SerializedName("list")
    @Expose
    private List<Feedback> feedbackList;

    public Integer getTotal() {
        return total;
    }

    public Integer getTotal_pages() {
        return total_pages;
    }

    public List<Feedback> getFeedbackList() {
        return feedbackList;
    }
}
