package app.transform;

import com.lorvedor.app.model.TransformerItem;

import mvp.MvpPresenter;

import java.util.List;

import view.SettingView;

/**
 * A presenter contract bound to SettingView: it loads the option lists, the setting and the
 * colors, and sets and saves each setting value.
 */
public interface SettingPresenterContract extends MvpPresenter<SettingView> {
  void setTimeOut(int timeOut);

  void saveSettings();

  void loadSetting();

  void loadOptions();

  void loadColors();

  void setAnimation(TransformerItem item);

  /**
   * These lists hold the values the matching setters accept, as setDisplayMode states for its own.
   */
  List<Integer> getDisplayModeValues();

  List<Integer> getColumnValues();

  List<Integer> getTimeValues();

  /**
   * The argument is a value from the list returned by getDisplayModeValues.
   */
  void setDisplayMode(int displayMode);

  void setShowTip(boolean showTip);

  void setColumn(int column);

  void setEnableChangeBackground(boolean enabled);
}
