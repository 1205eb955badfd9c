/*
 * Decodes only the "rb_member" flag through Gson; a missing key leaves it null rather than false.
 */
package ru.syvevo.rbforecasts.models.requests.gettipsters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtraCapabilities {

    @SerializedName("rb_member")
    @Expose
    private Boolean rbMember;

    public Boolean getRbMember() {
        return rbMember;
    }

    public void setRbMember(Boolean rbMember) {
        this.rbMember = rbMember;
    }

}
