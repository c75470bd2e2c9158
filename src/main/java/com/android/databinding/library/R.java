package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class styleable {
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = { R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968913, 2130968921, 2130968922, 2130968923, 2130969290 };

        private styleable() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820913;
        public static final int TextAppearance_Compat_Notification_Info = 2131820914;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820916;
        public static final int TextAppearance_Compat_Notification_Time = 2131820919;
        public static final int TextAppearance_Compat_Notification_Title = 2131820921;
        public static final int Widget_Compat_NotificationActionContainer = 2131821097;
        public static final int Widget_Compat_NotificationActionText = 2131821098;

        private style() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755391;

        private string() {}
    }

    public static final class layout {
        public static final int notification_action = 2131558546;
        public static final int notification_action_tombstone = 2131558547;
        public static final int notification_template_custom_big = 2131558555;
        public static final int notification_template_icon_group = 2131558556;
        public static final int notification_template_part_chronometer = 2131558560;
        public static final int notification_template_part_time = 2131558561;

        private layout() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427343;

        private integer() {}
    }

    public static final class id {
        public static final int action_container = 2131361827;
        public static final int action_divider = 2131361829;
        public static final int action_image = 2131361831;
        public static final int action_text = 2131361837;
        public static final int actions = 2131361839;
        public static final int async = 2131361874;
        public static final int blocking = 2131361879;
        public static final int chronometer = 2131361920;
        public static final int dataBinding = 2131361991;
        public static final int forever = 2131362053;
        public static final int icon = 2131362075;
        public static final int icon_group = 2131362076;
        public static final int info = 2131362106;
        public static final int italic = 2131362111;
        public static final int line1 = 2131362136;
        public static final int line3 = 2131362137;
        public static final int normal = 2131362213;
        public static final int notification_background = 2131362215;
        public static final int notification_main_column = 2131362216;
        public static final int notification_main_column_container = 2131362217;
        public static final int right_icon = 2131362270;
        public static final int right_side = 2131362271;
        public static final int text = 2131362360;
        public static final int text2 = 2131362361;
        public static final int time = 2131362373;
        public static final int title = 2131362384;

        private id() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231050;
        public static final int notification_bg = 2131231051;
        public static final int notification_bg_low = 2131231052;
        public static final int notification_bg_low_normal = 2131231053;
        public static final int notification_bg_low_pressed = 2131231054;
        public static final int notification_bg_normal = 2131231055;
        public static final int notification_bg_normal_pressed = 2131231056;
        public static final int notification_icon_background = 2131231057;
        public static final int notification_template_icon_bg = 2131231058;
        public static final int notification_template_icon_low_bg = 2131231059;
        public static final int notification_tile_bg = 2131231060;
        public static final int notify_panel_notification_icon_bg = 2131231061;

        private drawable() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165972;
        public static final int compat_button_inset_vertical_material = 2131165973;
        public static final int compat_button_padding_horizontal_material = 2131165974;
        public static final int compat_button_padding_vertical_material = 2131165975;
        public static final int compat_control_corner_material = 2131165976;
        public static final int notification_action_icon_size = 2131166135;
        public static final int notification_action_text_size = 2131166136;
        public static final int notification_big_circle_margin = 2131166137;
        public static final int notification_content_margin_start = 2131166138;
        public static final int notification_large_icon_height = 2131166139;
        public static final int notification_large_icon_width = 2131166140;
        public static final int notification_main_column_padding_top = 2131166141;
        public static final int notification_media_narrow_margin = 2131166142;
        public static final int notification_right_icon_size = 2131166143;
        public static final int notification_right_side_padding_top = 2131166144;
        public static final int notification_small_icon_background_padding = 2131166145;
        public static final int notification_small_icon_size_as_large = 2131166146;
        public static final int notification_subtext_size = 2131166147;
        public static final int notification_top_pad = 2131166148;
        public static final int notification_top_pad_large_text = 2131166149;

        private dimen() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099877;
        public static final int notification_icon_bg_color = 2131099878;
        public static final int ripple_material_light = 2131099893;
        public static final int secondary_text_default_material_light = 2131099895;

        private color() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {}
    }

    public static final class attr {
        public static final int font = 2130968913;
        public static final int fontProviderAuthority = 2130968915;
        public static final int fontProviderCerts = 2130968916;
        public static final int fontProviderFetchStrategy = 2130968917;
        public static final int fontProviderFetchTimeout = 2130968918;
        public static final int fontProviderPackage = 2130968919;
        public static final int fontProviderQuery = 2130968920;
        public static final int fontStyle = 2130968921;
        public static final int fontWeight = 2130968923;

        private attr() {}
    }
}
