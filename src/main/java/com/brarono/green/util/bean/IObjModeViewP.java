/*
 * Result callbacks for an ObjModeBean request, without the showData step.
 */
package com.brarono.green.util.bean;

public interface IObjModeViewP {

    public void loadDataFailureWithCode(int code, String msg);

    public void loadDataOKWithCode(int code, ObjModeBean response);

}
