// Compile-only signature stub: u.ColumnKt stands for androidx.compose.foundation.layout.ColumnKt; build input only, never on the run-time class path.
package u;

public final class ColumnKt {
    public static o1.MeasurePolicy columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, androidx.compose.ui.Alignment.Horizontal horizontalAlignment, androidx.compose.runtime.Composer composer, int changed) {
        throw null;
    }
}
