// Compile-only signature stub: j0.w1_2 stands for androidx.compose.runtime.SnapshotStateKt; build input only, never on the run-time class path.
package j0;

public final class w1_2 {
    public static androidx.compose.runtime.MutableState g(Object value, androidx.compose.runtime.SnapshotMutationPolicy policy, int mask, Object marker) {
        throw null;
    }
}
