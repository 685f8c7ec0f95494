/*
 * Holds three int constants named for colors, in the form Android uses for color resource
 * identifiers.
 */
package androidx.media;

public final class R$color {

	public static final int notification_material_background_media_default_color = 2131099894;
	public static final int primary_text_default_material_dark = 2131099900;
	public static final int secondary_text_default_material_dark = 2131099908;
}
