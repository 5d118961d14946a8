/*
 * Application entry point: onCreate stores the running instance in a static field, builds the
 * Dagger AppComponent from AppModule and HttpModule, then runs GlobalParams.init and registers an
 * Android log adapter for Logger.
 */
package com.belvivia.www.belvivia;

import android.app.Application;

import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.di.component.AppComponent;
import com.belvivia.www.belvivia.di.component.DaggerAppComponent;
import com.belvivia.www.belvivia.di.module.AppModule;
import com.belvivia.www.belvivia.di.module.HttpModule;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class MyApplication extends Application {

    private static MyApplication sInstance;
    private AppComponent mAppComponent;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
        GlobalParams.init();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * Null until onCreate has built the component.
     */
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
