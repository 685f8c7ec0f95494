package com.mikepenz.meteocons_typeface_library;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Stand-in for the Iconics meteocons typeface pack (not served): a small set of weather icons
 * mapped to symbol characters of the font in assets/fonts/meteocons.ttf, a copy of DejaVu
 * Sans.
 */
public class Meteoconcs implements ITypeface {

    private static final String FONT_ASSET = "fonts/meteocons.ttf";
    private static Typeface typeface;
    private static HashMap<String, Character> characters;

    @Override
    public IIcon getIcon(String key) {
        return Icon.valueOf(key);
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        if (characters == null) {
            HashMap<String, Character> map = new HashMap<>();
            for (Icon icon : Icon.values()) {
                map.put(icon.name(), icon.character);
            }
            characters = map;
        }
        return characters;
    }

    @Override
    public String getMappingPrefix() {
        return "met";
    }

    @Override
    public String getFontName() {
        return "Meteocons";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getIconCount() {
        return Icon.values().length;
    }

    @Override
    public Collection<String> getIcons() {
        return new ArrayList<>(getCharacters().keySet());
    }

    @Override
    public String getAuthor() {
        return "DejaVu fonts";
    }

    @Override
    public String getUrl() {
        return "https://dejavu-fonts.github.io/";
    }

    @Override
    public String getDescription() {
        return "Weather symbols of DejaVu Sans";
    }

    @Override
    public String getLicense() {
        return "DejaVu Fonts License";
    }

    @Override
    public String getLicenseUrl() {
        return "https://dejavu-fonts.github.io/License.html";
    }

    @Override
    public Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), FONT_ASSET);
        }
        return typeface;
    }

    public enum Icon implements IIcon {
        met_sun('\u2600'),
        met_cloud('\u2601'),
        met_umbrella('\u2602'),
        met_rain('\u2614'),
        met_snow('\u2744'),
        met_snowflake('\u2745'),
        met_lightning('\u26a1'),
        met_storm('\u21af'),
        met_fog('\u2248'),
        met_wind('\u219d'),
        met_moon('\u263e'),
        met_stars('\u2605'),
        met_sun_light('\u263c'),
        met_hot('\u2668'),
        met_celsius('\u2103'),
        met_fahrenheit('\u2109');

        private static ITypeface font;
        final char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            return "{" + name() + "}";
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public ITypeface getTypeface() {
            if (font == null) {
                font = new Meteoconcs();
            }
            return font;
        }
    }
}
