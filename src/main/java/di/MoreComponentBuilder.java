package di;

import com.lorvedor.app.feature.more.view.more.MoreActivity;
import com.lorvedor.app.feature.more.view.more.MoreFragment;

import app.contract.SoundRouterImpl;
import app.di.component.AppComponent;
import app.di.providers.ActivityHolder;
import app.di.providers.ProvideRequestFactory;
import app.di.providers.ProvideRetryRequestFactory;
import app.di.providers.ProvideSoundSplitterFactory;
import app.di.providers.RequestModule;
import dagger.internal.Preconditions;
import usecase.UseCase;

/**
 * Kept copy of a generated component for the more-apps screen, in the style of
 * DaggerMainComponent: the use cases read their schedulers and the more-apps repository from the
 * AppComponent on every call.
 */
public final class MoreComponentBuilder implements MoreComponent {
    private AppComponent mainComponent;
    private RequestModule dataModule;

    public static Builder builder() {
        return new Builder();
    }

    private MoreComponentBuilder(Builder builder) {
        this.mainComponent = builder.mainComponent;
        this.dataModule = builder.dataModule;
    }

    private UseCase request() {
        return ProvideRequestFactory.create(
                dataModule,
                Preconditions.checkNotNull(mainComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getMoreRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase retryRequest() {
        return ProvideRetryRequestFactory.create(
                dataModule,
                Preconditions.checkNotNull(mainComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getMoreRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private SoundRouterImpl morePresenter() {
        return ProvideSoundSplitterFactory.create(dataModule, request(), retryRequest());
    }

    /**
     * Nothing to set: BaseActivity.injectDependencies has already given the activity its base
     * presenter.
     */
    @Override
    public void injectMoreActivity(MoreActivity target) {
    }

    @Override
    public void injectMoreFragment(MoreFragment target) {
        target.presenter = morePresenter();
    }

    public static final class Builder {
        private RequestModule dataModule;

        private ActivityHolder appModule;

        private AppComponent mainComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public Builder dialogHelper(ActivityHolder appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public MoreComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
            }
            if (this.dataModule == null) {
                this.dataModule = new RequestModule();
            }
            if (mainComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MoreComponentBuilder(this);
        }
    }
}
