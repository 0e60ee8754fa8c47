/*
 * Builds one handler object per platform key when constructed, loading most of them by class name
 * through reflection, and keeps them in the handlers map. It then routes authorization, user-info,
 * status, share and activity-result calls to the matching handler. The authorization, status and
 * share entry points first run PlatformChecker, which reads that same map. Each then hands the
 * handler a context and the factory from com.umeng.socialize.c_2.a for that platform before the
 * real call. Share and user-info calls wrap the caller's listener so every outcome is also sent to
 * the statistics calls in com.umeng.socialize.a.a_2, and the listener slot is cleared after the
 * first callback. Activity-result request codes are normalized and matched against each handler's
 * i() value.
 */
package com.umeng.socialize.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.umeng.socialize.b.c_2;
import com.umeng.socialize.b.e;
import com.umeng.socialize.e.b_2;
import com.umeng.socialize.e_2;
import com.umeng.socialize.f.g;
import com.umeng.socialize.f.h;
import com.umeng.socialize.g_2;
import com.umeng.socialize.h.d_2;
import com.umeng.socialize.i;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.f;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Social核心类，包含授权、分享等方法
 */
public final class ShareManager{

	/**
	 * Read only by the debug logging in shareMedia.
	 */
	private String apiVersion = "6.1.1";

	/**
	 * The constructor stores the context as passed, and setContext replaces it with the
	 * application context. Only getHandler hands this field to a handler; every other entry point
	 * passes the caller's Activity instead.
	 */
	private Context context;

	/**
	 * Filled once by loadHandlers. A value can be null when its class could not be instantiated,
	 * and alias keys point to the same instance as their primary key. PlatformChecker holds this
	 * very map, not a copy.
	 */
	private final Map<c_2, com.umeng.socialize.e.c_2> handlers = new HashMap<c_2, com.umeng.socialize.e.c_2>();

	/**
	 * Order matters: each alias key must come after its primary key, for example WEIXIN before
	 * WEIXIN_CIRCLE, because loadHandlers reads the primary's handler back out of the handlers map
	 * when it reaches the alias.
	 */
	private final List<Pair<c_2, String>> handlerClasses = new ArrayList<Pair<c_2, String>>();

	private PlatformChecker checker;

