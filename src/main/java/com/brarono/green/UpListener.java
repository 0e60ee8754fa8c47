package com.brarono.green;

/**
 * 商品上架/下架：status 为 "1" 上架、"0" 下架
 */
public interface UpListener {
    void doUp(String gId, String status);
}
