// Stand-in for Android's media scanner, which Robolectric never answers: it hands each
// scanned path back to the listener at once, with the file's Uri.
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
			MediaScannerConnection.OnScanCompletedListener callback) {
		for (String path : paths) {
			callback.onScanCompleted(path, Uri.fromFile(new File(path)));
		}
	}
}
