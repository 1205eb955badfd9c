/*
 * Gson model of the sub-scores attached to a feedback, one boxed Integer per JSON key, each null
 * when its key is absent. Getters and setters follow a different order than the fields, which
 * changes nothing since each pair reads and writes only its own field.
 */
package ru.syvevo.rbforecasts.models.requests.getfeedbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdditionalRating {
    /**
     * Any arithmetic over these scores, such as an average, must skip or default null entries
     * first, since unboxing null throws.
     */
    @SerializedName("reliability")
    @Expose
    private Integer reliability;
    @SerializedName("convenience")
    @Expose
    private Integer convenience;
    @SerializedName("line-prematch")
    @Expose
    private Integer linePrematch;
    @SerializedName("line-live")
    @Expose
    private Integer lineLive;
    @SerializedName("coefficient")
    @Expose
    private Integer coefficient;
    @SerializedName("bonuses")
    @Expose
    private Integer bonuses;
    @SerializedName("support")
    @Expose
    private Integer support;

    public Integer getReliability() {
        return reliability;
    }

    public void setReliability(Integer reliability) {
        this.reliability = reliability;
    }

    public Integer getConvenience() {
        return convenience;
    }

    public void setConvenience(Integer convenience) {
        this.convenience = convenience;
    }

    public Integer getLinePrematch() {
        return linePrematch;
    }

    public void setLinePrematch(Integer linePrematch) {
        this.linePrematch = linePrematch;
    }

    public Integer getLineLive() {
        return lineLive;
    }

    public void setLineLive(Integer lineLive) {
        this.lineLive = lineLive;
    }

    public Integer getBonuses() {
        return bonuses;
    }

    public void setBonuses(Integer bonuses) {
        this.bonuses = bonuses;
    }

    public Integer getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(Integer coefficient) {
        this.coefficient = coefficient;
    }

    public Integer getSupport() {
        return support;
    }

    public void setSupport(Integer support) {
        this.support = support;
    }
}
