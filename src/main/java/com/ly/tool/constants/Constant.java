/*
 * Collects app-wide constants in one place: string keys, most of them equal to their own field
 * names, and four integer values, so every caller uses the same spelling of each key and code.
 */
package com.ly.tool.constants;

public class Constant {

    public static final String BAIDU_TOKEN = "BAIDU_TOKEN";

    public static final String EXTRA_URL = "EXTRA_URL";

    public static final String EXTRA_ID = "EXTRA_ID";

    public static final String EXTRA_DATA = "EXTRA_DATA";

    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    public static final String IS_PROTOCOL_AGREE = "IS_PROTOCOL_AGREE";

    public static final String IS_FIRST_USER = "IS_FIRST_USER";

    /**
     * Unlike most keys here, this value is lowercase and differs from its field name.
     */
    public static final String APP_DOWNLOAD_URL = "app_download_url";

    public static final String WXAPPID_KEY = "wxappId";

    public static final String disableAlipay_KEY = "disableAlipay";

    public static final int REQUEST_CODE = 1002;

    public static final int RESULT_CODE = 1001;

    public static final int TOKEN_CODE = 900;

    public static final int DATABASE_PAGE_SIZE = 10;

}
