package app.transform;

import com.lorvedor.app.model.ColorModel;

import mvp.MvpPresenter;

import view.ColorView;

/**
 * A presenter contract bound to ColorView; showColorIndex adds a color value, showColor removes a
 * color, showError loads the colors and showLoading saves them.
 */
public interface ColorView2 extends MvpPresenter<ColorView> {
  void showLoading();

  void showError();

  void showColor(ColorModel color);

  void showColorIndex(int index);
}
