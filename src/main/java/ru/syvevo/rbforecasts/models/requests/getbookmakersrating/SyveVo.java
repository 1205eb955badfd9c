/*
 * Holds one entry of a bookmakers rating response as read by Gson. Scalar fields map straight from
 * JSON keys of the same name, and legit and bonus are nested objects that reuse the Legit and
 * Bonus types of the getbets models. Every field is a reference type, so a key missing from the
 * JSON leaves its field null and callers must check before unboxing or dereferencing.
 */
package ru.syvevo.rbforecasts.models.requests.getbookmakersrating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.syvevo.rbforecasts.models.requests.getbets.Bonus;
import ru.syvevo.rbforecasts.models.requests.getbets.Legit;

public class SyveVo {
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
     * The Java name keeps the JSON key's underscore, so the accessors are getUri_referral and
     * setUri_referral rather than camel case.
     */
    @SerializedName("uri_referral")
    @Expose
    private String uri_referral;
    /**
     * Boxed Integer: comparing or sorting ratings through an int unboxes it and throws
     * NullPointerException when the key was absent.
     */
    @SerializedName("rating")
    @Expose
    private Integer rating;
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

    public String getUri_referral() {
        return uri_referral;
    }

    public void setUri_referral(String uri_referral) {
        this.uri_referral = uri_referral;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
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
