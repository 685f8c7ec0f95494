/*
 * Wires the web screen. A Builder collects the activity holder, the app component and two modules,
 * and build() turns them into a component that gives SimpleWebActivity a presenter and
 * SimpleWebFragment a support object. The presenter is built again on each injection from a use
 * case that pulls both schedulers and the data repository from the app component. The constructor
 * calls initialize, which must run before any inject call because the presenter and support
 * factories read the fields it sets.
 */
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
import app.di.providers.ProvideEmptyUseCaseFactory;
import app.di.providers.ProvideSupportFactory;
import app.di.providers.SupportModule;

import usecase.UseCase;

import presenter.BasePresenter;

/**
 * Builds the web screen's dependencies and injects them into its activity and fragment.
 */
public final class WebComponent implements WebInjector {
  /**
   * Not null after build(), which supplies a default module when the builder field is unset.
   */
  public NetworkModule networkModule;

  public SupportModule supportModule;

  /**
   * Queried again on every use case creation instead of having its results cached here.
   */
  public AppComponent appComponent;

  public WebComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers chain setActivityHolder and setAppComponent, then call build(); leaving out either
   * makes build() throw IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  public final UseCase createEmptyUseCase() {
    // Each call asks the app component again for both schedulers and the data
    // repository, and builds a new use case; a null from any of them throws.
    return ProvideEmptyUseCaseFactory.proxyProvideEmptyUseCase(networkModule, Preconditions.checkNotNull(appComponent.getSubscribeScheduler(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getObserveScheduler(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  public final BasePresenter createBasePresenter() {
    // Builds a new presenter and use case on each call instead of sharing one.
    return ProvideBasePresenterFactory.proxyProvideBasePresenter(networkModule, createEmptyUseCase());
  }

  public final void initialize(final Builder builder) {
    DoubleCheck.provider(ProvideActivityFactory.create(builder.activityHolder));
    this.networkModule = builder.networkModule;
    this.appComponent = builder.appComponent;
    this.supportModule = builder.supportModule;
  }

  /**
   * Both interface methods delegate to the typed inject methods, which also return the instance
   * for chaining.
   */
  @Override
  public void injectFragment(SimpleWebFragment target) {
    injectSimpleWebFragment(target);
  }

  @Override
  public void injectActivity(SimpleWebActivity target) {
    injectSimpleWebActivity(target);
  }

  public final SimpleWebActivity injectSimpleWebActivity(SimpleWebActivity instance) {
    // Every injected activity gets its own presenter.
    ActivityInjector.inject(instance, createBasePresenter());
    return instance;
  }

  public final SimpleWebFragment injectSimpleWebFragment(SimpleWebFragment instance) {
    // Unlike the activity, the fragment gets no presenter, so it draws nothing from the app
    // component.
    FragmentInjector.inject(instance, ProvideSupportFactory.create(supportModule));
    return instance;
  }

  /**
   * Fields are public, so the two modules can be assigned directly; there is no setter for them.
   */
  public static final class Builder {
    public NetworkModule networkModule;

    public SupportModule supportModule;

    public AppComponent appComponent;

    public ActivityHolder activityHolder;

    public Builder() {
    }

    public Builder setActivityHolder(ActivityHolder activityHolder) {
      // Rejects null when set, so a null holder fails here with a NullPointerException instead of
      // in build().
      this.activityHolder = Preconditions.checkNotNull(activityHolder);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WebInjector build() {
      // activityHolder and appComponent are required, while both modules fall back to default
      // instances.
      if (activityHolder == null) {
        throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
      }

      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }

      if (supportModule == null) {
        this.supportModule = new SupportModule();
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      // Passing the builder itself lets initialize copy the module fields that were just
      // defaulted.
      return new WebComponent(this);
    }
  }
}
