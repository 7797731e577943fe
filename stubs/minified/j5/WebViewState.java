// Compile-only signature stub: j5.WebViewState stands for com.google.accompanist.web.WebViewState; build input only, never on the run-time class path.
package j5;

public final class WebViewState {
}
