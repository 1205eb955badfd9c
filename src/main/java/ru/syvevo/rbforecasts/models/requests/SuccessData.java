/*
 * Gson model for a reply carrying only a "success" flag, filled by reflection since it has no
 * setter.
 */
package ru.syvevo.rbforecasts.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuccessData {
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Boolean getSuccess(){
        return success;
    }
}
