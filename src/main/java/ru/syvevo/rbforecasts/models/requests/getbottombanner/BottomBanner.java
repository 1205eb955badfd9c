/*
 * Gson model for a bottom banner: the referral_uri and image_uri keys map to camelCase fields, and
 * all three fields stay null when their key is absent.
 */
package ru.syvevo.rbforecasts.models.requests.getbottombanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BottomBanner {
    @SerializedName("referral_uri")
    @Expose
    private String referralUri;
    @SerializedName("image_uri")
    @Expose
    private String imageUri;
    /**
     * Boxed Boolean, so a test such as if (getShow()) throws NullPointerException when show was
     * missing.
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
