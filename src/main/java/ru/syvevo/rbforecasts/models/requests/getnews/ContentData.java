/*
 * Describes one typed content block decoded by Gson: the "type" tag plus optional src, caption,
 * href and text strings, all exposed read-only.
 */
package ru.syvevo.rbforecasts.models.requests.getnews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentData {

    /**
     * Values the "type" key is matched against; compare them with equals, because a decoded string
     * is a different object from these constants.
     */
    public static final String TYPE_HEADING = "heading";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "img";
    public static final String TYPE_QUOTE = "quote";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_LINK = "link";

    /**
     * Null when the key is absent, so TYPE_TEXT.equals(getType()) is the null-tolerant way to test
     * it.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("src")
    @Expose
    private String src;
    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("href")
    @Expose
    private String href;
    @SerializedName("text")
    @Expose
    private String text;

    public String getType() {
        return type;
    }

    public String getSrc() {
        return src;
    }

    public String getCaption() {
        return caption;
    }

    public String getHref() {
        return href;
    }

    public String getText() {
        return text;
    }
}
