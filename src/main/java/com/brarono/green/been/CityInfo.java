/*
 * Describes a region record saved through LitePal's DataSupport: numeric regionId, ParentId, Level
 * and Sort values, a name and a sort-letters string. It has only getters and setters.
 */
package com.brarono.green.been;

import org.litepal.crud.DataSupport;

public class CityInfo extends DataSupport {
    private int Level;
    /**
     * Level, ParentId and Sort start with capitals while their accessors use lower-case bean
     * names. A mapping keyed on field names therefore sees the capitalised forms.
     */
    private int ParentId;
    private int regionId;
    private int Sort;
    private String sortLetters;
    private String regionName;

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
