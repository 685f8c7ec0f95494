package com.mikepenz.weather_icons_typeface_library;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Stand-in for the Iconics weather-icons typeface pack (not served): a small set of weather icons
 * mapped to symbol characters of the font in assets/fonts/weather-icons.ttf, a copy of DejaVu
 * Sans.
 */
public class WeatherIcons implements ITypeface {

    private static final String FONT_ASSET = "fonts/weather-icons.ttf";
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
        return "wic";
    }

    @Override
    public String getFontName() {
        return "Weather Icons";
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
        wic_day_sunny('\u2600'),
        wic_cloud('\u2601'),
        wic_umbrella('\u2602'),
        wic_rain('\u2614'),
        wic_snowflake_cold('\u2744'),
        wic_snow('\u2745'),
        wic_sleet('\u2746'),
        wic_lightning('\u26a1'),
        wic_thunderstorm('\u21af'),
        wic_fog('\u2248'),
        wic_strong_wind('\u219d'),
        wic_hot('\u2668'),
        wic_meteor('\u2604'),
        wic_stars('\u2605'),
        wic_night_clear('\u263e'),
        wic_moon_waxing_crescent('\u263d'),
        wic_moon_new('\u25cf'),
        wic_moon_full('\u25cb'),
        wic_moon_first_quarter('\u25d0'),
        wic_moon_third_quarter('\u25d1'),
        wic_celsius('\u2103'),
        wic_fahrenheit('\u2109'),
        wic_direction_up('\u2191'),
        wic_direction_down('\u2193');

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
                font = new WeatherIcons();
            }
            return font;
        }
    }
}
