/*
 * Holds int constants that name view resources, for use with Android calls that take a view id,
 * for example View.findViewById(int). There is no behaviour and no shared state: each field is a
 * static final int set from a literal, and the compiler inlines it into every class that reads it.
 * A changed value therefore reaches callers only once they are recompiled. Several names also
 * appear in StringIds, but with other values.
 */
package app.resources;

/**
 * References to view resource ids.
 */
public final class ViewIds {

	//region view id constants

	public static final int action0 = 2131361878;

	/**
	 * From action0 down to wrap_content the values rise steadily, from 2131361878 to 2131364261.
	 * The highest value still fits in an int, since it is below 2147483647.
	 */
	public static final int action_bar = 2131361881;

	public static final int action_bar_activity_content = 2131361882;

	public static final int action_bar_container = 2131361883;

	public static final int action_bar_root = 2131361884;

	public static final int action_bar_spinner = 2131361885;

	public static final int action_bar_subtitle = 2131361886;

	public static final int action_bar_title = 2131361887;

	public static final int action_container = 2131361889;

	public static final int action_context_bar = 2131361890;

	public static final int action_divider = 2131361891;

	public static final int action_image = 2131361892;

	public static final int action_menu_divider = 2131361893;

	public static final int action_menu_presenter = 2131361894;

	public static final int action_mode_bar = 2131361895;

	public static final int action_mode_bar_stub = 2131361896;

	public static final int action_mode_close_button = 2131361897;

	public static final int action_text = 2131361898;

	public static final int actions = 2131361899;

	public static final int activity_chooser_view_content = 2131361900;

	/**
	 * Gaps such as the one from 2131361901 here to 2131361908 for alertTitle carry no meaning,
	 * because no code here depends on adjacent values.
	 */
	public static final int add = 2131361901;

	public static final int alertTitle = 2131361908;

	public static final int async = 2131361923;

	public static final int blocking = 2131361952;

	public static final int bottom = 2131361955;

	public static final int buttonPanel = 2131361987;

	public static final int cancel_action = 2131362017;

	public static final int checkbox = 2131362049;

	public static final int chronometer = 2131362059;

	public static final int contentPanel = 2131362090;

	public static final int custom = 2131362107;

	public static final int customPanel = 2131362108;

	public static final int decor_content_parent = 2131362130;

	public static final int default_activity_button = 2131362131;

	public static final int edit_query = 2131362246;

	public static final int end = 2131362272;

	public static final int end_padder = 2131362274;

	public static final int expand_activities_button = 2131362286;

	public static final int expanded_menu = 2131362290;

	public static final int forever = 2131362313;

	public static final int home = 2131362377;

	public static final int icon = 2131362391;

	public static final int icon_group = 2131362392;

	public static final int info = 2131362635;

	public static final int italic = 2131362642;

	public static final int left = 2131362957;

	public static final int line1 = 2131362960;

	public static final int line3 = 2131362961;

	public static final int listMode = 2131362980;

	public static final int list_item = 2131362981;

	public static final int media_actions = 2131363038;

	public static final int message = 2131363040;

	public static final int multiply = 2131363078;

	public static final int none = 2131363099;

	public static final int normal = 2131363100;

	public static final int notification_background = 2131363102;

	public static final int notification_main_column = 2131363103;

	public static final int notification_main_column_container = 2131363104;

	public static final int parentPanel = 2131363137;

	public static final int progress_circular = 2131363172;

	public static final int progress_horizontal = 2131363173;

	public static final int radio = 2131363181;

	public static final int right = 2131363296;

	public static final int right_icon = 2131363298;

	public static final int right_side = 2131363299;

	public static final int screen = 2131363340;

	public static final int scrollIndicatorDown = 2131363344;

	public static final int scrollIndicatorUp = 2131363345;

	public static final int scrollView = 2131363347;

	public static final int search_badge = 2131363353;

	public static final int search_bar = 2131363354;

	public static final int search_button = 2131363355;

	public static final int search_close_btn = 2131363356;

	public static final int search_edit_frame = 2131363357;

	public static final int search_go_btn = 2131363358;

	public static final int search_mag_icon = 2131363360;

	public static final int search_plate = 2131363361;

	public static final int search_src_text = 2131363363;