	{

		// 添加
		handlerClasses.add(new Pair<c_2, String>(c_2.LAIWANG,
				"com.umeng.socialize.handler.UMLWHandler"));
		// loadHandlers reuses the instance already stored for LAIWANG for this key rather than
		// loading the class named here.
		handlerClasses.add(new Pair<c_2, String>(c_2.LAIWANG_DYNAMIC,
				"com.umeng.socialize.handler.UMLWHandler"));
		handlerClasses.add(new Pair<c_2, String>(c_2.SINA,
				"com.umeng.socialize.handler.UmengSinaHandler"));
		handlerClasses.add(new Pair<c_2, String>(c_2.PINTEREST,
				"com.umeng.socialize.handler.UMPinterestHandler"));
		// QZONE comes before QQ. If the first class cannot be loaded, createHandler clears b_2.g,
		// so the QQ entry that follows goes straight to its legacy class.
		handlerClasses.add(new Pair<c_2, String>(c_2.QZONE,
				"com.umeng.qq.handler.UmengQZoneHandler"));
		handlerClasses.add(new Pair<c_2, String>(c_2.QQ,
				"com.umeng.qq.handler.UmengQQHandler"));
		handlerClasses.add(new Pair<c_2, String>(c_2.RENREN,
				"com.umeng.socialize.handler.RenrenSsoHandler"));
		handlerClasses.add(new Pair<c_2, String>(c_2.TENCENT,
				"com.umeng.socialize.handler.TencentWBSsoHandler"));
		handlerClasses.add(new Pair<c_2, String>(c_2.WEIXIN,
				"com.umeng.weixin.handler.UmengWXHandler"));
		handlerClasses.add(new Pair<c_2, String>(c_2.WEIXIN_CIRCLE,
				"com.umeng.weixin.handler.UmengWXHandler"));
		handlerClasses.add(new Pair<c_2, String>(c_2.WEIXIN_FAVORITE,
				"com.umeng.weixin.handler.UmengWXHandler"));
		handlerClasses.add(new Pair<c_2, String>(c_2.YIXIN,
				"com.umeng.socialize.handler.UMYXHandler"));
		handlerClasses.add(new Pair<c_2, String>(c_2.YIXIN_CIRCLE,
				"com.umeng.socialize.handler.UMYXHandler"));
		// 添加邮件平台
		handlerClasses.add(new Pair<c_2, String>(c_2.EMAIL,
				"com.umeng.socialize.handler.EmailHandler"));
		// 添加印象笔记平台
		handlerClasses.add(new Pair<c_2, String>(c_2.EVERNOTE,
				"com.umeng.socialize.handler.UMEvernoteHandler"));
		// 添加facebook平台
		handlerClasses.add(new Pair<c_2, String>(c_2.FACEBOOK,
				"com.umeng.socialize.handler.UMFacebookHandler"));
		handlerClasses.add(new Pair<c_2, String>(c_2.FACEBOOK_MESSAGER,
				"com.umeng.socialize.handler.UMFacebookHandler"));
		// 添加flickr平台
		handlerClasses.add(new Pair<c_2, String>(c_2.FLICKR,
				"com.umeng.socialize.handler.UMFlickrHandler"));
		// 添加foursquare平台
		handlerClasses.add(new Pair<c_2, String>(c_2.FOURSQUARE,
				"com.umeng.socialize.handler.UMFourSquareHandler"));
		// 添加googleplus平台
		handlerClasses.add(new Pair<c_2, String>(c_2.GOOGLEPLUS,
				"com.umeng.socialize.handler.UMGooglePlusHandler"));
		// 添加Instagram平台
		handlerClasses.add(new Pair<c_2, String>(c_2.INSTAGRAM,
				"com.umeng.socialize.handler.UMInstagramHandler"));
		// 添加Kakao平台
		handlerClasses.add(new Pair<c_2, String>(c_2.KAKAO,
				"com.umeng.socialize.handler.UMKakaoHandler"));
		// 添加Line平台
		handlerClasses.add(new Pair<c_2, String>(c_2.LINE,
				"com.umeng.socialize.handler.UMLineHandler"));
		// 添加LinkedIn平台
		handlerClasses.add(new Pair<c_2, String>(c_2.LINKEDIN,
				"com.umeng.socialize.handler.UMLinkedInHandler"));
		// 添加Pocket平台
		handlerClasses.add(new Pair<c_2, String>(c_2.POCKET,
				"com.umeng.socialize.handler.UMPocketHandler"));
		// 添加WhatsApp平台
		handlerClasses.add(new Pair<c_2, String>(c_2.WHATSAPP,
				"com.umeng.socialize.handler.UMWhatsAppHandler"));
		// 添加YNote平台
		handlerClasses.add(new Pair<c_2, String>(c_2.YNOTE,
				"com.umeng.socialize.handler.UMYNoteHandler"));
		// 添加SMS平台
		handlerClasses.add(new Pair<c_2, String>(c_2.SMS,
				"com.umeng.socialize.handler.SmsHandler"));
		//添加豆瓣平台
		handlerClasses.add(new Pair<c_2, String>(c_2.DOUBAN,
				"com.umeng.socialize.handler.DoubanHandler"));
		// 添加tumblr平台
		handlerClasses.add(new Pair<c_2, String>(c_2.TUMBLR,
				"com.umeng.socialize.handler.UMTumblrHandler"));
		// 添加twitter平台
		handlerClasses.add(new Pair<c_2, String>(c_2.TWITTER,
				"com.umeng.socialize.handler.TwitterHandler"));
		// 添加alipay平台
		handlerClasses.add(new Pair<c_2, String>(c_2.ALIPAY,
				"com.umeng.socialize.handler.AlipayHandler"));
		//添加更多平台
		handlerClasses.add(new Pair<c_2, String>(c_2.MORE,
				"com.umeng.socialize.handler.UMMoreHandler"));
		//添加钉钉平台
		handlerClasses.add(new Pair<c_2, String>(c_2.DINGTALK,
				"com.umeng.socialize.handler.UMDingSSoHandler"));

	}

	/**
	 * Field initializers and the instance initializer block run before this body, so
	 * handlerClasses is already full when loadHandlers runs. The checker receives the map while it
	 * is still empty, but it sees every entry added later because it holds the same object.
	 */
	public ShareManager(Context context) {
		checker = new PlatformChecker(handlers);
		this.context = null;
		this.context = context;
		loadHandlers();// 加载所有的指定处理器
	}

	/**
	 * 设置　context
	 */
	public void setContext(Context context){
		// Stores the application context rather than the argument itself; a null argument throws a
		// NullPointerException here.
		this.context = context.getApplicationContext();
	}

