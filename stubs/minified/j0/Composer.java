// Compile-only signature stub: j0.Composer stands for androidx.compose.runtime.Composer; build input only, never on the run-time class path.
package j0;

public interface Composer {
    Companion Companion = null;

    final class Companion {
        public Object getEmpty() {
            throw null;
        }
    }

    Applier getApplier();

    boolean getInserting();

    boolean getSkipping();

    void startReplaceableGroup(int key);

    void endReplaceableGroup();

    Composer startRestartGroup(int key);

    ScopeUpdateScope endRestartGroup();

    void skipToGroupEnd();

    void startReusableNode();

    void createNode(kotlin.jvm.functions.Function0 factory);

    void useNode();

    void endNode();

    void disableReusing();

    void enableReusing();

    Object rememberedValue();

    void updateRememberedValue(Object value);

    boolean changed(Object value);

    boolean changed(boolean value);

    <T> T consume(androidx.compose.runtime.CompositionLocal<?> key);
}
