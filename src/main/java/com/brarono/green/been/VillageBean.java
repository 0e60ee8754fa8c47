/*
 * Stores one village as a LitePal row, with its own villageId string beside the numeric id column
 * LitePal adds to each table, plus areaName and firstChar. Being Serializable, the same object can
 * also travel in an Intent or Bundle.
 */
package com.brarono.green.been;

import java.io.Serializable;
import org.litepal.crud.DataSupport;

public class VillageBean extends DataSupport implements Serializable {

    private String villageId;
    private String areaName;
    private String firstChar;

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }
}
