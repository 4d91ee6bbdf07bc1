/*
 * Static helpers used across the app: screen and window sizes, version name, network and Wi‑Fi
 * checks, Chinese relative-time and count labels, a weighted-length input filter for EditText,
 * installed-app checks, distance maths, URL and image helpers, and intents that open map apps, app
 * settings, the APK installer and WeChat. Most methods stand alone and reach the app either
 * through the SKYHelper or HNAHelper singletons or through a Context passed in. The map, settings
 * and installer launchers set FLAG_ACTIVITY_NEW_TASK, so a Context that is not an activity can
 * start them. getDeviceUniqueId keeps a generated id through FileManage across calls.
 */
package com.drabera.yoyu.common.utils;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.emoji.EmojiInputFilter;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jc.sky.SKYHelper;

public class APPUtils {

	
    public static String defaultText = "";
    
    /**
     * Reads the default display metrics of the activity SKYHelper reports as current, so a live
     * activity is needed, and returns heightPixels.
     */
    public static int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕信息
        SKYHelper.screenHelper().getCurrentActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度
        int height = dm.heightPixels;       // 屏幕高度
        float density = dm.density;         // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = dm.densityDpi;     // 屏幕密度DPI（120 / 160 / 240）

        return height;
    }

    /**
     * 获取当前手机的宽度。（单位：px）
     */
    public static int getScreenWidth() {
        // Uses the same lookup as getScreenHeight and returns widthPixels, going through the
        // current activity rather than the application context that getWindowWidth uses.
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕信息
        SKYHelper.screenHelper()
                .getCurrentActivity()
                .getWindowManager()
                .getDefaultDisplay()
                .getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度
        int height = dm.heightPixels;       // 屏幕高度
        float density = dm.density;         // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = dm.densityDpi;     // 屏幕密度DPI（120 / 160 / 240）

        return width;
    }


    /**
     * Gives half the space left beside a centred item of the given pixel width. The subtraction
     * and division are int arithmetic, so the result is truncated before it becomes a double: a
     * screen of 1080 and a width of 301 give 779 / 2 = 389.0. A width larger than the screen gives
     * a negative offset.
     */
    public static double getCenterOffset(int width) {

        return (APPUtils.getScreenWidth() - width) / 2 ;

    }

    /**
     * 获取应用程序的版本号
     */
    public static String getVersionName() {
        // Starts empty, so every failure path returns "" rather than null: no PackageManager, a
        // blank version name, or any exception such as NameNotFoundException.
        String versionName = "";
        try {
            PackageManager pm = SKYHelper.getInstance().getPackageManager();
            if (pm != null) {
                versionName = pm.getPackageInfo(SKYHelper.getInstance().getPackageName(), 0).versionName;
            }
            if (TextUtils.isEmpty(versionName)) {
                versionName = "";
            }
        } catch (Exception e) {
            // Ignore
        }
        return versionName;
    }
    
    /**
     * Counts a network as available while it is still connecting, unlike isWifiConnected, which
     * needs it fully connected. getActiveNetworkInfo returns null when there is no active network,
     * and that gives false.
     */
    public static boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager = (ConnectivityManager) SKYHelper.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
    
    /**
     * Takes the width from the application context's WindowManager through the deprecated
     * Display.getWidth, so unlike getScreenWidth it works without a current activity.
     */
    @SuppressWarnings("deprecation")
	public static int getWindowWidth() {
        WindowManager manager = (WindowManager) SKYHelper.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();
        return width;
    }
    
    /**
     * Builds a relative label from a timestamp in milliseconds. Because of Math.abs, a future time
     * reads the same as one equally far in the past. The checks run from the smallest range to the
     * largest: under 1 s gives 刚刚, then seconds, minutes, hours, days under 30 days, months from
     * 30 up to 180 days, and 6个月以前 beyond that.
     */
    public static String formatTimeAgo(long millisecond){
    	long diff = Math.abs(System.currentTimeMillis() - millisecond);
    	String ret = "";
    	if(diff < 1000 * 60){
    		int second = (int) (diff / 1000);
    		if(second == 0)
    			ret = "刚刚";
    		else
    			ret = second + "秒前";
    	}else if(diff >= 1000 * 60 && diff < 1000 * 60 * 60){
    		int minute = (int)(diff / (1000 * 60));
    		ret = minute + "分钟前";
    	}else if(diff >= 1000 * 60 * 60 && diff < 1000 * 60 * 60 * 24){
    		int hours = (int)(diff / (1000 * 60 * 60));
    		ret = hours + "小时前";
    	}else if(diff >= 1000 * 60 * 60 * 24 && diff < 1000L * 60 * 60 * 24 * 30){
    		// The days range ends at 30 days, which is written with 1000L because 2592000000 ms
    		// overflows an int. The months range starts at that same value, and its upper bound of
    		// 15552000000 ms is 180 days.
    		int days = (int)(diff / (1000 * 60 * 60 * 24));
    		ret = days + "天前";
    	}else if(diff >= 2592000000l && diff < 15552000000l){
    		// Counts whole 30-day months, rounded down: 45 days gives 1个月前 and 179 days gives
    		// 5个月前.
    		int months = (int)(diff / (1000l * 60l * 60l * 24l * 30l));
    		ret = months + "个月前";
    	}else{
    		ret = "6个月以前";
    	}
    	
    	return ret;
    }
    
    public static boolean isWeChatInstalled(Context context){
        // The API object is created and registered with an app id before it is asked whether
        // WeChat is installed.
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp("YOUR_WECHAT_APP_ID");
        return mWXApi.isWXAppInstalled();
    }
    
    public static boolean isWeiboInstalled(Context context){
        return WeiboShareSDK.createWeiboAPI(HNAHelper.getInstance(), "YOUR_WEIBO_APP_KEY").isWeiboAppInstalled();
    }
    
    public static boolean isAlipayInstalled(Context context){
    	// Checks whether any installed activity handles the alipays: scheme; resolveActivity
    	// returns null when none does.
    	Uri uri = Uri.parse("alipays://platformapi/startApp");
    	Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    	ComponentName componentName = intent.resolveActivity(context.getPackageManager());
    	return componentName != null;
    }
    
    /**
     * Returns every bracketed run, such as [微笑], in order of appearance with the brackets kept:
     * "好[微笑]啊[哭]" gives ["[微笑]", "[哭]"]. The pattern stops at the first ']' but allows '[' inside,
     * so "[a[b]" is a single tag. A null comment throws from matcher.
     */
    public static List<String> extractEmojiTags(String comment){
    	List<String> emojis = new ArrayList<String>();
    	String s = "(\\[[^\\]]*\\])";
    	Pattern p = Pattern.compile(s);
    	Matcher m = p.matcher(comment);
    	while(m.find()){
    		// Stripping the outer brackets and adding them back yields the matched text unchanged.
    		emojis.add("[" + m.group().substring(1, m.group().length() - 1) + "]");
    	}
    	
    	return emojis;
    }
    
	/**
	 * Installs a length filter that counts each char below 128 as 1 and any other char as 2,
	 * measured against maxLength in those units. setFilters replaces any filters the EditText
	 * already had, including a maxLength set in layout XML.
	 */
	public static void applyEmojiLengthFilter(EditText editText, final int maxLength, final EmojiInputFilter filter){
		
		InputFilter lengthFilter = new InputFilter() {
			
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				
				CharSequence ret = null;
				
				int index = 0;
				int len = 0;
				// Weighs the whole current text, including any range dstart..dend that the edit is
				// about to replace. The loop can stop as soon as len passes maxLength.
				while(len <= maxLength && index < dest.length()){
					char c = dest.charAt(index++);
					if(c < 128){
						len ++;
					}else{
						len += 2;
					}
				}
				
				// Existing text alone already exceeds the limit, so the typed source is rejected.
				// The returned text replaces the typed source, not dest.
				if(len > maxLength){
					HNAHelper.toast().show(HNAHelper.getInstance().getString(R.string.edit_input_max, maxLength / 2));
					ret = "";
				}else{
					// 在已有内容长度的基础上继续累计输入内容的长度
					index = 0;
					// Continues from the weight of dest and stops at the first char that pushes
					// the total over maxLength; index then points one past that char.
					while(len <= maxLength && index < source.length()){
						char c = source.charAt(index++);
						if(c < 128){
							len ++;
						}else{
							len += 2;
						}
					}
					
					if(len > maxLength){
						HNAHelper.toast().show(HNAHelper.getInstance().getString(R.string.edit_input_max, maxLength / 2));
						// Drops the char that caused the overflow. Example with maxLength 10, dest
						// "abcdefgh" (weight 8) and source "中文": 中 brings len to 10, 文 brings it
						// to 12, index is 2, so index becomes 1 and only 中 is kept.
						index = index - 1;
					}
					
					// Returns the prefix of source that fits, which is the whole source when
					// everything fits.
					ret = source.subSequence(0, index);
				}
				
				return ret;
			}
		};
		
		// Filters run in array order and each receives the previous one's output, so the emoji
		// filter sees text already cut to the limit.
		if(filter != null){
			editText.setFilters(new InputFilter[]{lengthFilter, filter});
		}else{
			editText.setFilters(new InputFilter[]{lengthFilter});
		}
		
	}
	
    /**
     * Places the caret after the last character. An EditText's getText returns an Editable, which
     * is Spannable, so the check normally passes.
     */
    public static void moveCursorToEnd(EditText editText) {
        Editable spannable = editText.getText();
        if (spannable instanceof Spannable) {
            Selection.setSelection(spannable, spannable.length());
        }
    }
    
    /**
     * Shortens a count for display: below 1000 the number itself (negatives included), from 1000
     * to 9999 in 千, and from 10000 up in 万, with a + when the count is not an exact multiple. Each
     * loop runs all 10000 iterations, but for any count at most one i matches, so at most one
     * label is appended.
     */
    public static String formatCount(int count) {

        float mi = ((float) count) / 1000;
        float qianwan = ((float) count) / 10000;

        String result = "";
        StringBuilder strBuilder = new StringBuilder();
        if (count < 1000) {
            strBuilder.append(String.valueOf(count));
            result = strBuilder.toString();
        } else if (count < 10000) {

            // mi is count / 1000 as a float, so 2500 gives 2.5 and i = 2 yields 2千+, while 3000
            // yields 3千. The i < 10 guards always hold here, because count < 10000 keeps the
            // matching i at 9 or below.
            for (int i = 1; i < 10001; i++) {
                if (count == i * 1000) {
                    if (i < 10) {
                        strBuilder.append(i).append("千");
                        result = strBuilder.toString();
                    }
                } else if (mi >= i && mi < i + 1) {
                    if (i < 10) {
                        strBuilder.append(i).append("千+");
                        result = strBuilder.toString();
                    }
                }
            }
        } else {
            // 35000 gives "3万+", 20000 gives "2万". The second 万+ branch fires for qianwan 100 to 999,
            // e.g. 1500000 gives "150万+". From 1000万 on, non-exact counts return "".
            for (int i = 1; i < 10001; i++) {
                if (count == i * 10000) {
                    strBuilder.append(i).append("万");
                    result = strBuilder.toString();
                } else if (qianwan >= i && qianwan < i + 1) {
                    if (i >= 1 && i < 100) {
                        strBuilder.append(i).append("万+");
                        result = strBuilder.toString();
                    } else if (i >= 100 && i < 1000) {
                        strBuilder.append(i).append("万+");
                        result = strBuilder.toString();
                    }
                }
            }
        }

        return result;
    }
    
    /**
     * Scans the installed packages the PackageManager returns for an exact name match; a null list
     * counts as nothing installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName){
    	final PackageManager packageManager = context.getPackageManager();
    	List<PackageInfo> pinfoList = packageManager.getInstalledPackages(0);
    	List<String> installedPackages = new ArrayList<String>();
    	if(pinfoList != null){
    		for (int i = 0; i < pinfoList.size(); i++) {
    			installedPackages.add(pinfoList.get(i).packageName);
    		}
    	}
    	
    	return installedPackages.contains(packageName);
    }
    
    
    /**
     * 打开百度地图
     * @param context
     * @param latitude
     * @param longitude
     * @param poiName
     */
    public static void openBaiduMap(Context context, double latitude, double longitude, String poiName){
        // Drops a marker at the coordinates in the Baidu Map app through its baidumap: URI, with
        // poiName placed into the query as given. Nothing checks that an app handles the URI, so
        // startActivity throws ActivityNotFoundException when none does.
        StringBuffer loc = new StringBuffer("baidumap://map/marker?location=").append(latitude);
        loc.append(",").append(longitude);
        loc.append("&title=").append(poiName);
        loc.append("&content=").append("");
        loc.append("&mode=driving").append("&traffic=on");
     
        Intent intent = new Intent();
        intent.setData(Uri.parse(loc.toString()));
        // NEW_TASK lets this start from a Context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    /**
     * 启动高德地图导航
     * @param context
     * @param appName
     * @param poiName
     * @param latitude
     * @param longitude
     * @param dev
     * @param style
     */
    public static void openAmapNavigation(Context context, String appName, String poiName, double latitude, double longitude, String dev, int style){
        // poiname is added only when it is non-empty; the rest of the navi URI is always built,
        // ending for example in &lat=30.5&lon=114.3&dev=0&style=2.
        StringBuffer loc = new StringBuffer("androidamap://navi?sourceApplication=").append(appName);
        if(!TextUtils.isEmpty(poiName))
        	loc.append("&poiname=").append(poiName);
        loc.append("&lat=").append(latitude).append("&lon=").append(longitude).append("&dev=").append(dev).append("&style=").append(style);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loc.toString()));
        // Pinning the intent to the Amap package stops any other app that handles the same scheme
        // from receiving it; startActivity throws ActivityNotFoundException when that package is
        // absent.
        intent.setPackage("com.autonavi.minimap");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    /**
     * 启动谷歌地图导航
     * @param latitude
     * @param longitude
     */
    public static void openGoogleNavigation(Context context, double latitude, double longitude){
        // Builds google.navigation:q=lat,lng, for example google.navigation:q=39.9,116.4, and
        // targets only the Google Maps package.
        StringBuffer loc = new StringBuffer("google.navigation:q=").append(latitude);
        loc.append(",").append(longitude);
        
        Intent intent = new Intent();
        intent.setData(Uri.parse(loc.toString()));
        intent.setPackage("com.google.android.apps.maps");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    public static void openBaiduDirection(Context context, double originLatitude, double originLongitude, String originName, double destLatitude, double destLongitude, String destName, String city){
    	// Opens the Baidu web direction page from buildBaiduDirectionUrl, with the coordinates
    	// turned into strings and 游鱼 as src, in whatever app handles the http URL.
    	Uri uri = Uri.parse(buildBaiduDirectionUrl(String.valueOf(originLatitude), String.valueOf(originLongitude), originName, String.valueOf(destLatitude), String.valueOf(destLongitude), destName, city, "游鱼"));
    	Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	context.startActivity(intent);
    }
    
    /**
     * Gives the great-circle distance in metres using the spherical law of cosines on a sphere of
     * radius 6371 km. Example: (0,0) and (0,1) give acos(cos 1°) = 0.017453 rad, which times
     * 6371000 is about 111195 m.
     */
    public static double calculateDistance(LatLng latLng1, LatLng latLng2){
    	final double EARTH_RADIUS_KM = 6371;
    	double radLat1 = latLng1.latitude * (Math.PI / 180);
    	double radLat2 = latLng2.latitude * (Math.PI / 180);
    	
    	double radLng1 = latLng1.longitude * (Math.PI / 180);
    	double radLng2 = latLng2.longitude * (Math.PI / 180);
    	
    	double distance = Math.acos(Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(radLng2 - radLng1)) * EARTH_RADIUS_KM * 1000;
    	return distance;
    }
    
    /**
     * Only days 1 to 30 have a label; 0, negatives and anything above 30 return "".
     */
    public static String formatDayLabel(int day){
    	String label = "";
    	
    	switch (day) {
		case 1:
			label = "第一天";
			break;
		case 2:
			label = "第二天";
			break;
		case 3:
			label = "第三天";
			break;
		case 4:
			label = "第四天";
			break;
		case 5:
			label = "第五天";
			break;
		case 6:
			label = "第六天";
			break;
		case 7:
			label = "第七天";
			break;
		case 8:
			label = "第八天";
			break;
		case 9:
			label = "第九天";
			break;
		case 10:
			label = "第十天";
			break;
		case 11:
			label = "第十一天";
			break;
		case 12:
			label = "第十二天";
			break;
		case 13:
			label = "第十三天";
			break;
		case 14:
			label = "第十四天";
			break;
		case 15:
			label = "第十五天";
			break;
		case 16:
			label = "第十六天";
			break;
		case 17:
			label = "第十七天";
			break;
		case 18:
			label = "第十八天";
			break;
		case 19:
			label = "第十九天";
			break;
		case 20:
			label = "第二十天";
			break;
		case 21:
			label = "第二十一天";
			break;
		case 22:
			label = "第二十二天";
			break;
		case 23:
			label = "第二十三天";
			break;
		case 24:
			label = "第二十四天";
			break;
		case 25:
			label = "第二十五天";
			break;
		case 26:
			label = "第二十六天";
			break;
		case 27:
			label = "第二十七天";
			break;
		case 28:
			label = "第二十八天";
			break;
		case 29:
			label = "第二十九天";
			break;
		case 30:
			label = "第三十天";
			break;
		default:
			break;
		}
    	
    	return label;
    }
    
    /**
     * 往图片URL中添加后缀
     *
     * @param picUrl
     *        图片的路径
     * @param suffix
     *        需要添加的后缀
     * @return 添加后缀后的图片的路径
     */
    public static String addImageSuffix(String picUrl, String suffix) {
        // Removes the first _big, then inserts suffix before the first .png, or before the first
        // .jpg when there is no .png: ("a_big.jpg", "_s") gives "a_s.jpg". With any other
        // extension, the only change is that _big is removed.
        StringBuilder sb = new StringBuilder(picUrl);
        if (picUrl.contains("_big")) {
            sb.delete(picUrl.indexOf("_big"), picUrl.indexOf("_big") + 4);
            // picUrl is reassigned to the shortened text so that the indexOf calls below give
            // positions in sb rather than in the original string.
            picUrl = sb.toString();
        }
        if (picUrl.contains(".png")) {
            sb.insert(picUrl.indexOf(".png"), suffix);
        } else if (picUrl.contains(".jpg")) {
            sb.insert(picUrl.indexOf(".jpg"), suffix);
        }
        return sb.toString();
    }
    
    public static List<String> splitBySemicolon(String input){
    	// String.split drops trailing empty strings but keeps inner ones, so "a;;b;" gives ["a",
    	// "", "b"]. The list from Arrays.asList is fixed-size, so add and remove throw
    	// UnsupportedOperationException.
    	return Arrays.asList(input.split(";"));
    }
    
    /**
     * Renders a view to a bitmap at its natural size: UNSPECIFIED specs let the view measure to
     * whatever size it wants, and layout at (0, 0) applies that size before the drawing cache is
     * built.
     */
    public static Bitmap captureViewBitmap(View view){
    	view.setDrawingCacheEnabled(true);
        //把一个View转换成图片
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        return Bitmap.createBitmap(cacheBitmap);
    }
    
    /**
     * Builds the Baidu direction web URL for driving between two named points, shaped like
     * origin=latlng:30.5,114.3|name:A&destination=latlng:...|name:B&mode=driving&region=city&output=html&src=....
     */
    public static String buildBaiduDirectionUrl(String lat1, String lng1, String name1, String lat2, String lng2, String name2, String city, String src){
    	StringBuilder builder = new StringBuilder();
    	builder.append("http://api.map.baidu.com/direction");
    	builder.append("?origin=latlng:").append(lat1).append(",").append(lng1).append("|name:").append(name1);
    	builder.append("&destination=latlng:").append(lat2).append(",").append(lng2).append("|name:").append(name2);
    	builder.append("&mode=driving");
    	builder.append("&region=").append(city);
    	builder.append("&output=html");
    	builder.append("&src=").append(src);
    	return builder.toString();
    }
    
    /**
     * 打开设定游鱼APP
     *
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The two conditions cover every SDK level, so exactly one branch runs. API 9 and above
        // opens the app details screen with a package: URI; older releases use the legacy
        // InstalledAppDetails activity with the package name passed as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", HNAHelper.getInstance().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", HNAHelper.getInstance().getPackageName());
        }

        context.startActivity(intent);
    }
    
    public static void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(HNAHelper.getInstance(),"com.drabera.yoyu.fileprovider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The installer starts only when some activity resolves the intent; otherwise nothing
        // happens. It starts from the application context, which the NEW_TASK flag set in both
        // branches allows.
        if (HNAHelper.getInstance().getPackageManager().queryIntentActivities(intent, 0).size() > 0)
            HNAHelper.getInstance().startActivity(intent);
    }
    
    public static String encodeBitmapToBase64(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. Base64.DEFAULT wraps lines, and
        // decodeBase64ToBitmap accepts them because it uses the same flag.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
    
    public static Bitmap decodeBase64ToBitmap(String base64){
        try{
         // Malformed Base64 throws IllegalArgumentException, which is caught here, and bytes that
         // are not an image make decodeByteArray return null; either way the caller gets null.
         byte[] bitmapData = Base64.decode(base64, Base64.DEFAULT);
         return BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
        }catch(Exception e){
            return null;
        }
    }
    
    public static boolean hasLocationPermission(){

        // Below API 23, permissions are granted at install, so this returns true without a check.
        // From API 23 on, only the coarse location permission is checked, against the current
        // activity from HNAHelper.screenHelper.
        return  (Build.VERSION.SDK_INT < 23 || ActivityCompat.checkSelfPermission(HNAHelper.screenHelper().getCurrentActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);

    }

    /**
     * 设备唯一标识：首次生成后存入 FileManage.deviceId，之后一直使用同一个
     */
    public static String getDeviceUniqueId() {
        // The empty check also covers null. The first call generates a random UUID, stores it in
        // FileManage and commits it; later calls return the stored value without writing.
        String deviceId = HNAHelper.getFileManage().deviceId;
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            HNAHelper.getFileManage().deviceId = deviceId;
            HNAHelper.getFileManage().commit();
        }
        return deviceId;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Requires the active network to be fully connected, not just connecting, and to be Wi‑Fi;
        // no active network gives false.
        return activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 系统设置里是否允许本应用的通知
     */
    public static boolean isNotificationEnabled(Context context) {
        // Reflects the per-app notification switch in system settings, going through the support
        // library so it also works on older API levels.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开微信
     */
    public static void launchWeChat(Context context) {
        // getLaunchIntentForPackage returns null when WeChat is not installed or has no launcher
        // activity, and then nothing happens.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