	/**
	 * Walks handlerClasses in list order and fills the handlers map with one handler per key.
	 * Alias keys reuse the handler stored for their primary key. MORE gets a directly constructed
	 * b_2. SINA, WEIXIN, QQ and QZONE choose between the listed class and a legacy class according
	 * to a static flag. Every other key loads its listed class.
	 */
	private void loadHandlers() {
		for (Pair<c_2, String> handlerClass : handlerClasses) {
			com.umeng.socialize.e.c_2 handlerObj = null;
			if (handlerClass.first == c_2.WEIXIN_CIRCLE
					|| handlerClass.first == c_2.WEIXIN_FAVORITE) { // 微信的两个平台,放在一起处理
				// If loading WEIXIN failed, this reads null and stores null for the alias as well.
				handlerObj = handlers.get(c_2.WEIXIN);
			} else if (handlerClass.first == c_2.FACEBOOK_MESSAGER) {
				// facebook和 facebookmessager放在一起处理
				handlerObj = handlers.get(c_2.FACEBOOK);
			} else if (handlerClass.first == c_2.YIXIN_CIRCLE) { // 一信的两个平台,放在一起处理
				handlerObj = handlers.get(c_2.YIXIN);
			} else if(handlerClass.first ==c_2.LAIWANG_DYNAMIC){
				handlerObj = handlers.get(c_2.LAIWANG); // 来往
			}else if (handlerClass.first == c_2.TENCENT) {
				handlerObj = createHandler(handlerClass.second);
			}else if(handlerClass.first == c_2.MORE){
				handlerObj = new b_2();
			}
			else if (handlerClass.first == c_2.SINA) {
				// The flag may already have been cleared during this same loop by createHandler,
				// after an earlier load of the new class failed.
				if(com.umeng.socialize.b_2.e.booleanValue()){
					handlerObj = createHandler(handlerClass.second);
				}else{
					handlerObj = createHandler("com.umeng.socialize.handler.SinaSsoHandler");
				}
			} else if (handlerClass.first == c_2.WEIXIN) {
				if(com.umeng.socialize.b_2.f.booleanValue()) {
					handlerObj = createHandler(handlerClass.second);
				}else {
					handlerObj = createHandler("com.umeng.socialize.handler.UMWXHandler");
				}
			}
			else if (handlerClass.first == c_2.QQ) {
				if(com.umeng.socialize.b_2.g.booleanValue()){
					handlerObj = createHandler(handlerClass.second);
				} else {
					handlerObj = createHandler("com.umeng.socialize.handler.UMQQSsoHandler");
				}
			}
			else if (handlerClass.first == c_2.QZONE) {
				if(com.umeng.socialize.b_2.g.booleanValue()){
					handlerObj = createHandler(handlerClass.second);
				}
				else {
					handlerObj = createHandler("com.umeng.socialize.handler.QZoneSsoHandler");
				}
			}else {
				handlerObj = createHandler(handlerClass.second);
			}
			// The key is stored even when handlerObj is null, so checkPlatformConfig must test the
			// value itself, not only the key.
			handlers.put(handlerClass.first, handlerObj);
		}
	}

	/**
	 * Instantiates the class by name through its no-argument constructor. Any exception, including
	 * a ClassCastException from the cast inside the try, is swallowed and leaves handler null.
	 */
	private com.umeng.socialize.e.c_2 createHandler(String handlerName) {
		com.umeng.socialize.e.c_2 handler = null;
		try {
			handler = (com.umeng.socialize.e.c_2) Class
					.forName(handlerName).newInstance();
		} catch (Exception e) {
		}
		// 加载失败时退回到对应的旧版处理器
		if (handler == null) {
			// When a new-style handler fails to load, this clears its static flag so later
			// branches in loadHandlers pick the legacy class, then retries once with that legacy
			// name. None of the legacy names contains any of these substrings, so the recursion
			// stops after one level, and a legacy failure returns null.
			if (handlerName.contains("UmengSinaHandler")) {
				com.umeng.socialize.b_2.e =false;
				handler=createHandler("com.umeng.socialize.handler.SinaSsoHandler");
			} else if (handlerName.contains("UmengQQHandler")) {
				com.umeng.socialize.b_2.g =false;
				handler=createHandler("com.umeng.socialize.handler.UMQQSsoHandler");
			} else if (handlerName.contains("UmengQZoneHandler")) {
				com.umeng.socialize.b_2.g =false;
				handler=createHandler("com.umeng.socialize.handler.QZoneSsoHandler");
			}else if (handlerName.contains("UmengWXHandler")) {
				com.umeng.socialize.b_2.f =false;
				handler=createHandler("com.umeng.socialize.handler.UMWXHandler");
			}
		}
		return handler;
	}
	/**
	 * 同步获取将要分享的平台实例 请保证获取后自行判断 platform ==null 请保持程序的健壮性。
	 *
	 */
	public com.umeng.socialize.e.c_2 getHandler(c_2 platform) {
		// Returns null for an unknown key or a class that failed to load. Otherwise it first
		// passes the stored context and the platform's factory to the handler.
		com.umeng.socialize.e.c_2 handler = handlers.get(platform);
		if (handler != null) {
			com.umeng.socialize.c_2.c_3 factory = com.umeng.socialize.c_2.a(platform);
			handler.a(this.context, factory);
		}
		return handler;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Does nothing when no handler matches the normalized code.
		com.umeng.socialize.e.c_2 handler = findHandlerByRequestCode(requestCode);
		if (handler != null) {
			handler.b(requestCode, resultCode, intent);
		}
	}

