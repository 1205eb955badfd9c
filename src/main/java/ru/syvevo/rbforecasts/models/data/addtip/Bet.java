/*
 * Gson maps each field to the JSON key in its SerializedName, so the Java names may change freely
 * but the keys must match the server's. Every field is a reference type, so a key missing from the
 * JSON leaves that field null, idBookmaker included.
 */
package ru.syvevo.rbforecasts.models.data.addtip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Bet {

    /**
     * Expose only matters when the Gson instance is built to skip unexposed fields; then removing
     * it drops this key on both read and write.
     */
    @SerializedName("tv_bet")
    @Expose
    private String tvBet;

    @SerializedName("tv_value_type_bet")
    @Expose
    private String tvValueTypeBet;

    @SerializedName("tv_value_bookmaker")
    @Expose
    private String tvValueBookmaker;

    /**
     * The getter hands out this list itself, so changes made through it change the bet.
     */
    @SerializedName("event_list")
    @Expose
    private ArrayList<Event> eventList;

    /**
     * Kept as text; Gson also accepts a JSON number here and stores its digits as a String.
     */
    @SerializedName("tv_value_final_factor")
    @Expose
    private String tvValueFinalFactor;

    @SerializedName("id_bookmaker")
    @Expose
    private Integer idBookmaker;

    @SerializedName("logo_bookmaker")
    @Expose
    private String logoBookmaker;

    public String getTvBet() {
        return tvBet;
    }

    public void setTvBet(String tvBet) {
        this.tvBet = tvBet;
    }

    public String getTvValueTypeBet() {
        return tvValueTypeBet;
    }

    public void setTvValueTypeBet(String tvValueTypeBet) {
        this.tvValueTypeBet = tvValueTypeBet;
    }

    public String getTvValueBookmaker() {
        return tvValueBookmaker;
    }

    public void setTvValueBookmaker(String tvValueBookmaker) {
        this.tvValueBookmaker = tvValueBookmaker;
    }

    public ArrayList<Event> getEventList() {
        return eventList;
    }

    public void setEventList(ArrayList<Event> eventList) {
        this.eventList = eventList;
    }

    public String getTvValueFinalFactor() {
        return tvValueFinalFactor;
    }

    public void setTvValueFinalFactor(String tvValueFinalFactor) {
        this.tvValueFinalFactor = tvValueFinalFactor;
    }

    public Integer getIdBookmaker() {
        return idBookmaker;
    }

    public void setIdBookmaker(Integer idBookmaker) {
        this.idBookmaker = idBookmaker;
    }

    public String getLogoBookmaker() {
        return logoBookmaker;
    }

    public void setLogoBookmaker(String logoBookmaker) {
        this.logoBookmaker = logoBookmaker;
    }
}
