package com.soldedor.sac.pay;

public final class R {
  private R() {}

  public static final class style {
    private style() {}

    public static int MyDialogBackgroundDimEnabled = 2131951947;
  }
}
