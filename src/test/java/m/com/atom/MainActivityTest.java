/*
 * Runs MainActivity's start under Robolectric and checks what follows. That covers the loading
 * screen, the background link load and the set-up web view. It also covers remembering a finished
 * page, the handover to GameActivity on the bundle page, error snackbars, back handling, pop-up
 * windows and the file chooser. start() repeatedly idles the main looper and sleeps, because the
 * link is read off the main thread and posted back. The LiveData executor and the default user
 * agent override are reset after each test so no test's setup reaches the next.
 */
package m.com.atom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;

import app.context.ContextHolderSingleton;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import m.com.atom.ui.LoadingFragment;
import m.com.atom.ui.MainActivity;
import m.com.atom.ui.WebViewFragment;
import m.com.atom.ui.game.GameActivity;
import m.com.atom.viewmodels.MainViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboWebSettings;

import webview.InjectOnceListener;
import webview.WebViewFragmentArgs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The link a start opens when no page is remembered, as in LoadDataCoroutine.
     */
    static final String BUNDLE = "https://app.example/bundle.php";

    @Before
    public void freshHolder() {
        // The holder is static, and Robolectric gives each test a new application.
        ContextHolderSingleton.instance.holder = null;
    }

    @After
    public void restore() {
        // Puts back the default LiveData executor in case a test replaced it.
        ArchTaskExecutor.getInstance().setDelegate(null);
        RoboWebSettings.setDefaultUserAgentOverride(null);
    }

    static Fragment page(MainActivity activity) {
        // The current screen, read through its fragment: a LoadingFragment at first, a
        // WebViewFragment once the link arrives.
        return activity.getSupportFragmentManager().findFragmentById(2131362141);
    }

    // Launches the app and waits until its start has opened the web page.
    static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At most 500 rounds of 10 ms, about five seconds; on timeout the caller gets whatever
        // screen is there.
        for (int i = 0; i < 500 && !(page(activity) instanceof WebViewFragment); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    static WebView webView(MainActivity activity) {
        return (WebView) ((WebViewFragment) page(activity)).binding.view;
    }

    // The page that the app remembered for its next start.
    static String lastPage() {
        // Null when nothing was stored, which tells "not remembered" apart from any stored page.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(MainViewModel.PREFERENCES, Context.MODE_PRIVATE)
                .getString(MainViewModel.LAST_PAGE, null);
    }

    @Test
    public void startInjectsTheApplicationContextOnce() throws Exception {
        MainActivity activity = start();
        Context application = RuntimeEnvironment.getApplication();
        assertTrue(activity.injected);
        // The holder keeps the application context, not the activity.
        assertSame(application, ContextHolderSingleton.instance.holder.context);
        // Later calls keep the first holder and ignore their argument.
        assertSame(ContextHolderSingleton.instance.holder,
                ContextHolderSingleton.getContextHolder(new ContextWrapper(activity)));

        ContextHolderSingleton.instance.holder = null;
        // On an activity already marked injected, a new listener must do nothing, so the cleared
        // holder stays null.
        new InjectOnceListener(activity).onContextAvailable(activity);
        assertNull(ContextHolderSingleton.instance.holder);
    }

    @Test
    public void loadingScreenSwallowsBackUntilTheLinkArrives() throws Exception {
        List<Runnable> posted = new CopyOnWriteArrayList<>();
        // Disk work runs inline but posts to the main thread are held, so the link handed to
        // postValue stays undelivered and the loading screen stays up.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                posted.add(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().isCurrentThread();
            }
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoadingFragment loading = (LoadingFragment) page(activity);
        // Four circles, a shape each, bouncing together.
        List<Animator> bounces = loading.animatorSet.getChildAnimations();
        assertEquals(4, bounces.size());
        assertSame(loading.binding.imgCircle4, ((ObjectAnimator) bounces.get(3)).getTarget());
        assertTrue(loading.binding.imgCircle4.getDrawable() instanceof GradientDrawable);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back on the loading screen is swallowed rather than finishing the activity.
        assertFalse(activity.isFinishing());

        // Waits up to about five seconds for the background load to post.
        for (int i = 0; i < 500 && posted.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // Running the held post delivers the link; idling then commits the swap to the web page.
        posted.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        WebViewFragment web = (WebViewFragment) page(activity);
        assertEquals(BUNDLE, web.requireArguments().getString("link"));
        // The loading fragment drops its binding once the web page replaces it.
        assertNull(loading.binding);
    }

    @Test
    public void freshStartLoadsTheBundlePageInASetUpWebView() throws Exception {
        // A default agent with the "wv" token, which the web page setup must remove.
        RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 15; wv) Chrome/130");
        MainActivity activity = start();
        WebView webView = webView(activity);
        assertEquals(BUNDLE, shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        // The same agent with only the "wv" token gone.
        assertEquals("Mozilla/5.0 (Linux; Android 15; ) Chrome/130", settings.getUserAgentString());
        assertTrue(CookieManager.getInstance().acceptCookie());
    }

    @Test
    public void webPageArgumentsNeedANonNullLink() {
        // fromBundle rejects both a missing "link" and one stored as null.
        IllegalArgumentException missing =
                assertThrows(IllegalArgumentException.class, () -> WebViewFragmentArgs.fromBundle(new Bundle()));
        assertTrue(missing.getMessage().startsWith("Required argument \"link\" is missing"));
        Bundle nullLink = new Bundle();
        nullLink.putString("link", null);
        IllegalArgumentException nullOne =
                assertThrows(IllegalArgumentException.class, () -> WebViewFragmentArgs.fromBundle(nullLink));
        assertTrue(nullOne.getMessage().contains("marked as non-null"));
        // Without any arguments, reading the url holder throws IllegalStateException.
        IllegalStateException none =
                assertThrows(IllegalStateException.class, () -> new WebViewFragment().urlHolder.getValue());
        assertTrue(none.getMessage().endsWith("has null arguments"));
    }

    @Test
    public void finishedPageIsRememberedAndOpensOnTheNextStart() throws Exception {
        MainActivity activity = start();
        WebView webView = webView(activity);
        // A finish with a null url stores nothing.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, null);
        assertNull(lastPage());
        // Any other finished page is stored under LAST_PAGE without closing the activity.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://app.example/news");
        assertEquals("https://app.example/news", lastPage());
        assertFalse(activity.isFinishing());

        // The next start in the same application opens the remembered page instead of the bundle
        // page.
        MainActivity next = start();
        assertEquals("https://app.example/news", shadowOf(webView(next)).getLastLoadedUrl());
    }

    @Test
    public void bundlePageHandsOverToTheGame() throws Exception {
        MainActivity activity = start();
        WebView webView = webView(activity);
        // The bundle link with a trailing slash still counts as the bundle page: it starts
        // GameActivity, finishes this activity and is not remembered.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, BUNDLE + "/");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(lastPage());
    }

    // A request that the web view reports as one of the page's subresources.
    static WebResourceRequest subresource() {
        // Every method of the proxy returns false, so isForMainFrame() reports a subresource.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, arguments) -> false);
    }

    @Test
    public void failedRequestShowsItsDescription() throws Exception {
        MainActivity activity = start();
        WebView webView = webView(activity);
        shadowOf(webView).getWebViewClient().onReceivedError(webView, subresource(), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // Idling lets the snackbar appear before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", text.getText().toString());
    }

    @Test
    public void backGoesBackInTheWebViewOrIsSwallowed() throws Exception {
        MainActivity activity = start();
        WebView webView = webView(activity);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // With no history, back neither goes back nor finishes the activity.
        assertEquals(0, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(true);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Once the web view can go back, back calls goBack exactly once.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void popupWindowGetsANewWebView() throws Exception {
        MainActivity activity = start();
        WebView webView = webView(activity);
        List<Message> delivered = new ArrayList<>();
        // Collects the message that hands the pop-up to its opener.
        Handler opener = new Handler(Looper.getMainLooper(), message -> delivered.add(message));
        WebView.WebViewTransport transport = webView.new WebViewTransport();
        Message message = Message.obtain(opener, 1, transport);

        // True tells the web view that a window is being created; the new web view travels back in
        // the transport.
        assertTrue(shadowOf(webView).getWebChromeClient().onCreateWindow(webView, false, true, message));
        shadowOf(Looper.getMainLooper()).idle();
        WebView popup = transport.getWebView();
        assertTrue(popup.getSettings().getJavaScriptEnabled());
        assertTrue(popup.getSettings().getJavaScriptCanOpenWindowsAutomatically());
        assertTrue(popup.getSettings().supportMultipleWindows());
        // The pop-up shares the main page's chrome client.
        assertSame(shadowOf(webView).getWebChromeClient(), shadowOf(popup).getWebChromeClient());
        // The opener gets the message once.
        assertEquals(1, delivered.size());
    }

    @Test
    public void fileChooserHandsThePickedImageToThePageOnce() throws Exception {
        MainActivity activity = start();
        WebView webView = webView(activity);
        List<Uri[]> received = new ArrayList<>();
        Uri picked = Uri.parse("content://media/1");

        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, received::add, null));
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // The chooser asks for an image through ACTION_GET_CONTENT.
        assertEquals("image/*", request.getType());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(1, received.size());
        assertEquals(picked, received.get(0)[0]);
        // The callback is cleared after use, so the page receives each pick once.
        assertNull(((WebViewFragment) page(activity)).filePathCallback);

        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, received::add, null);
        request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(2, received.size());
        // A cancelled pick still answers the page, with null.
        assertNull(received.get(1));
    }
}
