package com.soldedor.sac.main;

public final class R {
    private R() {}

    public static final class attr {
        public static int collapse_mode = 2130968840;

        private attr() {}
    }

    public static final class drawable {
        public static int module_divider = 2131230971;

        public static int shape_e8e8e8_14 = 2131231373;

        public static int shape_oval_3 = 2131231407;

        private drawable() {}
    }

    public static final class id {
        public static int activeTime = 2131296346;

        public static int allComment = 2131296365;

        public static int anchorView = 2131296380;

        public static int appBarLayout = 2131296391;

        public static int appointment = 2131296397;

        public static int avatar = 2131296441;

        public static int back = 2131296448;

        public static int backBtn = 2131296449;

        public static int bannerLayout = 2131296456;

        public static int bg = 2131296462;

        public static int bottomActive = 2131296473;

        public static int bottomBtn = 2131296476;

        public static int bottomContainer = 2131296483;

        public static int bottomDis = 2131296487;

        public static int bottomLogo = 2131296492;

        public static int bottomPreview = 2131296494;

        public static int bottomRect = 2131296495;

        public static int btn = 2131296511;

        public static int btnCompleted = 2131296519;

        public static int btnMore = 2131296521;

        public static int btnReset = 2131296529;

        public static int btn_back = 2131296535;

        public static int btn_share = 2131296543;

        public static int button = 2131296548;

        public static int cancelBtn = 2131296561;

        public static int cdView = 2131296578;

        public static int chapter = 2131296607;

        public static int checkBox = 2131296618;

        public static int checkBoxIcon = 2131296620;

        public static int checkModule = 2131296623;

        public static int checkVip = 2131296627;

        public static int close = 2131296642;

        public static int closeIcon = 2131296644;

        public static int collectContainer = 2131296654;

        public static int collection = 2131296658;

        public static int collectionView = 2131296659;

        public static int comment = 2131296661;

        public static int commentContainer = 2131296663;

        public static int commentIcon = 2131296664;

        public static int commentNum = 2131296665;

        public static int container = 2131296684;

        public static int container1 = 2131296685;

        public static int container2 = 2131296686;

        public static int container3 = 2131296687;

        public static int container4 = 2131296688;

        public static int container5 = 2131296689;

        public static int container6 = 2131296690;

        public static int containerAD = 2131296691;

        public static int content = 2131296692;

        public static int crowd = 2131296735;

        public static int crowdContainer = 2131296736;

        public static int crowdTitle = 2131296737;

        public static int cycBtn = 2131296744;

        public static int delBtn = 2131296760;

        public static int delHistoryBtn = 2131296761;

        public static int desc = 2131296767;

        public static int descText = 2131296770;

        public static int detail = 2131296776;

        public static int diffStars = 2131296785;

        public static int divider = 2131296799;

        public static int downLoadBtn = 2131296804;

        public static int editText = 2131296833;

        public static int effect = 2131296836;

        public static int effectContainer = 2131296837;

        public static int effectTitle = 2131296838;

        public static int emptyIcon = 2131296844;

        public static int favContainer = 2131296888;

        public static int favIcon = 2131296889;

        public static int favLottie = 2131296890;

        public static int favNum = 2131296891;

        public static int fillStatusView = 2131296900;

        public static int filter = 2131296905;

        public static int filter2 = 2131296906;

        public static int filterBack = 2131296907;

        public static int filterContainer = 2131296908;

        public static int filterIcon = 2131296909;

        public static int filterTitle = 2131296912;

        public static int firstImageView = 2131296916;

        public static int fmPlayerLayout = 2131296935;

        public static int footer = 2131296938;

        public static int fragmentContainer = 2131296940;

        public static int freeTag = 2131296947;

        public static int getTag = 2131296957;

        public static int giveFriend = 2131296966;

        public static int holderView = 2131297020;

        public static int ico = 2131297027;

        public static int icon = 2131297028;

        public static int imageView = 2131297038;

        public static int inputComment = 2131297055;

