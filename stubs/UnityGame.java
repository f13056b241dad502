// Stand-in for the Unity game that loads the plug-in: it calls Helper as the game's C# scripts
// do and prints what the plug-in started.
import android.app.Activity;
import android.content.Intent;
import com.galmetra.mylibrary.Helper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class UnityGame {
	@Test
	public void play() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String file = System.getProperty("file"), app = System.getProperty("app");
		if (app == null) {
			Helper.instance().shareImage(activity, file);
		} else {
			Helper.instance().shareVideo(activity, file, app, System.getProperty("title"), System.getProperty("des"));
		}
		for (Intent intent = Shadows.shadowOf(activity).getNextStartedActivity(); intent != null;
				intent = intent.getParcelableExtra(Intent.EXTRA_INTENT)) {
			System.out.println(intent + " " + intent.getExtras());
		}
	}
}
