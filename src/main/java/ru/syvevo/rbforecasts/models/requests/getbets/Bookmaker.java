/*
 * Maps a bookmaker object inside a bet: scalar fields for id, logo, name and two URIs, plus nested
 * Legit and Bonus objects that Gson builds from their own keys. Each setter just stores its
 * argument, so the model holds exactly what the JSON held, including nulls.
 */
package ru.syvevo.rbforecasts.models.requests.getbets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Bookmaker {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("uri")
    @Expose
    private String uri;

    @SerializedName("uri_referral")
    @Expose
    private String uriReferral;

    @SerializedName("legit")
    @Expose
    private Legit legit;

    @SerializedName("bonus")
    @Expose
    private Bonus bonus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public Legit getLegit() {
        return legit;
    }

    public void setLegit(Legit legit) {
        this.legit = legit;
    }

    public Bonus getBonus() {
        return bonus;
    }

    public void setBonus(Bonus bonus) {
        this.bonus = bonus;
    }
}