        public static int inputContainer = 2131297056;

        public static int introImages = 2131297058;

        public static int introOldContainer = 2131297059;

        public static int introduce = 2131297063;

        public static int introduceContainer = 2131297064;

        public static int iv_cancel = 2131297090;

        public static int iv_push = 2131297115;

        public static int keyCount = 2131297132;

        public static int learnNum = 2131297139;

        public static int leftRecycler = 2131297148;

        public static int line = 2131297161;

        public static int liveTag = 2131297180;

        public static int liveText = 2131297181;

        public static int lottieLiving = 2131297227;

        public static int lottieOnline = 2131297228;

        public static int managerBtn = 2131297246;

        public static int memberContainer = 2131297293;

        public static int memberIcon = 2131297294;

        public static int memberNum = 2131297295;

        public static int moduleBg = 2131297315;

        public static int moduleContainer = 2131297317;

        public static int moduleIcon = 2131297321;

        public static int moduleIconView = 2131297322;

        public static int moduleNum = 2131297324;

        public static int moduleViewPager = 2131297326;

        public static int moduleViewPagerContainer = 2131297327;

        public static int money = 2131297329;

        public static int more = 2131297337;

        public static int moreContainer = 2131297340;

        public static int name = 2131297390;

        public static int nestedScrollView = 2131297399;

        public static int newModule = 2131297406;

        public static int newModuleBg = 2131297407;

        public static int num = 2131297433;

        public static int oldPrice = 2131297442;

        public static int options1 = 2131297472;

        public static int options2 = 2131297473;

        public static int options2_1 = 2131297474;

        public static int options2_1_text = 2131297475;

        public static int options2_2 = 2131297476;

        public static int options2_2_text = 2131297477;

        public static int pauseBtn = 2131297507;

        public static int payBtn = 2131297508;

        public static int pdfContainer = 2131297512;

        public static int pdfIcon = 2131297513;

        public static int pdfNum = 2131297514;

        public static int pin = 2131297530;

        public static int placeHolderView = 2131297532;

        public static int position = 2131297819;

        public static int price = 2131297826;

        public static int progressView = 2131297835;

        public static int publishTime = 2131297868;

        public static int pyqShare = 2131297885;

        public static int qqShare = 2131297893;

        public static int qrCode = 2131297894;

        public static int qrCodeContainer = 2131297895;

        public static int question = 2131297896;

        public static int receivedIcon = 2131297919;

        public static int recommend = 2131297922;

        public static int recyclerView = 2131297926;

        public static int result = 2131297957;

        public static int rightContainer = 2131297988;

        public static int rightRecycler = 2131297995;

        public static int rvNewModule = 2131298024;

        public static int rvWelfare = 2131298027;

        public static int rv_chapter = 2131298029;

        public static int rv_diff = 2131298032;

        public static int rv_haves = 2131298033;

        public static int score = 2131298048;

        public static int scoreContainer = 2131298049;

        public static int scoreText = 2131298057;

        public static int searchBtn = 2131298070;

        public static int searchContainer = 2131298071;

        public static int searchHistory = 2131298072;

        public static int searchHistoryContainer = 2131298073;

        public static int searchText = 2131298074;

        public static int selectView = 2131298094;

        public static int selected = 2131298097;

        public static int sendBtn = 2131298099;

        public static int seriesName = 2131298102;

        public static int seriesTabLayout = 2131298103;

        public static int shadow = 2131298108;

        public static int shareBtn = 2131298110;

        public static int shareIcon = 2131298112;

        public static int shareNum = 2131298113;

        public static int shareView = 2131298114;

        public static int size = 2131298126;

        public static int slideLayout = 2131298133;

        public static int sortNum = 2131298145;

        public static int starContainer = 2131298186;

        public static int starDesc = 2131298187;

        public static int starLayout = 2131298188;

        public static int starText = 2131298189;

        public static int startLearn = 2131298192;

        public static int submitBtn = 2131298227;

