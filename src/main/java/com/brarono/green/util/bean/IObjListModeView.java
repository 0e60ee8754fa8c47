/*
 * View callbacks that receive an ObjListModeBean to show, or a success or failure result code.
 */
package com.brarono.green.util.bean;

public interface IObjListModeView {

    public void showData(ObjListModeBean bean);
    public void loadDataFailureWithCode(int code, String msg);

    public void loadDataOKWithCode(int code, ObjListModeBean response);

}
