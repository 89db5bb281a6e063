/*
 * Application entry point: on process start it builds the dependency graph from an AppModule
 * holding this Application and plants a debug logging tree for Timber.
 */
package com.zalrador.comedychampion;

import android.app.Application;

import com.zalrador.comedychampion.di.AppComponent;
import com.zalrador.comedychampion.di.DaggerAppComponent;
import com.zalrador.comedychampion.di.module.AppModule;

import timber.log.Timber;

/**
 * Builds the Dagger component once per process start. Callers read it both as the static field
 * and through the static getter.
 */
public class ComedyChampionApp extends Application {

    /**
     * Null until onCreate assigns it, so any code that reads it before then gets null.
     */
    public static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        Timber.plant(new Timber.DebugTree());
    }
}
