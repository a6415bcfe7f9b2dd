/*
 * Carries the Application object so that providers such as ApplicationProvider can hand it out.
 */
package app.network.di;

import android.app.Application;

public class AppModule {
    public Application application;
    public AppModule(Application application) {
        this.application = application;
    }
}
