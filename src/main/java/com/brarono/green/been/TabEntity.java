/*
 * Adapts a title and two icon ints to FlycoTabLayout's CustomTabEntity, whose getters the tab
 * layout calls for each tab. All three values are final and fixed in the constructor, so a tab
 * never changes after creation.
 */
package com.brarono.green.been;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 首页底部的一个标签：标题和选中、未选中的图标
 */
public class TabEntity implements CustomTabEntity {

    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