	public void fetchUserInfoByRequestCode(Activity activity, int requestCode,
										   g_2 listener) {
		com.umeng.socialize.e.c_2 handler = findHandlerByRequestCode(requestCode);
		if (handler != null) {
			// Only these two codes are handled, and platformForRequestCode maps both of them to
			// QQ, so the factory passed in is always QQ's.
			if (requestCode == 10103 || requestCode == 11101) {
				com.umeng.socialize.c_2.c_3 factory = com.umeng.socialize.c_2.a(this
						.platformForRequestCode(requestCode));
				handler.a(activity, factory);
				handler.c(listener);
			}
		}
	}

	/**
	 * Folds related codes into one code before matching against handler.i(). For example, 11101
	 * becomes 10103; 64207 and 64208 become 64206; and 32973, 765 and 5650 all become 5659. Any
	 * other code is matched unchanged.
	 */
	private com.umeng.socialize.e.c_2 findHandlerByRequestCode(int requestCode) {
		// 将相关的requestCode归一为处理器使用的requestCode
		if (requestCode == 10103 || requestCode == 11101) {
			requestCode = 10103;
		}
		if (requestCode == 64207 || requestCode == 64206
				|| requestCode == 64208) {
			requestCode = 64206;
		}
		if (requestCode == 32973 || requestCode == 765) {
			requestCode = 5659;
		}

		if (requestCode == 5650) {
			requestCode = 5659;
		}
		// Several keys can share one instance, so the same handler may be visited more than once.
		// The first match wins; if two distinct handlers returned the same code, HashMap iteration
		// order would decide which one is returned.
		for (com.umeng.socialize.e.c_2 handler : handlers.values()) {
			if (handler != null && requestCode == handler.i()) {
				return handler;
			}
		}
		return null;
	}

	/**
	 * 10103 and 11101 give QQ, and 32973 and 765 give SINA. Every other code, for example 64206,
	 * also falls back to QQ.
	 */
	public c_2 platformForRequestCode(int requestCode) {
		c_2 platform;
		if (requestCode == 10103 || requestCode == 11101) {
			platform = c_2.QQ;
		} else if (requestCode == 32973 || requestCode == 765) {
			platform =c_2.SINA;
		} else {
			platform = c_2.QQ;
		}
		return platform;
	}

	public void authorize(Activity activity, c_2 platform,
						  g_2 listener) {

		// A passing check guarantees that handlers.get(platform) is non-null, so the dereferences
		// below cannot fail on a missing handler.
		if(!checker.checkAuthArgs(activity, platform)){
			return;
		}

		// A null listener is replaced with a no-op, so handler.b always receives a non-null
		// listener.
		if (listener == null) {
			listener = new g_2() {

				@Override
				public void a(c_2 platform, int action,
									   Map<String, String> data) {
				}

				@Override
				public void a(c_2 platform, int action,
									   Throwable error) {
				}

				@Override
				public void a(c_2 platform, int action) {
				}
			};
		}
		com.umeng.socialize.c_2.c_3 factory = com.umeng.socialize.c_2.a(platform);
		handlers.get(platform).a(activity, factory);
		handlers.get(platform).b(listener);
	}

