package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cardBackgroundColor = 2130968745;
        public static int cardCornerRadius = 2130968747;
        public static int cardElevation = 2130968748;
        public static int cardMaxElevation = 2130968750;
        public static int cardPreventCornerOverlap = 2130968751;
        public static int cardUseCompatPadding = 2130968754;
        public static int cardViewStyle = 2130968755;
        public static int contentPadding = 2130968930;
        public static int contentPaddingBottom = 2130968931;
        public static int contentPaddingLeft = 2130968933;
        public static int contentPaddingRight = 2130968934;
        public static int contentPaddingTop = 2130968936;

        private attr() {
        }
    }

    public static final class color {
        public static int cardview_dark_background = 2131099700;
        public static int cardview_light_background = 2131099701;
        public static int cardview_shadow_end_color = 2131099702;
        public static int cardview_shadow_start_color = 2131099703;

        private color() {
        }
    }

    public static final class dimen {
        public static int cardview_compat_inset_shadow = 2131165270;
        public static int cardview_default_elevation = 2131165271;
        public static int cardview_default_radius = 2131165272;

        private dimen() {
        }
    }

    public static final class style {
        public static int Base_CardView = 2131951636;
        public static int CardView = 2131951918;
        public static int CardView_Dark = 2131951919;
        public static int CardView_Light = 2131951920;

        private style() {
        }
    }

    public static final class styleable {
        public static int CardView_android_minHeight = 1;
        public static int CardView_android_minWidth = 0;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardBordColor = 3;
        public static int CardView_cardCornerRadius = 4;
        public static int CardView_cardElevation = 5;
        public static int CardView_cardMaxElevation = 6;
        public static int CardView_cardPreventCornerOverlap = 7;
        public static int CardView_cardShadowEndColor = 8;
        public static int CardView_cardShadowStartColor = 9;
        public static int CardView_cardUseCompatPadding = 10;
        public static int CardView_contentPadding = 11;
        public static int CardView_contentPaddingBottom = 12;
        public static int CardView_contentPaddingLeft = 13;
        public static int CardView_contentPaddingRight = 14;
        public static int CardView_contentPaddingTop = 15;
        public static int[] CardView = null;

        private styleable() {
        }

        static {
            CardView = new int[]{16843071, 16843072, 2130968745, 2130968746, 2130968747, 2130968748, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968930, 2130968931, 2130968933, 2130968934, 2130968936};
        }
    }
}
