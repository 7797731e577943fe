/*
 * Zero-argument function that supplies the creation extras for a view model lookup. It returns the
 * producer's result when a producer is given and that result is non-null. In every other case it
 * returns the activity's default extras.
 */
package pl.bravenor.spaceoddity.ui.mainactivity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * May be null; MainActivity passes null, so there the default extras are always used.
     */
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(final Function0 extrasProducer, final ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        // Falls back to the activity's default extras when there is no producer or it yields null
        if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
            extras = this.activity.getDefaultViewModelCreationExtras();
        }
        return extras;
    }
}
