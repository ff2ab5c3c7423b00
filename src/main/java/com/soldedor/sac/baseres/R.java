package com.soldedor.sac.baseres;

public final class R {
    private R() {}

    public static final class anim {
        public static int slide_in_bottom = 2130772038;

        public static int slide_out_bottom = 2130772039;

        private anim() {}
    }

    public static final class color {
        public static int black = 2131099687;

        public static int divider_color = 2131099757;

        public static int edit_hint_color = 2131099759;

        public static int edit_text_color = 2131099760;

        public static int purple_200 = 2131100460;

        public static int purple_500 = 2131100461;

        public static int purple_700 = 2131100462;

        public static int red = 2131100463;

        public static int teal_200 = 2131100476;

        public static int teal_700 = 2131100477;

        public static int text_color_dark_black = 2131100478;

        public static int text_color_gray = 2131100479;

        public static int text_color_white = 2131100480;

        public static int toolbar_text_color = 2131100481;

        public static int transparent = 2131100485;

        public static int white = 2131100488;

        public static int windowBackground = 2131100489;

        private color() {}
    }

    public static final class dimen {
        public static int dialog_content_text_size = 2131165334;

        public static int dialog_height = 2131165335;

        public static int dialog_padding = 2131165336;

        public static int dialog_title_text_size = 2131165337;

        public static int dialog_width = 2131165338;

        public static int marginEnd = 2131165736;

        public static int marginStart = 2131165737;

        public static int toolbar_height = 2131166005;

        public static int toolbar_text_size = 2131166006;

        private dimen() {}
    }

    public static final class drawable {
        public static int black_button_bg_100 = 2131230857;

        public static int bottom_dialog_top_line = 2131230858;

        public static int com_tab_layout_indicador = 2131230867;

        public static int divider = 2131230879;

        public static int ic_launcher_background = 2131230915;

        public static int ic_launcher_foreground = 2131230916;

        public static int shape_black_24 = 2131231368;

        public static int shape_dialog_loading = 2131231371;

        public static int shape_gray_8 = 2131231389;

        public static int shape_gray_line = 2131231390;

        public static int shape_gray_stroke_24 = 2131231391;

        public static int shape_half_left_circle_8 = 2131231401;

        public static int shape_half_right_circle_8 = 2131231402;

        public static int shape_module_share_dash = 2131231404;

        public static int shape_red_24 = 2131231416;

        public static int shape_red_line = 2131231418;

        public static int shape_white_10 = 2131231427;

        public static int shape_white_8 = 2131231428;

        public static int tab_indicator = 2131231435;

        private drawable() {}
    }

    public static final class id {
        public static int btn = 2131296511;

        public static int btnCancel = 2131296515;

        public static int btnSure = 2131296531;

        public static int btn_back = 2131296535;

        public static int btn_close = 2131296537;

        public static int btn_close_text = 2131296538;

        public static int checkBtn = 2131296621;

        public static int commentBtn = 2131296662;

        public static int desc = 2131296767;

        public static int descText = 2131296770;

        public static int emptyIcon = 2131296844;

        public static int imageView = 2131297038;

        public static int rewardBtn = 2131297968;

        public static int subTitle = 2131298220;

        public static int text = 2131298303;

        public static int textView = 2131298313;

        public static int title = 2131298333;

        public static int tv_title = 2131298485;

        private id() {}
    }

    public static final class layout {
        public static int dialog_del_comment = 2131493037;

        public static int dialog_man_live_prompt = 2131493082;

        public static int empty_content_com_view = 2131493138;

        public static int item_coupon_empty = 2131493273;

        public static int item_group_recycler_footer = 2131493300;

        public static int item_module_bottom_dis = 2131493336;

        public static int item_module_detail_crowd = 2131493344;

        public static int item_module_detail_effect = 2131493345;

        public static int item_module_detial_intro_img = 2131493346;

        public static int layout_toolbar = 2131493466;

        public static int pop_fail = 2131493636;

        public static int pop_loading = 2131493639;

        public static int pop_series_collect = 2131493644;

        public static int pop_success = 2131493647;

        public static int view_series_collection = 2131493714;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_acount_bind_error = 2131689479;

        public static int ic_audio_red_pause = 2131689481;

        public static int ic_audio_red_play = 2131689482;

        public static int ic_audio_white_pause = 2131689483;

        public static int ic_audio_white_play = 2131689484;

        public static int ic_bottom_logo = 2131689485;

        public static int ic_circle_back_btn = 2131689486;

        public static int ic_circle_close = 2131689487;

        public static int ic_circle_share_btn = 2131689488;

        public static int ic_com_avatar_def = 2131689489;

        public static int ic_com_black_back = 2131689490;

        public static int ic_com_black_close = 2131689491;

        public static int ic_com_black_collect = 2131689492;

        public static int ic_com_black_download = 2131689493;

        public static int ic_com_black_share = 2131689494;

        public static int ic_com_content_empty = 2131689495;

        public static int ic_com_gray_close = 2131689496;

        public static int ic_com_rect_checkbox_checked = 2131689497;

        public static int ic_com_rect_checkbox_def = 2131689498;

        public static int ic_com_red_collect = 2131689499;

        public static int ic_com_white_back = 2131689500;

        public static int ic_com_white_close = 2131689501;

        public static int ic_comment_star = 2131689502;

        public static int ic_comment_star_def = 2131689503;

        public static int ic_coupon_cant_usable_bg = 2131689508;

        public static int ic_coupon_empty = 2131689509;

        public static int ic_coupon_usable_bg = 2131689510;

        public static int ic_empty_my_collect = 2131689515;

