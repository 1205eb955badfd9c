package ru.syvevo.rbforecasts.models.data.addtip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Step2 {

    @SerializedName("bet_list")
    @Expose
    private ArrayList<Object> betList;

    public ArrayList<Object> getBetList() {
        return betList;
    }

    public void setBetList(ArrayList<Object> betList) {
        this.betList = betList;
    }
}
