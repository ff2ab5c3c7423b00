package com.soldedor.sac.scheme;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int fl_root = 2131296928;

    public static int imageView = 2131297038;

    public static int iv_download = 2131297095;

    public static int rl_root = 2131298012;

    public static int tv_paper_name = 2131298455;

    public static int viewPager = 2131298584;
  }

  public static final class layout {
    private layout() {}

    public static int dialog_photo_view = 2131493108;

    public static int dialog_photos_view = 2131493109;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_navbar_com_download_default = 2131689872;
  }
}
