// Compile-only signature stub: q1.ComposeUiNode stands for androidx.compose.ui.node.ComposeUiNode; build input only, never on the run-time class path.
package q1;

public interface ComposeUiNode {
    Companion Companion = null;

    final class Companion {
        public kotlin.jvm.functions.Function0 getConstructor() {
            throw null;
        }

        public kotlin.jvm.functions.Function2 getSetMeasurePolicy() {
            throw null;
        }

        public kotlin.jvm.functions.Function2 getSetDensity() {
            throw null;
        }

        public kotlin.jvm.functions.Function2 getSetLayoutDirection() {
            throw null;
        }

        public kotlin.jvm.functions.Function2 getSetViewConfiguration() {
            throw null;
        }
    }
}
