/*
 * Declares what the application-wide component exposes: the context, two schedulers and three
 * repositories as provision methods, plus four inject methods that fill fields of services and the
 * base activity. WebComponent reads the schedulers and data repository through it.
 */
package app.di.component;

import android.content.Context;

import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.app.feature.media.MediaService;
import com.lorvedor.app.feature.media.RecordService;
import com.lorvedor.app.feature.notification.AlarmService;

import app.data.repository.DataRepository;
import app.data.repository.MoreRepository;
import app.data.repository.TipRepository;

import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;

public interface AppComponent {
  // provisions
  Context getContext();

  SubscribeScheduler getSubscribeScheduler();

  ObserveScheduler getObserveScheduler();

  TipRepository getTipRepository();

  DataRepository getDataRepository();

  MoreRepository getMoreRepository();

  void injectAlarmService(AlarmService target);

  void injectRecordService(RecordService target);

  void injectMediaService(MediaService target);

  void injectBaseActivity(BaseActivity target);
}
