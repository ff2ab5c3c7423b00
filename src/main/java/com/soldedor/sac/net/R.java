package com.soldedor.sac.net;

@SuppressWarnings("all")
public final class R {

  private R() {}

  public static final class layout {
    public static int empty_status_page=2131493146;
    public static int error_status_page=2131493148;

    private layout() {}
  }
}
