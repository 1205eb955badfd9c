/*
 * Gson model of a bookmaker in the older tip detail, joining plain values with nested legit and
 * bonus models that Gson builds from the JSON objects under those keys. Each field is null when
 * its key is absent.
 */
package ru.syvevo.rbforecasts.models.data.detailtip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class BookmakerData {

    /**
     * Boolean, not boolean, so a missing key gives null, and unboxing that null throws a
     * NullPointerException.
     */
    @SerializedName("cheked")
    @Expose
    private Boolean cheked;

    @SerializedName("legit_data")
    @Expose
    private LegitData legitData;

    @SerializedName("bonus_data")
    @Expose
    private BonusData bonusData;

    /**
     * Integer, so an absent id is null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("uri")
    @Expose
    private String uri;

    /**
     * Read from its own key, so it can be present while uri is null or the other way round.
     */
    @SerializedName("uri_referral")
    @Expose
    private String uriReferral;

    public Boolean getCheked() {
        return cheked;
    }

    public void setCheked(Boolean cheked) {
        this.cheked = cheked;
    }

    public LegitData getLegitData() {
        return legitData;
    }

    public void setLegitData(LegitData legitData) {
        this.legitData = legitData;
    }

    public BonusData getBonusData() {
        return bonusData;
    }

    public void setBonusData(BonusData bonusData) {
        this.bonusData = bonusData;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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
