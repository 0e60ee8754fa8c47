/*
 * Hosts the main screen: a bottom CommonTabLayout switches among fragments stacked in one
 * FrameLayout by showing one fragment and hiding the others. On first creation the fragment list
 * is built from the active SignInfo's user type. After recreation the list is taken back from the
 * FragmentManager. Tabs come from a string array and two icon arrays, every fragment is added
 * hidden, and the saved tab index (or 0) is then shown. Leaving by a double back press, or
 * destroying the activity, marks the active sign-in record as not in use.
 */
package com.brarono.green.baseactivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brarono.green.R;
import com.brarono.green.been.SignInfo;
import com.brarono.green.been.TabEntity;
import com.brarono.green.centersite.CenterSiteFragment;
import com.brarono.green.countrysite.CountrySiteFragment;
import com.brarono.green.user.UserFragment;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.PermissionUtils;
import com.brarono.green.work.HomePageFragment;

import java.util.ArrayList;

public class MainActvity extends TranSlucentActivity {


    /**
     * Bundle key under which onSaveInstanceState stores the selected tab index so attachFragments
     * can restore it.
     */
    private static final String CURRENT_TAB_KEY = "current_tab";

    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.fr_change)
    FrameLayout frChange;

    // 加载： fragment的
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles;

    // 定义图标
    private int[] selectedIcons = {R.mipmap.pre_s_ico1, R.mipmap.user_s_ico1};
    private int[] unselectedIcons = {R.mipmap.pre_ico, R.mipmap.user_ico};
    //双击退出应用的间隔时间
    private static final int EXIT_INTERVAL_MS = 2000;
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        ButterKnife.bind(this);

        initContent(savedInstanceState);

    }

    /**
     * 给申请权限时候的接口数据接收
     */
    public PermissionUtils.PermissionCallback mPermissionGrant =
            new PermissionUtils.PermissionCallback() {
                @Override
                public void onResult(int requestCode, @NonNull String[] permissions,
                                     @NonNull int[] grantResults, String[] showSysDialog) {
                }
            };

    /**
     * 初始化内容
     */
    private void initContent(Bundle savedInstanceState) {
        SignInfo indexReq = AppUtils.findActiveSignInfo();
        // After the system recreates the activity, the FragmentManager already holds the old
        // fragments; creating new ones here would stack duplicates in the container.
        if (savedInstanceState != null) {// 保存数据的条件： fragment内存被系统回收  重新进来还原，所有要获取系统的值
            fragments.addAll(getSupportFragmentManager().getFragments());
        } else {// 新建进来
            // User types 1 and 3 both get HomePageFragment, 5 gets CenterSiteFragment and 4 gets
            // CountrySiteFragment; any other type, or no active SignInfo, leaves only the user
            // fragment.
            if (indexReq != null) {
                if (indexReq.getUtype() == 1) {
                    fragments.add(HomePageFragment.newInstance());
                } else if (indexReq.getUtype() == 5) {//中心
                    fragments.add(CenterSiteFragment.newInstance());
                } else if (indexReq.getUtype() == 4) {//乡镇
                    fragments.add(CountrySiteFragment.newInstance(1));
                } else if (indexReq.getUtype() == 3) {
                    fragments.add(HomePageFragment.newInstance());
                }
            }
            // The user fragment is always added last, so its tab index depends on whether a
            // type-specific fragment came first.
            fragments.add(UserFragment.newInstance());
        }


        tabTitles = getResources().getStringArray(R.array.tab_main_title);
        // Tab count comes from the string array, and each index reads both icon arrays, which hold
        // two entries each, so the array must not list more than two titles.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }

        //自定义图标显示
        tablayout.setTabData(tabEntities);
        // Runs after setTabData so the tab layout already exists when the initial tab is shown;
        // the listener is attached afterwards, so the initial selection goes through setFragments
        // directly.
        attachFragments(savedInstanceState);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab position is used directly as the fragment index, so the tab order must match
                // the order of the fragments list.
                tablayout.setCurrentTab(position);
                setFragments(position);

            }

            @Override
            public void onTabReselect(int position) {

            }

        });


    }

    /**
     * 粘贴fragment 方法
     */
    private void attachFragments(Bundle savedInstanceState) {
        for (Fragment fragment : fragments) {
            // Restored fragments are already attached; adding them again would throw because a
            // fragment cannot be added twice.
            if (!fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.fr_change, fragment).hide(fragment).commit();
            }
        }
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is missing, so a restored state without a saved tab
            // falls back to the first tab.
            int currentTab = savedInstanceState.getInt(CURRENT_TAB_KEY);
            setFragments(currentTab);
        } else {
            setFragments(0);
        }
    }

    /**
     * Commits one transaction per fragment, showing only the one at position; a position outside
     * the list hides every fragment.
     */
    public void setFragments(int position) {
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
            Fragment mFragment = fragments.get(i);
            if (i == position) {
                mTransaction.show(mFragment);
            } else {
                mTransaction.hide(mFragment);
            }
            mTransaction.commit();
        }
    }

    /**
     * when orientation changed or just save status
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The index is written before super so that it is in the same Bundle passed back to
        // onCreate on recreation.
        outState.putInt(CURRENT_TAB_KEY, tablayout.getCurrentTab());
        super.onSaveInstanceState(outState);
    }

    /**
     * 显示购物车红点
     */
    public void setShopCarRed(int value) {
        // The null check covers calls made before binding or after the view bindings have been
        // cleared.
        if (tablayout != null) {
            tablayout.showMsg(2, value);
            tablayout.setMsgMargin(1, -5, 5);
        }
    }

    /**
     * 是否显示 我的红点
     */
    public void setMineMsgRed(boolean isShow) {
        if (tablayout != null) {
            if (isShow) {
                tablayout.showDot(3);
            } else {
                tablayout.hideMsg(3);
            }
        }
    }

    private void hideTabMsg(int position) {
        if (tablayout != null) {
            tablayout.hideMsg(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isUse and saving means that record is no longer found as the active sign-in the
        // next time findActiveSignInfo is called.
        SignInfo signInfo = AppUtils.findActiveSignInfo();
        if (signInfo != null) {
            signInfo.setIsUse(0);
            signInfo.save();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at t shows the toast and stores t; a second press at t+1500 exits,
        // while one at t+2500 shows the toast again and stores the new time.
        if ((currentTime - lastBackPressTime) > EXIT_INTERVAL_MS) {
            Toast.makeText(MainActvity.this,
                    getString(R.string.exit_tips, (getString(R.string.app_name))),
                    Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTime;
        } else {
            // The active sign-in is cleared before super finishes the activity, the same way
            // onDestroy clears it.
            SignInfo signInfo = AppUtils.findActiveSignInfo();
            if (signInfo != null) {
                signInfo.setIsUse(0);
                signInfo.save();
            }
            super.onBackPressed();
        }


    }
}
