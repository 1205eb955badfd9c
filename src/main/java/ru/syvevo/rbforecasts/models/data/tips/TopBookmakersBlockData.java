/*
 * Maps one JSON bookmaker entry onto its logo, name, rating, id, two links and a nested bonus
 * object. Gson fills each field from the key named in its annotation and leaves it null when that
 * key is absent. Nothing here checks or derives any value.
 */
package ru.syvevo.rbforecasts.models.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ru.syvevo.rbforecasts.models.data.detailtip.BonusData;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class TopBookmakersBlockData {

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * A nested object read with the BonusData model from the detailtip package. A null or missing
     * value leaves this field null, and a non-object value makes Gson throw.
     */
    @SerializedName("bonus")
    @Expose
    private BonusData bonus;

    /**
     * An Integer, null when absent. A fractional rating such as 4.5 makes Gson throw rather than
     * round it.
     */
    @SerializedName("rating")
    @Expose
    private Integer rating;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("uri")
    @Expose
    private String uri;

    /**
     * Stored separately from uri above; both links are kept exactly as received.
     */
    @SerializedName("uri_referral")
    @Expose
    private String uriReferral;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BonusData getBonus() {
        return bonus;
    }

    public void setBonus(BonusData bonus) {
        this.bonus = bonus;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUriReferral() {
        return uriReferral;
    }

    public void setUriReferral(String uriReferral) {
        this.uriReferral = uriReferral;
    }
}