	public void fetchUserInfo(final Activity activity, final c_2 platform,
							  final g_2 listener) {

		if(!checker.checkAuthArgs(activity, platform)){
			return;
		}

		com.umeng.socialize.e.c_2 handler = handlers.get(platform);
		com.umeng.socialize.c_2.c_3 factory = com.umeng.socialize.c_2.a(platform);
		handler.a(activity, factory);
		// Captured once so the start report and the later outcome report carry the same timestamp.
		final String shareTime = String.valueOf(System.currentTimeMillis());
		// b_2.a() is read again before every report, and each report is skipped while it returns
		// null.
		if (com.umeng.socialize.h.b_2.a() != null) {
			com.umeng.socialize.a.a_2.a(com.umeng.socialize.h.b_2.a(), platform, handler.h(),
					shareTime);
		}
		// 回调后移除listener,不用弱引用
		final SparseArray<g_2> listeners =
				new SparseArray<g_2>();
		// The caller's listener sits at index 0 of a local SparseArray that only the wrapper below
		// can reach.
		listeners.put(0, listener);
		handler.d(new g_2() {

			@Override
			public void a(c_2 platform, int action,
								   Map<String, String> data) {

				g_2 listener = 	listeners.get(0, null);

				if(listener != null) {
					listener.a(platform, action, data);
				}
				// Clearing after the first callback means that any later callback from the handler
				// reaches no caller listener, but it still sends its own statistics.
				listeners.clear();
				if (com.umeng.socialize.h.b_2.a() != null) {
					com.umeng.socialize.a.a_2.c(com.umeng.socialize.h.b_2.a(), platform.toString().toLowerCase(),
							"success", "", shareTime);//success
				}
			}

			@Override
			public void a(c_2 platform, int action, Throwable error) {

				g_2 listener = listeners.get(0,null);
				if(listener != null){
					listener.a(platform, action, error);
				}
				listeners.clear();
				// Logs "null" when no Throwable is given. The failure statistic below is sent only
				// for a non-null error.
				if(error!= null){
					d_2
							.b(com.umeng.socialize.b_2.w + error.getMessage());
				}else{
					d_2
							.b(com.umeng.socialize.b_2.w + "null");
				}
				if (com.umeng.socialize.h.b_2.a() != null && error != null) {
					com.umeng.socialize.a.a_2.c(com.umeng.socialize.h.b_2.a(), platform.toString().toLowerCase(), "fail",
							error.getMessage(), shareTime);//失败
				}
			}

			@Override
			public void a(c_2 platform, int action) {


				g_2 listener = listeners.get(0, null);
				if(listener != null){
					listener.a(platform, action);
				}
				listeners.clear();
				if (com.umeng.socialize.h.b_2.a() != null) {
					com.umeng.socialize.a.a_2.c(com.umeng.socialize.h.b_2.a(), platform.toString().toLowerCase(),
							"cancel", "", shareTime);//取消
				}
			}
		});
	}

	/**
	 * Returns false both when the check fails and when the handler's e() returns false, so callers
	 * cannot tell the two cases apart.
	 */
	public boolean isAuthorized(Activity activity, c_2 platform) {
		//1.检查
		if(!checker.checkAuthArgs(activity, platform)){
			return false;
		}
		com.umeng.socialize.c_2.c_3 factory = com.umeng.socialize.c_2.a(platform);
		handlers.get(platform).a(activity, factory);
		return handlers.get(platform).e();
	}

	public boolean isValid(Activity activity, c_2 platform) {
		if(!checker.checkAuthArgs(activity, platform)){
			return false;
		}
		com.umeng.socialize.c_2.c_3 factory = com.umeng.socialize.c_2.a(platform);
		handlers.get(platform).a(activity, factory);
		return handlers.get(platform).f();
	}

	/**
	 * Returns an empty string when the check fails; otherwise returns the handler's h() value.
	 */
	public String getAppId(Activity activity, c_2 platform) {
		//1.检查
		if(!checker.checkAuthArgs(activity, platform)){
			return "";
		}
		com.umeng.socialize.c_2.c_3 factory = com.umeng.socialize.c_2.a(platform);
		handlers.get(platform).a(activity, factory);
		return handlers.get(platform).h();
	}

	public boolean isInstalled(Activity activity, c_2 platform) {
		//1.检查
		if(!checker.checkAuthArgs(activity, platform)){
			return false;
		}
		com.umeng.socialize.c_2.c_3 factory = com.umeng.socialize.c_2.a(platform);
		handlers.get(platform).a(activity, factory);
		return handlers.get(platform).g();
	}

