/*
 * Defines a flat table of named int constants with no methods and no mutable state. Each value is
 * a compile-time constant, so any class that reads one gets the number copied into its own
 * bytecode and can use it as a switch case label. The constants are declared in the name order
 * that String.compareTo gives. Their values start at 0x7f080000 and rise by exactly one per
 * declaration, so the 447 values are distinct and contiguous. Every initializer is a literal, so
 * no constant depends on another.
 */
package app.databinding;

/**
 * Declared final so no subclass can add to or hide these fields; every member is static, so
 * callers read them through the class name, as in ResourceIds.ALT, without an instance.
 */
public final class ResourceIds {

    /**
     * Lowest value in the table, offset 0. The uppercase names ALT through SYM come before every
     * lowercase name because uppercase letters have smaller character codes: 'S' is 0x53 while 'a'
     * is 0x61.
     */
    public static final int ALT = 0x7f080000;
    public static final int CTRL = 0x7f080001;
    public static final int FUNCTION = 0x7f080002;
    public static final int META = 0x7f080003;
    public static final int SHIFT = 0x7f080004;
    public static final int SYM = 0x7f080005;
    /**
     * First lowercase name. The six uppercase constants take offsets 0 through 5, so
     * about_providers gets 0x7f080000 + 6 = 0x7f080006.
     */
    public static final int about_providers = 0x7f080006;
    public static final int accessibility_action_clickable_span = 0x7f080007;
    /**
     * The 32 accessibility_custom_action_ constants carry suffixes 0 through 31, but they are
     * ordered as strings, not as numbers. So although _0 is 0x7f080008 and _31 is 0x7f080021, the
     * value for suffix n cannot be found by adding n to the _0 value; each must be named directly.
     */
    public static final int accessibility_custom_action_0 = 0x7f080008;
    public static final int accessibility_custom_action_1 = 0x7f080009;
    /**
     * Worked case of string order: _10 sorts right after _1 because a string sorts after its own
     * prefix. So _1 gets 0x7f080009 and _10 gets 0x7f08000a.
     */
    public static final int accessibility_custom_action_10 = 0x7f08000a;
    public static final int accessibility_custom_action_11 = 0x7f08000b;
    public static final int accessibility_custom_action_12 = 0x7f08000c;
    public static final int accessibility_custom_action_13 = 0x7f08000d;
    public static final int accessibility_custom_action_14 = 0x7f08000e;
    public static final int accessibility_custom_action_15 = 0x7f08000f;
    public static final int accessibility_custom_action_16 = 0x7f080010;
    public static final int accessibility_custom_action_17 = 0x7f080011;
    public static final int accessibility_custom_action_18 = 0x7f080012;
    public static final int accessibility_custom_action_19 = 0x7f080013;
    /**
     * _2 lands after _19, at 0x7f080014. Comparing "2" with "19" is decided on the first
     * character, and '2' (0x32) is greater than '1' (0x31), so _10 through _19 take 0x7f08000a to
     * 0x7f080013 first.
     */
    public static final int accessibility_custom_action_2 = 0x7f080014;
    public static final int accessibility_custom_action_20 = 0x7f080015;
    public static final int accessibility_custom_action_21 = 0x7f080016;
    public static final int accessibility_custom_action_22 = 0x7f080017;
    public static final int accessibility_custom_action_23 = 0x7f080018;
    public static final int accessibility_custom_action_24 = 0x7f080019;
    public static final int accessibility_custom_action_25 = 0x7f08001a;
    public static final int accessibility_custom_action_26 = 0x7f08001b;
    public static final int accessibility_custom_action_27 = 0x7f08001c;
    public static final int accessibility_custom_action_28 = 0x7f08001d;
    public static final int accessibility_custom_action_29 = 0x7f08001e;
    public static final int accessibility_custom_action_3 = 0x7f08001f;
    public static final int accessibility_custom_action_30 = 0x7f080020;
    public static final int accessibility_custom_action_31 = 0x7f080021;
    public static final int accessibility_custom_action_4 = 0x7f080022;
    public static final int accessibility_custom_action_5 = 0x7f080023;
    public static final int accessibility_custom_action_6 = 0x7f080024;
    public static final int accessibility_custom_action_7 = 0x7f080025;
    public static final int accessibility_custom_action_8 = 0x7f080026;
    public static final int accessibility_custom_action_9 = 0x7f080027;
    /**
     * action0 precedes action_bar because '0' (0x30) is below '_' (0x5f). The run of action_ names
     * ends with action_text at 0x7f08003b, and the plural actions follows at 0x7f08003c because
     * '_' is below 's'.
     */
    public static final int action0 = 0x7f080028;
    public static final int action_bar = 0x7f080029;
    public static final int action_bar_activity_content = 0x7f08002a;
    public static final int action_bar_container = 0x7f08002b;
    public static final int action_bar_root = 0x7f08002c;
    public static final int action_bar_spinner = 0x7f08002d;
    public static final int action_bar_subtitle = 0x7f08002e;
    public static final int action_bar_title = 0x7f08002f;
    public static final int action_container = 0x7f080030;
    public static final int action_context_bar = 0x7f080031;
    public static final int action_divider = 0x7f080032;
    public static final int action_image = 0x7f080033;
    public static final int action_menu_divider = 0x7f080034;
    public static final int action_menu_presenter = 0x7f080035;
    public static final int action_mode_bar = 0x7f080036;
    public static final int action_mode_bar_stub = 0x7f080037;
    public static final int action_mode_close_button = 0x7f080038;
    public static final int action_search = 0x7f080039;
    public static final int action_settings = 0x7f08003a;
    public static final int action_text = 0x7f08003b;
    public static final int actions = 0x7f08003c;
    public static final int activity_chooser_view_content = 0x7f08003d;
    /**
     * ad_view sorts before add because '_' (0x5f) is below 'd' (0x64), giving 0x7f08003e and
     * 0x7f08003f respectively.
     */
    public static final int ad_view = 0x7f08003e;
    public static final int add = 0x7f08003f;
    public static final int adjust_height = 0x7f080040;
    public static final int adjust_width = 0x7f080041;
    public static final int alertTitle = 0x7f080042;
    public static final int all = 0x7f080043;
    public static final int always = 0x7f080044;
    public static final int async = 0x7f080045;
    public static final int auto = 0x7f080046;
    public static final int avatar = 0x7f080047;
    public static final int barrier = 0x7f080048;
    public static final int beginning = 0x7f080049;
    public static final int blocking = 0x7f08004a;
    public static final int bottom = 0x7f08004b;
    /**
     * The four btn_ names sit together at 0x7f08004c through 0x7f08004f. Other names containing
     * button, such as button_delete and delete_button, sort elsewhere, because the table is
     * ordered only by spelling.
     */
    public static final int btn_clear = 0x7f08004c;
    public static final int btn_edit = 0x7f08004d;
    public static final int btn_generate_invoice = 0x7f08004e;
    public static final int btn_save = 0x7f08004f;
    /**
     * buttonPanel comes before button_delete because 'P' (0x50) is below '_' (0x5f). The two are
     * unrelated values, 0x7f080050 and 0x7f080051.
     */
    public static final int buttonPanel = 0x7f080050;
    public static final int button_delete = 0x7f080051;
    public static final int cancel_action = 0x7f080052;
    public static final int center = 0x7f080053;
    public static final int center_horizontal = 0x7f080054;
    public static final int center_vertical = 0x7f080055;
    public static final int chains = 0x7f080056;
    public static final int checkbox = 0x7f080057;
    public static final int checkbox_taxable = 0x7f080058;
    public static final int checked = 0x7f080059;
    public static final int chips_input = 0x7f08005a;
    public static final int chips_recycler = 0x7f08005b;
    public static final int chronometer = 0x7f08005c;
    public static final int clip_horizontal = 0x7f08005d;
    public static final int clip_vertical = 0x7f08005e;
    public static final int collapseActionView = 0x7f08005f;
    public static final int container = 0x7f080060;
    public static final int content = 0x7f080061;
    public static final int contentPanel = 0x7f080062;
    public static final int coordinator = 0x7f080063;
    public static final int custom = 0x7f080064;
    public static final int customPanel = 0x7f080065;
    public static final int dark = 0x7f080066;
    public static final int dataBinding = 0x7f080067;
    public static final int decor_content_parent = 0x7f080068;
    public static final int default_activity_button = 0x7f080069;
    /**
     * delete_button (0x7f08006a) is a separate constant from button_delete, image_view_delete and
     * menu_delete. Swapping one for another compiles without error because all are plain ints, so
     * only the name tells them apart.
     */
    public static final int delete_button = 0x7f08006a;
    public static final int description = 0x7f08006b;
    public static final int design_bottom_sheet = 0x7f08006c;
    public static final int design_menu_item_action_area = 0x7f08006d;
    public static final int design_menu_item_action_area_stub = 0x7f08006e;
    public static final int design_menu_item_text = 0x7f08006f;
    public static final int design_navigation_view = 0x7f080070;
    public static final int dialog_button = 0x7f080071;
    /**
     * The eleven dialog_rating_ constants run from 0x7f080072 to 0x7f08007c. Within them, the
     * dialog_rating_button_ entries come before dialog_rating_buttons because '_' is below 's'.
     * dialog_button sits just ahead of the group because 'b' is below 'r'.
     */
    public static final int dialog_rating_button_feedback_cancel = 0x7f080072;
    public static final int dialog_rating_button_feedback_submit = 0x7f080073;
    public static final int dialog_rating_button_negative = 0x7f080074;
    public static final int dialog_rating_button_positive = 0x7f080075;
    public static final int dialog_rating_buttons = 0x7f080076;
    public static final int dialog_rating_feedback = 0x7f080077;
    public static final int dialog_rating_feedback_buttons = 0x7f080078;
    public static final int dialog_rating_feedback_title = 0x7f080079;
    public static final int dialog_rating_icon = 0x7f08007a;
    public static final int dialog_rating_rating_bar = 0x7f08007b;
    public static final int dialog_rating_title = 0x7f08007c;
    public static final int dimensions = 0x7f08007d;
    public static final int direct = 0x7f08007e;
    public static final int disableHome = 0x7f08007f;
    public static final int discount_barrier = 0x7f080080;
    public static final int dot = 0x7f080081;
    public static final int edit = 0x7f080082;
    public static final int edit_query = 0x7f080083;
    /**
     * The 19 edit_text_ constants fill 0x7f080084 through 0x7f080096 without a gap: 0x96 - 0x84 =
     * 18, plus one for the first entry. edit and edit_query precede them because "edit" is a
     * prefix and 'q' is below 't'.
     */
    public static final int edit_text_address = 0x7f080084;
    public static final int edit_text_amount = 0x7f080085;
    public static final int edit_text_company_name = 0x7f080086;
    public static final int edit_text_date = 0x7f080087;
    public static final int edit_text_day_count = 0x7f080088;
    public static final int edit_text_discount = 0x7f080089;
    public static final int edit_text_due_date = 0x7f08008a;
    public static final int edit_text_email = 0x7f08008b;
    public static final int edit_text_field = 0x7f08008c;
    public static final int edit_text_invoice_date = 0x7f08008d;
    public static final int edit_text_invoice_number = 0x7f08008e;
    public static final int edit_text_name = 0x7f08008f;
    /**
     * edit_text_note (0x7f080090) and edit_text_notes (0x7f080091) differ by one letter and by one
     * in value. The shorter name sorts first because it is a prefix of the longer one.
     */
    public static final int edit_text_note = 0x7f080090;
    public static final int edit_text_notes = 0x7f080091;
    public static final int edit_text_phone_number = 0x7f080092;
    public static final int edit_text_quantity = 0x7f080093;
    public static final int edit_text_tax = 0x7f080094;
    public static final int edit_text_value = 0x7f080095;
    public static final int edit_text_website = 0x7f080096;
    public static final int end = 0x7f080097;
    public static final int end_padder = 0x7f080098;
    public static final int enterAlways = 0x7f080099;
    public static final int enterAlwaysCollapsed = 0x7f08009a;
    public static final int exitUntilCollapsed = 0x7f08009b;
    public static final int expand_activities_button = 0x7f08009c;
    public static final int expanded_menu = 0x7f08009d;
    public static final int fill = 0x7f08009e;
    public static final int fill_horizontal = 0x7f08009f;
    public static final int fill_vertical = 0x7f0800a0;
    public static final int filled = 0x7f0800a1;
    public static final int fixed = 0x7f0800a2;
    public static final int float_btn_add = 0x7f0800a3;
    public static final int forever = 0x7f0800a4;
    public static final int ghost_view = 0x7f0800a5;
    public static final int glide_custom_view_target_tag = 0x7f0800a6;
    public static final int gone = 0x7f0800a7;
    public static final int group_divider = 0x7f0800a8;
    public static final int groups = 0x7f0800a9;
    public static final int guide_line_half = 0x7f0800aa;
    public static final int guide_line_three_quarter = 0x7f0800ab;
    /**
     * guide_line_half and guide_line_three_quarter sort before guideline because '_' (0x5f) is
     * below 'l' (0x6c). guideline and guideline2 are distinct values, 0x7f0800ac and 0x7f0800ad.
     */
    public static final int guideline = 0x7f0800ac;
    public static final int guideline2 = 0x7f0800ad;
    public static final int half_ad = 0x7f0800ae;
    public static final int home = 0x7f0800af;
    public static final int homeAsUp = 0x7f0800b0;
    public static final int icon = 0x7f0800b1;
    public static final int icon_group = 0x7f0800b2;
    public static final int icon_only = 0x7f0800b3;
    public static final int ifRoom = 0x7f0800b4;
    public static final int image = 0x7f0800b5;
    /**
     * image_view (0x7f0800b6) heads a run of 13 image_view names that ends with
     * image_view_signature at 0x7f0800c2. image sorts just before it, and only the name separates
     * the bare image_view from its suffixed neighbours.
     */
    public static final int image_view = 0x7f0800b6;
    public static final int image_view_arrow = 0x7f0800b7;
    public static final int image_view_contact_picker = 0x7f0800b8;
    public static final int image_view_currency = 0x7f0800b9;
    public static final int image_view_customer = 0x7f0800ba;
    public static final int image_view_delete = 0x7f0800bb;
    public static final int image_view_logo = 0x7f0800bc;
    public static final int image_view_minus = 0x7f0800bd;
    public static final int image_view_organization = 0x7f0800be;
    public static final int image_view_plus = 0x7f0800bf;
    public static final int image_view_product = 0x7f0800c0;
    public static final int image_view_share = 0x7f0800c1;
    public static final int image_view_signature = 0x7f0800c2;
    public static final int info = 0x7f0800c3;
    /**
     * The 19 input_layout_ constants span 0x7f0800c4 to 0x7f0800d6. Both this group and edit_text_
     * hold 19 entries, but their suffix sets differ: input_layout_price, input_layout_other_type
     * and input_layout_other_value have no edit_text_ twin. So no value here can be derived from
     * an edit_text_ value by a fixed offset.
     */
    public static final int input_layout_address = 0x7f0800c4;
    public static final int input_layout_amount = 0x7f0800c5;
    public static final int input_layout_company_name = 0x7f0800c6;
    public static final int input_layout_date = 0x7f0800c7;
    public static final int input_layout_discount = 0x7f0800c8;
    public static final int input_layout_due_date = 0x7f0800c9;
    public static final int input_layout_email = 0x7f0800ca;
    public static final int input_layout_invoice_date = 0x7f0800cb;
    public static final int input_layout_invoice_day_count = 0x7f0800cc;
    public static final int input_layout_invoice_number = 0x7f0800cd;
    public static final int input_layout_name = 0x7f0800ce;
    public static final int input_layout_note = 0x7f0800cf;
    public static final int input_layout_notes = 0x7f0800d0;
    public static final int input_layout_other_type = 0x7f0800d1;
    public static final int input_layout_other_value = 0x7f0800d2;
    public static final int input_layout_phone_number = 0x7f0800d3;
    public static final int input_layout_price = 0x7f0800d4;
    public static final int input_layout_quantity = 0x7f0800d5;
    public static final int input_layout_website = 0x7f0800d6;
    /**
     * input_product_name follows every input_layout_ name because 'p' (0x70) is above 'l' (0x6c),
     * so it does not sit inside the input_layout_ block.
     */
    public static final int input_product_name = 0x7f0800d7;
    public static final int invisible = 0x7f0800d8;
    public static final int italic = 0x7f0800d9;
    public static final int item_touch_helper_previous_elevation = 0x7f0800da;
    public static final int label = 0x7f0800db;
    public static final int labeled = 0x7f0800dc;
    public static final int largeLabel = 0x7f0800dd;
    public static final int large_ad = 0x7f0800de;
    /**
     * The 25 layout_ constants run from layout_about_us at 0x7f0800df to layout_tax_hint at
     * 0x7f0800f7. layout_customer and layout_customer_empty are adjacent distinct values, and so
     * are layout_organization and layout_organization_empty.
     */
    public static final int layout_about_us = 0x7f0800df;
    public static final int layout_ad = 0x7f0800e0;
    public static final int layout_add_item = 0x7f0800e1;
    public static final int layout_add_payment = 0x7f0800e2;
    public static final int layout_currency = 0x7f0800e3;
    public static final int layout_customer = 0x7f0800e4;
    public static final int layout_customer_empty = 0x7f0800e5;
    public static final int layout_date_format = 0x7f0800e6;
    public static final int layout_discount = 0x7f0800e7;
    public static final int layout_discount_hint = 0x7f0800e8;
    public static final int layout_extras = 0x7f0800e9;
    public static final int layout_final_price = 0x7f0800ea;
    public static final int layout_item_container = 0x7f0800eb;
    public static final int layout_key_value = 0x7f0800ec;
    public static final int layout_logo = 0x7f0800ed;
    public static final int layout_organization = 0x7f0800ee;
    public static final int layout_organization_empty = 0x7f0800ef;
    public static final int layout_payments = 0x7f0800f0;
    public static final int layout_product = 0x7f0800f1;
    public static final int layout_quantity = 0x7f0800f2;
    public static final int layout_quantity_control = 0x7f0800f3;
    public static final int layout_root = 0x7f0800f4;
    public static final int layout_scroll = 0x7f0800f5;
    public static final int layout_search = 0x7f0800f6;
    public static final int layout_tax_hint = 0x7f0800f7;
    public static final int left = 0x7f0800f8;
    public static final int light = 0x7f0800f9;
    /**
     * line, line1, line3 and line_discount follow one another at 0x7f0800fa through 0x7f0800fd:
     * the bare prefix first, then the digits, then '_', in order of character code. So line3 is
     * 0x7f0800fc, one above line1, not two.
     */
    public static final int line = 0x7f0800fa;
    public static final int line1 = 0x7f0800fb;
    public static final int line3 = 0x7f0800fc;
    public static final int line_discount = 0x7f0800fd;
    public static final int line_price = 0x7f0800fe;
    public static final int listMode = 0x7f0800ff;
    public static final int list_item = 0x7f080100;
    public static final int masked = 0x7f080101;
    public static final int media_actions = 0x7f080102;
    /**
     * The six menu_ constants occupy 0x7f080103 to 0x7f080108. They come directly after
     * media_actions because the 'd' in media sorts below the 'n' in menu.
     */
    public static final int menu_about_us = 0x7f080103;
    public static final int menu_delete = 0x7f080104;
    public static final int menu_done = 0x7f080105;
    public static final int menu_open_new = 0x7f080106;
    public static final int menu_save = 0x7f080107;
    public static final int menu_share = 0x7f080108;
    public static final int message = 0x7f080109;
    public static final int middle = 0x7f08010a;
    public static final int mini = 0x7f08010b;
    public static final int mtrl_child_content_container = 0x7f08010c;
    public static final int mtrl_internal_children_alpha_tag = 0x7f08010d;
    public static final int multiply = 0x7f08010e;
    public static final int name_barrier = 0x7f08010f;
    /**
     * navigation (0x7f080110) is followed by five underscored variants, up to navigation_settings
     * at 0x7f080115. navigation_header_container falls between navigation_files and
     * navigation_home because 'e' is below 'o'.
     */
    public static final int navigation = 0x7f080110;
    public static final int navigation_files = 0x7f080111;
    public static final int navigation_header_container = 0x7f080112;
    public static final int navigation_home = 0x7f080113;
    public static final int navigation_invoices = 0x7f080114;
    public static final int navigation_settings = 0x7f080115;
    public static final int never = 0x7f080116;
    public static final int none = 0x7f080117;
    public static final int normal = 0x7f080118;
    public static final int notification_background = 0x7f080119;
    public static final int notification_main_column = 0x7f08011a;
    public static final int notification_main_column_container = 0x7f08011b;
    public static final int off = 0x7f08011c;
    public static final int on = 0x7f08011d;
    public static final int onAttachStateChangeListener = 0x7f08011e;
    public static final int onDateChanged = 0x7f08011f;
    public static final int outline = 0x7f080120;
    public static final int packed = 0x7f080121;
    public static final int parallax = 0x7f080122;
    public static final int parent = 0x7f080123;
    public static final int parentPanel = 0x7f080124;
    public static final int parent_matrix = 0x7f080125;
    public static final int pdfrender = 0x7f080126;
    public static final int percent = 0x7f080127;
    public static final int pin = 0x7f080128;
    public static final int progress_circular = 0x7f080129;
    public static final int progress_horizontal = 0x7f08012a;
    public static final int radio = 0x7f08012b;
    public static final int recycler_view = 0x7f08012c;
    public static final int recycler_view_product = 0x7f08012d;
    public static final int right = 0x7f08012e;
    public static final int right_icon = 0x7f08012f;
    public static final int right_side = 0x7f080130;
    /**
     * root (0x7f080131) and layout_root (0x7f0800f4) are two unrelated values; a comparison
     * against one never matches the other.
     */
    public static final int root = 0x7f080131;
    public static final int save_image_matrix = 0x7f080132;
    public static final int save_non_transition_alpha = 0x7f080133;
    public static final int save_scale_type = 0x7f080134;
    public static final int screen = 0x7f080135;
    /**
     * Six scroll names sit back to back and are easy to confuse: scroll 0x7f080136,
     * scrollIndicatorDown, scrollIndicatorUp, scrollView 0x7f080139, scroll_view 0x7f08013a and
     * scrollable 0x7f08013b. Uppercase 'I' and 'V' sort before '_', which sorts before lowercase
     * 'a'.
     */
    public static final int scroll = 0x7f080136;
    public static final int scrollIndicatorDown = 0x7f080137;
    public static final int scrollIndicatorUp = 0x7f080138;
    public static final int scrollView = 0x7f080139;
    public static final int scroll_view = 0x7f08013a;
    public static final int scrollable = 0x7f08013b;
    /**
     * The ten search_ constants run from search_badge at 0x7f08013c to search_voice_btn at
     * 0x7f080145. layout_search is not among them, because sorting groups names by their leading
     * characters only.
     */
    public static final int search_badge = 0x7f08013c;
    public static final int search_bar = 0x7f08013d;
    public static final int search_button = 0x7f08013e;
    public static final int search_close_btn = 0x7f08013f;
    public static final int search_edit_frame = 0x7f080140;
    public static final int search_go_btn = 0x7f080141;
    public static final int search_mag_icon = 0x7f080142;
    public static final int search_plate = 0x7f080143;
    public static final int search_src_text = 0x7f080144;
    public static final int search_voice_btn = 0x7f080145;
    public static final int select_dialog_listview = 0x7f080146;
    public static final int selected = 0x7f080147;
    public static final int shortcut = 0x7f080148;
    public static final int showCustom = 0x7f080149;
    public static final int showHome = 0x7f08014a;
    public static final int showTitle = 0x7f08014b;
    public static final int signature_pad = 0x7f08014c;
    public static final int smallLabel = 0x7f08014d;
    public static final int snackbar_action = 0x7f08014e;
    public static final int snackbar_text = 0x7f08014f;
    public static final int snap = 0x7f080150;
    public static final int snapMargins = 0x7f080151;
    public static final int spacer = 0x7f080152;
    /**
     * Five spinner_ constants take 0x7f080153 through 0x7f080157. split_action_bar follows them
     * because the 'l' in split is above the 'i' in spinner.
     */
    public static final int spinner_currency = 0x7f080153;
    public static final int spinner_date_format = 0x7f080154;
    public static final int spinner_discount = 0x7f080155;
    public static final int spinner_revenue = 0x7f080156;
    public static final int spinner_top_item = 0x7f080157;
    public static final int split_action_bar = 0x7f080158;
    public static final int spread = 0x7f080159;
    public static final int spread_inside = 0x7f08015a;
    public static final int spring_dot = 0x7f08015b;
    public static final int src_atop = 0x7f08015c;
    public static final int src_in = 0x7f08015d;
    public static final int src_over = 0x7f08015e;
    public static final int standard = 0x7f08015f;
    public static final int start = 0x7f080160;
    public static final int status_bar_latest_event_content = 0x7f080161;
    public static final int stretch = 0x7f080162;
    public static final int submenuarrow = 0x7f080163;
    public static final int submit_area = 0x7f080164;
    public static final int subtitle = 0x7f080165;
    public static final int tabMode = 0x7f080166;
    /**
     * The eight tag_ constants span 0x7f080167 to 0x7f08016e. The tag_accessibility_ entries come
     * first, in order of their suffixes, ahead of tag_screen_reader_focusable and the later tag_
     * names.
     */
    public static final int tag_accessibility_actions = 0x7f080167;
    public static final int tag_accessibility_clickable_spans = 0x7f080168;
    public static final int tag_accessibility_heading = 0x7f080169;
    public static final int tag_accessibility_pane_title = 0x7f08016a;
    public static final int tag_screen_reader_focusable = 0x7f08016b;
    public static final int tag_transition_group = 0x7f08016c;
    public static final int tag_unhandled_key_event_manager = 0x7f08016d;
    public static final int tag_unhandled_key_listeners = 0x7f08016e;
    /**
     * The text family shows the full ordering rule: text at 0x7f08016f, then text2,
     * textSpacerNoButtons, textSpacerNoTitle, textStart, textWatcher, then the text_ names, and
     * finally textinput_ at 0x7f0801a2 and above. This follows from '2' < 'S' < 'W' < '_' < 'i' by
     * character code.
     */
    public static final int text = 0x7f08016f;
    public static final int text2 = 0x7f080170;
    public static final int textSpacerNoButtons = 0x7f080171;
    public static final int textSpacerNoTitle = 0x7f080172;
    public static final int textStart = 0x7f080173;
    public static final int textWatcher = 0x7f080174;
    public static final int text_input_password_toggle = 0x7f080175;
    public static final int text_total_hint = 0x7f080176;
    /**
     * The 43 text_view_ constants fill 0x7f080177 to 0x7f0801a1: 0x1a1 - 0x177 = 0x2a = 42, plus
     * one. Several come as sets of a base name with _hint and _sum variants, such as
     * text_view_discount, text_view_discount_hint and text_view_discount_sum, which are three
     * separate values one apart.
     */
    public static final int text_view_add_extra = 0x7f080177;
    public static final int text_view_balance = 0x7f080178;
    public static final int text_view_balance_hint = 0x7f080179;
    public static final int text_view_company_name = 0x7f08017a;
    public static final int text_view_count = 0x7f08017b;
    public static final int text_view_currency = 0x7f08017c;
    public static final int text_view_customer = 0x7f08017d;
    public static final int text_view_customer_change = 0x7f08017e;
    public static final int text_view_date = 0x7f08017f;
    public static final int text_view_discount = 0x7f080180;
    public static final int text_view_discount_hint = 0x7f080181;
    public static final int text_view_discount_sum = 0x7f080182;
    public static final int text_view_email = 0x7f080183;
    public static final int text_view_final_price = 0x7f080184;
    public static final int text_view_final_price_sum = 0x7f080185;
    public static final int text_view_invoice_title = 0x7f080186;
    public static final int text_view_invoice_total = 0x7f080187;
    public static final int text_view_item = 0x7f080188;
    public static final int text_view_key = 0x7f080189;
    public static final int text_view_msg = 0x7f08018a;
    public static final int text_view_name = 0x7f08018b;
    public static final int text_view_org_name = 0x7f08018c;
    public static final int text_view_organization = 0x7f08018d;
    public static final int text_view_organization_change = 0x7f08018e;
    public static final int text_view_other_type = 0x7f08018f;
    public static final int text_view_other_value = 0x7f080190;
    public static final int text_view_owner_name = 0x7f080191;
    public static final int text_view_paid_hint = 0x7f080192;
    public static final int text_view_phone_number = 0x7f080193;
    public static final int text_view_price = 0x7f080194;
    public static final int text_view_price_hint = 0x7f080195;
    public static final int text_view_price_sum = 0x7f080196;
    public static final int text_view_product_name = 0x7f080197;
    public static final int text_view_quantity = 0x7f080198;
    public static final int text_view_signature = 0x7f080199;
    public static final int text_view_sub_total = 0x7f08019a;
    public static final int text_view_sub_total_hint = 0x7f08019b;
    public static final int text_view_tax = 0x7f08019c;
    public static final int text_view_taxable = 0x7f08019d;
    public static final int text_view_taxable_hint = 0x7f08019e;
    /**
     * text_view_total (0x7f08019f), text_view_total_sum (0x7f0801a0), text_view_sub_total
     * (0x7f08019a) and text_view_invoice_total (0x7f080187) are four unrelated values, even though
     * their names overlap.
     */
    public static final int text_view_total = 0x7f08019f;
    public static final int text_view_total_sum = 0x7f0801a0;
    public static final int text_view_x = 0x7f0801a1;
    /**
     * The three textinput_ names follow every text_view_ name because lowercase 'i' sorts above
     * '_'. They are distinct from text_input_password_toggle at 0x7f080175.
     */
    public static final int textinput_counter = 0x7f0801a2;
    public static final int textinput_error = 0x7f0801a3;
    public static final int textinput_helper_text = 0x7f0801a4;
    public static final int time = 0x7f0801a5;
    public static final int title = 0x7f0801a6;
    public static final int titleDividerNoCustom = 0x7f0801a7;
    public static final int title_template = 0x7f0801a8;
    public static final int top = 0x7f0801a9;
    public static final int topPanel = 0x7f0801aa;
    public static final int touch_outside = 0x7f0801ab;
    /**
     * Five transition_ constants run from 0x7f0801ac to 0x7f0801b0, right after touch_outside,
     * because the 'r' in transition sorts above the 'o' in touch.
     */
    public static final int transition_current_scene = 0x7f0801ac;
    public static final int transition_layout_save = 0x7f0801ad;
    public static final int transition_position = 0x7f0801ae;
    public static final int transition_scene_layoutid_cache = 0x7f0801af;
    public static final int transition_transform = 0x7f0801b0;
    public static final int unchecked = 0x7f0801b1;
    public static final int uniform = 0x7f0801b2;
    public static final int unlabeled = 0x7f0801b3;
    public static final int up = 0x7f0801b4;
    public static final int useLogo = 0x7f0801b5;
    public static final int view_offset_helper = 0x7f0801b6;
    public static final int view_pager = 0x7f0801b7;
    public static final int visible = 0x7f0801b8;
    public static final int wide = 0x7f0801b9;
    public static final int withText = 0x7f0801ba;
    /**
     * worm_dot (0x7f0801bb) and worm_dots_indicator (0x7f0801bc) are distinct, and spring_dot and
     * dot hold their own values elsewhere in the table.
     */
    public static final int worm_dot = 0x7f0801bb;
    public static final int worm_dots_indicator = 0x7f0801bc;
    public static final int wrap = 0x7f0801bd;
    /**
     * Highest value, 0x7f0801be, at offset 446 from ALT; with ALT at offset 0 this gives 447
     * constants. A name inserted in sorted position under the same scheme would shift every later
     * value up by one. Classes compiled against the old numbers keep the inlined copies until they
     * are rebuilt.
     */
    public static final int wrap_content = 0x7f0801be;
}
