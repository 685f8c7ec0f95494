package view;

import android.content.Context;

import com.lorvedor.app.model.ColorModel;
import com.lorvedor.app.model.TransformerItem;

import java.util.List;

/**
 * The settings screen as its presenter drives it: option lists, the selected entries, the colour
 * preview and the save result.
 */
public interface SettingView {
    Context getContext();

    void showTimes(List<String> times);

    void showModes(List<String> modes);

    void showColumns(List<String> columns);

    void showAnimations(List<TransformerItem> transformers);

    void setEnabledChecked(boolean checked);

    /**
     * Each position picks an entry of the list given to the matching show method. For example,
     * setTimePosition(0) selects the first entry of showTimes.
     */
    void setTimePosition(int position);

    void setModePosition(int position);

    void setColumnPosition(int position);

    void setAnimationPosition(int position);

    void setShowTip(boolean checked);

    void showColors(List<ColorModel> colors);

    void showSaveResult(boolean result);

    void showError(String message);
}
