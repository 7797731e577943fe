// Compile-only signature stub: j5.WebViewKt stands for com.google.accompanist.web.WebViewKt; build input only, never on the run-time class path.
package j5;

public final class WebViewKt {
    public static WebViewState rememberWebViewState(String url, java.util.Map<String, String> additionalHttpHeaders, j0.Composer composer, int changed, int defaults) {
        throw null;
    }

    public static void WebView(WebViewState state, androidx.compose.ui.Modifier modifier, boolean captureBackPresses, com.google.accompanist.web.WebViewNavigator navigator, kotlin.jvm.functions.Function1 onCreated, kotlin.jvm.functions.Function1 onDispose, com.google.accompanist.web.AccompanistWebViewClient client, com.google.accompanist.web.AccompanistWebChromeClient chromeClient, kotlin.jvm.functions.Function1 factory, j0.Composer composer, int changed, int defaults) {
    }
}
