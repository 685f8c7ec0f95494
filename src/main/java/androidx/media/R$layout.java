/*
 * Lists nine int constants named for notification layouts, in the form of Android layout resource
 * identifiers, with no behaviour of its own.
 */
package androidx.media;

public final class R$layout {

	/**
	 * The nine values here are all distinct, and like every constant field in these classes they
	 * are inlined into referring code when it is compiled.
	 */
	public static final int notification_media_action = 2131493020;
	public static final int notification_media_cancel_action = 2131493021;
	public static final int notification_template_big_media = 2131493022;
	public static final int notification_template_big_media_custom = 2131493023;
	public static final int notification_template_big_media_narrow = 2131493024;
	public static final int notification_template_big_media_narrow_custom = 2131493025;
	public static final int notification_template_lines_media = 2131493028;
	public static final int notification_template_media = 2131493029;
	public static final int notification_template_media_custom = 2131493030;
}
