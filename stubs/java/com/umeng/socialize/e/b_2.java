/* Stand-in for the Umeng share SDK's "more" handler (shrunk name e.b_2; a share service that can't be had here): hands the content to Android's share chooser. */
package com.umeng.socialize.e;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.e_2;
import com.umeng.socialize.i;

public class b_2 extends c_2 {

    public b_2() {
        super(com.umeng.socialize.b.c_2.MORE);
    }

    @Override
    public void a(e_2 content, i listener) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{content.c, content.b}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() > 0 ? " " : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, content.a).putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            context.startActivity(Intent.createChooser(send, content.a).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            listener.a(platform);
        } catch (ActivityNotFoundException | NullPointerException notShared) {
            listener.a(platform, notShared);
        }
    }

    @Override
    public boolean g() {
        return true;
    }
}
