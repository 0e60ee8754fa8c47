/*
 * Forms a category tree. Each node has an id, name, level and merchant count, and SubCategorys
 * holds child nodes of the same type.
 */
package com.brarono.green.been;

import java.util.List;

public class MerchantCategoryInfo {
    private int CaId;
    private String Name;
    /**
     * Nothing here checks that a child's Level matches its depth or that the tree has no cycles.
     * SubCategorys is null until set.
     */
    private List<MerchantCategoryInfo> SubCategorys;
    private int Level;
    private int MerchantCount;

    public int getCaId() {
        return CaId;
    }

    public void setCaId(int caId) {
        CaId = caId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public List<MerchantCategoryInfo> getSubCategorys() {
        return SubCategorys;
    }

    public void setSubCategorys(List<MerchantCategoryInfo> subCategorys) {
        SubCategorys = subCategorys;
    }

    public int getMerchantCount() {
        return MerchantCount;
    }

    public void setMerchantCount(int merchantCount) {
        MerchantCount = merchantCount;
    }
}
