package app.di.component;

import activity.ActivityInjector;

import com.lorvedor.app.feature.web.view.SimpleWebActivity;
import com.lorvedor.app.feature.web.view.SimpleWebFragment;

import fragment.FragmentInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.di.providers.ActivityHolder;
import app.di.providers.NetworkModule;
import app.di.providers.ProvideActivityFactory;
import app.di.providers.ProvideBasePresenterFactory;
import app.di.providers.ProvideChannelFactory;
import app.di.providers.ProvideSupportFactory;
import app.di.providers.SupportModule;

import usecase.UseCase;

import presenter.BasePresenter;

/**
 * Builds the web screen's dependencies and injects them into its activity and fragment.
 */
public final class WebComponent implements WebInjector {
  /**
   * Filled from the Builder in initialize; build() supplies defaults when modules are not set.
   */
  public NetworkModule webModule;

  public SupportModule fragmentModule;

  public AppComponent appComponent;

  public WebComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final UseCase createWebService() {
    // Each call asks the app component again for both schedulers and the data
    // repository, and builds a new use case; a null from any of them throws.
    return ProvideChannelFactory.proxyProvideChannel(webModule, Preconditions.checkNotNull(appComponent.getSubscribeScheduler(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getObserveScheduler(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  public final BasePresenter createWebRepository() {
    // Builds a new repository and use case on each call instead of sharing one.
    return ProvideBasePresenterFactory.proxyProvideBasePresenter(webModule, createWebService());
  }

  public final void initialize(final Builder builder) {
    // The activity factory is only checked here; the result is not stored.
    DoubleCheck.provider(ProvideActivityFactory.create(builder.appModule));
    this.webModule = builder.webModule;
    this.appComponent = builder.appComponent;
    this.fragmentModule = builder.fragmentModule;
  }

  @Override
  public void injectFragment(SimpleWebFragment target) {
    injectSimpleWebFragment(target);
  }

  @Override
  public void injectActivity(SimpleWebActivity target) {
    injectSimpleWebActivity(target);
  }

  public final SimpleWebActivity injectSimpleWebActivity(SimpleWebActivity instance) {
    // Every injected activity gets its own repository.
    ActivityInjector.inject(instance, createWebRepository());
    return instance;
  }

  public final SimpleWebFragment injectSimpleWebFragment(SimpleWebFragment instance) {
    FragmentInjector.inject(instance, ProvideSupportFactory.create(fragmentModule));
    return instance;
  }

  public static final class Builder {
    public NetworkModule webModule;

    public SupportModule fragmentModule;

    public AppComponent appComponent;

    public ActivityHolder appModule;

    public Builder() {
    }

    public Builder setAppModule(ActivityHolder appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WebInjector build() {
      // appModule and appComponent are required, while both modules fall back to default
      // instances.
      if (appModule == null) {
        throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
      }

      if (webModule == null) {
        this.webModule = new NetworkModule();
      }

      if (fragmentModule == null) {
        this.fragmentModule = new SupportModule();
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new WebComponent(this);
    }
  }
}
