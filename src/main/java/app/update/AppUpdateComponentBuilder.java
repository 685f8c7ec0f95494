/*
 * Collects the AppModule and builds an AppUpdateComponent from it. setModule must run before
 * build, which passes the module and its class to j1_2.b first.
 */
package app.update;

import ya.j1_2;

public final class AppUpdateComponentBuilder {
    public AppModule module;
    public final AppUpdateComponent build() {
        j1_2.b(this.module, AppModule.class);
        return new AppUpdateComponent(this.module, null);
    }
    public AppUpdateComponentBuilder(AppUpdateComponentBuilderAccess access) {
    }
    public final AppUpdateComponentBuilder setModule(AppModule appModule) {
        this.module = appModule;
        return this;
    }
}