        public static int tabContainer = 2131298259;

        public static int tabFillView = 2131298260;

        public static int tabLayout = 2131298261;

        public static int tabLayoutContainer = 2131298262;

        public static int tabLayoutContainer2 = 2131298263;

        public static int tabLayoutHolder = 2131298264;

        public static int tag = 2131298271;

        public static int tagName = 2131298273;

        public static int target = 2131298291;

        public static int teacherAvatar = 2131298297;

        public static int teacherContainer = 2131298299;

        public static int teacherName = 2131298301;

        public static int textView = 2131298313;

        public static int time = 2131298327;

        public static int title = 2131298333;

        public static int toolBar = 2131298347;

        public static int toolbar = 2131298349;

        public static int topBg = 2131298353;

        public static int trainContainer = 2131298385;

        public static int trainIcon = 2131298386;

        public static int trainNum = 2131298387;

        public static int unLockBtn = 2131298526;

        public static int useBtn = 2131298551;

        public static int videoContainer = 2131298568;

        public static int videoIcon = 2131298571;

        public static int videoNum = 2131298574;

        public static int videoView = 2131298576;

        public static int viewPager2 = 2131298585;

        public static int welfareBg = 2131298619;

        public static int welfareContainer = 2131298620;

        public static int wxShare = 2131298640;

        private id() {}
    }

    public static final class layout {
        public static int activity_module_comment = 2131492937;

        public static int activity_module_comment_list = 2131492938;

        public static int activity_module_detail = 2131492940;

        public static int activity_module_list = 2131492942;

        public static int activity_module_share = 2131492950;

        public static int activity_search_module = 2131492971;

        public static int activity_series_comment = 2131492973;

        public static int activity_star_module_video = 2131492978;

        public static int activity_submit_comment = 2131492983;

        public static int activtiy_app = 2131492991;

        public static int child_module_type = 2131492997;

        public static int dialog_main_push = 2131493080;

        public static int dialog_module_filter = 2131493089;

        public static int dialog_module_unlock = 2131493095;

        public static int dialog_module_unlock_keys_fail = 2131493096;

        public static int dialog_open_vip = 2131493105;

        public static int dialog_receive_coupon = 2131493117;

        public static int dialog_single_video_comment = 2131493121;

        public static int dialog_user_survey = 2131493134;

        public static int empty_main_module = 2131493140;

        public static int fragment_comment = 2131493158;

        public static int fragment_main = 2131493181;

        public static int fragment_main_1 = 2131493182;

        public static int fragment_main_module = 2131493183;

        public static int fragment_main_series = 2131493184;

        public static int fragment_search_def = 2131493219;

        public static int fragment_search_empty = 2131493220;

        public static int fragment_search_result = 2131493221;

        public static int fragment_search_results = 2131493222;

        public static int fragment_series = 2131493223;

        public static int fragment_series_item = 2131493224;

        public static int fragment_star_module_video = 2131493228;

        public static int header_module_type = 2131493251;

        public static int item_comment_diff_tag = 2131493263;

        public static int item_container1 = 2131493266;

        public static int item_container2 = 2131493267;

        public static int item_container3 = 2131493268;

        public static int item_container4 = 2131493269;

        public static int item_container5 = 2131493270;

        public static int item_container_ad = 2131493271;

        public static int item_dialog_open_vip = 2131493279;

        public static int item_dna_comment_adapter = 2131493280;

        public static int item_dna_comment_empty = 2131493281;

        public static int item_dna_comment_footer = 2131493282;

        public static int item_filter_module_footer = 2131493294;

        public static int item_main_ad = 2131493324;

        public static int item_main_live = 2131493325;

        public static int item_main_module_child = 2131493326;

        public static int item_main_module_header = 2131493327;

        public static int item_main_series = 2131493329;

        public static int item_main_series_tab = 2131493330;

        public static int item_module_detail = 2131493340;

        public static int item_module_detail_chapter_child = 2131493341;

        public static int item_module_detail_chapter_footer = 2131493342;

