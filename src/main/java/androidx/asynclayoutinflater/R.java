package androidx.asynclayoutinflater;

public final class R {
  private R() {}

  public static final class attr {
    public static int alpha = 2130968630;

    public static int font = 2130969087;

    public static int fontProviderAuthority = 2130969089;

    public static int fontProviderCerts = 2130969090;

    public static int fontProviderFetchStrategy = 2130969092;

    public static int fontProviderFetchTimeout = 2130969093;

    public static int fontProviderPackage = 2130969094;

    public static int fontProviderQuery = 2130969095;

    public static int fontStyle = 2130969097;

    public static int fontVariationSettings = 2130969098;

    public static int fontWeight = 2130969099;

    public static int ttcIndex = 2130969850;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 2131100336;

    public static int notification_icon_bg_color = 2131100337;

    public static int ripple_material_light = 2131100353;

    public static int secondary_text_default_material_light = 2131100355;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165273;

    public static int compat_button_inset_vertical_material = 2131165274;

    public static int compat_button_padding_horizontal_material = 2131165275;

    public static int compat_button_padding_vertical_material = 2131165276;

    public static int compat_control_corner_material = 2131165277;

    public static int compat_notification_large_icon_max_height = 2131165278;

    public static int compat_notification_large_icon_max_width = 2131165279;

    public static int notification_action_icon_size = 2131165804;

    public static int notification_action_text_size = 2131165805;

    public static int notification_big_circle_margin = 2131165806;

    public static int notification_content_margin_start = 2131165807;

    public static int notification_large_icon_height = 2131165808;

    public static int notification_large_icon_width = 2131165809;

    public static int notification_main_column_padding_top = 2131165810;

    public static int notification_media_narrow_margin = 2131165811;

    public static int notification_right_icon_size = 2131165812;

    public static int notification_right_side_padding_top = 2131165813;

    public static int notification_small_icon_background_padding = 2131165814;

    public static int notification_small_icon_size_as_large = 2131165815;

    public static int notification_subtext_size = 2131165816;

    public static int notification_top_pad = 2131165817;

    public static int notification_top_pad_large_text = 2131165818;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 2131231166;

    public static int notification_bg = 2131231167;

    public static int notification_bg_low = 2131231168;

    public static int notification_bg_low_normal = 2131231169;

    public static int notification_bg_low_pressed = 2131231170;

    public static int notification_bg_normal = 2131231171;

    public static int notification_bg_normal_pressed = 2131231172;

    public static int notification_icon_background = 2131231173;

    public static int notification_template_icon_bg = 2131231175;

    public static int notification_template_icon_low_bg = 2131231176;

    public static int notification_tile_bg = 2131231177;

    public static int notify_panel_notification_icon_bg = 2131231178;

    private drawable() {}
  }

  public static final class id {
    public static int action_container = 2131361867;

    public static int action_divider = 2131361869;

    public static int action_image = 2131361893;

    public static int action_text = 2131361943;

    public static int actions = 2131361944;

    public static int async = 2131361976;

    public static int blocking = 2131362011;

    public static int chronometer = 2131362170;

    public static int forever = 2131362386;

    public static int icon = 2131362923;

    public static int icon_group = 2131362930;

    public static int info = 2131362948;

    public static int italic = 2131362954;

    public static int line1 = 2131363016;

    public static int line3 = 2131363017;

    public static int normal = 2131363177;

    public static int notification_background = 2131363184;

    public static int notification_main_column = 2131363185;

    public static int notification_main_column_container = 2131363186;

    public static int right_icon = 2131363308;

    public static int right_side = 2131363309;

    public static int tag_transition_group = 2131363469;

    public static int tag_unhandled_key_event_manager = 2131363470;

    public static int tag_unhandled_key_listeners = 2131363471;

    public static int text = 2131363481;

    public static int text2 = 2131363482;

    public static int time = 2131363503;

    public static int title = 2131363510;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131427379;

    private integer() {}
  }

  public static final class layout {
    public static int notification_action = 2131559268;

    public static int notification_action_tombstone = 2131559269;

    public static int notification_template_custom_big = 2131559276;

    public static int notification_template_icon_group = 2131559277;

    public static int notification_template_part_chronometer = 2131559281;

    public static int notification_template_part_time = 2131559282;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 2131952437;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2132017698;

    public static int TextAppearance_Compat_Notification_Info = 2132017699;

    public static int TextAppearance_Compat_Notification_Line2 = 2132017701;

    public static int TextAppearance_Compat_Notification_Time = 2132017704;

    public static int TextAppearance_Compat_Notification_Title = 2132017706;

    public static int Widget_Compat_NotificationActionContainer = 2132018041;

    public static int Widget_Compat_NotificationActionText = 2132018042;

    private style() {}
  }

  public static final class styleable {
    public static int ColorStateListItem_alpha = 0x00000003;

    public static int ColorStateListItem_android_alpha = 0x00000001;

    public static int ColorStateListItem_android_color = 0x00000000;

    public static int ColorStateListItem_android_lStar = 0x00000002;

    public static int ColorStateListItem_lStar = 0x00000004;

    public static int FontFamilyFont_android_font = 0x00000000;

    public static int FontFamilyFont_android_fontStyle = 0x00000002;

    public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;

    public static int FontFamilyFont_android_fontWeight = 0x00000001;

    public static int FontFamilyFont_android_ttcIndex = 0x00000003;

    public static int FontFamilyFont_font = 0x00000005;

    public static int FontFamilyFont_fontStyle = 0x00000006;

    public static int FontFamilyFont_fontVariationSettings = 0x00000007;

    public static int FontFamilyFont_fontWeight = 0x00000008;

    public static int FontFamilyFont_ttcIndex = 0x00000009;

    public static int FontFamily_fontProviderAuthority = 0x00000000;

    public static int FontFamily_fontProviderCerts = 0x00000001;

    public static int FontFamily_fontProviderFallbackQuery = 0x00000002;

    public static int FontFamily_fontProviderFetchStrategy = 0x00000003;

    public static int FontFamily_fontProviderFetchTimeout = 0x00000004;

    public static int FontFamily_fontProviderPackage = 0x00000005;

    public static int FontFamily_fontProviderQuery = 0x00000006;

    public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;

    public static int GradientColorItem_android_color = 0x00000000;

    public static int GradientColorItem_android_offset = 0x00000001;

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    public static int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968630, 2130969199 };

    public static int[] FontFamily = { 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096 };

    public static int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969087, 2130969097, 2130969098, 2130969099, 2130969850 };

    public static int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static int[] GradientColorItem = { 16843173, 16844052 };

    private styleable() {}
  }
}
