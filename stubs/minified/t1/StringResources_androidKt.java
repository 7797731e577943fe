// Compile-only signature stub: t1.StringResources_androidKt stands for androidx.compose.ui.res.StringResources_androidKt; build input only, never on the run-time class path.
package t1;

public final class StringResources_androidKt {
    public static String stringResource(int id, androidx.compose.runtime.Composer composer, int changed) {
        throw null;
    }
}
