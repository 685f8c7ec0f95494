/*
 * Holds five int constants named for text appearance styles, in the form of Android style resource
 * identifiers, and nothing else.
 */
package androidx.media;

public final class R$style {

	/**
	 * Each of these five values is inlined into referring code at compile time.
	 */
	public static final int TextAppearance_Compat_Notification_Info_Media = 2131886472;
	public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886474;
	public static final int TextAppearance_Compat_Notification_Media = 2131886475;
	public static final int TextAppearance_Compat_Notification_Time_Media = 2131886477;
	public static final int TextAppearance_Compat_Notification_Title_Media = 2131886479;
}
