// Compile-only signature stub: q1.ComposeUiNode stands for androidx.compose.ui.node.ComposeUiNode; build input only, never on the run-time class path.
package q1;

public interface ComposeUiNode {
    Companion Companion = null;

    final class Companion {
        public app.ui.functions.Function0 getConstructor() {
            throw null;
        }

        public app.ui.functions.Function2 getSetMeasurePolicy() {
            throw null;
        }

        public app.ui.functions.Function2 getSetDensity() {
            throw null;
        }

        public app.ui.functions.Function2 getSetLayoutDirection() {
            throw null;
        }

        public app.ui.functions.Function2 getSetViewConfiguration() {
            throw null;
        }
    }
}
