/*
 * Serializable Gson model of a bet in the tip data that is sent, with its matches kept as a list
 * of Match models under the key match_list.
 */
package ru.syvevo.rbforecasts.models.data.sent.addtip;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Bet implements Serializable {

    /**
     * An Integer, so Gson with its default settings leaves out a null id when writing.
     */
    @SerializedName("bookmaker_id")
    @Expose
    private Integer bookmakerId;

    @SerializedName("bookmaker_logo")
    @Expose
    private String bookmakerLogo;

    /**
     * Java serialization of the bet also writes this list, which needs the list's own class to be
     * Serializable too, as ArrayList is; Match already implements it.
     */
    @SerializedName("match_list")
    @Expose
    private List<Match> matchList;

    @SerializedName("type")
    @Expose
    private String type;

    public Integer getBookmakerId() {
        return bookmakerId;
    }

    public void setBookmakerId(Integer bookmakerId) {
        this.bookmakerId = bookmakerId;
    }

    public String getBookmakerLogo() {
        return bookmakerLogo;
    }

    public void setBookmakerLogo(String bookmakerLogo) {
        this.bookmakerLogo = bookmakerLogo;
    }

    public List<Match> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<Match> matchList) {
        this.matchList = matchList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