	public void performShare(Activity activity, c_2 platform,
							 g_2 listener) {
		//1.检查
		if(!checker.checkAuthArgs(activity, platform)){
			return;
		}

		final com.umeng.socialize.e.c_2 handler = handlers.get(platform);
		com.umeng.socialize.c_2.c_3 factory = com.umeng.socialize.c_2.a(platform);
		handler.a(activity, factory);
		final String shareTime = String.valueOf(System.currentTimeMillis());
		if (com.umeng.socialize.h.b_2.a() != null) {
			com.umeng.socialize.a.a_2.a(com.umeng.socialize.h.b_2.a(), platform, handler.h(),
					handler.e(), shareTime);
		}
		// 回调后移除listener,内部不使用弱引用
		final SparseArray<g_2> listeners = new SparseArray<g_2>();
		// Same wrapping as fetchUserInfo. Here the caller's listener is notified before the
		// statistic is sent, whereas shareMedia sends the statistic first.
		listeners.put(0, listener);

		handler.a(new g_2() {

			@Override
			public void a(c_2 platform, int action,
								   Map<String, String> data) {

				g_2 listener = listeners.get(0,null);
				if(listener != null){
					listener.a(platform, action, data);
				}
				listeners.clear();
				if (com.umeng.socialize.h.b_2.a() != null) {
					com.umeng.socialize.a.a_2.a(com.umeng.socialize.h.b_2.a(),
							platform.toString().toLowerCase(), "success", "",
							shareTime);//success
				}
			}

			@Override
			public void a(c_2 platform, int action, Throwable error) {
				g_2 listener  = listeners.get(0,null);
				if(listener != null){
					listener.a(platform, action, error);
				}
				listeners.clear();
				if(error!=null){
					d_2
							.b(com.umeng.socialize.b_2.w +"error:"+ error.getMessage());
				}else{
					d_2
							.b(com.umeng.socialize.b_2.w +"error:"+ "null");
				}

				if (com.umeng.socialize.h.b_2.a() != null && error != null) {
					com.umeng.socialize.a.a_2.a(com.umeng.socialize.h.b_2.a(), platform.toString().toLowerCase(),
							"fail", error.getMessage(), shareTime);//失败
				}
			}

			@Override
			public void a(c_2 platform, int action) {
				g_2 listener = listeners.get(0,null);
				if(listener != null){
					listener.a(platform, action);
				}
				listeners.clear();
				if (com.umeng.socialize.h.b_2.a() != null) {
					com.umeng.socialize.a.a_2.a(com.umeng.socialize.h.b_2.a(),
							platform.toString().toLowerCase(), "cancel", "",
							shareTime);//取消
				}
			}
		});
	}

	/**
	 * Called only from shareMedia, and only when b_2.p is set. It writes each field of the share
	 * content to the debug log.
	 */
	private void logShareContent(e_2 meida) {
		d_2.b(com.umeng.socialize.b_2.w + "sharetext=" + meida.c);
		d_2.b(com.umeng.socialize.b_2.w + "targeturl=" + meida.b);
		d_2.b(com.umeng.socialize.b_2.w + "title=" + meida.a);
		if (meida.d != null) {
			if (meida.d instanceof UMImage) {
				UMImage image = (UMImage) meida.d;
				// Whether j() or the length of k() is logged depends on image.d(); the thumbnail
				// from c() gets the same choice.
				if (image.d()) {
					d_2.b(com.umeng.socialize.b_2.w + "urlimage="
							+ image.j());
				} else {
					d_2.b(com.umeng.socialize.b_2.w + "localimage="
							+ image.k().length);
				}

				if (image.c() != null) {
					UMImage thumb = image.c();
					if (thumb.d()) {
						d_2.b(com.umeng.socialize.b_2.w + "urlthumbimage="
								+ thumb.j());
					} else {
						d_2.b(com.umeng.socialize.b_2.w + "localthumbimage="
								+ thumb.k().length);
					}
				}

			}
			if (meida.d instanceof com.umeng.socialize.media.d_2) {
				com.umeng.socialize.media.d_2 video = (com.umeng.socialize.media.d_2) meida.d;
				d_2.b(com.umeng.socialize.b_2.w + "video="
						+ video.b());
			}

			if (meida.d instanceof f) {
				f music = (f) meida.d;
				d_2.b(com.umeng.socialize.b_2.w + "video="
						+ music.b());
			}
		}

		if (meida.g != null) {
			d_2.b(com.umeng.socialize.b_2.w + "file=" + meida.g.getName());
		}
	}

