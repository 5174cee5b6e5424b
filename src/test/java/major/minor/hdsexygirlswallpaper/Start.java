/*
 * Finds the launcher activity through the package manager's launch intent, builds it with that
 * intent through its full lifecycle, then draws its decor view into a bitmap of the view's size
 * and writes it as a PNG.
 */
package major.minor.hdsexygirlswallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as a tap on its icon would, prints its log and saves the
 * screen as target/screen.png. Not a test: run it with mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		// Set before the build so that startup logging is printed.
		ShadowLog.stream = System.out;
		Context c = RuntimeEnvironment.getApplication();
		Intent i = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
		// i is null if no activity handles the launcher intent; asAubclass throws if the component
		// is not an Activity.
		Class<? extends Activity> main = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
		View d = Robolectric.buildActivity(main, i).setup().get().getWindow().getDecorView();
		// The size comes from layout during setup, and a zero width or height makes createBitmap
		// throw.
		Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
		d.draw(new Canvas(b));
		// The target folder must already exist, or FileOutputStream throws FileNotFoundException.
		try (FileOutputStream o = new FileOutputStream("target/screen.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}
}
