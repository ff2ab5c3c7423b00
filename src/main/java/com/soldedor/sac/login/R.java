package com.soldedor.sac.login;

/**
 * Class containing resource IDs.
 */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131099687;
    public static int purple_200 = 2131100460;
    public static int purple_500 = 2131100461;
    public static int purple_700 = 2131100462;
    public static int teal_200 = 2131100476;
    public static int teal_700 = 2131100477;
    public static int white = 2131100488;
  }

  public static final class drawable {
    private drawable() {}

    public static int drawable_login_btn = 2131230883;
    public static int ic_launcher_background = 2131230915;
    public static int ic_launcher_foreground = 2131230916;
    public static int ic_login_bg = 2131230928;
    public static int ic_login_logo = 2131230929;
    public static int ic_login_slogan = 2131230930;
    public static int ic_sac_logo = 2131230938;
    public static int ic_splash = 2131230940;
  }

  public static final class id {
    private id() {}

    public static int authsdk_back_btn = 2131296416;
    public static int authsdk_progressBar = 2131296427;
    public static int authsdk_title_rl = 2131296430;
    public static int authsdk_title_tv = 2131296431;
    public static int authsdk_webview = 2131296433;
    public static int btnCancel = 2131296515;
    public static int btnLogin = 2131296520;
    public static int btnNo = 2131296522;
    public static int btnOk = 2131296524;
    public static int btnSure = 2131296531;
    public static int checkBox = 2131296618;
    public static int clearNumber = 2131296636;
    public static int code = 2131296649;
    public static int codeContainer = 2131296650;
    public static int container = 2131296684;
    public static int content = 2131296692;
    public static int desc = 2131296767;
    public static int descDetails = 2131296769;
    public static int errorText = 2131296863;
    public static int fragmentContainer = 2131296940;
    public static int getCode = 2131296953;
    public static int guideLine1 = 2131296997;
    public static int guideLine2 = 2131296998;
    public static int guideline = 2131297004;
    public static int inputContainer = 2131297056;
    public static int loginBtn = 2131297208;
    public static int loginStatus = 2131297211;
    public static int logoutDesc = 2131297218;
    public static int number = 2131297435;
    public static int numberError = 2131297436;
    public static int oneKey = 2131297448;
    public static int otherContainer = 2131297482;
    public static int phoneLogin = 2131297525;
    public static int phoneMessage = 2131297526;
    public static int privacy = 2131297827;
    public static int prompt = 2131297841;
    public static int qqLogin = 2131297892;
    public static int resendCode = 2131297951;
    public static int rightContainer = 2131297988;
    public static int sendBtn = 2131298099;
    public static int skipBtn = 2131298128;
    public static int slogan = 2131298135;
    public static int sureBtn = 2131298242;
    public static int text = 2131298303;
    public static int thirdLogin = 2131298326;
    public static int time = 2131298327;
    public static int toolBar = 2131298347;
    public static int toolbar = 2131298349;
    public static int wxLogin = 2131298639;
  }

  public static final class layout {
    private layout() {}

    public static int activity_login_phone = 2131492925;
    public static int activity_login_verify = 2131492926;
    public static int activity_loging_test = 2131492927;
    public static int activity_logout = 2131492929;
    public static int authsdk_dialog_layout = 2131492993;
    public static int custom_one_key_bind = 2131493008;
    public static int custom_one_key_login = 2131493009;
    public static int dialog_bind_phone = 2131493029;
    public static int dialog_bind_phone_error = 2131493030;
    public static int dialog_login_privacy = 2131493078;
    public static int dialog_logout_prompt = 2131493079;
    public static int fragment_logout1 = 2131493178;
    public static int fragment_logout2 = 2131493179;
    public static int fragment_logout3 = 2131493180;
    public static int fragment_one_key_login = 2131493202;
    public static int fragment_phone_login = 2131493206;
    public static int fragment_phone_verify = 2131493207;
    public static int item_login_by_other = 2131493322;
    public static int item_privacy = 2131493428;
    public static int item_third_login = 2131493456;
    public static int pop_prompt_check_privacy = 2131493643;
    public static int view_login_status = 2131493712;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689688;
    public static int ic_launcher_round = 2131689689;
    public static int ic_login_btn_ing = 2131689692;
    public static int ic_login_btn_success = 2131689693;
    public static int ic_login_phone = 2131689694;
    public static int ic_login_phone_del = 2131689695;
    public static int ic_login_prompt_check_privacy_bg = 2131689696;
    public static int ic_login_protocol_def = 2131689697;
    public static int ic_login_protocol_v = 2131689698;
    public static int ic_login_qq = 2131689699;
    public static int ic_login_wx = 2131689700;
    public static int ic_logout_success = 2131689703;
    public static int login_cb_default = 2131690041;
    public static int login_cb_selected = 2131690042;
  }

  public static final class raw {
    private raw() {}

    public static int lottie_btn_login_ing = 2131820550;
    public static int lottie_btn_login_success = 2131820551;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131886137;
  }

  public static final class xml {
    private xml() {}

    public static int filepaths = 2132082691;
  }
}
