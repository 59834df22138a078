/*
 * Stand-in for the phone's home screen. It starts the config server stand-in on the address of the app's
 * setting, starts the manifest's MAIN/LAUNCHER activity under Robolectric, lets the main looper run past
 * the splash's 2 s delay, and prints which activity is showing and the text of any dialog on it.
 * Run with: mvn -q test -Dtest=PhoneLauncher (see README.md).
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhoneLauncher {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigServer server = ConfigServer.forApp(app, new File("stubs/data"));
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
            intent.setClassName(app, launcher.activityInfo.name);
            Activity activity = Robolectric.buildActivity(
                    (Class<Activity>) Class.forName(launcher.activityInfo.name), intent).setup().get();
            for (int i = 0; i < 25; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            Intent next = shadowOf(activity).peekNextStartedActivity();
            System.out.println("showing: " + (activity.isFinishing() && next != null
                    ? next.getComponent().getClassName() : activity.getClass().getName()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
