/*
 * Gathers the app's shared constants in one place: key strings, web page addresses, the API base
 * address, activity request codes, a cache lifetime, broadcast action names, tab names and file
 * directory paths. Most are compile-time constants that get inlined into the code that reads them.
 * ROOT_DIR, CACHE_DIR and IMAGE_DIR are instead computed when the class is initialised, by calling
 * CacheFileUtils.getExtPath(). So the first read of any of them runs that call, and the paths then
 * stay fixed for the life of the process.
 */
package com.valtevio.helpcat.utils;

public class AppConstants {
    //******************************************常用字段******************************************
    public static final String TAG_KEY = "tag";
    /**
     * The key strings below carry no meaning beyond their text, so the side that stores a value
     * and the side that reads it back must use the same constant.
     */
    public static final String IS_OK_KEY = "isOk";
    public static final String ID_KEY = "id";
    public static final String BEAN_KEY = "bean";
    public static final String LIST_KEY = "list";
    public static final String DATA_KEY = "data";
    public static final String IS_UP_DATA_KEY = "isUpData";
    public static final String TITLE_KEY = "title";
    public static final String URL_KEY = "url";
    public static final String BROWSE_KEY = "browse";
    public static final String OLD_KEY = "old";
    public static final String IS_AGREE_KEY = "isAgree";
    public static final String USER_AGREEMENT_URL = "http://site.example/bangni/niyonghuxieyi.html";
    public static final String PRIVACY_URL = "http://site.example/bangni/niyinsi.html";
    public static final String NEWCOMER_RULES_URL = "http://www.site.example/bangni/q/xinrenxuzhi.html";
    public static final String NEWCOMER_TUTORIAL_URL = "http://www.site.example/bangni/q/xinshoujiaocheng.html";
    public static final String NEWCOMER_TUTORIAL_5_URL = "http://www.site.example/bangni/q/xinshoujiaocheng-5.html";
    public static final String XINYU_RULES_URL = "http://www.site.example/bangni/q/xinyuguize.html";
    public static final String SECOND_RULES_URL = "http://www.site.example/bangni/q/xinyu2.html";
    public static final String ABOUT_URL = "http://www.site.example/bangni/q/nibout.html";
    public static final String NEWCOMER_RULES2_URL = "http://www.site.example/bangni/q/nixinrenxuzhi.html";
    public static final String POST_RULES_URL = "http://www.site.example/bangni/q/fbguize.html";
    public static final String ORDER_RULES_URL = "http://www.site.example/bangni/q/jiedanguize.html";
    public static final String REPORT_RULES_URL = "http://www.site.example/bangni/q/jubaoweiquangz.html";
    public static final String RANKING_URL = "http://www.site.example/bangni/q/paiming.html";
    /**
     * Ends with a slash, so a relative path can be added straight after it.
     */
    public static final String API_BASE_URL = "http://v.service.example/api/";
    /**
     * The four request codes differ (1001, 0x548 = 1352, 0x1234 = 4660, 0x1235 = 4661), so a
     * returned result can be matched to the request that started it.
     */
    public static final int REQUEST_CODE_LOGIN = 1001;
    public static final int REQUEST_CODE_PAY = 0x548;
    public static final int REQUEST_CODE_SCAN = 0x1234;
    public static final int REQUEST_CODE_SHARE = 0x1235;
    /**
     * 5 × 24 × 60 × 60 = 432000 seconds, which is five days.
     */
    public static final int CACHE_EXPIRE_SECONDS = 5 * 24 * 60 * 60;
    public static final String IS_FIRST_LAUNCH_KEY = "is_first";//是否为第一次启动标识字段
    public static final String AUTHORITY = "com.valtevio.helpcat.fileprovider";//FileProvider的authority，与XwWebActivity所用的相同


    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    //******************************************状态常量******************************************
    public static final String STATUS_SUCCESS = "success";//页面成功
    public static final String STATUS_FAIL = "fail";//获取数据失败


    //******************************************广播常量******************************************
    //finish关闭广播
    public static final String ACTION_FINISH = "finish";
    /**
     * Broadcast action strings only connect a sender and a receiver when both use the identical
     * text.
     */
    public static final String ACTION_CLOSE_LOGIN = "close_login";
    public static final String ACTION_LOGIN_SUCCESS = "login_success";
    public static final String ACTION_NEW_MESSAGE = "new_message";//接收到新消息的广播
    public static final String ACTION_NEW_VERSION = "new_version";//服务器最新版本

    public static final String ACTION_GO_NAME = "ACTION_GO";


    //******************************************tab常量******************************************
    public static final String TAB_HOME = "home";
    public static final String TAB_MINE = "mine";
    public static final String TAB_TASK = "task";
    public static final String TAB_ATTENTION = "attention";
    public static final String TAB_SHARE = "share";

    //******type常量*****
    public static final String TYPE_KEY = "type";


    //******************************************文件目录常量******************************************
    //根目录名称
    public static final String ROOT_DIR = CacheFileUtils.getExtPath() + "/SLB/";
    //缓存目录
    public static final String CACHE_DIR = ROOT_DIR + "Cache";
    //照片目录
    public static final String IMAGE_DIR = ROOT_DIR + "ImageDir/";

    /**
     * This one is not final, so code can reassign it at runtime, and every reader then sees the
     * current value.
     */
    public static String CDN_BASE_URL = "http://cdn.media.example/";
}