        public static int ic_fm_circle_pause = 2131689524;

        public static int ic_fm_circle_play = 2131689525;

        public static int ic_fm_filter = 2131689526;

        public static int ic_fm_play_cd = 2131689534;

        public static int ic_gray_cb = 2131689553;

        public static int ic_green_checked = 2131689554;

        public static int ic_green_success = 2131689555;

        public static int ic_launcher = 2131689688;

        public static int ic_launcher_round = 2131689689;

        public static int ic_live_module_card_close = 2131689690;

        public static int ic_live_module_card_live = 2131689691;

        public static int ic_logo = 2131689701;

        public static int ic_logo_26 = 2131689702;

        public static int ic_logout_triangle = 2131689704;

        public static int ic_main_live_building = 2131689708;

        public static int ic_main_module_chose_btn = 2131689711;

        public static int ic_main_module_lock = 2131689713;

        public static int ic_main_module_vip = 2131689715;

        public static int ic_message_empty = 2131689749;

        public static int ic_module_collect_add = 2131689779;

        public static int ic_module_collect_added = 2131689780;

        public static int ic_module_collect_v = 2131689781;

        public static int ic_module_comment_mood_anger = 2131689787;

        public static int ic_module_comment_mood_demand = 2131689788;

        public static int ic_module_comment_mood_general = 2131689789;

        public static int ic_module_comment_mood_good = 2131689790;

        public static int ic_module_comment_mood_like = 2131689791;

        public static int ic_module_comment_mood_nitpick = 2131689792;

        public static int ic_module_comment_mood_praise = 2131689793;

        public static int ic_module_comment_mood_speechless = 2131689794;

        public static int ic_module_comment_mood_surprise = 2131689795;

        public static int ic_module_comment_mood_toobad = 2131689796;

        public static int ic_module_comment_mood_treasure = 2131689797;

        public static int ic_module_comment_mood_wonderful = 2131689798;

        public static int ic_module_comment_normal = 2131689799;

        public static int ic_module_comment_normal_def = 2131689800;

        public static int ic_module_comment_surprise = 2131689802;

        public static int ic_module_comment_surprise_def = 2131689803;

        public static int ic_module_detail_book = 2131689804;

        public static int ic_module_detail_member = 2131689805;

        public static int ic_module_detail_quote = 2131689806;

        public static int ic_module_detail_title_quote = 2131689807;

        public static int ic_module_detail_train = 2131689808;

        public static int ic_module_detail_triangle = 2131689809;

        public static int ic_module_detail_v = 2131689810;

        public static int ic_module_detail_video = 2131689811;

        public static int ic_module_diff_star_def = 2131689812;

        public static int ic_module_dislike = 2131689813;

        public static int ic_module_learn_time = 2131689818;

        public static int ic_module_live_pdf = 2131689821;

        public static int ic_module_reward = 2131689829;

        public static int ic_module_share_down = 2131689843;

        public static int ic_module_share_logo = 2131689844;

        public static int ic_module_share_pyq = 2131689845;

        public static int ic_module_share_qq = 2131689846;

        public static int ic_module_share_shadow = 2131689847;

        public static int ic_module_share_wx = 2131689849;

        public static int ic_module_speak = 2131689850;

        public static int ic_objective_analysis_vip = 2131689876;

        public static int ic_order_empty = 2131689887;

        public static int ic_pay_check_def = 2131689890;

        public static int ic_pay_checked = 2131689891;

        public static int ic_plan_purchase_notice_cc = 2131689909;

        public static int ic_plan_purchase_notice_file = 2131689910;

        public static int ic_pop_fail = 2131689920;

        public static int ic_pop_success = 2131689921;

        public static int ic_red_cb = 2131689925;

        public static int ic_right_arrow = 2131689926;

        public static int ic_right_arrow_2 = 2131689927;

        public static int ic_right_arrow_3 = 2131689928;

        public static int ic_right_white_arrow = 2131689929;

        public static int ic_round_logo = 2131689931;

        public static int ic_round_logo_26 = 2131689932;

        public static int ic_sac_logo = 2131689933;

        public static int ic_sac_slogan = 2131689934;

        public static int ic_share_copy = 2131689941;

        public static int ic_share_copy_gray = 2131689942;

        public static int ic_share_download = 2131689943;

        public static int ic_share_qq = 2131689944;

        public static int ic_share_weibo = 2131689945;

        public static int ic_share_wx = 2131689946;

        public static int ic_share_wx_friend = 2131689947;

        public static int ic_small_triangle = 2131689971;

        public static int ic_splash_logo = 2131689972;

        public static int ic_star_module_hot = 2131689975;

        public static int ic_white_circle_right = 2131690037;

        public static int ic_wx_pay = 2131690038;

        public static int ic_zfb_pay = 2131690039;

        private mipmap() {}
    }

    public static final class raw {
        public static int lottie_fm_playing = 2131820555;

        public static int lottie_gzk_loading = 2131820563;

        public static int lottie_living_small_red = 2131820567;

        public static int lottie_main_live_icon = 2131820568;

        public static int lottie_plan_ai_robot = 2131820578;

        public static int lottie_plan_live = 2131820580;

        public static int lottie_plan_tab = 2131820581;

        private raw() {}
    }

    public static final class string {
        public static int app_name = 2131886137;

        private string() {}
    }

    public static final class style {
        public static int BottomDialogAnimation = 2131951916;

        public static int BottomSheetDialogTheme = 2131951917;

        public static int MyDialog = 2131951946;

        public static int Theme_SAC = 2131952277;

        private style() {}
    }
}
