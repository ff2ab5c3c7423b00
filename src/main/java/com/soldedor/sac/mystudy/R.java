package com.soldedor.sac.mystudy;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131099687;

    public static int purple_200 = 2131100460;

    public static int purple_500 = 2131100461;

    public static int purple_700 = 2131100462;

    public static int teal_200 = 2131100476;

    public static int teal_700 = 2131100477;

    public static int white = 2131100488;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_launcher_background = 2131230915;

    public static int ic_launcher_foreground = 2131230916;

    private drawable() {
    }
  }

  public static final class id {
    public static int bgView = 2131296463;

    public static int collectButton = 2131296653;

    public static int commentBtn = 2131296662;

    public static int container = 2131296684;

    public static int content = 2131296692;

    public static int delBtn = 2131296760;

    public static int desc = 2131296767;

    public static int diffStars = 2131296785;

    public static int dragView = 2131296817;

    public static int editBtn = 2131296831;

    public static int emptyContainer = 2131296842;

    public static int emptyIcon = 2131296844;

    public static int goMain = 2131296973;

    public static int group = 2131296987;

    public static int learnNum = 2131297139;

    public static int moduleEmpty = 2131297320;

    public static int moduleIconView = 2131297322;

    public static int moduleName = 2131297323;

    public static int moduleNum = 2131297324;

    public static int name = 2131297390;

    public static int nodeName = 2131297414;

    public static int progressText = 2131297834;

    public static int progressView = 2131297835;

    public static int recyclerView = 2131297926;

    public static int rightView = 2131298001;

    public static int rootContainer = 2131298015;

    public static int rvTag = 2131298025;

    public static int rv_series = 2131298036;

    public static int tabLayout = 2131298261;

    public static int time = 2131298327;

    public static int viewPager2 = 2131298585;

    private id() {
    }
  }

  public static final class layout {
    public static int child_my_history = 2131492998;

    public static int dialog_my_series = 2131493098;

    public static int empty_my_study_history = 2131493145;

    public static int fragment_my_collect = 2131493190;

    public static int fragment_my_fav_module = 2131493194;

    public static int fragment_my_study = 2131493195;

    public static int fragment_my_study_history = 2131493196;

    public static int header_my_history = 2131493252;

    public static int item_my_collect_series = 2131493368;

    public static int item_my_history_tag = 2131493374;

    public static int item_my_module_child = 2131493375;

    public static int item_my_module_empty = 2131493376;

    public static int item_my_series_module_child = 2131493378;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689688;

    public static int ic_launcher_round = 2131689689;

    public static int ic_my_fav_module_del = 2131689868;

    public static int ic_my_fav_text_tag = 2131689869;

    public static int ic_my_study_empty = 2131689870;

    private mipmap() {
    }
  }

  public static final class string {
    public static int app_name = 2131886137;

    private string() {
    }
  }
}
