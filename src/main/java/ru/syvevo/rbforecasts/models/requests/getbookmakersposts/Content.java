/*
 * Gson model of one content block of a bookmaker post, as listed by
 * BookmakerPreviewModel.getContentList. The type string names the kind of block, and the TYPE_
 * constants give its known values. The other fields, such as src, text, caption, href, and items
 * with its subType, stay null when the JSON block lacks them.
 */
package ru.syvevo.rbforecasts.models.requests.getbookmakersposts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Content {
    /**
     * Compare these with equals against getType(): strings that Gson creates are not the same
     * instances as these constants, so == would fail.
     */
    public static final String TYPE_HEADING = "heading";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_LINK = "link";
    public static final String TYPE_LIST = "list";
    public static final String TYPE_IMAGE = "img";
    public static final String TYPE_QUOTE = "quote";
    public static final String TYPE_VIDEO = "video";


    public static final String SUB_TYPE_UNORDERED = "unordered";
    public static final String SUB_TYPE_ORDERED = "ordered";

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("src")
    private String src;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("caption")
    private String caption;
    @Expose
    @SerializedName("sub_type")
    private String subType;
    @Expose
    @SerializedName("href")
    private String href;
    @Expose
    @SerializedName("items")
    private List<String> items;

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

    public String getSubType() {
        return subType;
    }

    public List<String> getItems() {
        return items;
    }
}
