/*
 * Groups int constants that other code refers to by name as fixed identifiers. Nothing here is
 * computed at runtime, and no method reads or changes them. The fields are not listed in value
 * order: the about_ group comes first although its values are higher than the abc_ group. The
 * values also skip numbers, so no code may work out one identifier from another by adding or
 * subtracting.
 */
package app.resources;

public final class StringIds {
  public static final int about_contact_us=  0x7f0e001b;
  public static final int about_facebook = 0x7f0e001c;
  public static final int about_github = 0x7f0e001d;
  public static final int about_instagram = 0x7f0e001e;
  public static final int about_page_description = 0x7f0e001f;
  public static final int about_play_store =  0x7f0e0020;
  public static final int about_twitter = 0x7f0e0021;
  /**
   * The gap from the previous value shows why arithmetic on these identifiers is unsafe, since the
   * neighbouring numbers are not declared here.
   */
  public static final int about_website = 0x7f0e0024;
  public static final int about_youtube = 0x7f0e0025;
  public static final int abc_action_bar_home_description = 0x7f0e0000;
  public static final int abc_action_bar_up_description = 0x7f0e0001;
  public static final int abc_action_menu_overflow_description = 0x7f0e0002;
  public static final int abc_action_mode_done = 0x7f0e0003;
  public static final int abc_activity_chooser_view_see_all = 0x7f0e0004;
  public static final int abc_activitychooserview_choose_application = 0x7f0e0005;
  public static final int abc_capital_off = 0x7f0e0006;
  public static final int abc_capital_on = 0x7f0e0007;
  public static final int abc_search_hint = 0x7f0e0012;
  public static final int abc_searchview_description_clear = 0x7f0e0013;
  public static final int abc_searchview_description_query = 0x7f0e0014;
  public static final int abc_searchview_description_search = 0x7f0e0015;
  public static final int abc_searchview_description_submit = 0x7f0e0016;
  public static final int abc_searchview_description_voice = 0x7f0e0017;
  public static final int abc_shareactionprovider_share_with = 0x7f0e0018;
  public static final int abc_shareactionprovider_share_with_application = 0x7f0e0019;
  public static final int abc_toolbar_collapse_description = 0x7f0e001a;
  public static final int search_menu_title = 0x7f0e00c3;
  public static final int status_bar_notification_info_overflow = 0x7f0e00c5;
}
