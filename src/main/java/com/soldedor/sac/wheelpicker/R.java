package com.soldedor.sac.wheelpicker;

public final class R {
    private R() {
    }

    public static final class array {
        public static int WheelArrayDefault = 2130903040;
        public static int WheelArrayWeek = 2130903041;

        private array() {
        }
    }

    public static final class attr {
        public static int wheel_atmospheric = 2130970170;
        public static int wheel_curtain = 2130970171;
        public static int wheel_curtain_color = 2130970172;
        public static int wheel_curved = 2130970173;
        public static int wheel_cyclic = 2130970174;
        public static int wheel_data = 2130970175;
        public static int wheel_font_path = 2130970176;
        public static int wheel_indicator = 2130970177;
        public static int wheel_indicator_color = 2130970178;
        public static int wheel_indicator_size = 2130970179;
        public static int wheel_item_align = 2130970180;
        public static int wheel_item_space = 2130970181;
        public static int wheel_item_text_color = 2130970182;
        public static int wheel_item_text_size = 2130970183;
        public static int wheel_maximum_width_text = 2130970184;
        public static int wheel_maximum_width_text_position = 2130970185;
        public static int wheel_same_width = 2130970186;
        public static int wheel_selected_item_position = 2130970187;
        public static int wheel_selected_item_text_color = 2130970188;
        public static int wheel_visible_item_count = 2130970189;

        private attr() {
        }
    }

    public static final class dimen {
        public static int WheelIndicatorSize = 2131165184;
        public static int WheelItemSpace = 2131165185;
        public static int WheelItemTextSize = 2131165186;
        public static int WheelMargins = 2131165187;

        private dimen() {
        }
    }

    public static final class id {
        public static int center = 2131296579;
        public static int left = 2131297140;
        public static int right = 2131297985;
        public static int wheel_date_picker_day = 2131298622;
        public static int wheel_date_picker_day_tv = 2131298623;
        public static int wheel_date_picker_month = 2131298624;
        public static int wheel_date_picker_month_tv = 2131298625;
        public static int wheel_date_picker_year = 2131298626;
        public static int wheel_date_picker_year_tv = 2131298627;

        private id() {
        }
    }

    public static final class layout {
        public static int view_wheel_date_picker = 2131493717;

        private layout() {
        }
    }

    public static final class string {
        public static int Day = 2131886080;
        public static int Month = 2131886081;
        public static int Year = 2131886105;

        private string() {
        }
    }

    public static final class styleable {
        public static int WheelPicker_wheel_atmospheric = 0;
        public static int WheelPicker_wheel_curtain = 1;
        public static int WheelPicker_wheel_curtain_color = 2;
        public static int WheelPicker_wheel_curved = 3;
        public static int WheelPicker_wheel_cyclic = 4;
        public static int WheelPicker_wheel_data = 5;
        public static int WheelPicker_wheel_font_path = 6;
        public static int WheelPicker_wheel_indicator = 7;
        public static int WheelPicker_wheel_indicator_color = 8;
        public static int WheelPicker_wheel_indicator_size = 9;
        public static int WheelPicker_wheel_item_align = 10;
        public static int WheelPicker_wheel_item_space = 11;
        public static int WheelPicker_wheel_item_text_color = 12;
        public static int WheelPicker_wheel_item_text_size = 13;
        public static int WheelPicker_wheel_maximum_width_text = 14;
        public static int WheelPicker_wheel_maximum_width_text_position = 15;
        public static int WheelPicker_wheel_same_width = 16;
        public static int WheelPicker_wheel_selected_item_position = 17;
        public static int WheelPicker_wheel_selected_item_text_color = 18;
        public static int WheelPicker_wheel_visible_item_count = 19;
        public static int[] WheelPicker = {2130970170, 2130970171, 2130970172, 2130970173, 2130970174, 2130970175, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182, 2130970183, 2130970184, 2130970185, 2130970186, 2130970187, 2130970188, 2130970189};

        private styleable() {
        }
    }
}
