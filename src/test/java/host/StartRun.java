/*
 * Robolectric's part of the start command: creates the app from its manifest, launches ModuleActivity (with a VIEW
 * intent when the first step is a URL), runs the steps, and after each prints the screen as text and writes a PNG.
 * Steps (-Dstart.steps, separated by spaces): a URL (first: launch with it; later: open it), open:URL, tap:TEXT or
 * tap:#idName, back, wait:MILLIS; the word "parse" is for Start (run under ParseRunner) and is skipped here.
 * ParseRunner: the same run with the three Parse meta-data keys (ParseApplicationId, ParseClientKey, ParseServerUrl)
 * in the manifest before the app is created, pointing at the Parse stand-in (stubs/parse) on this machine; tests
 * may run under it too (@RunWith(StartRun.ParseRunner.class)) and read what the stand-in kept
 * (ParseServer.shared().awaitObject / objects: the same instance inside and outside the sandbox).
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import parse.ParseServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    private static final String MAIN = "welbemex.kurogo.activity.ModuleActivity";

    @Test
    public void run() throws Exception {
        biometric.AndroidKeyStoreStandIn.install();
        List<String> words = new ArrayList<>(Arrays.asList(System.getProperty("start.steps", "").trim().split("\\s+")));
        words.remove("parse");
        String[] steps = words.toArray(new String[0]);
        int first = 0;
        Intent intent = new Intent();
        if (steps.length > 0 && steps[0].matches("\\w+:.*") && !steps[0].matches("(open|tap|wait):.*")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(steps[0]));
            first = 1;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(MAIN);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(main, intent).setup();
        settle(1500);
        show("start", controller.get());
        for (int i = first; i < steps.length; i++) {
            String step = steps[i];
            if (step.isEmpty()) continue;
            Activity activity = controller.get();
            if (step.equals("back")) {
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
                view.performClick();
            } else {
                String url = step.startsWith("open:") ? step.substring(5) : step;
                controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            settle(1500);
            show(step, controller.get());
        }
    }

    /**
     * Robolectric with the app's manifest plus the three Parse meta-data keys, as a build with them set would have:
     * a copy of the manifest (under target/start, or a temporary folder) pointing at ParseServer.shared().
     */
    public static final class ParseRunner extends RobolectricTestRunner {
        private Properties properties;

        public ParseRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected synchronized Properties getBuildSystemApiProperties() {
            if (properties == null) {
                Properties base = super.getBuildSystemApiProperties();
                properties = new Properties();
                if (base != null) properties.putAll(base);
                try {
                    ParseServer server = ParseServer.shared();
                    Path manifest = Path.of(properties.getProperty("android_merged_manifest",
                            "src/main/AndroidManifest.xml"));
                    String xml = Files.readString(manifest, StandardCharsets.UTF_8);
                    int open = xml.indexOf('>', xml.indexOf("<application")) + 1;
                    String keys = "\n        <meta-data android:name=\"ParseApplicationId\" android:value=\""
                            + server.applicationId() + "\" />"
                            + "\n        <meta-data android:name=\"ParseClientKey\" android:value=\""
                            + server.clientKey() + "\" />"
                            + "\n        <meta-data android:name=\"ParseServerUrl\" android:value=\""
                            + server.serverUrl() + "\" />";
                    String out = System.getProperty("start.out");
                    Path dir = out != null ? Files.createDirectories(Path.of(out))
                            : Files.createTempDirectory("start-parse");
                    Path copy = dir.resolve("AndroidManifest-parse.xml");
                    Files.writeString(copy, xml.substring(0, open) + keys + xml.substring(open), StandardCharsets.UTF_8);
                    properties.setProperty("android_merged_manifest", copy.toAbsolutePath().toString());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            return properties;
        }

        /** The stand-in's classes come from outside the sandbox, so a test sees the instance the runner started. */
        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("parse.")
                    .build();
        }
    }

    /** Runs the main looper while background work (network) goes on, for about the given time. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String key) {
        if (key.startsWith("#")) {
            if (view.getId() != View.NO_ID && key.substring(1).equals(idName(view))) return view;
        } else if (view instanceof TextView && key.replace('_', ' ').contentEquals(((TextView) view).getText())) {
            return view;
        } else if (key.contentEquals(String.valueOf(view.getContentDescription()))) {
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
