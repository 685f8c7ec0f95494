/*
 * Builds the more-apps presenter on demand: each injectMoreFragment call creates a new presenter
 * along with two new use cases, request and retry request, all made through the request module
 * from dependencies taken off the AppComponent. The Builder must get an AppComponent and an
 * ActivityHolder before build, and the request module is always a default one it creates itself.
 */
package di;

import com.lorvedor.app.feature.more.view.more.MoreActivity;
import com.lorvedor.app.feature.more.view.more.MoreFragment;

import app.contract.MorePresenter;
import app.di.component.AppComponent;
import app.di.providers.ActivityHolder;
import app.di.providers.ProvideRequestFactory;
import app.di.providers.ProvideRetryRequestFactory;
import app.di.providers.ProvideMorePresenterFactory;
import app.di.providers.RequestModule;
import dagger.internal.Preconditions;
import usecase.UseCase;

/**
 * Component for the more-apps screen, in the style of DaggerMainComponent: the use cases read
 * their schedulers and the more-apps repository from the AppComponent on every call.
 */
public final class DaggerMoreComponent implements MoreComponent {
    private AppComponent appComponent;
    private RequestModule requestModule;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerMoreComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.requestModule = builder.requestModule;
    }

    /**
     * checkNotNull throws a NullPointerException with its message if the AppComponent hands back
     * null for any of the three dependencies.
     */
    private UseCase request() {
        return ProvideRequestFactory.create(
                requestModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getMoreRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes the same three dependencies as request; only the factory differs.
     */
    private UseCase retryRequest() {
        return ProvideRetryRequestFactory.create(
                requestModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getMoreRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private MorePresenter morePresenter() {
        // Passes request before retryRequest, in the factory's parameter order.
        return ProvideMorePresenterFactory.create(requestModule, request(), retryRequest());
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
        // A fresh presenter on each injection, so two fragments never share one.
        target.presenter = morePresenter();
    }

    public static final class Builder {
        /**
         * Has no setter, so build always fills it with a new RequestModule.
         */
        private RequestModule requestModule;

        /**
         * Required by build but never copied into the component.
         */
        private ActivityHolder activityHolder;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityHolder(ActivityHolder activityHolder) {
            this.activityHolder = Preconditions.checkNotNull(activityHolder);
            return this;
        }

        /**
         * ActivityHolder is checked before AppComponent, so with neither set the error names
         * ActivityHolder.
         */
        public MoreComponent build() {
            if (activityHolder == null) {
                throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
            }
            if (this.requestModule == null) {
                this.requestModule = new RequestModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMoreComponent(this);
        }
    }
}
