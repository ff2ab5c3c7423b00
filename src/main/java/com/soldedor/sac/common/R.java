package com.soldedor.sac.common;

@SuppressWarnings("ALL")
public final class R {
    private R() {
    }

    public final static class attr {
        private attr() {
        }

        public static int backIcon = 2130968651;
        public static int bgColor = 2130968699;
        public static int civ_border_color = 2130968816;
        public static int civ_border_width = 2130968818;
        public static int civ_fill_color = 2130968820;
        public static int closeIcon = 2130968830;
        public static int etv_collapse_max_line = 2130969077;
        public static int etv_collapse_text = 2130969078;
        public static int etv_collapse_text_color = 2130969079;
        public static int etv_expand_text = 2130969080;
        public static int etv_expand_text_color = 2130969081;
        public static int flow_tag_horizontal_margin = 2130969147;
        public static int flow_tag_vertical_margin = 2130969148;
        public static int foregroundColor = 2130969168;
        public static int indicatorColor = 2130969223;
        public static int indicatorHeight = 2130969226;
        public static int indicatorWidth = 2130969229;
        public static int isChecked = 2130969234;
        public static int lg_child_margin = 2130969362;
        public static int maxProgress = 2130969472;
        public static int progress = 2130969662;
        public static int radio_button_text = 2130969676;
        public static int radio_group_def_icon = 2130969677;
        public static int radio_group_def_textBold = 2130969678;
        public static int radio_group_def_textColor = 2130969679;
        public static int radio_group_def_textSize = 2130969680;
        public static int radio_group_icon = 2130969681;
        public static int radio_group_icon_padding = 2130969682;
        public static int radio_group_icon_size = 2130969683;
        public static int radio_group_multi_choice = 2130969684;
        public static int radio_group_textBold = 2130969685;
        public static int radio_group_textColor = 2130969686;
        public static int radio_group_textSize = 2130969687;
        public static int ring_bg_color = 2130969709;
        public static int ring_color = 2130969710;
        public static int ring_stroke_width = 2130969711;
        public static int round_rect_progress_bg_color = 2130969716;
        public static int round_rect_progress_color = 2130969717;
        public static int round_rect_progress_radius = 2130969718;
        public static int round_rect_progress_stroke_width = 2130969719;
        public static int sb_background = 2130969772;
        public static int sb_border_width = 2130969773;
        public static int sb_button_color = 2130969774;
        public static int sb_checked = 2130969775;
        public static int sb_checked_color = 2130969776;
        public static int sb_checkline_color = 2130969777;
        public static int sb_checkline_width = 2130969778;
        public static int sb_effect_duration = 2130969779;
        public static int sb_enable_effect = 2130969780;
        public static int sb_shadow_color = 2130969785;
        public static int sb_shadow_effect = 2130969786;
        public static int sb_shadow_offset = 2130969787;
        public static int sb_shadow_radius = 2130969788;
        public static int sb_show_indicator = 2130969789;
        public static int sb_uncheck_color = 2130969790;
        public static int sb_uncheckcircle_color = 2130969791;
        public static int sb_uncheckcircle_radius = 2130969792;
        public static int sb_uncheckcircle_width = 2130969793;
        public static int swipe_side_edge = 2130969942;
        public static int tabFill = 2130969949;
        public static int tabSelectedTextColor = 2130969972;
        public static int tabSelectedTextSize = 2130969973;
        public static int tabTextColor = 2130969976;
        public static int tabTextSize = 2130969977;
        public static int title = 2130970078;
        public static int trr_bg_color = 2130970135;
        public static int trr_line_color = 2130970136;
        public static int trr_rect_radius = 2130970137;
        public static int trr_shadow_color = 2130970138;
        public static int trr_shadow_radius = 2130970139;
        public static int trr_triangle_height = 2130970140;

    }

    public final static class drawable {
        private drawable() {
        }

