/*
 * Wires the app's object graph by hand for Hilt's Android runtime. AppComponent holds the three
 * app-wide providers and hands out an ActivityRetainedC, which hands out an ActivityC per call.
 * ActivityC's getHiltInternalFactoryFactory tells the default view-model factory which keys exist
 * and passes it a ViewModelC, whose map supplies the lambdas that construct each view model. Every
 * builder method ignores its input and returns the component itself, so build() needs no prior
 * calls. View models are made fresh per request, while preferences, billing and content come from
 * the shared providers.
 */
package base;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import api.WikipediaApi;
import app.preferences.PreferencesHandler;
import app.repository.ContentRepository;
import app.util.DateFactory;
import billing.BillingManager;
import cache.ContentCache;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import firebase.FirebaseHandling;
import inject.DoubleCheck;
import inject.Preconditions;
import pl.bravenor.spaceoddity.app.nav.NavigationComponentViewModel;
import pl.bravenor.spaceoddity.ui.mainactivity.MainActivity;
import pl.bravenor.spaceoddity.ui.mainactivity.MainActivityInjector;
import pl.bravenor.spaceoddity.ui.mainactivity.MainActivityViewModel;
import pl.bravenor.spaceoddity.ui.mainactivity.MainActivityViewModelKey;
import pl.bravenor.spaceoddity.ui.screens.viewmodels.MainScreenViewModel;
import pl.bravenor.spaceoddity.ui.screens.viewmodels.OnboardingScreenViewModel;
import pl.bravenor.spaceoddity.ui.screens.viewmodels.SplashScreenViewModel;

/**
 * The app-wide component, written by hand in the shape Hilt generates: it builds the
 * activity-retained component, which builds the activity component, whose view-model factory
 * builds view models through the view-model component. Each answers the entry points that Hilt's
 * managers and factories look up.
 */
final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * App-wide objects, each created on first use and then shared.
     */
    private final Provider<PreferencesHandler> preferencesHandlerProvider;
    private final Provider<BillingManager> billingManagerProvider;
    private final Provider<ContentRepository> contentRepositoryProvider;

    /**
     * Providers are only set up here; nothing is constructed until something first asks for it,
     * and the repository's cache, Firebase handler and API client are created together with it.
     */
    AppComponent(final Application application) {
        preferencesHandlerProvider = scoped(() -> new PreferencesHandler(application));
        billingManagerProvider = scoped(() -> new BillingManager(application));
        // The API client is built against baseUrl(), so a wiki.api.url property set before the
        // repository is first used redirects all its requests.
        contentRepositoryProvider = scoped(() -> new ContentRepository(new ContentCache(), new FirebaseHandling(),
                WikipediaApi.Companion.create(WikipediaApi.Companion.baseUrl())));
    }

    /**
     * All three app-wide providers go through this one wrapper, so they share whatever
     * first-use-then-reuse behaviour DoubleCheck.wrap gives.
     */
    private static <T> Provider<T> scoped(Provider<T> provider) {
        return DoubleCheck.wrap(provider);
    }

    /**
     * Keys are fully qualified class names, e.g. MainScreenViewModel under its package-qualified
     * name, which is what LazyClassKeyMap matches a Class against.
     */
    private static String keyOf(Class<? extends ViewModel> viewModelClass) {
        return Preconditions.checkNotNullFromProvides(viewModelClass.getName());
    }

    /**
     * The view models by class name, each built anew on request.
     */
    private Map<String, Provider<ViewModel>> viewModelProviders() {
        // A new map is built on every call: once for the key set in ActivityC and again on each
        // ViewModelC lookup. Each lambda constructs a new view model per get(), drawing the
        // app-wide dependencies from the shared providers.
        Map<String, Provider<ViewModel>> providers = new HashMap<>();
        // MainActivityViewModel's key comes from MainActivityViewModelKey rather than keyOf; it
        // has to equal the name the factory looks up for that class.
        providers.put(MainActivityViewModelKey.getViewModelKey(),
                () -> new MainActivityViewModel(billingManagerProvider.get(), preferencesHandlerProvider.get()));
        // Each MainScreenViewModel gets its own DateFactory, so its selected month and year start
        // at today and are not shared.
        providers.put(keyOf(MainScreenViewModel.class), () -> new MainScreenViewModel(billingManagerProvider.get(),
                contentRepositoryProvider.get(), new DateFactory(), preferencesHandlerProvider.get()));
        providers.put(keyOf(SplashScreenViewModel.class), () -> new SplashScreenViewModel(preferencesHandlerProvider.get()));
        providers.put(keyOf(OnboardingScreenViewModel.class), () -> new OnboardingScreenViewModel());
        providers.put(keyOf(NavigationComponentViewModel.class),
                () -> new NavigationComponentViewModel(preferencesHandlerProvider.get()));
        return providers;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new retained component on every call; nothing here keeps it.
        return new ActivityRetainedC();
    }

    /**
     * Lives as long as the activity's view models. Its builder inputs are not needed, so it is its
     * own builder.
     */
    private final class ActivityRetainedC implements ActivityRetainedComponent, ActivityRetainedComponentBuilder,
            GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Returned by getActivityRetainedLifecycle, so everything asking this retained component
         * sees the same lifecycle object.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        /**
         * The saved-state holder is dropped; nothing in this graph reads it.
         */
        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            return this;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new ActivityC per call; it holds no state, so all activities draw on the same
            // app-wide providers.
            return new ActivityC();
        }
    }

    /**
     * One per activity instance.
     */
    private final class ActivityC implements ActivityComponent, ActivityComponentBuilder, GeneratedComponent,
            MainActivityInjector, DefaultViewModelFactories.ActivityEntryPoint {
        /**
         * The activity is not kept; nothing in this component depends on it.
         */
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            return this;
        }

        @Override
        public ActivityComponent build() {
            return this;
        }

        /**
         * MainActivity has no injected fields; its view model comes from the default factory.
         */
        @Override
        public void inject(MainActivity activity) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds the key set from the same map the ViewModelC serves, so every class listed
            // there is one the factory accepts.
            Map<String, Boolean> keys = new HashMap<>();
            for (String key : viewModelProviders().keySet()) {
                keys.put(key, true);
            }
            // One ViewModelC is made per call; since its builder methods return itself, that
            // instance serves every view model made through this factory.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keys), new ViewModelC());
        }
    }

    /**
     * Built for each view model the factory creates.
     */
    private final class ViewModelC implements ViewModelComponent, ViewModelComponentBuilder, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * The SavedStateHandle and lifecycle are ignored, so no view model built here receives
         * either.
         */
        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return this;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // Rebuilds the provider map on each lookup and wraps it so Class keys resolve to the
            // class-name strings used above.
            return LazyClassKeyMap.of(viewModelProviders());
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Empty: no view model here takes assisted arguments.
            return Collections.emptyMap();
        }
    }
}
