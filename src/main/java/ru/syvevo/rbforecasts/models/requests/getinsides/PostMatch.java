/*
 * Carries one match reference inside a post. Gson sets the four text fields from the matching JSON
 * keys, and the class does no parsing or checking of its own, so each value is the raw string or
 * null.
 */
package ru.syvevo.rbforecasts.models.requests.getinsides;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class PostMatch {

    /**
     * Kept as raw text. Nothing here enforces a format or turns it into a date.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("game")
    @Expose
    private String game;

    @SerializedName("uri")
    @Expose
    private String uri;

    @SerializedName("league")
    @Expose
    private String league;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }
}
