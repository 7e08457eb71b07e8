/*
 * Runs the app under Robolectric from a main method. JUnitCore runs the nested Launch class, whose
 * class setup starts local directory and forum servers and points the app at them through system
 * properties before the application exists. Launch then starts the manifest's launcher activity
 * and idles the main looper so network answers are delivered. It prints what the screen shows and
 * whether the global forum loaded, and saves the decor view as a PNG.
 */
package com.syledor.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.directoryserver.DirectoryServer;
import com.example.forumserver.ForumSeed;
import com.example.forumserver.ForumServer;
import com.syledor.tapatalkpro.forum.loader.ForumLoader;
import com.syledor.tools.net.HostRedirect;
import com.syledor.tools.net.forum.TapatalkEngine;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric, its host here: the stand-in directory and forum servers
 * on this machine, then the manifest's launcher activity. Prints the texts of its screen and the
 * global forum the application's start loaded, and writes a PNG screenshot (target/screenshot.png, or the path in the property "screenshot").
 * Run through the README's start command; it is no test (surefire does not pick it up).
 */
public class StartProgram {

    public static void main(String[] args) {
        // Set before JUnitCore starts the Robolectric runner, so the runner sees it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Launch.class);
        // runClasses with no listener prints nothing itself, so failures are printed here.
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code reports the result and ends the process whatever threads are still
        // running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes drawing into the Bitmap produce real pixels for the screenshot.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {

        /**
         * Static because they are created in the static class setup and stopped at the end of
         * launch.
         */
        static DirectoryServer directory;
        static ForumServer forum;

        /**
         * Robolectric runs this before it creates the application, whose start asks the directory
         * for its function config and then loads the global forum (the forum stand-in's).
         */
        @BeforeClass
        public static void startStandIns() throws Exception {
            // Port 0 leaves the choice of port to the server; the URLs printed and passed on are
            // read back from the servers.
            directory = new DirectoryServer(0).start();
            forum = ForumServer.start(ForumSeed.testForum(), 0);
            // Registers the forum with the directory and makes it the forum the app loads as its
            // global one.
            directory.globalForumId = directory.addForum("Test Forum", forum.getUrl(), "", "forum");
            System.setProperty(HostRedirect.PROPERTY, directory.getBaseUrl());
            System.setProperty(TapatalkEngine.FORUM_PROPERTY, forum.getUrl());
            System.out.println("directory stand-in: " + directory.getBaseUrl() + "  forum stand-in: " + forum.getUrl());
        }

        @Test
        public void launch() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            // Finds the launcher activity through the package manager; the first match is used,
            // and get(0) throws if there is none.
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
            String name = found.get(0).activityInfo.name;
            launcher.setClassName(context, name);
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher)
                    .setup().get();
            // About 2 s of settling: each round sleeps so background calls can finish, then runs
            // what they posted to the main looper.
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("screen: " + name);
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            ForumLoader loader = ForumLoader.getInstance();
            // Waits up to 200 × 50 ms = 10 s and stops early once a subforum is set.
            for (int i = 0; i < 200 && loader.getSubforum() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The forum status can be present while the subforum is still null, so the posting
            // part is printed only when both exist.
            if (loader.getForumStatus() != null) {
                System.out.println("global forum loaded: " + loader.getForumStatus().getForumConfig().getString("forum_name")
                        + (loader.getSubforum() != null ? ", posting in " + loader.getSubforum().getName() : ""));
            } else {
                System.out.println("global forum not loaded");
            }

            // Sized to the decor view; a zero width or height would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file);
            forum.stop();
            directory.stop();
        }

        /**
         * Depth-first, in child order. A view that is not VISIBLE is skipped along with its whole
         * subtree, and empty texts are not printed.
         */
        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  text: " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
