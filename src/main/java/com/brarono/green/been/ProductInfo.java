/*
 * Holds a product's detail as a nested tree: the product, a list of GoodsKindsBean kinds, and
 * under each kind a list of GoodsSpecsBean specs. Product-level minPrice, maxPrice, number and
 * inventory sit beside each spec's own price, inventory and number. Nothing here derives one set
 * from the other, so the two can disagree unless whoever fills the object keeps them in step.
 * Every accessor only stores or returns, and lists are passed by reference.
 */
package com.brarono.green.been;

import java.util.List;

/**
 * 商品详情（服务器返回）：规格种类、图片和详情为 JSON
 */
public class ProductInfo {

    private String gid;
    private String name;
    private String farmerId;
    private String farmerName;
    private String farmerAddr;
    private String areaId;
    private String remark;
    private String unit;
    /**
     * Prices are floats, so 19.9 is held as the nearest float value, and totals carry that
     * rounding. Both read 0 when never set.
     */
    private float minPrice;
    private float maxPrice;
    /**
     * goodsExfeeId, goodsTypeName, status and reason are kept as text and never interpreted in
     * this class.
     */
    private String goodsExfeeId;
    private String goodsTypeName;
    private String status;
    private String reason;
    /**
     * goodsType reads 0 when unset, so a real type 0 and a missing one look the same. Its name is
     * carried separately in goodsTypeName.
     */
    private int goodsType;
    private String sourceType;
    private String growDays;
    private String startTime;
    /**
     * number and inventory are whole-product counts that are kept apart from the per-spec counts
     * below; each defaults to 0.
     */
    private int number;
    private int inventory;
    private String logo;
    /**
     * listPic and details are single strings, so parsing them is left to the caller; null means
     * nothing was set.
     */
    private String listPic;
    private String details;
    /**
     * goodsKinds is null, not empty, until set, so code that loops over it must check for null
     * first.
     */
    private List<GoodsKindsBean> goodsKinds;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getFarmerAddr() {
        return farmerAddr;
    }

    public void setFarmerAddr(String farmerAddr) {
        this.farmerAddr = farmerAddr;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getGoodsExfeeId() {
        return goodsExfeeId;
    }

    public void setGoodsExfeeId(String goodsExfeeId) {
        this.goodsExfeeId = goodsExfeeId;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getGrowDays() {
        return growDays;
    }

    public void setGrowDays(String growDays) {
        this.growDays = growDays;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getListPic() {
        return listPic;
    }

    public void setListPic(String listPic) {
        this.listPic = listPic;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public List<GoodsKindsBean> getGoodsKinds() {
        return goodsKinds;
    }

    public void setGoodsKinds(List<GoodsKindsBean> goodsKinds) {
        this.goodsKinds = goodsKinds;
    }

    /**
     * One kind of the product, with an int id and a name, that owns the specs offered under it. It
     * is static, so it can be built without a ProductInfo instance.
     */
    public static class GoodsKindsBean {

        private int id;
        private String name;
        /**
         * The spec list is shared by reference, so editing the returned list edits this kind.
         */
        private List<GoodsSpecsBean> goodsSpecs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GoodsSpecsBean> getGoodsSpecs() {
            return goodsSpecs;
        }

        public void setGoodsSpecs(List<GoodsSpecsBean> goodsSpecs) {
            this.goodsSpecs = goodsSpecs;
        }

        /**
         * One sellable spec with its own price, inventory and number. Unlike SpecigficsBean, unset
         * values here read 0, not -1, so a missing price and a zero price cannot be told apart.
         */
        public static class GoodsSpecsBean {

            private int id;
            private String specName;
            /**
             * price is a float, so two specs at 9.9 add up to a float near 19.8, not exactly 19.8.
             */
            private float price;
            private int inventory;
            private int number;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public int getInventory() {
                return inventory;
            }

            public void setInventory(int inventory) {
                this.inventory = inventory;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }
    }
}
