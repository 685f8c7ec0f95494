package view;

import com.lorvedor.app.model.ColorModel;

import java.util.List;

/**
 * The colour list screen as its presenter drives it.
 */
public interface ColorView {
    void showColors(List<ColorModel> colors);

    /**
     * The outcome arrives only as a flag; this view has no error text.
     */
    void showSaveResult(boolean result);
}