        public static int gif_loading_box = 2131230890;
        public static int shape_pop_toast_bg = 2131231408;

    }

    public final static class id {
        private id() {
        }

        public static int avatar = 2131296441;
        public static int bgView = 2131296463;
        public static int bottomBtn = 2131296476;
        public static int bottomButton = 2131296479;
        public static int bottomContainer = 2131296483;
        public static int btn_back = 2131296535;
        public static int cancelBtn = 2131296561;
        public static int checkBtn = 2131296621;
        public static int closeBtn = 2131296643;
        public static int collectIcon = 2131296656;
        public static int collectText = 2131296657;
        public static int content = 2131296692;
        public static int copyBtn = 2131296702;
        public static int copyContainer = 2131296703;
        public static int delBtn = 2131296760;
        public static int dismissBtn = 2131296797;
        public static int divider = 2131296799;
        public static int downLoadBtn = 2131296804;
        public static int downLoadContainer = 2131296805;
        public static int fileImage = 2131296897;
        public static int fragmentRoot = 2131296943;
        public static int friendBtn = 2131296948;
        public static int hiContainer = 2131297013;
        public static int hourText = 2131297026;

        public static int icon = 2131297028;
        public static int imageView = 2131297038;
        public static int indicatorView = 2131297048;
        public static int isLock = 2131297068;
        public static int isVip = 2131297069;
        public static int leftWheelPicker = 2131297156;
        public static int loadMoreLoadCompleteView = 2131297190;
        public static int loadMoreLoadEndView = 2131297191;
        public static int loadMoreLoadFailView = 2131297192;
        public static int loadMoreLoadingView = 2131297193;
        public static int loadingImage = 2131297201;
        public static int minuteText = 2131297306;
        public static int mood = 2131297336;
        public static int name = 2131297390;
        public static int pyqShare = 2131297885;
        public static int qqBtn = 2131297890;
        public static int qqShare = 2131297893;
        public static int recyclerView = 2131297926;
        public static int reply = 2131297947;
        public static int resetBtn = 2131297952;
        public static int rightWheelPicker = 2131298002;
        public static int secondsText = 2131298085;
        public static int shareView = 2131298114;

        public static int splite1 = 2131298160;
        public static int splite2 = 2131298161;
        public static int sureBtn = 2131298242;
        public static int tabLayout = 2131298261;
        public static int tabScrollView = 2131298266;
        public static int tabsContainer = 2131298270;
        public static int tag = 2131298271;
        public static int textView = 2131298313;
        public static int time = 2131298327;
        public static int title = 2131298333;
        public static int toolBar = 2131298347;
        public static int tv_title = 2131298485;
        public static int viewPager = 2131298584;
        public static int wapProgressView = 2131298613;
        public static int wbBtn = 2131298617;
        public static int webView = 2131298618;
        public static int wxBtn = 2131298636;
        public static int wxShare = 2131298640;

    }

    public final static class layout {
        private layout() {
        }

        public static int activity_h5 = 2131492920;
        public static int activity_sac_share = 2131492970;
        public static int common_parent = 2131493005;
        public static int custom_count_down_time_view = 2131493006;
        public static int dialog_com_open_vip = 2131493034;
        public static int dialog_downloading = 2131493040;
        public static int dialog_export_suc = 2131493052;
        public static int dialog_paper_area = 2131493106;

        public static int dialog_plan_purchase_notice = 2131493114;
        public static int dialog_plan_subject_filter = 2131493115;
        public static int dialog_share = 2131493120;
        public static int fragment_h5 = 2131493176;

        public static int item_common_tab = 2131493264;
        public static int item_common_tab_2 = 2131493265;
        public static int item_module_comment = 2131493339;
        public static int item_module_img = 2131493354;
        public static int item_paper_area = 2131493401;
        public static int layout_tab_viewpager = 2131493465;
        public static int live_dialog_share = 2131493467;
        public static int pop_toast = 2131493649;
        public static int radio_button = 2131493681;
        public static int tab_item = 2131493695;
        public static int tab_layout = 2131493696;
        public static int tab_layout_fill = 2131493697;
        public static int view_collect_button = 2131493710;
        public static int view_load_more = 2131493711;

    }

