package com.soldedor.sac.permission;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int popup_enter = 2130772020;

    public static int popup_exit = 2130772021;
  }

  public static final class drawable {
    private drawable() {}

    public static int permission_desc_bg = 2131231023;

    public static int permission_dialog_bg = 2131231024;
  }

  public static final class id {
    private id() {}

    public static int cancelBtn = 2131296561;

    public static int container = 2131296684;

    public static int desc = 2131296767;

    public static int descContainer = 2131296768;

    public static int settingBtn = 2131298104;

    public static int title = 2131298333;

    public static int view_divider = 2131298588;
  }

  public static final class layout {
    private layout() {}

    public static int dialog_permission_setting = 2131493107;

    public static int fragment_permission = 2131493205;
  }

  public static final class style {
    private style() {}

    public static int PopupAnimation = 2131951970;
  }
}
