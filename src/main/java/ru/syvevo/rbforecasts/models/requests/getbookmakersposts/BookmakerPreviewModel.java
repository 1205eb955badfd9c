/*
 * Read-only Gson model of a bookmaker preview: identity and links, a picture, flags, a rating,
 * nested lists of characteristics, pros, content blocks and feedback ratings, and one Bonus. Gson
 * fills every field from the snake_case key named in its @SerializedName, and fills the nested
 * Characteristic, Bonus, Content and BookmakerFeedRate objects the same way in one pass. Only the
 * referral address has a setter, so it is the one value callers can replace after parsing.
 */
package ru.syvevo.rbforecasts.models.requests.getbookmakersposts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookmakerPreviewModel {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("uri")
    private String uri;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Only the light-background logo key is mapped here, so this model holds no dark-background
     * logo.
     */
    @Expose
    @SerializedName("logo_for_light_bg")
    private String logo;
    @Expose
    @SerializedName("uri_referral")
    private String uri_referral;
    @Expose
    @SerializedName("picture")
    private String picture;
    @Expose
    @SerializedName("is_recommended")
    private Boolean isRecommended;
    @Expose
    @SerializedName("is_verified")
    private Boolean isVerified;
    @Expose
    @SerializedName("rating")
    private Integer rating;
    @Expose
    @SerializedName("characteristics")
    private List<Characteristic> characteristics;
    @Expose
    @SerializedName("bonus")
    private Bonus bonus;
    @Expose
    @SerializedName("pros_list")
    private List<String> prosList;
    @Expose
    @SerializedName("content")
    private List<Content> contentList;
    @Expose
    @SerializedName("feedback_ratings")
    private List<BookmakerFeedRate> rateList;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getUri() {
        return uri;
    }

    public String getUri_referral() {
        return uri_referral;
    }

    public void setUri_referral(String uri_referral) {
        this.uri_referral = uri_referral;
    }

    public String getPicture() {
        return picture;
    }

    public Boolean getRecommended() {
        return isRecommended;
    }

    public Boolean getVerified() {
        return isVerified;
    }

    public Integer getRating() {
        return rating;
    }

    public List<Characteristic> getCharacteristics() {
        return characteristics;
    }

    public Bonus getBonus() {
        return bonus;
    }

    public List<String> getProsList() {
        return prosList;
    }

    public List<Content> getContentList() {
        return contentList;
    }

    public List<BookmakerFeedRate> getRateList() {
        return rateList;
    }

    // Returns the feedback rating labelled as the average score, or null if absent.
    public BookmakerFeedRate getMidRate() {
        // Scans in list order and returns at the first exact, case-sensitive label match, so a
        // later entry with the same label is never returned.
        for (BookmakerFeedRate rate : rateList) {
            if (rate.getLabel().equals("Средняя оценка")) {
                return rate;
            }
        }
        return null;
    }
}