        public static int item_module_detail_chapter_header = 2131493343;

        public static int item_module_filter_left = 2131493349;

        public static int item_module_filter_right_child = 2131493350;

        public static int item_module_filter_right_child_child = 2131493351;

        public static int item_module_filter_right_child_header = 2131493352;

        public static int item_module_filter_right_header = 2131493353;

        public static int item_module_search_history = 2131493361;

        public static int item_module_search_hot = 2131493362;

        public static int item_module_search_hot_child = 2131493363;

        public static int item_new_module = 2131493379;

        public static int item_new_module2 = 2131493380;

        public static int item_new_user_gift = 2131493381;

        public static int item_search_result_child = 2131493431;

        public static int item_search_result_header = 2131493432;

        public static int item_search_result_material = 2131493433;

        public static int item_search_result_material_child = 2131493434;

        public static int item_series_banner = 2131493435;

        public static int item_series_comment = 2131493436;

        public static int item_series_module = 2131493437;

        public static int item_series_module_child = 2131493438;

        public static int item_star_module = 2131493451;

        public static int item_star_module_comment = 2131493452;

        public static int layout_main_fm_player = 2131493462;

        public static int module_footer = 2131493489;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_cyc_list = 2131689511;

        public static int ic_home_close_default = 2131689680;

        public static int ic_main_fm_pause = 2131689705;

        public static int ic_main_hot_module_icon = 2131689706;

        public static int ic_main_jlc = 2131689707;

        public static int ic_main_live_text = 2131689709;

        public static int ic_main_manager_exam = 2131689710;

        public static int ic_main_module_free = 2131689712;

        public static int ic_main_module_search = 2131689714;

        public static int ic_main_series_1 = 2131689723;

        public static int ic_main_series_2 = 2131689724;

        public static int ic_main_series_3 = 2131689725;

        public static int ic_main_serires_title_start = 2131689726;

        public static int ic_main_star_module_play = 2131689727;

        public static int ic_main_star_module_tag = 2131689728;

        public static int ic_main_title_icon = 2131689741;

        public static int ic_main_xlc = 2131689742;

        public static int ic_module_filter = 2131689817;

        public static int ic_module_list_bg = 2131689819;

        public static int ic_module_search_del = 2131689838;

        public static int ic_module_search_fav_bg = 2131689839;

        public static int ic_module_search_history_del = 2131689840;

        public static int ic_module_search_hot = 2131689841;

        public static int ic_module_search_hot_bg = 2131689842;

        public static int ic_module_share_tag = 2131689848;

        public static int ic_module_unlock_key = 2131689856;

        public static int ic_module_unlock_key_fail = 2131689857;

        public static int ic_module_video_comment = 2131689858;

        public static int ic_module_video_fav_def = 2131689859;

        public static int ic_module_video_share = 2131689860;

        public static int ic_new_user_gift_get = 2131689873;

        public static int ic_receive_coupon_dialog_bg = 2131689924;

        public static int ic_search_module_empty = 2131689938;

        public static int ic_series_comment_pen = 2131689939;

        public static int ic_series_detail_comment = 2131689940;

        public static int ic_star_module_best = 2131689973;

        public static int ic_star_module_favor = 2131689974;

        public static int ic_star_module_new = 2131689976;

        public static int ic_star_module_share = 2131689977;

        public static int ic_survey_cc = 2131690000;

        public static int ic_survey_gray_star = 2131690001;

        public static int ic_survey_welcome = 2131690002;

        public static int ic_survey_yellow_star = 2131690003;

        public static int ic_vip_most_best = 2131690029;

        private mipmap() {}
    }

    public static final class raw {
        public static int lottie_main_st_online = 2131820569;

        public static int lottie_module_video_praise = 2131820575;

        private raw() {}
    }

    public static final class styleable {
        public static int CollapsingLayout_collapse_mode = 0;

        public static int[] CollapsingLayout = {2130968840};

        private styleable() {}
    }
}
