/*
 * Maps view names to fixed int identifiers in the form of Android resource ids. It has no methods
 * or state, and each value is a constant that other code reads.
 */
package androidx.media;

public final class R$id {

	/**
	 * Each field is static final with a constant initializer, so Java copies the number into any
	 * class that refers to it at compile time, and a changed value means rebuilding those classes.
	 */
	public static final int action0 = 2131296304;
	public static final int action_divider = 2131296317;
	public static final int cancel_action = 2131296412;
	public static final int chronometer = 2131296429;
	public static final int end_padder = 2131296510;
	public static final int icon = 2131296548;
	public static final int info = 2131296571;
	public static final int line1 = 2131296587;
	public static final int line3 = 2131296588;
	public static final int media_actions = 2131296615;
	public static final int media_controller_compat_view_tag = 2131296616;
	public static final int notification_main_column = 2131296677;
	public static final int notification_main_column_container = 2131296678;
	public static final int right_side = 2131296722;
	public static final int status_bar_latest_event_content = 2131296797;
	public static final int text = 2131296825;
	public static final int text2 = 2131296826;
	public static final int time = 2131296844;
	public static final int title = 2131296846;
}