	/**
	 * 分享数据到目标平台
	 * @param activity
	 *            发起分享的Activity
	 * @param media
	 *            分享数据对象
	 * @param listener
	 *            分享回调监听
	 */
	public void shareMedia(Activity activity,
						   com.umeng.socialize.d_2 media, i listener) {
		// 采取弱引用
		WeakReference<Activity> weakReference = new WeakReference<Activity>(
				activity);

		// Unlike checkAuthArgs, this check does not look at the activity at all.
		if(!checker.checkShareArgs(media)){
			return;
		}

		if ( com.umeng.socialize.b_2.p) {
			d_2
					.b(com.umeng.socialize.b_2.w + "api version:" + apiVersion);
			com.umeng.socialize.h.d_2
					.b(com.umeng.socialize.b_2.w + "sharemedia=" + media.d().toString());
			logShareContent(media.a());
		}

		c_2 platform = media.d();
		final com.umeng.socialize.e.c_2 handler = handlers.get(platform);
		// Gives the handler media.c() before passing it the context and factory.
		handler.a(media.c());
		com.umeng.socialize.c_2.c_3 factory = com.umeng.socialize.c_2.a(platform);

		handler.a((Context) weakReference.get(), factory);


		// Platforms are compared by their toString() names. TENCENT, RENREN and DOUBAN skip this
		// report entirely.
		if (!(platform.toString().equals("TENCENT") ||

				platform.toString().equals("RENREN") || platform.toString()
				.equals("DOUBAN"))) {

			// The three WEIXIN keys are reported as wxsession, wxtimeline and wxfavorite. Any
			// other key uses its lowercased name, for example SINA becomes "sina".
			if (platform.toString().equals("WEIXIN")) {
				com.umeng.socialize.a.a_2.a((Context) weakReference.get(), "wxsession",
						media.a().c, media.a().d,
						media.a().a, media.a().b);
			} else if (platform.toString().equals("WEIXIN_CIRCLE")) {
				com.umeng.socialize.a.a_2.a((Context) weakReference.get(), "wxtimeline",
						media.a().c, media.a().d,
						media.a().a, media.a().b);
			} else if(platform.toString().equals("WEIXIN_FAVORITE")) {
				com.umeng.socialize.a.a_2.a((Context) weakReference.get(), "wxfavorite",media.a().c, media.a().d,
						media.a().a, media.a().b);
			}else {
				com.umeng.socialize.a.a_2.a((Context) weakReference.get(),
						platform.toString().toLowerCase(), media.a().c, media.a().d,
						media.a().a, media.a().b);
			}
		}

		// Runs before the share is started, so a successful upload can change the media through
		// media.c() before the handler receives it.
		if (com.umeng.socialize.b_2.q ) {
			uploadMedia(weakReference.get(), media);
		}

		// 提交统计信息
        final String shareTime = String.valueOf(System.currentTimeMillis());
		if (com.umeng.socialize.h.b_2.a() != null) {
			com.umeng.socialize.a.a_2.a(com.umeng.socialize.h.b_2.a(), media.d(),
					handler.h(), handler.e(),media.a().a(), shareTime);
		}
		// 回调后移除listener,内部不使用弱引用
		final SparseArray<i> listeners = new SparseArray<i>();
		listeners.put(0, listener);

		// Each callback in this wrapper sends its statistic before notifying the caller's
		// listener, then clears the slot.
		i wrappered = new i() {

			@Override
			public void a(c_2 platform) {

				if (com.umeng.socialize.h.b_2.a() != null) {
					com.umeng.socialize.a.a_2.b(com.umeng.socialize.h.b_2.a(), platform.toString()
							.toLowerCase(), "success", "", shareTime);//统计平台分享成功
				}


				i listener = listeners.get(0,null);
				if(listener != null){
					listener.a(platform);
				}

				listeners.clear();
			}

			@Override
			public void a(c_2 platform, Throwable error) {

				if (com.umeng.socialize.h.b_2.a() != null && error != null) {
					com.umeng.socialize.a.a_2.b(com.umeng.socialize.h.b_2.a(), platform.toString()
							.toLowerCase(), "fail", error.getMessage(), shareTime);//统计平台分享失败
				}

				i listener = listeners.get(0,null);
				if(listener != null){
					listener.a(platform, error);
				}

				if(error!=null){
					d_2
							.b(com.umeng.socialize.b_2.w +"error:"+ error.getMessage());
				}else{
					d_2
							.b(com.umeng.socialize.b_2.w +"error:"+ "null");
				}
				listeners.clear();
			}

			@Override
			public void b(c_2 platform) {

				if (com.umeng.socialize.h.b_2.a() != null) {
					com.umeng.socialize.a.a_2.b(com.umeng.socialize.h.b_2.a(), platform.toString()
							.toLowerCase(), "cancel", "", shareTime);//统计平台分享取消
				}

				i listener = listeners.get(0,null);
				if(listener != null){
					listener.b(platform);
				}
				listeners.clear();
			}
		};

		// When media.b() is false, the failure goes through the wrapper, so statistics and the
		// caller's listener still see an error, and the handler's share call is never made.
		if (!media.b()) {
			wrappered.a(
					media.d(),
					new Throwable(e.NotInstall.a()
							+ "分享的链接需要以http开头"));
			return;
		}
		handler.a(media.a(), wrappered);
	}

