package com.brarono.green.work.huodong;

import com.brarono.green.baseactivity.TranSlucentActivity;

//活动管理详情

public class ActionManageDetailActivity extends TranSlucentActivity{
}
