package app.transform;

import com.lorvedor.app.model.ColorModel;

import mvp.MvpPresenter;

import view.ColorView;

/**
 * A presenter contract bound to ColorView; showColorIndex selects a color by position.
 */
public interface ColorPresenter extends MvpPresenter<ColorView> {
  void showLoading();

  void hideLoading();

  void showColor(ColorModel color);

  void showColorIndex(int index);
}
