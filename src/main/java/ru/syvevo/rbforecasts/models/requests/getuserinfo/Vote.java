/*
 * Holds a vote tally that Gson reads from JSON into five boxed Integer fields, each tied to its
 * snake_case key; the accessors add no logic. The same shape is declared again in the
 * getuserstatistics package as a separate type.
 */
package ru.syvevo.rbforecasts.models.requests.getuserinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vote {

    @SerializedName("voted")
    @Expose
    private Integer voted;
    @SerializedName("voted_for")
    @Expose
    private Integer votedFor;
    @SerializedName("voted_against")
    @Expose
    private Integer votedAgainst;
    @SerializedName("vote_type")
    @Expose
    private Integer voteType;
    /**
     * is_voted is held as an Integer, not a Boolean, so a JSON true or false under that key makes
     * Gson parsing fail. Absent keys leave null.
     */
    @SerializedName("is_voted")
    @Expose
    private Integer isVoted;

    public Integer getVoted() {
        return voted;
    }

    public void setVoted(Integer voted) {
        this.voted = voted;
    }

    public Integer getVotedFor() {
        return votedFor;
    }

    public void setVotedFor(Integer votedFor) {
        this.votedFor = votedFor;
    }

    public Integer getVotedAgainst() {
        return votedAgainst;
    }

    public void setVotedAgainst(Integer votedAgainst) {
        this.votedAgainst = votedAgainst;
    }

    public Integer getVoteType() {
        return voteType;
    }

    public void setVoteType(Integer voteType) {
        this.voteType = voteType;
    }

    public Integer getIsVoted() {
        return isVoted;
    }

    public void setIsVoted(Integer isVoted) {
        this.isVoted = isVoted;
    }

}
