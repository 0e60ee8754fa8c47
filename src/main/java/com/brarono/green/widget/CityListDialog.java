/*
 * Shows a list of CityInfo entries as tappable labels in a FlowLayout inside a dialog, and reports
 * the tapped entry back to AddFarmInfoActivity. The data arrives through the four-argument
 * constructor. onCreate inflates the layout and then does one of two things: it builds one label
 * per city, or, when the list is null or empty, it hides the scroll area and shows a tip whose
 * text depends on level. Tapping a label calls activity.setRegional with the city's id, its
 * trimmed name and the same level, then dismisses the dialog.
 */
package com.brarono.green.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarono.green.R;
import com.brarono.green.been.CityInfo;
import com.brarono.green.util.ScreenUtil;
import com.brarono.green.work.farm.AddFarmInfoActivity;

import java.util.List;

/**
 * CITY列表弹框
 */
public class CityListDialog extends Dialog {

	private Context context;
	private FlowLayout flowLayout;
	private ScrollView scrollView;
	private TextView tipView;
	private List<CityInfo> cities;
	/**
	 * Only the four-argument constructor sets this field. The other constructors leave it and
	 * cities null, so those dialogs show the tip view and never build a click handler.
	 */
	private AddFarmInfoActivity activity;
	/**
	 * This value is passed back unchanged to setRegional. It also picks the empty-list tip: 1
	 * gives the message for a province with no cities, and any other value gives the one for a
	 * city with no districts.
	 */
	private int level;


	public CityListDialog(Context context) {
		super(context,R.style.SignDialog);
		this.context = context;
	}

	public CityListDialog(Context context, AddFarmInfoActivity activity, List<CityInfo> cities,int level) {
		super(context,R.style.SignDialog);
		this.context = context;
		this.activity = activity;
		this.cities = cities;
		this.level = level;
	}

	public CityListDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_regional);
		setCanceledOnTouchOutside(true);
		scrollView = (ScrollView) findViewById(R.id.sv_scroll);
		flowLayout = (FlowLayout) findViewById(R.id.fl_regional);
		tipView = (TextView) findViewById(R.id.tv_tip);

		if (cities != null && cities.size() > 0){
			addCityViews();
			scrollView.setVisibility(View.VISIBLE);
			tipView.setVisibility(View.GONE);
		}else {
			scrollView.setVisibility(View.GONE);
			tipView.setVisibility(View.VISIBLE);
			if (level == 1){
				tipView.setText("该省暂无市信息");
			}else {
				tipView.setText("该城市暂无区县信息");
			}
		}
	}
	
	//添加区域标签
	private void addCityViews() {
		// The -2, -2 arguments are WRAP_CONTENT, so each label is sized by its text plus the
		// padding set below.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
		for (int i = 0; i < cities.size(); i++) {
			final CityInfo city = cities.get(i);
			TextView textView = new TextView(context);
			layoutParams.setMargins(ScreenUtil.getInstance().dpToPx(context, 10.0F),0,
					ScreenUtil.getInstance().dpToPx(context, 10.0F),ScreenUtil.getInstance().dpToPx(context, 5.0F));
			textView.setPadding(ScreenUtil.getInstance().dpToPx(context, 10.0F),ScreenUtil.getInstance().dpToPx(context, 5.0F),
					ScreenUtil.getInstance().dpToPx(context, 10.0F),ScreenUtil.getInstance().dpToPx(context, 5.0F));
			//设置字体和背景
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.text_size_first));
			textView.setBackgroundResource(R.color.white);
			// A null name shows as an empty label instead of failing on trim(). The click handler
			// applies the same rule, so the displayed name and the reported name always match.
			textView.setText(city.getRegionName() == null ? "" : city.getRegionName().trim());
			textView.setTextColor(context.getResources().getColor(R.color.color_4b4b4b));
			//点击事件
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The captured city is final per loop pass, so each label reports its own
					// entry rather than the last one in the list.
					activity.setRegional(city.getRegionId(),city.getRegionName() == null ? ""
							: city.getRegionName().trim(),level);
					dismiss();
				}
			});
			//添加View
			flowLayout.addView(textView, layoutParams);
		}
	}
}
