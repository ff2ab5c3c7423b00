package com.soldedor.sac.upgrade_app;

public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static int file_paths = 2132082690;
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

    public static final class id {
        private id() {
        }

        public static int container = 2131296684;
        public static int tv_cancel = 2131298420;
        public static int tv_confirm = 2131298427;
        public static int tv_content = 2131298428;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131689688;
        public static int ic_launcher_round = 2131689689;
        public static int ic_upgrade_top_bg = 2131690009;
    }

    public static final class layout {
        private layout() {
        }

        public static int dialog_app_upgrade = 2131493028;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131886137;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_SAC = 2131952277;
    }
}
