package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.norvara.WeddingStageDecorationofFlowers.MainActivity;
import com.norvara.WeddingStageDecorationofFlowers.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Paths;

/**
 * Stand-in for the Android device: Robolectric hosts the app. Starts the hosting stand-in, launches
 * MainActivity in online mode, waits for its list and prints the titles its rows show.
 * Run: mvn -q -B test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    /** Waits for MainActivity's background load, running what it posts to the UI thread. */
    public static ListView waitForList(Activity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.list);
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    /** The title that row shows. */
    public static CharSequence title(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.title)).getText();
    }

    @Test
    public void start() throws InterruptedException, IOException {
        HttpServer hosting = HostingServer.start(Paths.get("src/main/assets"));
        try {
            ListView list = waitForList(Robolectric.buildActivity(MainActivity.class).setup().get());
            for (int i = 0; i < list.getCount(); i++) {
                System.out.println(title(list, i));
            }
        } finally {
            hosting.stop(0);
        }
    }
}
