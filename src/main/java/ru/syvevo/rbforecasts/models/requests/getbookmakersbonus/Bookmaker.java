/*
 * Gson model of a bookmaker in a bonus listing: id, name, logo addresses for light and dark
 * backgrounds, and a referral address. The logo getters return a decorated form of the stored
 * value, not the field itself.
 */
package ru.syvevo.rbforecasts.models.requests.getbookmakersbonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bookmaker {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("logo_for_light_bg")
    @Expose
    private String logoForLight;
    @SerializedName("logo_for_dark_bg")
    @Expose
    private String logoForDark;
    @SerializedName("uri_referral")
    @Expose
    private String uriReferral;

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

    /**
     * Appends "?v=2" on every read and never stores it: a stored "logo.png" comes back as
     * "logo.png?v=2", and passing that result back into the setter makes the next read
     * "logo.png?v=2?v=2".
     */
    public String getLogoForLight() {
        return logoForLight.concat("?v=2");
    }

    public void setLogoForLight(String logoForLight) {
        this.logoForLight = logoForLight;
    }

    public String getLogoForDark() {
        return logoForDark.concat("?v=2");
    }

    public void setLogoForDark(String logoForDark) {
        this.logoForDark = logoForDark;
    }

    public String getUriReferral() {
        return uriReferral;
    }

    public void setUrReferral(String uriReferral) {

        this.uriReferral = uriReferral;
    }
}