    public final static class raw {
        private raw() {
        }

        public static int areas = 2131820544;
        public static int cities = 2131820545;
        public static int provinces = 2131820586;
        public static int streets = 2131820588;

    }

    public final static class xml {
        private xml() {
        }

        public static int network_security_config = 2132082692;

    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] CircleImageView = {2130968816, 2130968817, 2130968818, 2130968819, 2130968820};
        public static int CircleImageView_civ_border_color = 0;
        public static int CircleImageView_civ_border_overlay = 1;
        public static int CircleImageView_civ_border_width = 2;
        public static int CircleImageView_civ_circle_background_color = 3;
        public static int CircleImageView_civ_fill_color = 4;
        public static int[] ExpandableTextView = {2130969077, 2130969078, 2130969079, 2130969080, 2130969081};
        public static int ExpandableTextView_etv_collapse_max_line = 0;
        public static int ExpandableTextView_etv_collapse_text = 1;
        public static int ExpandableTextView_etv_collapse_text_color = 2;
        public static int ExpandableTextView_etv_expand_text = 3;
        public static int ExpandableTextView_etv_expand_text_color = 4;
        public static int[] FlowTagLayout = {2130969147, 2130969148};
        public static int FlowTagLayout_flow_tag_horizontal_margin = 0;
        public static int FlowTagLayout_flow_tag_vertical_margin = 1;
        public static int[] LinearGroup = {2130969362};
        public static int LinearGroup_lg_child_margin = 0;
        public static int[] RadioButton = {2130969234, 2130969676};
        public static int RadioButton_isChecked = 0;
        public static int RadioButton_radio_button_text = 1;
        public static int[] RadioGroup = {2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687};
        public static int RadioGroup_radio_group_def_icon = 0;
        public static int RadioGroup_radio_group_def_textBold = 1;
        public static int RadioGroup_radio_group_def_textColor = 2;
        public static int RadioGroup_radio_group_def_textSize = 3;
        public static int RadioGroup_radio_group_icon = 4;
        public static int RadioGroup_radio_group_icon_padding = 5;
        public static int RadioGroup_radio_group_icon_size = 6;
        public static int RadioGroup_radio_group_multi_choice = 7;
        public static int RadioGroup_radio_group_textBold = 8;
        public static int RadioGroup_radio_group_textColor = 9;
        public static int RadioGroup_radio_group_textSize = 10;
        public static int[] RingView = {2130969709, 2130969710, 2130969711};
        public static int RingView_ring_bg_color = 0;
        public static int RingView_ring_color = 1;
        public static int RingView_ring_stroke_width = 2;
        public static int[] RoundRectProgressView = {2130969716, 2130969717, 2130969718, 2130969719};
        public static int RoundRectProgressView_round_rect_progress_bg_color = 0;
        public static int RoundRectProgressView_round_rect_progress_color = 1;
        public static int RoundRectProgressView_round_rect_progress_radius = 2;
        public static int RoundRectProgressView_round_rect_progress_stroke_width = 3;
        public static int[] SacProgressView = {2130968699, 2130969168, 2130969472, 2130969662};
        public static int SacProgressView_bgColor = 0;
        public static int SacProgressView_foregroundColor = 1;
        public static int SacProgressView_maxProgress = 2;
        public static int SacProgressView_progress = 3;
        public static int[] SacToolbar = {2130968651, 2130968830, 2130970078};
        public static int SacToolbar_backIcon = 0;
        public static int SacToolbar_closeIcon = 1;
        public static int SacToolbar_title = 2;
        public static int[] SwipeableView = {2130969942};
        public static int SwipeableView_swipe_side_edge = 0;
        public static int[] SwitchButton = {2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793};
        public static int SwitchButton_sb_background = 0;
        public static int SwitchButton_sb_border_width = 1;
        public static int SwitchButton_sb_button_color = 2;
        public static int SwitchButton_sb_checked = 3;
        public static int SwitchButton_sb_checked_color = 4;
        public static int SwitchButton_sb_checkline_color = 5;
        public static int SwitchButton_sb_checkline_width = 6;
        public static int SwitchButton_sb_effect_duration = 7;
        public static int SwitchButton_sb_enable_effect = 8;
        public static int SwitchButton_sb_shadow_color = 9;
        public static int SwitchButton_sb_shadow_effect = 10;
        public static int SwitchButton_sb_shadow_offset = 11;
        public static int SwitchButton_sb_shadow_radius = 12;
        public static int SwitchButton_sb_show_indicator = 13;
        public static int SwitchButton_sb_uncheck_color = 14;
        public static int SwitchButton_sb_uncheckcircle_color = 15;
        public static int SwitchButton_sb_uncheckcircle_radius = 16;
        public static int SwitchButton_sb_uncheckcircle_width = 17;
        public static int[] TabLayout = {2130969223, 2130969226, 2130969229, 2130969947, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969971, 2130969972, 2130969973, 2130969975, 2130969976, 2130969977, 2130969978};
        public static int TabLayout_indicatorColor = 0;
        public static int TabLayout_indicatorHeight = 1;
        public static int TabLayout_indicatorWidth = 2;
        public static int TabLayout_tabBackground = 3;
        public static int TabLayout_tabContentStart = 4;
        public static int TabLayout_tabFill = 5;
        public static int TabLayout_tabGravity = 6;
        public static int TabLayout_tabIconTint = 7;
        public static int TabLayout_tabIconTintMode = 8;
        public static int TabLayout_tabIndicator = 9;
        public static int TabLayout_tabIndicatorAnimationDuration = 10;
        public static int TabLayout_tabIndicatorAnimationMode = 11;
        public static int TabLayout_tabIndicatorColor = 12;
        public static int TabLayout_tabIndicatorFullWidth = 13;
        public static int TabLayout_tabIndicatorGravity = 14;
        public static int TabLayout_tabIndicatorHeight = 15;
        public static int TabLayout_tabInlineLabel = 16;
        public static int TabLayout_tabMaxWidth = 17;
        public static int TabLayout_tabMinWidth = 18;
        public static int TabLayout_tabMode = 19;
        public static int TabLayout_tabPadding = 20;
        public static int TabLayout_tabPaddingBottom = 21;
        public static int TabLayout_tabPaddingEnd = 22;
        public static int TabLayout_tabPaddingStart = 23;
        public static int TabLayout_tabPaddingTop = 24;
        public static int TabLayout_tabRippleColor = 25;
        public static int TabLayout_tabSelectedTextAppearance = 26;
        public static int TabLayout_tabSelectedTextColor = 27;
        public static int TabLayout_tabSelectedTextSize = 28;
        public static int TabLayout_tabTextAppearance = 29;
        public static int TabLayout_tabTextColor = 30;
        public static int TabLayout_tabTextSize = 31;
        public static int TabLayout_tabUnboundedRipple = 32;
        public static int[] TriangleRoundRectView = {2130970135, 2130970136, 2130970137, 2130970138, 2130970139, 2130970140};
        public static int TriangleRoundRectView_trr_bg_color = 0;
        public static int TriangleRoundRectView_trr_line_color = 1;
        public static int TriangleRoundRectView_trr_rect_radius = 2;
        public static int TriangleRoundRectView_trr_shadow_color = 3;
        public static int TriangleRoundRectView_trr_shadow_radius = 4;
        public static int TriangleRoundRectView_trr_triangle_height = 5;

    }
}
