/*
 * Describes one extra block by its type string, with room for either bonus data or a list of
 * top-bookmaker entries.
 */
package ru.syvevo.rbforecasts.models.data.tips;

import java.util.List;

public class AdditionalBlockData {

    public static final String BONUS = "bonus";
    public static final String TOP_BOOKMAKERS = "top_bookmakers";

    /**
     * Both data fields are transient, so Gson and Java serialization skip them and only type is
     * written or read. After parsing, these fields stay null until code sets them.
     */
    private transient BonusBlockData bonusBlockData;

    private transient List<TopBookmakersBlockData> toptBookmakersBlockListData;

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<TopBookmakersBlockData> getToptBookmakersBlockListData() {
        return toptBookmakersBlockListData;
    }

    public void setToptBookmakersBlockListData(List<TopBookmakersBlockData> toptBookmakersBlockListData) {
        this.toptBookmakersBlockListData = toptBookmakersBlockListData;
    }

    public BonusBlockData getBonusBlockData() {
        return bonusBlockData;
    }

    public void setBonusBlockData(BonusBlockData bonusBlockData) {
        this.bonusBlockData = bonusBlockData;
    }
}
