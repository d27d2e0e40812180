/*
 * Runs app startup initializers named in a metadata bundle. discoverAndInitialize collects each
 * class whose metadata value equals the startup marker string and that implements Initializer,
 * then initializes every class collected. initializeComponent instantiates a class by reflection,
 * initializes its declared dependencies first, calls create with the application context and
 * caches the result per class. A shared in-progress set detects dependency cycles, and the single
 * process-wide instance is created lazily on first access.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import exceptions.StartupException;
import sections.SectionNames;
import com.dalnero.saht.R;

public final class AppInitializer {

    public static final Object lock = new Object();
    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile AppInitializer instance;

    public final Context appContext;
    public final HashSet discoveredInitializers;
    public final HashMap createdComponents;

    public AppInitializer(Context context) {
        // Only the application context is kept, so an activity context passed in is not held for
        // the life of this object.
        appContext = context.getApplicationContext();
        discoveredInitializers = new HashSet();
        createdComponents = new HashMap();
    }

    /**
     * The first caller's context creates the instance, and later calls ignore their context
     * argument.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(Bundle metadata) {
        // metadata entries whose value equals this string resource name an initializer class
        String startupMarker = appContext.getString(R.string.androidx_startup);
        // A null bundle does nothing: no initializers are discovered or run.
        if (metadata != null) {
            try {
                HashSet initializing = new HashSet();
                Iterator keys = metadata.keySet().iterator();

                while(true) {
                    while(keys.hasNext()) {
                        String key = (String)keys.next();
                        // Keys whose value is missing or different are skipped. A matching key
                        // must be a loadable class name, or the ClassNotFoundException ends
                        // discovery as a StartupException.
                        if (startupMarker.equals(metadata.getString(key, (String)null))) {
                            Class component = Class.forName(key);
                            // Matching classes that do not implement Initializer are ignored
                            // without error.
                            if (Initializer.class.isAssignableFrom(component)) {
                                discoveredInitializers.add(component);
                            }
                        }
                    }

                    // Runs every class discovered so far, including those from earlier calls,
                    // because the set is a field; classes already created just return their cached
                    // result.
                    Iterator discovered = discoveredInitializers.iterator();

                    while(discovered.hasNext()) {
                        Class initializerClass = (Class)discovered.next();
                        initializeComponent(initializerClass, initializing);
                    }
                    break;
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class<?> component, HashSet<Class<?>> initializing) {
        // When tracing is enabled, the section is named after the class's simple name as passed
        // through SectionNames.truncate.
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(SectionNames.truncate(component.getSimpleName()));
            }
            // If the class is already in the in-progress set, a dependency chain has led back to
            // it. For example, if A depends on B and B on A: initializing A adds A, recurses into
            // B, B recurses into A, and this check throws.
            if (initializing.contains(component)) {
                StringBuilder message = new StringBuilder();
                message.append("Cannot initialize ");
                message.append(component.getName());
                message.append(". Cycle detected.");
                throw new IllegalStateException(message.toString());
            }
        } catch (Throwable e) {
            Trace.endSection();
            throw e;
        }

        Object result;
        try {
            // A class that has already been created returns its cached result without being
            // instantiated again.
            if (createdComponents.containsKey(component)) {
                result = createdComponents.get(component);
            } else {
                // The class is marked in progress before its dependencies run, so any cycle
                // through it is caught by the check above.
                initializing.add(component);
                try {
                    // Requires a no-argument constructor. Any failure here, in a dependency or in
                    // create, is rethrown wrapped in a StartupException.
                    Object created = component.getDeclaredConstructor().newInstance();
                    Initializer initializer = (Initializer)created;
                    List dependencies = initializer.dependencies();
                    // Dependencies are initialized depth-first, in list order, before this class's
                    // create runs; those already created are skipped.
                    if (!dependencies.isEmpty()) {
                        Iterator dependencyIterator = dependencies.iterator();

                        while(dependencyIterator.hasNext()) {
                            Class dependency = (Class)dependencyIterator.next();
                            if (!createdComponents.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }

                    // The class leaves the in-progress set only after create returns, and its
                    // result is cached by class even when it is null.
                    result = initializer.create(appContext);
                    initializing.remove(component);
                    createdComponents.put(component, result);
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            }
        } catch (Throwable e) {
            Trace.endSection();
            throw e;
        }

        Trace.endSection();
        return result;
    }
}
