/*
 * Holds the fields of one sports event as Gson maps them. Each field's @SerializedName equals its
 * own Java name, so the JSON keys match the field names, and @Expose keeps every field in when
 * Gson is built to skip unexposed ones. Alongside plain values such as text, date, time, bet and
 * factor, it keeps a second set of tv-prefixed strings plus a Boolean flag, each read and written
 * through its own getter and setter.
 */
package ru.syvevo.rbforecasts.models.data.addtip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event {

    /**
     * Primitive int, so an absent key leaves 0 rather than null.
     */
    @SerializedName("idIconSport")
    @Expose
    private int idIconSport;
    @SerializedName("titleSport")
    @Expose
    private String titleSport;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("bet")
    @Expose
    private String bet;
    /**
     * Boxed Long, unlike the String date and time, so it stays null when the key is missing, and
     * unboxing it in arithmetic then throws NullPointerException.
     */
    @SerializedName("longDate")
    @Expose
    private Long longDate;
    /**
     * Kept as a String, so any numeric use needs parsing by the caller.
     */
    @SerializedName("factor")
    @Expose
    private String factor;
    @SerializedName("sportType")
    @Expose
    private String sportType;
    /**
     * Boxed Boolean that stays null when absent; the getter returns it unchanged, so an if test on
     * it throws NullPointerException until it is set.
     */
    @SerializedName("isVisibleTvStubEvent")
    @Expose
    private Boolean isVisibleTvStubEvent;
    @SerializedName("tvTitleEvent")
    @Expose
    private String tvTitleEvent;
    @SerializedName("tvTextEvent")
    @Expose
    private String tvTextEvent;
    @SerializedName("tvDateEvent")
    @Expose
    private String tvDateEvent;
    @SerializedName("tvBetEvent")
    @Expose
    private String tvBetEvent;
    @SerializedName("tvFactorEvent")
    @Expose
    private String tvFactorEvent;

    public Boolean isVisibleTvStubEvent() {
        return isVisibleTvStubEvent;
    }

    /**
     * The setter drops the is prefix, so its name differs from both the getter and the JSON key.
     */
    public void setVisibleTvStubEvent(Boolean visibleTvStubEvent) {
        isVisibleTvStubEvent = visibleTvStubEvent;
    }

    public String getTvTitleEvent() {
        return tvTitleEvent;
    }

    public void setTvTitleEvent(String tvTitleEvent) {
        this.tvTitleEvent = tvTitleEvent;
    }

    public String getTvTextEvent() {
        return tvTextEvent;
    }

    public void setTvTextEvent(String tvTextEvent) {
        this.tvTextEvent = tvTextEvent;
    }

    public String getTvDateEvent() {
        return tvDateEvent;
    }

    public void setTvDateEvent(String tvDateEvent) {
        this.tvDateEvent = tvDateEvent;
    }

    public String getTvBetEvent() {
        return tvBetEvent;
    }

    public void setTvBetEvent(String tvBetEvent) {
        this.tvBetEvent = tvBetEvent;
    }

    public String getTvFactorEvent() {
        return tvFactorEvent;
    }

    public void setTvFactorEvent(String tvFactorEvent) {
        this.tvFactorEvent = tvFactorEvent;
    }

    public int getIdIconSport() {
        return idIconSport;
    }

    public void setIdIconSport(int idIconSport) {
        this.idIconSport = idIconSport;
    }

    public String getTitleSport() {
        return titleSport;
    }

    public void setTitleSport(String titleSport) {
        this.titleSport = titleSport;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBet() {
        return bet;
    }

    public void setBet(String bet) {
        this.bet = bet;
    }

    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public Long getLongDate() {
        return longDate;
    }

    public void setLongDate(Long longDate) {
        this.longDate = longDate;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }
}
