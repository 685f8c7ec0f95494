package app.transform;

import com.lorvedor.app.model.TransformerItem;

import mvp.MvpPresenter;

import java.util.List;

import view.SettingView;

/**
 * Despite its name, this is a presenter bound to SettingView that tracks every, pending and
 * selected transformer index.
 */
public interface TransformerView extends MvpPresenter<SettingView> {
  void setCount(int count);

  void saveSettings();

  void hideLoading();

  void showEmpty();

  void showRetry();

  void showTransformer(TransformerItem item);

  List<Integer> getAllIndices();

  List<Integer> getPendingIndices();

  List<Integer> getSelectedIndices();

  /**
   * The argument is an index into the list returned by getAllIndices.
   */
  void selectTransformer(int transformerIndex);

  void setLooping(boolean looping);

  void setPosition(int pos);

  void setEnabled(boolean enabled);
}
