/*
 * Lets the user pick a city from a list loaded through CitySelectPresenter and returns its id and
 * name. loadCityData shows a loading dialog and asks the presenter. The presenter answers through
 * showData, loadDataOKWithCode or loadDataFailureWithCode, and each of these closes the dialog. On
 * code "0" the cities get initial letters, are sorted and bound, and only then is the side bar
 * wired, since it reads positions from the adapter. A header row offers the previous or current
 * city from preferences, and tapping it saves that choice and finishes.
 */
package com.brarono.green.work;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarono.green.R;
import com.brarono.green.presenter.CitySelectPresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.CityInfo;
import com.brarono.green.uiadpter.CityAdapter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.CityInfoComparator;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.PinyinHelper;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * City picker. It sorts the loaded cities by pinyin initial and stores the current and previous
 * choice in the "brarono" preferences.
 */
public class CitySelectActivity extends TranSlucentActivity implements View.OnClickListener, IObjModeView {
	private ListView cityListView;
	private CityAdapter cityAdapter;
	private PinyinHelper characterParser;
	private List<CityInfo> cityList;// 根据拼音排序
	private CityInfoComparator cityInfoComparator;
	private TextView titleText,finalCityText,dialogText;
	private SideBar sideBar;
	private CitySelectPresenter cityGetPresenter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_select);
		// 实例化汉字转拼音类
		characterParser = PinyinHelper.getInstance();
		cityInfoComparator = new CityInfoComparator();
		cityGetPresenter = new CitySelectPresenter(CitySelectActivity.this);
		initViews();
	}

	private void initViews() {
		findViewById(R.id.back_img).setOnClickListener(this);
		titleText=(TextView)findViewById(R.id.common_title_text);
		titleText.setText("选择省份");
		cityListView = (ListView) findViewById(R.id.lv_contactors);
		// The header is a separate list row, so position 0 is the header and city rows start at 1.
		View view = LayoutInflater.from(CitySelectActivity.this).inflate(R.layout.city_header, null);
		finalCityText=(TextView)view.findViewById(R.id.tv_final_city);
		finalCityText.setOnClickListener(this);
		cityListView.addHeaderView(view);
		loadCityData();
	}

	/**
	 * 加载数据
	 */
	private void loadCityData() {
		DialogUtil.getInstance().showLoadingDialog(this);
		AppUtils.findActiveSignInfo();
		// The presenter is called with an empty parameter map.
		HashMap<String, String> params = new HashMap<>();
		cityGetPresenter.loadCityList(params);
	}

	/**
	 * 展示数据
	 */
	private void bindCityList() {
		SharedPreferences pref = getSharedPreferences("brarono", Context.MODE_PRIVATE);
		// The header prefers the previously chosen city over the current one, keeps its id in the
		// view tag, and is hidden when neither id is stored.
		if (pref.getInt("last_city_id", -1) != -1) {
			finalCityText.setText(pref.getString("last_city", ""));
			finalCityText.setTag(pref.getInt("last_city_id", -1));
			finalCityText.setVisibility(View.VISIBLE);
		} else if (pref.getInt("city_id", -1) != -1) {
			finalCityText.setText(pref.getString("city", ""));
			finalCityText.setTag(pref.getInt("city_id", -1));
			finalCityText.setVisibility(View.VISIBLE);
		} else {
			finalCityText.setVisibility(View.GONE);
		}

		assign2InitialLetter(cityList);
		// 根据a-z进行排序源数据
		Collections.sort(cityList, cityInfoComparator);
		cityAdapter = new CityAdapter(CitySelectActivity.this, CitySelectActivity.this, cityList);
		cityListView.setAdapter(cityAdapter);
	}

	private void initSideBar() {
		sideBar = (SideBar) findViewById(R.id.sidebar);
		dialogText = (TextView) findViewById(R.id.tv_dialog);
		sideBar.setTextView(dialogText);
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onLetterChanged(String s) {
				if (s.equals("↑")) {
					// "↑" jumps to the header row at the top.
					cityListView.setSelection(0);
				} else {
					// 该字母首次出现的位置
					int position = cityAdapter.getPositionForSection(s.charAt(0));
					if (position != -1) {
						cityListView.setSelection(position+1);
					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_img:
		case R.id.ll_back:
			CitySelectActivity.this.finish();
			AppUtils.closePageTransition(this);
			break;
		case R.id.tv_final_city:
			// The tag holds the stored int id and is parsed back from its string form.
			if (finalCityText.getTag() != null)
				setResult(Integer.valueOf(finalCityText.getTag().toString()), finalCityText.getText().toString());
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here and closes the page without a result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			AppUtils.closePageTransition(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 取名称拼音首字母作为排序字母，非字母开头为 #
	 *
	 * @param cityInfos
	 *            城市列表
	 */
	private void assign2InitialLetter(List<CityInfo> cityInfos) {
		String sortString;
		for (int i = 0; i < cityInfos.size(); i++) {
			// Letters are written into each CityInfo in place; names containing 重庆 are forced to
			// "chongqing" so they file under C.
			String city = characterParser.getPinyin(cityInfos.get(i).getRegionName());
			if(cityInfos.get(i).getRegionName().contains("重庆")){
				 city="chongqing";
			}
			sortString = city.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				cityInfos.get(i).setSortLetters(sortString.toUpperCase());
			} else {
				cityInfos.get(i).setSortLetters("#");
			}
		}
	}

	public void setResult(int city_id, String cityName) {
		Intent it = new Intent();
		it.putExtra("cityid", city_id);
		it.putExtra("cityname", cityName);
		SharedPreferences pref = getSharedPreferences("brarono", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// 当选择的城市跟上一次选择的不一致时，将上一次数据存储
		if (pref.getInt("city_id", -1) != -1 && pref.getInt("city_id", -1) != city_id) {
			editor.putInt("last_city_id", pref.getInt("city_id", -1));
			editor.putString("last_city", pref.getString("city", ""));
		}
		editor.putString("city", cityName);
		editor.putInt("city_id", city_id);
		// commit writes synchronously, so the new keys are stored before the page finishes.
		editor.commit();
		// This call resolves to Activity.setResult(int, Intent), not to this two-argument method.
		this.setResult(RESULT_OK, it);
		finish();
		AppUtils.closePageTransition(this);
	}

	@Override
	public void showData(ObjModeBean data) {
		DialogUtil.getInstance().dismissLoadingDialog();
		if(data!=null) {
			// Any other code only closes the dialog: no list is bound and the side bar is never
			// wired.
			if (data.getCode().equals("0")) {
				// The presenter's payload is cast to ArrayList<CityInfo>.
				cityList=(ArrayList<CityInfo>)data.getData();
				bindCityList();
				initSideBar();
			}
		}
	}

	@Override
	public void loadDataOKWithCode(int code, ObjModeBean data) {
		DialogUtil.getInstance().dismissLoadingDialog();
	}

	@Override
	public void loadDataFailureWithCode(int code, String error) {
		DialogUtil.getInstance().dismissLoadingDialog();
		AppUtils.showToast(CitySelectActivity.this, error);
	}


}
