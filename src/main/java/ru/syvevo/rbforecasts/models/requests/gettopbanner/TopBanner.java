/*
 * Holds the top banner values that Gson reads from JSON: each private field is bound to its
 * snake_case key by @SerializedName, and the accessors only pass values through.
 */
package ru.syvevo.rbforecasts.models.requests.gettopbanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopBanner {

    @SerializedName("image_uri")
    @Expose
    private String imageUri;
    @SerializedName("referral_uri")
    @Expose
    private String referralUri;
    /**
     * The Boolean is boxed, so it stays null when "show" is absent, and unboxing it in a condition
     * then throws NullPointerException.
     */
    @SerializedName("show")
    @Expose
    private Boolean show;

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getReferralUri() {
        return referralUri;
    }

    public void setReferralUri(String referralUri) {
        this.referralUri = referralUri;
    }

    public Boolean getShow() {
        return show;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

}
