/*
 * Holds a vote tally with the same five Integer fields and JSON keys as the getuserinfo Vote,
 * declared separately so a change to one does not change the other. Gson fills it, and the
 * accessors add no logic.
 */
package ru.syvevo.rbforecasts.models.requests.getuserstatistics;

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
     * A boolean under is_voted fails to parse into this Integer. Any of the five keys missing from
     * the JSON reads back as null, so unboxing needs a null check first.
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
