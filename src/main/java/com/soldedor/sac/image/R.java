package com.soldedor.sac.image;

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

    public static int ic_launcher_background = 2131230915;
    public static int ic_launcher_foreground = 2131230916;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689688;
    public static int ic_launcher_round = 2131689689;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131886137;
  }

  public static final class style {
    private style() {}

    public static int Theme_SAC = 2131952277;
  }
}
