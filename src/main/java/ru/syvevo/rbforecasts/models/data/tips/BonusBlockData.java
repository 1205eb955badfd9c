/*
 * Maps one JSON bonus entry onto a Gson bean with a title, type, promo code, picture, links,
 * currency, size and flags, plus a nested Bookmaker object. Each field is filled only from the key
 * named in its annotation. Gson reads fields directly and ignores getters and setters, so renaming
 * accessors leaves the JSON format unchanged, while editing an annotation string changes it.
 * Absent keys leave fields null.
 */
package ru.syvevo.rbforecasts.models.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ru.syvevo.rbforecasts.models.requests.getposts.Bookmaker;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class BonusBlockData {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * A Boolean that stays null when the key is missing, which callers must not treat as false
     * without checking. Gson also accepts the strings "true" and "false" here, but throws on a
     * number such as 1.
     */
    @SerializedName("is_exclusive")
    @Expose
    private Boolean isExclusive;

    @SerializedName("promocode")
    @Expose
    private String promocode;

    @SerializedName("picture")
    @Expose
    private String picture;

    /**
     * A nested object read with the Bookmaker model from the getposts package. A null or missing
     * value leaves this field null, and a JSON string in its place makes Gson throw.
     */
    @SerializedName("bookmaker")
    @Expose
    private Bookmaker bookmaker;

    /**
     * Kept as a separate string from uri below. Both links are stored as received, and neither is
     * checked or derived from the other.
     */
    @SerializedName("uri_referral")
    @Expose
    private String uriReferral;

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Stored as a String rather than a Boolean. A JSON true or 1 arrives as "true" or "1", so
     * callers have to compare text.
     */
    @SerializedName("is_pinned")
    @Expose
    private String isPinned;

    /**
     * Also text, for the same reason as isPinned above. Any flag-like value arrives as its string
     * form.
     */
    @SerializedName("rb_recommends")
    @Expose
    private String rbRecommends;

    @SerializedName("uri")
    @Expose
    private String uri;

    /**
     * Currency and size are separate strings. A numeric size such as 100 arrives as "100" and must
     * be parsed before any arithmetic.
     */
    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("size")
    @Expose
    private String size;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The accessor name keeps the is prefix of the field. Gson does not use it, so renaming it
     * affects only Java callers.
     */
    public Boolean getIsExclusive() {
        return isExclusive;
    }

    public void setIsExclusive(Boolean isExclusive) {
        this.isExclusive = isExclusive;
    }

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public Bookmaker getBookmaker() {
        return bookmaker;
    }

    public void setBookmaker(Bookmaker bookmaker) {
        this.bookmaker = bookmaker;
    }

    public String getUriReferral() {
        return uriReferral;
    }

    public void setUriReferral(String uriReferral) {
        this.uriReferral = uriReferral;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIsPinned() {
        return isPinned;
    }

    public void setIsPinned(String isPinned) {
        this.isPinned = isPinned;
    }

    public String getRbRecommends() {
        return rbRecommends;
    }

    public void setRbRecommends(String rbRecommends) {
        this.rbRecommends = rbRecommends;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
