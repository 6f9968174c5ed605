/*
 * Robolectric's part of the start command: creates the app from its manifest, launches ModuleActivity (with a VIEW
 * intent when the first step is a URL), runs the steps, and after each prints the screen as text and writes a PNG.
 * Steps (-Dstart.steps, separated by spaces): a URL (first: launch with it; later: open it), open:URL, tap:TEXT or
 * tap:#idName, back, wait:MILLIS.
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    private static final String MAIN = "welbemex.kurogo.activity.ModuleActivity";

    @Test
    public void run() throws Exception {
        biometric.AndroidKeyStoreStandIn.install();
        String[] steps = System.getProperty("start.steps", "").trim().split("\\s+");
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