	public static final int search_voice_btn = 2131363365;

	public static final int select_dialog_listview = 2131363373;

	public static final int shortcut = 2131363393;

	public static final int spacer = 2131363413;

	public static final int split_action_bar = 2131363433;

	public static final int src_atop = 2131363437;

	public static final int src_in = 2131363438;

	public static final int src_over = 2131363439;

	public static final int start = 2131363441;

	public static final int status_bar_latest_event_content = 2131363449;

	public static final int submenuarrow = 2131363454;

	public static final int submit_area = 2131363455;

	public static final int tabMode = 2131363473;

	public static final int tag_transition_group = 2131363486;

	public static final int text = 2131363496;

	public static final int text2 = 2131363497;

	public static final int textSpacerNoButtons = 2131363621;

	public static final int textSpacerNoTitle = 2131363622;

	public static final int time = 2131363927;

	public static final int title = 2131363932;

	public static final int titleDividerNoCustom = 2131363933;

	public static final int title_template = 2131363935;

	public static final int top = 2131363961;

	public static final int topPanel = 2131363962;

	/**
	 * This name is singular, while StringIds has total_cases and this class has its own
	 * total_cases further down. The three are separate ids and cannot replace one another.
	 */
	public static final int txt_total_case = 2131364175;

	public static final int uniform = 2131364189;

	public static final int up = 2131364191;

	public static final int wrap_content = 2131364261;

	/**
	 * From here on the values no longer ascend: 2131362077 follows 2131364261 and falls back into
	 * the earlier range. To find a field, search for its name or its number rather than its
	 * position.
	 */
	public static final int compassView = 2131362077;

	/**
	 * Two separate fields whose names differ by one letter, holding 2131362097 and 2131362098.
	 * Renaming or merging them changes which id existing callers receive.
	 */
	public static final int covid_striip = 2131362097;

	public static final int covid_strip = 2131362098;

	/**
	 * The title's value, 2131362103, is one above the subtitle's, 2131362102, even though the
	 * title is declared first. Declaration order says nothing about the values.
	 */
	public static final int covid_strip_title = 2131362103;

	public static final int covid_strip_subtitle = 2131362102;

	public static final int container = 2131362088;

	public static final int event_view = 2131362284;

	public static final int floor_controller = 2131362312;

	public static final int image = 2131362397;

	public static final int info_window_label = 2131362637;

	public static final int infowindow_description = 2131362638;

	public static final int infowindow_title = 2131362639;

	public static final int layout_total_cases = 2131362936;

	public static final int layout_total_death = 2131362937;

	public static final int layout_total_recover = 2131362938;

	public static final int logoView = 2131362988;

	public static final int markerViewContainer = 2131362998;

	public static final int splash_view = 2131363431;

	public static final int description = 2131362135;

	public static final int remarks = 2131363283;

	public static final int source = 2131363409;

	/**
	 * At 2131363963 this differs from StringIds.total_cases, 2131821512. Both are int, so passing
	 * one where the other belongs compiles without error.
	 */
	public static final int total_cases = 2131363963;

	/**
	 * Declared before total_death, yet its value, 2131363965, is one higher than total_death's,
	 * 2131363964.
	 */
	public static final int total_recovered = 2131363965;

	public static final int total_death = 2131363964;

	/**
	 * These four ids, from 2131362280 to 2131362997, are scattered in value even though they are
	 * declared side by side.
	 */
	public static final int error_text_view = 2131362280;

	public static final int loading_map_text_view = 2131362986;

	public static final int map_loading_issue_layout = 2131362995;

	public static final int map_retry_button = 2131362997;

	/**
	 * Its value, 2131361888, lies between action_bar_title (2131361887) and action_container
	 * (2131361889), even though it is declared near the end.
	 */
	public static final int action_button = 2131361888;

	/**
	 * With covid_strip_map_link (2131362100) and covid_strip_sub_subtitle (2131362101), these fill
	 * the values from 2131362097 for covid_striip to 2131362103 for covid_strip_title with no
	 * gaps. Callers should still name each id rather than count from one to the next.
	 */
	public static final int covid_strip_district_name = 2131362099;

	public static final int covid_strip_map_link = 2131362100;

	public static final int covid_strip_sub_subtitle = 2131362101;

	//endregion
}
