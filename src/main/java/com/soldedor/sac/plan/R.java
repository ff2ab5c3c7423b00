package com.soldedor.sac.plan;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int bg_activity_plan_chat = 2131230855;

    public static int gif_get_coupon_finger = 2131230889;

    public static int gif_plan_coupon = 2131230892;

    public static int gif_plan_detail_cc = 2131230893;

    public static int shape_chat_answer = 2131231369;

    public static int shape_f5f6f7_10 = 2131231378;

    public static int shape_main_plan_start_bg = 2131231403;
  }

  public static final class id {
    private id() {}

    public static int addBtn = 2131296352;

    public static int advantage = 2131296357;

    public static int advantageContainer = 2131296358;

    public static int appBarLayout = 2131296391;

    public static int bodyPic = 2131296471;

    public static int bottom = 2131296472;

    public static int bottomBtn = 2131296476;

    public static int buyBtn = 2131296550;

    public static int cancelBtn = 2131296561;

    public static int ccContainer = 2131296577;

    public static int checkAll = 2131296617;

    public static int checkBox = 2131296618;

    public static int checkTestSituation = 2131296626;

    public static int circleView = 2131296633;

    public static int closeBtn = 2131296643;

    public static int container = 2131296684;

    public static int content = 2131296692;

    public static int continueBtn = 2131296699;

    public static int couponContainer = 2131296724;

    public static int couponInfo = 2131296725;

    public static int couponView = 2131296728;

    public static int date = 2131296748;

    public static int desc = 2131296767;

    public static int diffStars = 2131296785;

    public static int diffText = 2131296786;

    public static int difficulty = 2131296787;

    public static int disadvantage = 2131296795;

    public static int divider = 2131296799;

    public static int emptyView = 2131296848;

    public static int enterBtn = 2131296858;

    public static int examType = 2131296870;

    public static int exitBtn = 2131296872;

    public static int exitDesc = 2131296873;

    public static int expireDate = 2131296884;

    public static int filterContainer = 2131296908;

    public static int filterImage = 2131296910;

    public static int filterText = 2131296911;

    public static int finalPrice = 2131296913;

    public static int fingerView = 2131296915;

    public static int fragmentContainerView = 2131296942;

    public static int getCouponBtn = 2131296954;

    public static int getCouponContainer = 2131296955;

    public static int gifCC = 2131296961;

    public static int header = 2131297010;

    public static int headerContainer = 2131297011;

    public static int hiImage = 2131297014;

    public static int historyPlan = 2131297018;

    public static int icon = 2131297028;

    public static int icon_reset = 2131297031;

    public static int imageView = 2131297038;

    public static int infoContent = 2131297052;

    public static int lastLearn = 2131297135;

    public static int lastLearnContainer = 2131297136;

    public static int learnNum = 2131297139;

    public static int leftDay = 2131297143;

    public static int leftTime = 2131297151;

    public static int leftTimeContainer = 2131297152;

    public static int leftTimeText = 2131297153;

    public static int livingTag = 2131297184;

    public static int lottieCC = 2131297224;

    public static int makePlanIntro = 2131297245;

    public static int moduleCount = 2131297318;

    public static int moduleIconView = 2131297322;

    public static int moduleNum = 2131297324;

    public static int modulesContainer = 2131297328;

    public static int name = 2131297390;

    public static int needLearn = 2131297398;

    public static int nestedScrollView = 2131297399;

    public static int notStart = 2131297428;

    public static int num = 2131297433;

    public static int pastLightLottie = 2131297504;

    public static int payContainer = 2131297511;

    public static int planContainer = 2131297533;

    public static int planName = 2131297534;

    public static int price = 2131297826;

    public static int progress = 2131297830;

    public static int progressText = 2131297834;

    public static int progressView = 2131297835;

    public static int protocolCheckBox = 2131297848;

    public static int protocolContainer = 2131297849;

    public static int protocolText = 2131297851;

    public static int qrCode = 2131297894;

    public static int readyBtn = 2131297914;

    public static int recyclerModule = 2131297925;

    public static int recyclerView = 2131297926;

    public static int recycler_advantage = 2131297927;

    public static int recycler_disadvantage = 2131297928;

    public static int recycler_plan = 2131297929;

    public static int remakeBtn = 2131297939;

    public static int resetBtn = 2131297952;

    public static int resetContainer = 2131297953;

    public static int resetPlanBtn = 2131297954;

    public static int ringView = 2131298005;

    public static int selectBg = 2131298090;

    public static int slScore = 2131298131;

    public static int stacked = 2131298175;

    public static int stage = 2131298176;

    public static int stageImage = 2131298177;

    public static int stageIntro = 2131298178;

    public static int startedContainer = 2131298195;

    public static int startedTag = 2131298197;

    public static int stateModuleCount = 2131298199;

    public static int status = 2131298202;

    public static int step = 2131298208;

    public static int subTitle = 2131298220;

    public static int suggestTime = 2131298236;

    public static int sureBtn = 2131298242;

    public static int swipeView = 2131298247;

    public static int tabLayout = 2131298261;

    public static int tag = 2131298271;

    public static int target = 2131298291;

    public static int targetContainer = 2131298292;

    public static int text = 2131298303;

    public static int textView = 2131298313;

    public static int time = 2131298327;

    public static int title = 2131298333;

    public static int titleContainer = 2131298334;

    public static int todayTasks = 2131298342;

    public static int toggleBtn = 2131298344;

    public static int toolBar = 2131298347;

    public static int top = 2131298352;

    public static int topBg2 = 2131298354;

    public static int topBg3 = 2131298355;

    public static int topContainer = 2131298358;

    public static int topPic = 2131298367;

    public static int totalPrice = 2131298380;

    public static int totalScore = 2131298381;

    public static int totalTime = 2131298382;

    public static int trialBtn = 2131298395;

    public static int tv_agreement = 2131298412;

    public static int tv_both = 2131298419;

    public static int tv_cancel = 2131298420;

    public static int tv_data = 2131298432;

    public static int unSelectBg = 2131298529;

    public static int unStart = 2131298530;

    public static int underLine = 2131298534;

    public static int useTime = 2131298553;

    public static int videoTag = 2131298575;

    public static int view1 = 2131298580;

    public static int view2 = 2131298581;

    public static int view3 = 2131298582;

    public static int viewPager2 = 2131298585;

    public static int vipTag = 2131298607;

    public static int voucher_arrow = 2131298611;

    public static int wxContainer = 2131298637;

    public static int wx_check = 2131298641;

    public static int xcScore = 2131298644;

    public static int zfbContainer = 2131298646;

    public static int zfb_check = 2131298647;
  }

  public static final class layout {
    private layout() {}

    public static int activity_plan_chat = 2131492963;

    public static int activity_plan_coupon_list = 2131492964;

    public static int activity_plan_pay_success = 2131492965;

    public static int activity_plan_preview = 2131492966;

    public static int activity_plan_stage = 2131492967;

    public static int dialog_buy_plan = 2131493031;

    public static int dialog_continue_make_plan = 2131493035;

    public static int dialog_get_coupon = 2131493055;

    public static int dialog_get_coupon_success = 2131493056;

    public static int dialog_plan_buy_privacy = 2131493112;

    public static int dialog_plan_preview_exit = 2131493113;

    public static int dialog_reset_plan = 2131493118;

    public static int dialog_reset_province_plan = 2131493119;

    public static int dialog_start_make_plan = 2131493124;

    public static int fragment_plan = 2131493209;

    public static int fragment_plan_detail = 2131493210;

    public static int fragment_plan_detail_2 = 2131493211;

    public static int fragment_plan_detail_child = 2131493212;

    public static int fragment_plan_detail_item = 2131493213;

    public static int fragment_plan_detail_stage = 2131493214;

    public static int fragment_plan_empty = 2131493215;

    public static int fragment_plan_empty_2 = 2131493216;

    public static int fragment_plan_preview = 2131493217;

    public static int fragment_plan_start = 2131493218;

    public static int gradient_underline_view = 2131493245;

    public static int item_buy_plan_privacy = 2131493260;

    public static int item_continue_plan_dialog = 2131493272;

    public static int item_main_plan_module = 2131493328;

    public static int item_plan_coupon = 2131493404;

    public static int item_plan_detail_stage = 2131493405;

    public static int item_plan_module = 2131493406;

    public static int item_plan_preview_advantage = 2131493407;

    public static int item_plan_preview_advantage_item = 2131493408;

    public static int item_plan_preview_detail = 2131493409;

    public static int item_plan_preview_detail_content = 2131493410;

    public static int item_plan_preview_plan = 2131493411;

    public static int item_plan_preview_plan_item = 2131493412;

    public static int item_plan_preview_target = 2131493413;

    public static int item_plan_preview_target_item = 2131493414;

    public static int item_plan_preview_top = 2131493415;

    public static int item_plan_stage_task = 2131493416;

    public static int item_plan_stage_task_child = 2131493417;

    public static int item_plan_stage_task_group = 2131493418;

    public static int item_plan_stage_task_header = 2131493419;

    public static int item_plan_task_footer = 2131493420;

    public static int item_plan_today_task_1 = 2131493421;

    public static int item_plan_today_task_2 = 2131493422;

    public static int item_plan_today_task_3 = 2131493423;

    public static int item_plan_today_task_4 = 2131493424;

    public static int item_plan_today_task_5 = 2131493425;

    public static int item_plan_today_task_6 = 2131493426;

    public static int item_plan_today_task_empty = 2131493427;

    public static int view_plan_tab_layout_item = 2131493713;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_coupon_100 = 2131689506;

    public static int ic_coupon_bg = 2131689507;

    public static int ic_dialog_continue_make_plan_bg = 2131689513;

    public static int ic_get_coupon_success = 2131689550;

    public static int ic_main_plan_gift = 2131689716;

    public static int ic_main_plan_module_collapsing = 2131689717;

    public static int ic_main_plan_module_expand = 2131689718;

    public static int ic_main_plan_reset = 2131689719;

    public static int ic_main_plan_top_bg = 2131689720;

    public static int ic_main_plan_top_text = 2131689721;

    public static int ic_main_preview_plan_top_bg = 2131689722;

    public static int ic_module_plan_history = 2131689827;

    public static int ic_plan_buy_protocol_checked = 2131689896;

    public static int ic_plan_coupon_list_item_bg = 2131689897;

    public static int ic_plan_detail_bg = 2131689898;

    public static int ic_plan_detail_bg2 = 2131689899;

    public static int ic_plan_detail_bg2_new_year = 2131689900;

    public static int ic_plan_detail_bg3 = 2131689901;

    public static int ic_plan_detail_bg3_new_year = 2131689902;

    public static int ic_plan_detail_bg4_new_year = 2131689903;

    public static int ic_plan_detail_bg_new_year = 2131689904;

    public static int ic_plan_detail_wx_kf = 2131689905;

    public static int ic_plan_pay_success = 2131689906;

    public static int ic_plan_preview_advantage = 2131689907;

    public static int ic_plan_preview_disadvantage = 2131689908;

    public static int ic_plan_reset_dialog_mark = 2131689911;

    public static int ic_plan_tab_bg = 2131689912;

    public static int ic_plan_tab_stage_1 = 2131689913;

    public static int ic_plan_tab_stage_2 = 2131689914;

    public static int ic_plan_tab_stage_3 = 2131689915;

    public static int ic_plan_top_bg = 2131689917;

    public static int ic_plan_top_bg_new_year = 2131689918;

    public static int ic_plan_vip_bg = 2131689919;
  }

  public static final class raw {
    private raw() {}

    public static int lottie_past_light = 2131820577;

    public static int lottie_plan_detail_cc = 2131820579;
  }
}
