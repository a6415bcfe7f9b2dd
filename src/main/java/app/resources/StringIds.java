/*
 * Holds int constants that name string resources, so callers can pass a name instead of a raw
 * number wherever an Android string resource id is taken, for example Context.getString(int).
 * There are no methods and no state. Each field is a static final int set from a literal, so Java
 * copies the value into every class that reads it at compile time; a changed number here reaches
 * those classes only after they are rebuilt too.
 */
package app.resources;

/**
 * References to string resource ids.
 */
public final class StringIds {

	//region string id constants

	public static final int abc_action_bar_home_description = 2131820551;

	/**
	 * The constants are independent of one another. Even where neighbouring values differ by one,
	 * code must name each id it uses and never compute one id by adding to another.
	 */
	public static final int abc_action_bar_up_description = 2131820552;

	public static final int abc_action_menu_overflow_description = 2131820553;

	public static final int abc_action_mode_done = 2131820554;

	public static final int abc_activity_chooser_view_see_all = 2131820555;

	public static final int abc_activitychooserview_choose_application = 2131820556;

	public static final int abc_capital_off = 2131820557;

	public static final int abc_capital_on = 2131820558;

	/**
	 * The step from 2131820558 above to 2131820569 here changes nothing, since no code in this
	 * class walks through the values in sequence.
	 */
	public static final int abc_search_hint = 2131820569;

	public static final int abc_searchview_description_clear = 2131820570;

	public static final int abc_searchview_description_query = 2131820571;

	public static final int abc_searchview_description_search = 2131820572;

	public static final int abc_searchview_description_submit = 2131820573;

	public static final int abc_searchview_description_voice = 2131820574;

	public static final int abc_shareactionprovider_share_with = 2131820575;

	public static final int abc_shareactionprovider_share_with_application = 2131820576;

	public static final int abc_toolbar_collapse_description = 2131820577;

	public static final int app_name = 2131820638;

	/**
	 * The mapbox_ group runs without gaps from 2131821068 to 2131821093. That run is a fact about
	 * the numbers only, not a rule callers may build on.
	 */
	public static final int mapbox_attributionErrorNoBrowser = 2131821068;

	public static final int mapbox_attributionTelemetryMessage = 2131821069;

	public static final int mapbox_attributionTelemetryNegative = 2131821070;

	public static final int mapbox_attributionTelemetryNeutral = 2131821071;

	public static final int mapbox_attributionTelemetryPositive = 2131821072;

	public static final int mapbox_attributionTelemetryTitle = 2131821073;

	public static final int mapbox_attributionsDialogTitle = 2131821074;

	public static final int mapbox_attributionsIconContentDescription = 2131821075;

	public static final int mapbox_compassContentDescription = 2131821076;

	public static final int mapbox_loading_map = 2131821077;

	public static final int mapbox_mapActionDescription = 2131821078;

	public static final int mapbox_myLocationViewContentDescription = 2131821079;

	public static final int mapbox_offline_error_region_definition_invalid = 2131821080;

	public static final int mapbox_retry = 2131821081;

	public static final int mapbox_something_went_wrong_map_loading = 2131821082;

	public static final int mapbox_style_dark = 2131821083;

	public static final int mapbox_style_light = 2131821084;

	public static final int mapbox_style_mapbox_streets = 2131821085;

	public static final int mapbox_style_outdoors = 2131821086;

	public static final int mapbox_style_satellite = 2131821087;

	public static final int mapbox_style_satellite_streets = 2131821088;

	public static final int mapbox_style_traffic_day = 2131821089;

	public static final int mapbox_style_traffic_night = 2131821090;

	public static final int mapbox_telemetryImproveMap = 2131821091;

	public static final int mapbox_telemetryLink = 2131821092;

	public static final int mapbox_telemetrySettings = 2131821093;

	public static final int search_menu_title = 2131821369;

	public static final int status_bar_notification_info_overflow = 2131821457;

	public static final int txt_district_name = 2131821555;

	public static final int txt_location = 2131821557;

	public static final int txt_map_link = 2131821558;

	public static final int txt_sub_title_danger = 2131821561;

	public static final int txt_sub_title_safe = 2131821562;

	/**
	 * At 2131821563 this is the largest value in the class, still well below Integer.MAX_VALUE
	 * (2147483647), so every id fits in an int.
	 */
	public static final int txt_title_danger = 2131821563;

	/**
	 * These last three break the ascending order: 2131821517, then 2131821514, then 2131821512.
	 * That is harmless because each is read by name. ViewIds declares fields with the same three
	 * names but different values, and both are int, so reading the wrong class compiles yet yields
	 * an id of the wrong kind.
	 */
	public static final int total_recovered = 2131821517;

	public static final int total_death = 2131821514;

	public static final int total_cases = 2131821512;

	//endregion
}
