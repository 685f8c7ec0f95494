/*
 * Declares seventeen inject methods, one for each activity, fragment and dialog of the feature
 * screens, each typed to its concrete target. Every method returns void, so the only effect is the
 * state written into the target, and it must run before the screen reads those fields. Adding a
 * new screen needs its own method here.
 */
package app.di.component;

import com.lorvedor.app.feature.about.view.AboutFragment;
import com.lorvedor.app.feature.init.view.SplashActivity;
import com.lorvedor.app.feature.init.view.SplashFragment;
import com.lorvedor.app.feature.more.view.dialog.MoreDialog;
import com.lorvedor.app.feature.more.view.dialog.MoreFullFragment;
import com.lorvedor.app.feature.post.view.create.CreatePostFragment;
import com.lorvedor.app.feature.record.view.list.ListRecordFragment;
import com.lorvedor.app.feature.setting.view.ColorActivity;
import com.lorvedor.app.feature.setting.view.SettingActivity;
import com.lorvedor.app.feature.setting.view.color.ColorFragment;
import com.lorvedor.app.feature.setting.view.setting.SettingFragment;
import com.lorvedor.app.feature.tip.view.dialog.TipDialog;
import com.lorvedor.app.feature.tip.view.list.ListTipFragment;
import com.lorvedor.app.feature.tip.view.list.TipActivity;
import com.lorvedor.app.feature.whitenoise.view.home.HomeActivity;
import com.lorvedor.app.feature.whitenoise.view.list.RelaxFragment;
import com.lorvedor.app.feature.whitenoise.view.whitenoise.WhiteNoiseFragment;

public interface ViewInjector {
  void injectSplashActivity(SplashActivity target);

  void injectSplashFragment(SplashFragment target);

  void injectListTipFragment(ListTipFragment target);

  void injectWhiteNoiseFragment(WhiteNoiseFragment target);

  void injectColorFragment(ColorFragment target);

  void injectSettingFragment(SettingFragment target);

  void injectRelaxFragment(RelaxFragment target);

  void injectCreatePostFragment(CreatePostFragment target);

  void injectListRecordFragment(ListRecordFragment target);

  /**
   * Activities that host fragments listed above, such as TipActivity and ListTipFragment, have
   * their own methods, separate from those fragments.
   */
  void injectTipActivity(TipActivity target);

  void injectHomeActivity(HomeActivity target);

  void injectColorActivity(ColorActivity target);

  void injectSettingActivity(SettingActivity target);

  void injectAboutFragment(AboutFragment target);

  void injectMoreFullFragment(MoreFullFragment target);

  void injectTipDialog(TipDialog target);

  void injectMoreDialog(MoreDialog target);
}
