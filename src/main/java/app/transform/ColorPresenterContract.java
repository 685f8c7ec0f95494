package app.transform;

import com.lorvedor.app.model.ColorModel;

import mvp.MvpPresenter;

import view.ColorView;

/**
 * A presenter contract bound to ColorView: it adds, removes, loads and saves the colors.
 */
public interface ColorPresenterContract extends MvpPresenter<ColorView> {
  void saveColors();

  void loadColors();

  void removeColor(ColorModel color);

  /**
   * Takes the raw int colour; removeColor takes the stored ColorModel instead.
   */
  void addColor(int color);
}
