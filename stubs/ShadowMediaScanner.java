// Stand-in for Android's media scanner, which Robolectric never answers: it calls the listener
// back with the file's Uri on a worker thread, as Android's does.
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner {
	@Implementation
	protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
			MediaScannerConnection.OnScanCompletedListener callback) throws InterruptedException {
		for (String path : paths) {
			Thread scanner = new Thread(() -> callback.onScanCompleted(path, Uri.fromFile(new File(path))));
			scanner.start();
			// Joining makes the callback finish before scanFile returns, unlike Android, which
			// returns at once.
			scanner.join();
		}
	}
}
