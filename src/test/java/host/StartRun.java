/*
 * Robolectric's part of the start command: creates the app from its manifest, launches ModuleActivity (with a VIEW
 * intent when the first step is a URL), runs the steps, and after each prints the screen as text and writes a PNG.
 * Steps (-Dstart.steps, separated by spaces): a URL (first: launch with it; later: open it), open:URL, tap:TEXT or
 * tap:#idName, link:URL (a link tap in the page), post:URL|field=value&... (a form post in the page), back,
 * wait:MILLIS; the words "parse" and "example" are for Start (which then runs WithParse or WithExample) and are
 * skipped here.
 * WithParse: the same run with the three Parse meta-data keys (ParseApplicationId, ParseClientKey, ParseServerUrl)
 * in the app's meta-data before the app is created, pointing at the Parse stand-in (stubs/parse) on this machine.
 * A test can do the same with @RunWith(StartRun.ParseRunner.class) and
 * @Config(shadows = StartRun.ParseKeysPackageManager.class), and read what the stand-in kept with
 * ParseServer.shared().awaitObject(...) or objects(...): the same instance inside and outside the sandbox.
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import parse.ParseServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    private static final String MAIN = "welbemex.kurogo.activity.ModuleActivity";
    /** The activity on screen, which settle draws. */
    private static Activity onScreen;

    @Test
    public void run() throws Exception {
        biometric.AndroidKeyStoreStandIn.install();
        PlayServicesStandIn.install();
        // the system creates the manifest's start-up provider (it starts WorkManager) before any activity
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "welbemex.kurogo.androidx-startup");
        List<String> words = new ArrayList<>(Arrays.asList(System.getProperty("start.steps", "").trim().split("\\s+")));
        words.remove("parse");
        words.remove("example");
        String[] steps = words.toArray(new String[0]);
        int first = 0;
        Intent intent = new Intent();
        if (steps.length > 0 && steps[0].matches("\\w+:.*") && !steps[0].matches("(open|tap|wait|launch|link|post):.*")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(steps[0]));
            first = 1;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(MAIN);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(main, intent).setup();
        onScreen = controller.get();
        settle(1500);
        show("start", controller.get());
        Activity other = null;
        for (int i = first; i < steps.length; i++) {
            String step = steps[i];
            if (step.isEmpty()) continue;
            if (other != null && other.isFinishing()) other = null;
            Activity activity = other != null ? other : controller.get();
            onScreen = activity;
            if (step.startsWith("launch:")) {
                // launch:ActivityName|extra=value&... (another activity of the app, as a notification or the system starts it)
                String[] launch = step.substring(7).split("\\|", 2);
                Intent start = new Intent().setClassName(activity, "welbemex.kurogo.activity." + launch[0]);
                if (launch.length > 1) {
                    for (String pair : launch[1].split("&")) {
                        String[] kv = pair.split("=", 2);
                        start.putExtra(Uri.decode(kv[0]), kv.length > 1 ? Uri.decode(kv[1]) : "");
                    }
                }
                other = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName())
                        .asSubclass(Activity.class), start).setup().get();
            } else if (step.equals("back")) {
                if (activity instanceof ComponentActivity) {
                    ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                } else {
                    activity.onBackPressed();
                }
            } else if (step.startsWith("wait:")) {
                settle(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("tap:")) {
                View view = find(activity.getWindow().getDecorView(), step.substring(4));
                if (view == null) throw new AssertionError("Nothing to tap: " + step);
                // a finger on a label lands on the clickable view that holds it
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
                (target.isClickable() ? target : view).performClick();
            } else if (step.startsWith("link:")) {
                WebView page = PageGestures.shownWebView(activity.getWindow().getDecorView());
                if (page == null) throw new AssertionError("No page for " + step);
                PageGestures.tapLink(page, step.substring(5));
            } else if (step.startsWith("post:")) {
                // post:ACTION_URL|field=value&field=value (the form's fields, url-encoded)
                WebView page = PageGestures.shownWebView(activity.getWindow().getDecorView());
                if (page == null) throw new AssertionError("No page for " + step);
                String[] form = step.substring(5).split("\\|", 2);
                org.json.JSONObject fields = new org.json.JSONObject();
                if (form.length > 1) {
                    for (String pair : form[1].split("&")) {
                        String[] kv = pair.split("=", 2);
                        fields.put(Uri.decode(kv[0]), kv.length > 1 ? Uri.decode(kv[1].replace('+', ' ')) : "");
                    }
                }
                PageGestures.postForm(page, form[0], fields.toString());
            } else {
                String url = step.startsWith("open:") ? step.substring(5) : step;
                controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            settle(1500);
            Intent forwarded = other != null ? Shadows.shadowOf(other).getNextStartedActivity() : null;
            if (forwarded != null && forwarded.getComponent() != null && MAIN.equals(forwarded.getComponent().getClassName())) {
                // an activity that hands on to the main screen (singleTask): it gets the intent as a new one
                controller.newIntent(forwarded);
                settle(1500);
            }
            if (other != null && other.isFinishing()) other = null;
            show(step, other != null ? other : controller.get());
            answer(step, controller.get());
        }
    }

    /**
     * As the system would: an activity of this app that the main screen started for a result (a plugin) is launched
     * with its intent, shown, and its answer handed back to the main screen.
     */
    private static void answer(String step, Activity activity) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        if (started == null || started.requestCode < 0 || started.intent.getComponent() == null) return;
        Activity other = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                .asSubclass(Activity.class), started.intent).setup().get();
        show(step + " -> " + other.getClass().getSimpleName(), other);
        Shadows.shadowOf(activity).receiveResult(started.intent, Shadows.shadowOf(other).getResultCode(),
                Shadows.shadowOf(other).getResultIntent());
        settle(1500);
        show(step + " <- result", activity);
    }

    /**
     * The same run with the three Parse meta-data keys in the app's meta-data before the app is created, as a build
     * with them set would have, pointing at ParseServer.shared() (started on a free port of this machine).
     */
    @RunWith(ParseRunner.class)
    @Config(shadows = ParseKeysPackageManager.class)
    public static class WithParse extends StartRun {
    }

    /** The same run with the plugin example's activity, service and starter declared (host.example). */
    @Config(shadows = host.example.ExamplePackageManager.class)
    public static class WithExample extends StartRun {
    }

    /**
     * Robolectric with the Parse stand-in's classes taken from outside the sandbox, so that the app (through
     * ParseKeysPackageManager), the test and Start all see the one ParseServer.shared() of this JVM.
     */
    public static final class ParseRunner extends RobolectricTestRunner {
        public ParseRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("parse.")
                    .build();
        }
    }

    /** The package manager, with the Parse keys of ParseServer.shared() added to the app's meta-data. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class ParseKeysPackageManager extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected ApplicationInfo getApplicationInfo(String packageName, int flags)
                throws PackageManager.NameNotFoundException {
            ApplicationInfo info = super.getApplicationInfo(packageName, flags);
            if ((flags & PackageManager.GET_META_DATA) != 0
                    && packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                ParseServer server;
                try {
                    server = ParseServer.shared();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                if (info.metaData == null) info.metaData = new Bundle();
                info.metaData.putString("ParseApplicationId", server.applicationId());
                info.metaData.putString("ParseClientKey", server.clientKey());
                info.metaData.putString("ParseServerUrl", server.serverUrl());
            }
            return info;
        }
    }

    /**
     * Runs the main looper while background work (network) goes on, for about the given time; the looper's clock moves
     * with it and the screen is drawn each time, as frames are, so animations (a drawer sliding open) run their course.
     */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            View screen = onScreen != null ? onScreen.getWindow().getDecorView() : null;
            if (screen != null && screen.getWidth() > 0 && screen.getHeight() > 0) {
                screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String key) {
        if (key.startsWith("#")) {
            if (view.getId() != View.NO_ID && key.substring(1).equals(idName(view))) return view;
        } else if (view instanceof TextView && key.replace('_', ' ').contentEquals(((TextView) view).getText())) {
            return view;
        } else if (key.replace('_', ' ').contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    private static int shot;

    /** Prints the view tree (class, id name, visible text, a WebView's URL) and writes a PNG screenshot. */
    private static void show(String step, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder sb = new StringBuilder("== after " + step + " (" + activity.getClass().getSimpleName() + ")\n");
        tree(root, 0, sb);
        System.out.print(sb);
        File dir = new File(System.getProperty("start.out", "target/start"));
        dir.mkdirs();
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, String.format("%02d.png", shot++));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void tree(View view, int depth, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        sb.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) sb.append(" #").append(idName(view));
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (!(view instanceof TextView) && view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            sb.append(" [").append(view.getContentDescription()).append(']');
        }
        if (view instanceof WebView) {
            String url = ((WebView) view).getUrl();
            sb.append(" url=").append(url != null ? url : Shadows.shadowOf((WebView) view).getLastLoadedUrl());
        }
        sb.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) tree(group.getChildAt(i), depth + 1, sb);
        }
    }
}
