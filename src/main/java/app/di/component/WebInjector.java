/*
 * Injection entry points for the web screen, implemented by WebComponent and returned from its
 * builder.
 */
package app.di.component;

import com.lorvedor.app.feature.web.view.SimpleWebActivity;
import com.lorvedor.app.feature.web.view.SimpleWebFragment;

public interface WebInjector {
  void injectFragment(SimpleWebFragment target);

  void injectActivity(SimpleWebActivity target);
}
