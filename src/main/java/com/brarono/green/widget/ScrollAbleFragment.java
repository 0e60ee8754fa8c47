package com.brarono.green.widget;

import android.support.v4.app.Fragment;

/**
 * Myadpter 的分页：放在可滚动页里的 Fragment
 */
public abstract class ScrollAbleFragment extends Fragment {
}
