package com.cytaren.vx;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.cytaren.vx.tasks.DeviceRegistrar;
import com.cytaren.vx.view.application.AppDriver;

/**
 * Starts the app as Android would under Robolectric, its host here: the server stand-in, the
 * Application class from the manifest, then the launcher activity (or the one named by
 * -Dstart.activity, after logging in as -Dstart.login=phone:password), and shows what its screen holds as text and as target/screen.png.
 * Run it with the README's start command; surefire's default includes leave it out of test runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.server();
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) {
            // As on a device, which has an ANDROID_ID (the advertising id without Play services): the
            // launcher's device registration first, then the account and the login.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60123");
            AtomicBoolean registered = new AtomicBoolean();
            // Every outcome ends the wait. Only that registration has finished matters here.
            AppDriver.session().startSync(new DeviceRegistrar.RegistrationListener() {
                @Override public void onTokenSaved() { registered.set(true); }
                @Override public void onNoToken() { registered.set(true); }
                @Override public void onError() { registered.set(true); }
            });
            // The login waits until registration has finished.
            AppDriver.await("the device registration", registered::get);
            // The limit of 2 keeps colons in the password: "0700:a:b" gives phone 0700 and
            // password a:b. A value without a colon has one element, and reading the password
            // throws.
            String[] phoneAndPassword = login.split(":", 2);
            System.out.println("Logged in as user " + AppDriver.logIn(phoneAndPassword[0], phoneAndPassword[1]));
        }
        Class<? extends Activity> activityClass = activityToStart();
        System.out.println("Starting " + activityClass.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass).setup();
        // Lets the app's calls to the server come back and reach the screen.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(250);
            ShadowLooper.idleMainLooper();
        }
        Activity activity = controller.get();
        System.out.println(activity.isFinishing() ? "The activity has closed itself." : "The screen shows:");
        View root = activity.getWindow().getDecorView();
        printTexts(root, "  ");
        writePng(root, new File("target/screen.png"));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityToStart() throws ClassNotFoundException {
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
            // The first launcher activity found is used. If none is found, get(0) throws.
            name = found.get(0).activityInfo.name;
        } else if (!name.contains(".")) {
            name = "com.cytaren.vx.view.activity." + name;
        }
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static void printTexts(View view, String indent) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private static void writePng(View root, File file) throws Exception {
        // A root that was never laid out has zero size. 480x800 is used in that case.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }
}
