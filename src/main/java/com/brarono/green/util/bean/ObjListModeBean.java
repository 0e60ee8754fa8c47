package com.brarono.green.util.bean;

import java.util.List;

/**
 * 列表接口返回
 */
public class ObjListModeBean<T> extends ObjModeBean<List<T>> {
}
