package advertising;

/**
 * 广告参数定义
 */
public class AdsConstant {
    public final static String tt_app_id = "YOUR_TT_APP_ID";
    public final static String tt_app_name = "录屏大师_android";
    //开屏广告id
    public static final String tt_splash_ad_id1 = "888073537";
    public static final String tt_splash_ad_id2 = "888073537";

    //横幅广告
    public static final String tt_banner_express_ad_id_01 = "946753221";
    public static final String tt_banner_express_ad_id_02 = "946753225";
    public static final String tt_banner_express_ad_id_03 = "946753231";

    //插屏广告
    public static final String tt_insert_ad_Id_01 = "950934159";
    public static final String tt_insert_ad_Id_02 = "950934159";
    public static final String tt_insert_ad_Id_03 = "950934159";

    //激励广告
    public static final String tt_rewarded_ad_Id_01 = "946753224";
}
