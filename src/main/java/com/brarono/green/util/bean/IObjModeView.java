/*
 * The same view callbacks as the list variant, typed to a single ObjModeBean.
 */
package com.brarono.green.util.bean;

public interface IObjModeView {

    public void showData(ObjModeBean bean);
    public void loadDataFailureWithCode(int code, String msg);

    public void loadDataOKWithCode(int code, ObjModeBean response);

}
