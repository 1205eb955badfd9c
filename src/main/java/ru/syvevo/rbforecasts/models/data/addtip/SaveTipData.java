/*
 * Gson model holding the two steps of the older add-tip data under the keys step1 and step2;
 * either is null when its key is absent.
 */
package ru.syvevo.rbforecasts.models.data.addtip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class SaveTipData {

    /**
     * Step2 holds its bet list as untyped objects, so Gson fills it with maps and lists rather
     * than bet models.
     */
    @SerializedName("step2")
    @Expose
    private Step2 step2;

    @SerializedName("step1")
    @Expose
    private Step1 step1;

    public Step2 getStep2() {
        return step2;
    }

    public void setStep2(Step2 step2) {
        this.step2 = step2;
    }

    public Step1 getStep1() {
        return step1;
    }

    public void setStep1(Step1 step1) {
        this.step1 = step1;
    }
}
