// Compile-only signature stub: q1.f_2 stands for androidx.compose.ui.node.ComposeUiNode; build input only, never on the run-time class path.
package q1;

public interface f_2 {
    a_2 t = null;

    final class a_2 {
        public kotlin.jvm.functions.Function0 a() {
            throw null;
        }

        public kotlin.jvm.functions.Function2 b() {
            throw null;
        }

        public kotlin.jvm.functions.Function2 c() {
            throw null;
        }

        public kotlin.jvm.functions.Function2 d() {
            throw null;
        }

        public kotlin.jvm.functions.Function2 f() {
            throw null;
        }
    }
}
