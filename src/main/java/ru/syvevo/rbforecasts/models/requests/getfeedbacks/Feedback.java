/*
 * Represents one feedback entry, one of the items a FeedbacksModel page lists. It nests this
 * package's Label, AdditionalRating and Likes types beside the rating, text, date and flags.
 */
package ru.syvevo.rbforecasts.models.requests.getfeedbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model whose fields are filled by deserialization and stay null when missing. Only likes has
 * a setter, for the counts a vote returns.
 */
public class Feedback {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("author")
    @Expose
    private Author author;
    /**
     * Resolves to the getfeedbacks Label with label and color strings, not the empty Label of the
     * getcomments package.
     */
    @SerializedName("label")
    @Expose
    private Label label;
    /**
     * rating is a Float while each AdditionalRating score is an Integer, so the overall value can
     * hold a fraction the sub-scores cannot.
     */
    @SerializedName("rating")
    @Expose
    private Float rating;
    @SerializedName("additional_ratings")
    @Expose
    private AdditionalRating additionalRating;
    /**
     * The same moment arrives twice: date as a JSON number read into a Double, dateStr as a
     * ready-made string; the code does not convert one to the other.
     */
    @SerializedName("date")
    @Expose
    private Double date;
    @SerializedName("date_str")
    @Expose
    private String dateStr;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("likes")
    @Expose
    private Likes likes;
    @SerializedName("can_answer")
    @Expose
    private Boolean canAnswer;
    @SerializedName("status")
    @Expose
    private String status;

    public Integer getId() {
        return id;
    }

    public Author getAuthor() {
        return author;
    }

    public Label getLabel() {
        return label;
    }

    public Float getRating() {
        return rating;
    }

    public AdditionalRating getAdditionalRating() {
        return additionalRating;
    }

    public Double getDate() {
        return date;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getContent() {
        return content;
    }

    public Likes getLikes() {
        return likes;
    }

    public void setLikes(Likes likes) {
        this.likes = likes;
    }

    public Boolean getCanAnswer() {
        return canAnswer;
    }

    public String getStatus() {
        return status;
    }
}