	/**
	 * 上传分享内容中的链接,返回200时把结果设置到分享对象上。
	 */
	private void uploadMedia(Activity context, com.umeng.socialize.d_2 media) {

		// Returns early for a null or empty value, since TextUtils.isEmpty covers both.
		String url = media.a().b;

		if (TextUtils.isEmpty(url)) {
			return;
		}
		// WEIXIN gives wxsession and WEIXIN_CIRCLE gives wxtimeline. Every other key uses its
		// lowercased name, so WEIXIN_FAVORITE becomes "weixin_favorite" here, not the "wxfavorite"
		// used in shareMedia.
		String source = media.d().toString().equals("WEIXIN") ? "wxsession"
				: media.d().toString().equals("WEIXIN_CIRCLE") ? "wxtimeline" : media.d()
				.toString().toLowerCase();

		g up = new g(context, source, url);
		h h = com.umeng.socialize.f.e.a(up);
		// Only a non-null response whose n field equals 200 updates the media with h.a; any other
		// result just logs and leaves the media unchanged.
		if (h != null && h.n == 200) {
			media.c(h.a);
		} else {
			d_2.b("upload url fail ");
		}
	}

	//检查
	static class PlatformChecker{
		/**
		 * The same map object as ShareManager.handlers, so entries added after this checker is
		 * built are visible here.
		 */
		private Map<c_2, com.umeng.socialize.e.c_2> handlerMap;

		public PlatformChecker(
				Map<c_2, com.umeng.socialize.e.c_2> handlerMap) {

			this.handlerMap = handlerMap;
		}


		/**
		 * Checks run in this order: context, then configuration and handler presence, then the
		 * handler's j() flag. The last step cannot hit a null handler, because checkPlatformConfig
		 * has already rejected a null value.
		 */
		public boolean checkAuthArgs(Context context, c_2 platform){

			if(!checkContext(context)){
				return false;
			}

			if(!checkPlatformConfig(platform)){
				return false;
			}
			//检查是否支持授权
			if (!handlerMap.get(platform).j()) {
				d_2
						.f(platform.toString() + "平台不支持授权,无法完成操作");
				return false;
			}
			return true;
		}

		public boolean checkShareArgs(com.umeng.socialize.d_2 media){
			c_2 platform = media.d();
			if (platform == null) {
				return false;
			}
			if(!checkPlatformConfig(platform)){
				return false;
			}
			return true;
		}


		private boolean checkContext(Context context){
			if (context == null) {
				d_2.b("Context is null");
				return false;
			}
			return true;
		}

		//检查目标平台的Config config
		private boolean checkPlatformConfig(c_2 platform){

			// 检查是否配置对应的Appkey Secret
			com.umeng.socialize.c_2.c_3 factory = com.umeng.socialize.c_2.a.get(platform);

			// A missing factory passes this check; only a factory that exists and whose b()
			// returns false fails it.
			if ((factory != null) && !factory.b()) {
				d_2
						.b(com.umeng.socialize.b_2.w+platform
								+ ": 没有配置相关的Appkey、Secret");
				return false;
			}

			// Covers both a key that was never loaded and a key whose stored handler is null after
			// a failed load.
			if (handlerMap.get(platform) == null){
				d_2
						.b(com.umeng.socialize.b_2.w+ "没有配置 " +platform+ " 的jar包");
				return false;
			}
			return true;
		}
	}
}
