/*
 * Lets the user pick an address on a Baidu map and returns it, with its coordinates, to the
 * calling activity. The start position comes from intent coordinates, else from geocoding the
 * passed street, else from coordinates saved in the "brarono" preferences. Dragging the map
 * reverse-geocodes the new center into the text box. Typing in the box runs a city POI search
 * whose hits fill a list, and tapping a hit moves the map there. The mapMoving and lastKeyword
 * fields decide whether a text change, including one the code makes itself, starts a new search.
 */
package com.brarono.green.work;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.util.AppUtils;
import com.brarono.green.work.uiadpter.PoiSearchAdapter;
import com.teyou.commonlib.util.LogUtil;

public class ActivityMap extends TranSlucentActivity implements TextWatcher, View.OnClickListener,
		AdapterView.OnItemClickListener, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener,
		OnGetPoiSearchResultListener {

	private MapView mapView;
	private BaiduMap baiduMap;
	private PoiSearch poiSearch;
	private GeoCoder geoCoder = null;
	private PoiSearchAdapter poiAdapter;
	private EditText locationEdit;
	private ListView hotList;
	/**
	 * city scopes the geocoding and POI searches and street is the passed address; both are
	 * trimmed to empty from the extras, but they stay null when the intent carries no extras.
	 */
	private String city, street;
	/**
	 * addressText is what textHandler writes into the box, with pendingText appended; pendingText
	 * is reset to empty at each drag end.
	 */
	private String addressText = "";
    private String pendingText = "";
	/**
	 * latitude and longitude are the point returnResult hands back, updated by drags, list picks
	 * and geocoding; the initial pair keeps the intent values, 0.0 when absent.
	 */
	private double latitude, longitude,initialLatitude, initialLongitude;
	private static final String TAG = ActivityMap.class.getSimpleName();

	// 将待追加文本拼到地址后显示到输入框
	Handler textHandler = new Handler() {
		// A handler created in a field initializer is bound to the main thread, so geocoder
		// callbacks post here to touch the EditText; setText then fires afterTextChanged, where
		// mapMoving and lastKeyword decide whether a search starts.
		@Override
		public void handleMessage(Message msg) {
			addressText += pendingText;
			locationEdit.setText(addressText);
			locationEdit.setSelection(addressText.length());
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_map);
		// Without extras the coordinates stay 0.0 and street stays null, so the saved-coordinates
		// branch below is taken.
		if (getIntent().getExtras() != null) {
			city = AppUtils.trimToEmpty(getIntent().getExtras().getString("city"));
			street = AppUtils.trimToEmpty(getIntent().getExtras().getString("adrees"));
			initialLatitude = getIntent().getExtras().getDouble("latitude", 0.0);
			initialLongitude = getIntent().getExtras().getDouble("longitude", 0.0);
			latitude=initialLatitude;
			longitude=initialLongitude;
			LogUtil.getInstance().i(TAG, "city " + city + " street " + street);
		}
		locationEdit = (EditText) findViewById(R.id.ed_loc);
		hotList = (ListView) findViewById(R.id.hot_list);
		mapView = (MapView) findViewById(R.id.bmapView);
		findViewById(R.id.back_img).setOnClickListener(this);
		findViewById(R.id.bt_search).setOnClickListener(this);
		baiduMap = mapView.getMap();
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		baiduMap.setOnMapStatusChangeListener(this);
		hotList.setOnItemClickListener(this);
		poiAdapter = new PoiSearchAdapter(this, null);
		hotList.setAdapter(poiAdapter);
		locationEdit.addTextChangedListener(this);
		mapView.showScaleControl(false);
		mapView.showZoomControls(true);
		mapView.removeViewAt(1);
		// Both coordinates must be nonzero, so a point with exactly 0.0 on either axis falls
		// through. The street set here passes through afterTextChanged, and since lastKeyword is
		// still empty, a non-blank street starts a POI search.
		if(initialLatitude != 0 &&initialLongitude != 0){
			baiduMap.clear();
			locationEdit.setText(street);
			locationEdit.setSelection(street.length());
			MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15);
			baiduMap.setMapStatus(u2);
		}else if (!TextUtils.isEmpty(street)) {
			// Kept in a field so onDestroy can release it; the answer arrives in
			// onGetGeoCodeResult.
			geoCoder = GeoCoder.newInstance();
			geoCoder.setOnGetGeoCodeResultListener(this);
			// The request runs 10 ms later on the main thread; with no city, an empty city string
			// is sent along with the street.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!TextUtils.isEmpty(city))
						geoCoder.geocode(new GeoCodeOption().city(city).address(street));
					else {
						geoCoder.geocode(new GeoCodeOption().city("").address(street));
					}
				}
			}, 10);
		}else {
				// Saved coordinates are floats and the map moves if either is nonzero; latitude
				// and longitude are not set here, so they stay 0.0 until a drag, pick or geocode.
				SharedPreferences pref = getSharedPreferences("brarono", Context.MODE_PRIVATE);
				if(pref.getFloat("latitude",0) != 0 || pref.getFloat("longitude",0) != 0) {
					MapStatus.Builder builder = new MapStatus.Builder();
					builder.target(new LatLng(pref.getFloat("latitude",0), pref.getFloat("longitude",0))).zoom(15);
					mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
				}
		}
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

	@Override
	protected void onDestroy() {
		// geoCoder exists only when the street-geocoding branch ran.
		if (geoCoder != null)
			geoCoder.destroy();
		poiSearch.destroy();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_img:
			AppUtils.hideKeyboard(this);
			// The back arrow finishes without calling returnResult, so no result is set on this
			// path.
			ActivityMap.this.finish();
			AppUtils.closePageTransition(this);
			break;
		case R.id.bt_search:
			returnResult();
			ActivityMap.this.finish();
			AppUtils.closePageTransition(this);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// A visible suggestion list takes the first back press; the next one returns the result
		// and closes.
		if (hotList.getVisibility() == View.VISIBLE) {
			hotList.setVisibility(View.GONE);
		} else {
			returnResult();
			super.onBackPressed();
		}
	}

	/***
	 * 返回地址结果
	 */
	private void returnResult() {
		// Non-blank text is returned untrimmed with the current coordinates; blank text returns
		// only an empty "adrees" with no coordinates, still as RESULT_OK.
		if (locationEdit.getText().toString().trim().length() > 0) {
			Intent it = new Intent();
			it.putExtra("adrees", locationEdit.getText().toString());
			it.putExtra("latitude", latitude);
			it.putExtra("longitude", longitude);
			setResult(RESULT_OK, it);
			AppUtils.closePageTransition(this);
		} else {
			Intent it = new Intent();
			it.putExtra("adrees", "");
			setResult(RESULT_OK, it);
			AppUtils.closePageTransition(this);
		}
		AppUtils.hideKeyboard(this);

	}

	/*** 地图拖动反向解析地址 ***/
	private void reverseGeocode(LatLng ll) {
		// Coordinates are stored before the lookup, so they move even if it fails and the text
		// keeps its old value.
		latitude = ll.latitude;
		longitude = ll.longitude;
		LogUtil.getInstance().i(TAG, "latitude=" + latitude + ",longitude=" + longitude);
		baiduMap.clear();
		// 反Geo搜索
		final GeoCoder mSearch = GeoCoder.newInstance();
		ReverseGeoCodeOption reverGeCodeOpt = new ReverseGeoCodeOption();
		reverGeCodeOpt.location(ll);
		mSearch.reverseGeoCode(reverGeCodeOpt);
		mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
			@Override
			public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
			}

			@Override
			public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
				mSearch.destroy();
				// A failed or address-less result leaves addressText and the box unchanged.
				if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR
						|| reverseGeoCodeResult.getAddress() == null) {
					return;
				}
				// Replaces addressText wholesale; the handler appends pendingText, empty after a
				// drag. Because mapMoving is false by now, this text starts a POI search unless it
				// equals lastKeyword.
				addressText = reverseGeoCodeResult.getAddress();
                textHandler.sendEmptyMessage(1);
                System.out.println("111address=" + addressText);
			}
		});
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

	}

	@Override
	public void onGetPoiResult(PoiResult poiResult) {
		// On success the adapter contents are replaced and the list is shown; any error just hides
		// the list.
		if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            poiAdapter.replaceAll(poiResult.getAllPoi());
            hotList.setVisibility(View.VISIBLE);
            Log.d(TAG, poiResult.getAllPoi().toString());
		} else {
			hotList.setVisibility(View.GONE);
		}
	}

	@Override
	public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

	}

	/** 选择某条记录后移动地图位置 **/
	private void showSelectedPlace(LatLng ll, String s) {
		latitude = ll.latitude;
		longitude = ll.longitude;
		System.out.println("latitude=" + latitude + ",longitude=" + longitude);
		baiduMap.clear();
		// Keeps the current zoom level, unlike the fixed level 15 used elsewhere.
		MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), baiduMap
				.getMapStatus().zoom);
		baiduMap.setMapStatus(u2);
		// onItemClick has set mapMoving, so this setText only hides the list and starts no search.
		locationEdit.setText(s);
		locationEdit.setSelection(s.length());
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// Failure is only logged; map, coordinates and text keep their values.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Log.d(TAG, "result.error " + (result == null ? null : result.error));
		} else {
			baiduMap.clear();
	        MapStatus.Builder builder = new MapStatus.Builder();
	        builder.target(result.getLocation()).zoom(15);
	        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
	        latitude = result.getLocation().latitude;
			longitude = result.getLocation().longitude;
			// City and street are joined with no separator, e.g. city "A" and street "B" give
			// "AB". lastKeyword is set to the same value, so the handler's setText starts no
			// search.
			addressText = city+street;
			lastKeyword= addressText;
			textHandler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
	}

	@Override
	public void onMapStatusChangeStart(MapStatus mapStatus) {
		// mapMoving stays true from drag start to drag end, so text changes in between never
		// search.
		mapMoving = true;
		hotList.setVisibility(View.GONE);
	}

	@Override
	public void onMapStatusChangeStart(MapStatus status, int reason) {
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus mapStatus) {
		// mapMoving is cleared before the lookup, so the reverse-geocoded text written later may
		// start a search.
		mapMoving = false;
		pendingText = "";
		LatLng latLng = mapStatus.target;
		reverseGeocode(latLng);
	}

	@Override
	public void onMapStatusChange(MapStatus status) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Set so that the name showSelectedPlace writes into the box does not trigger another
		// search.
		mapMoving = true;
		hotList.setVisibility(View.GONE);
        PoiInfo info = (PoiInfo) poiAdapter.getItem(position);
        String key = info.name;
        LatLng ptCenter = info.location;
        showSelectedPlace(ptCenter, key);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * mapMoving blocks searches while the map or a list pick sets the text; lastKeyword holds the
	 * last searched or programmatically set text.
	 */
	private boolean mapMoving = false;
	private String lastKeyword = "";

	@Override
	public void afterTextChanged(Editable s) {
		// An empty box does nothing and leaves the list as it is; whitespace-only text hides the
		// list.
		if (s.length() > 0) {
			final String newText = s.toString().trim();
			if (newText.length() > 0) {
				if (mapMoving) {
					hotList.setVisibility(View.GONE);
				} else {
					// A search for page 0 in city runs only when the trimmed text changed, e.g.
					// "park" followed by "park " trims to the same word and starts nothing.
					if (!lastKeyword.equals(newText)) {
						poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(newText).pageNum(0));
						lastKeyword = newText;
					}
				}
			} else {
				hotList.setVisibility(View.GONE);
			}
		}
	}
}
