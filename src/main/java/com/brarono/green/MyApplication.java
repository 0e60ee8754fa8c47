/*
 * Sets up process-wide services when the app starts: the Fresco image pipeline over its own
 * OkHttpClient, the map SDK, host configuration, a one-shot location request and crash reporting.
 * The location listener stores the first usable fix in public static fields and sends it out as a
 * sticky broadcast with action "BD". It then unregisters and stops the location client. Other code
 * reads those fields and the shared LocationBaseData, and gets a video cache proxy that is built
 * on first use through getProxy.
 */
package com.brarono.green;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.danikula.videocache.HttpProxyCacheServer;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.brarono.green.api.HostConfig;
import com.brarono.green.been.LocationBaseData;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.c_2;
import com.umeng.socialize.h_2;

import okhttp3.OkHttpClient;

import org.litepal.LitePalApplication;

public class MyApplication extends LitePalApplication {

    /**
     * 最大缓存
     */
    public static final int DISK_CACHE_SIZE = 300 * (1 << 20);
    /**
     * 缓存目录
     */
    private static final String DISK_CACHE_DIR = "4s_cache";
    //可用内存的最大值
    private static final int MAX_MEMORY = (int) Runtime.getRuntime().maxMemory();
    //内存图片缓存的大小
    public static final int MEMORY_CACHE_SIZE = MAX_MEMORY / 3;
    /**
     * One shared instance: CityListActivity writes the chosen city name into it, and
     * getLocationData returns this same object.
     */
    public static LocationBaseData locationData=LocationBaseData.create();
    /**
     * These four fields are written only by the location callback, so they keep 0.0 and empty
     * strings until a fix arrives.
     */
    public  static double latitude;// 纬度
    public static double longitude;// 经度
    public static String currentAddress="";
    public static String currentCity="";
    private static final String TAG = "MyApplication";
    /**
     * Held as a field so that Fresco's network fetches share this one client.
     */
    private OkHttpClient okHttpClient;
    private LocationHelper locationClient;
    private HttpProxyCacheServer proxy;
    @Override
    public void onCreate() {
        super.onCreate();
        initFresco();
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        HostConfig.getHost(getApplicationContext());
        // Location starts as soon as the process does, so the fix can arrive before any screen
        // registers a receiver.
        initLocation();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can load.
        MultiDex.install(this);
    }

    /**
     * 分享SDK初始化
     */
    private void initShare() {
        h_2.a(this);
        c_2.d("","");
    }

    /**
     * 初始化图片加载（Fresco）
     */
    private void initFresco() {
        okHttpClient = new OkHttpClient();
        Fresco.initialize(this,
                OkHttpImagePipelineConfigFactory.newBuilder(this, okHttpClient)
                        .setDownsampleEnabled(true)    //解码优化
                        .setBitmapMemoryCacheParamsSupplier(
                                new Supplier() {
                                    public Object get() {
                                        // The bitmap cache and its eviction queue are both capped
                                        // at one third of the heap limit, while entry counts and
                                        // single-entry size are left at Integer.MAX_VALUE, so only
                                        // byte totals limit the cache. Example: with a 256 MiB
                                        // heap limit each cap is 89,478,485 bytes.
                                        return new MemoryCacheParams(MEMORY_CACHE_SIZE, Integer.MAX_VALUE, MEMORY_CACHE_SIZE,
                                                Integer.MAX_VALUE, Integer.MAX_VALUE);
                                    }
                                }
                        )
                        .setMainDiskCacheConfig(
                                DiskCacheConfig.newBuilder(this)
                                        .setBaseDirectoryName(DISK_CACHE_DIR)
                                        .setMaxCacheSize(DISK_CACHE_SIZE)
                                        .build()
                        )
                        .build());
    }


    public static HttpProxyCacheServer getProxy(Context context) {
        // The context must belong to this app, because it is cast to MyApplication. The proxy is
        // built on first call and reused after that.
        MyApplication application = (MyApplication) context.getApplicationContext();
        return application.proxy == null
                ? (application.proxy = application.newProxy())
                : application.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    private void initLocation(){
        locationClient = new LocationHelper(getApplicationContext());
        //注册定位结果回调并启动定位，定位结果会回调BDLocationListener 的 onReceiveLocation 方法
        locationClient.registerListener(locationListener);
        locationClient.start();
    }

    /**
     *  定位结果回调，收到有效定位后保存结果、发送广播并停止定位
     */
    private BDLocationListener locationListener = new BDLocationListener(){
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results and results without a fix return before unregistering, so the listener
            // keeps waiting for a later fix.
            if(location==null)return;
            if (location.getLocType() != BDLocation.TypeGpsLocation
                    && location.getLocType() != BDLocation.TypeNetWorkLocation
                    && location.getLocType() != BDLocation.TypeOffLineLocation) {
                return;
            }
            Log.e("Location","lan="+location.getLatitude()+",lon="+location.getLongitude()+"\naddress_detail="+location.getAddrStr()+"\n getCity="+location.getCity()+"\n getTime="+location.getTime());
            latitude=location.getLatitude() ;
            longitude=location.getLongitude() ;
            currentAddress=location.getAddrStr();
            currentCity=location.getCity();
            Intent intent = new Intent();
            intent.setAction("BD");
            intent.putExtra("msg",location);
            // Being sticky, the broadcast still reaches a receiver that registers for "BD" later,
            // with the BDLocation under "msg".
            sendStickyBroadcast(intent);
            // Stopping after the first usable fix makes this one request per process start, and
            // later moves are not tracked.
            locationClient.unregisterListener(locationListener);
            locationClient.stop();
            switch (location.getLocType()){
                case BDLocation.TypeGpsLocation:// GPS定位结果
                    break;
                case BDLocation.TypeNetWorkLocation://网络定位结果
                    break;
                case BDLocation.TypeOffLineLocation://离线定位结果
                    break;
                case BDLocation.TypeServerError:
                    break;
                case BDLocation.TypeNetWorkException:
                    break;
            }
        }
    };

    public static LocationBaseData getLocationData(){
        return locationData;
    }
}
