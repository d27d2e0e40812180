package com.dalnero.saht.common.di;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import app.di.SingletonComponentImpl;
import app.di.SingletonEntryPoint;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.paperdb.Paper;

/**
 * The application: holds the singleton component (app/di) that every activity, fragment, service
 * and view model component hangs off, opens Paper storage and restores the saved dark mode.
 */
public class MyApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new SingletonComponentImpl(new ApplicationContextModule(MyApplication.this));
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
        Paper.init(this);
        // The dark mode that the amoled theme turns on (customization, backups) holds across starts.
        if (Boolean.TRUE.equals(Paper.book().read("pref_dark_mode", Boolean.FALSE))) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            SingletonEntryPoint entryPoint = UnsafeCasts.unsafeCast(generatedComponent());
            entryPoint.getClass();
        }
    }
}
