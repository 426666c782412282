/*
 * Starts the server from StandInServer, points the JVM's HTTP proxy properties at its port and
 * runs Launch through JUnitCore, printing failure traces and exiting with 0 on success or 1
 * otherwise. Launch builds MainActivity under Robolectric, waits for its start requests, prints
 * the view tree and then the title shown for six turns of the news carousel.
 */
package com.example.aatpapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.aatpapp.stubserver.StandInServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** "Start the app" without a device: the stand-in server, then MainActivity under Robolectric. */
public class StartApp {

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Forty rounds of a 100 ms sleep give replies about four seconds to come back, and
            // idling the main looper each round runs the work waiting there.
            for (int i = 0; i < 40; i++) { // let the start's requests come back
                Thread.sleep(100);
                ShadowLooper.shadowMainLooper().idle();
            }
            System.out.println("Started " + activity.getComponentName().flattenToShortString());
            dump(activity.getWindow().getDecorView(), "  ");
            ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
            TextView title = activity.findViewById(R.id.tv_news);
            System.out.println("News carousel:");
            // Each title is printed before the pager moves on by one and idling runs the change,
            // so six titles are printed, starting with the current page.
            for (int i = 0; i < 6; i++) { // the pages the carousel turns through every 5 s
                System.out.println("  " + (i + 1) + ". " + title.getText());
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                ShadowLooper.shadowMainLooper().idle();
            }
        }

        /**
         * Depth-first search in child order that returns the first view of the given type, v
         * itself included, or null when there is none.
         */
        private static <T extends View> T find(View v, Class<T> type) {
            if (type.isInstance(v)) return type.cast(v);
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    T found = find(((ViewGroup) v).getChildAt(i), type);
                    if (found != null) return found;
                }
            }
            return null;
        }

        private static void dump(View v, String indent) {
            // Prints one line per view, the class's simple name plus quoted text for a TextView,
            // with children indented two spaces more than their parent.
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + text);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start();
        // http.proxyHost and http.proxyPort are JVM-wide, so plain HTTP requests that use the
        // default proxy selection go to the local server's port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Robolectric's main thread is not a daemon thread: without exit() the JVM would not end.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
