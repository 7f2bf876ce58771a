package com.dormetro.vussan.dormetro;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test host: lifecycle keeps one AndroidViewModelFactory per process, bound to the first
 * Application. On a device that is the only one; under Robolectric every test has its own, so
 * each call here binds a factory to the application asked for. Registered in robolectric.properties.
 */
@Implements(className = "androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory$Companion")
public class ShadowViewModelFactoryCompanion {

    @Implementation
    public ViewModelProvider.AndroidViewModelFactory getInstance(Application application) {
        // A new factory on every call, never cached, so no test gets a factory bound to an earlier
        // test's Application.
        return new ViewModelProvider.AndroidViewModelFactory(application);
    }
}
