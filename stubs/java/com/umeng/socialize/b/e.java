/* Stand-in for the Umeng share SDK's error codes (shrunk name b.e; a sign-in service that can't be had here): a() is the code's message. */
package com.umeng.socialize.b;

public enum e {
    NotInstall("没有安装应用");

    private final String message;

    e(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
