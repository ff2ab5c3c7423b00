package com.soldedor.sac.fm;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int activity_slide_out = 2130771982;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099687;
        public static int purple_200 = 2131100460;
        public static int purple_500 = 2131100461;
        public static int purple_700 = 2131100462;
        public static int teal_200 = 2131100476;
        public static int teal_700 = 2131100477;
        public static int white = 2131100488;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int fm_player_sb_drawable = 2131230887;
        public static int fm_player_sb_thumb = 2131230888;
    }

    public static final class id {
        private id() {
        }

        public static int appBarLayout = 2131296391;
        public static int audioBtn = 2131296406;
        public static int audioName = 2131296408;
        public static int audioNameContainer = 2131296409;
        public static int bottomContainer = 2131296483;
        public static int btn_back = 2131296535;
        public static int content = 2131296692;
        public static int desc = 2131296767;
        public static int dismissBtn = 2131296797;
        public static int downLoadBtn = 2131296804;
        public static int duration = 2131296820;
        public static int filter = 2131296905;
        public static int filterContainer = 2131296908;
        public static int fmCD = 2131296934;
        public static int fragmentRoot = 2131296943;
        public static int freeTag = 2131296947;
        public static int holderView = 2131297020;
        public static int image1 = 2131297036;
        public static int loopMode = 2131297221;
        public static int newsTitle = 2131297409;
        public static int playBtn = 2131297537;
        public static int playBtnContainer = 2131297538;
        public static int playList = 2131297540;
        public static int playLottie = 2131297541;
        public static int playNext = 2131297542;
        public static int playPrevious = 2131297543;
        public static int playToggleBtn = 2131297544;
        public static int playerCD = 2131297551;
        public static int playerHeader = 2131297552;
        public static int progress = 2131297830;
        public static int progressView = 2131297835;
        public static int publishTime = 2131297868;
        public static int pyqShare = 2131297885;
        public static int qqShare = 2131297893;
        public static int qrCode = 2131297894;
        public static int qrCodeContainer = 2131297895;
        public static int readNews = 2131297913;
        public static int recyclerView = 2131297926;
        public static int rightDefault = 2131297989;
        public static int rv_speed = 2131298037;
        public static int seekBar = 2131298086;
        public static int settingBtn = 2131298104;
        public static int shareView = 2131298114;
        public static int speedContainer = 2131298150;
        public static int speedText = 2131298152;
        public static int speedView = 2131298153;
        public static int switchBtn = 2131298249;
        public static int tabContainer = 2131298259;
        public static int tabLayout = 2131298261;
        public static int text1 = 2131298304;
        public static int text2 = 2131298305;
        public static int time = 2131298327;
        public static int timeContainer = 2131298328;
        public static int timeText = 2131298329;
        public static int timeView = 2131298330;
        public static int title = 2131298333;
        public static int toolBar = 2131298347;
        public static int toolbar = 2131298349;
        public static int toolbarTitle = 2131298350;
        public static int toolbar_divider = 2131298351;
        public static int topBg = 2131298353;
        public static int topContainer = 2131298358;
        public static int topDesc = 2131298360;
        public static int topTitle = 2131298371;
        public static int tv_left_progress = 2131298442;
        public static int tv_right_progress = 2131298470;
        public static int updateTime = 2131298540;
        public static int viewPager2 = 2131298585;
        public static int vipTag = 2131298607;
        public static int wxShare = 2131298640;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_fm_content = 2131492908;
        public static int activity_fm_main = 2131492909;
        public static int activity_fm_play = 2131492910;
        public static int activity_fm_share = 2131492911;
        public static int dialog_fm_list = 2131493053;
        public static int dialog_fm_player_setting = 2131493054;
        public static int empty_fm_audios = 2131493139;
        public static int fm_notifycation = 2131493150;
        public static int fm_player_progress = 2131493151;
        public static int fragment_fm_audios = 2131493171;
        public static int item_fm_audio = 2131493295;
        public static int item_fm_pdf = 2131493296;
        public static int item_fm_setting_speed = 2131493297;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_fm_audio_empty = 2131689522;
        public static int ic_fm_audio_time = 2131689523;
        public static int ic_fm_main_audio_bg = 2131689527;
        public static int ic_fm_main_bottom_shadow = 2131689528;
        public static int ic_fm_main_cs_bg = 2131689529;
        public static int ic_fm_main_pause_btn = 2131689530;
        public static int ic_fm_main_pdf_bg = 2131689531;
        public static int ic_fm_main_play_btn = 2131689532;
        public static int ic_fm_main_play_read_btn = 2131689533;
        public static int ic_fm_player_back = 2131689535;
        public static int ic_fm_player_bg = 2131689536;
        public static int ic_fm_player_header = 2131689537;
        public static int ic_fm_player_list = 2131689538;
        public static int ic_fm_player_loop = 2131689539;
        public static int ic_fm_player_next = 2131689540;
        public static int ic_fm_player_pause = 2131689541;
        public static int ic_fm_player_play = 2131689542;
        public static int ic_fm_player_preview = 2131689543;
        public static int ic_fm_player_repeat = 2131689544;
        public static int ic_fm_player_setting = 2131689545;
        public static int ic_fm_quote = 2131689546;
        public static int ic_fm_share_cd = 2131689547;
        public static int ic_fm_time_thumb = 2131689548;
    }
}
