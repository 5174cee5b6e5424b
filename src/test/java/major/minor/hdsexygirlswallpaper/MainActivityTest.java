/*
 * Drives MainActivity under Robolectric with native graphics and checks what a user sees: the
 * first picture of the girls asset folder at start, Next and Previous wrapping round the list and
 * keeping the current picture when an asset cannot be opened, zoom limits, the wallpaper prompt
 * and the back-button prompts. Each test gets a fresh activity from start. The helpers tap views
 * by text and answer the latest dialog, idling the main looper after each so that posted work has
 * run before the asserts.
 */
package major.minor.hdsexygirlswallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	MainActivity a;
	String[] names;

	@Before
	public void start() throws Exception {
		// setup() runs create, start and resume, so the views and the first picture exist.
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The tests compare by index, so the activity must order the pictures as list() does.
		names = a.getAssets().list("girls");
	}

	Bitmap picture(int i) throws Exception {
		return BitmapFactory.decodeStream(a.getAssets().open("girls/" + names[i]));
	}

	Bitmap shown() {
		// Throws ClassCastException if the image view holds anything but a BitmapDrawable.
		return ((BitmapDrawable) a.iv.getDrawable()).getBitmap();
	}

	void tap(String text) {
		ArrayList<View> found = new ArrayList<>();
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Matching ignores case and accepts text that only contains the argument, so every
		// clickable view that matches is clicked.
		for (View v : found)
			if (v.isClickable())
				v.performClick();
		ShadowLooper.idleMainLooper();
	}

	AlertDialog dialog(String message) {
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// getLatestDialog gives the newest dialog, and its message must match exactly.
		assertEquals(message, shadowOf(d).getMessage().toString());
		return d;
	}

	void answer(AlertDialog d, int button) {
		d.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startsOnFirstPicture() throws Exception {
		// At least two pictures are needed, or picture(1) below throws.
		assertTrue(names.length > 1);
		assertTrue(shown().sameAs(picture(0)));
	}

	@Test
	public void browsesWrappingAndKeepsPictureOnBadAsset() throws Exception {
		tap("Next");
		assertTrue(shown().sameAs(picture(1)));
		tap("Previous");
		tap("Previous");
		// From index 1, the first Previous gives 0 and the second wraps to the last index.
		assertTrue(shown().sameAs(picture(names.length - 1)));
		tap("Next");
		assertTrue(shown().sameAs(picture(0)));

		// The index is 0 again, so the next Next targets missing.png, which cannot be opened, and
		// the picture must stay.
		a.dosyaAdlari = new String[] { names[0], "missing.png" };
		tap("Next");
		assertTrue(shown().sameAs(picture(0)));
	}

	@Test
	public void zoomsInAndOutNotBelowStart() {
		ViewGroup zoom = a.findViewById(R.id.zoomControls1);
		// Child 0 is zoom out and child 1 zoom in; for example, two zoom-ins from 1 give 3, and
		// three zoom-outs from 3 stop at 1 instead of 0.
		View out = zoom.getChildAt(0), in = zoom.getChildAt(1);
		out.performClick();
		assertEquals(1f, a.iv.getScaleX(), 0);
		in.performClick();
		in.performClick();
		assertEquals(3f, a.iv.getScaleX(), 0);
		assertEquals(3f, a.iv.getScaleY(), 0);
		out.performClick();
		out.performClick();
		out.performClick();
		assertEquals(1f, a.iv.getScaleY(), 0);
	}

	@Test
	public void setsShownPictureAsWallpaperOnYesOnly() throws Exception {
		WallpaperManager wm = WallpaperManager.getInstance(a);
		tap("WallPaper");
		answer(dialog("Make this photo your Wallpaper?"), DialogInterface.BUTTON_NEGATIVE);
		// Answering No sets no system wallpaper and shows no toast.
		assertNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertNull(ShadowToast.getTextOfLatestToast());

		tap("WallPaper");
		answer(dialog("Make this photo your Wallpaper?"), DialogInterface.BUTTON_POSITIVE);
		Bitmap wall = shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// One pixel is checked: the asset's top-left colour must appear at the wallpaper's centre.
		assertEquals(picture(0).getPixel(0, 0), wall.getPixel(wall.getWidth() / 2, wall.getHeight() / 2));
		assertEquals("Your Wallpaper has been changed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksForStarsThenForOtherApps() {
		a.onBackPressed();
		// The first back asks for stars, and Yes opens this package's store page and finishes.
		answer(dialog("Can you give stars for this App on Google Play Store?(We need this)"), DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=major.minor.hdsexygirlswallpaper&hl=en",
				shadowOf(a).getNextStartedActivity().getDataString());
		assertTrue(a.isFinishing());

		// Even on a new activity, back now asks about other apps, so the choice rests on state
		// kept beyond one activity.
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.onBackPressed();
		answer(dialog("Did you try our other Apps?"), DialogInterface.BUTTON_POSITIVE);
		Intent other = shadowOf(a).getNextStartedActivity();
		// Either of two sibling packages may be opened.
		assertTrue(other.getDataString().matches("market://details\\?id=major\\.minor\\.(naughtysexyhdgirls|ultimatesexyhdass)&hl=en"));
		assertTrue(a.isFinishing());

		a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.onBackPressed();
		answer(dialog("Did you try our other Apps?"), DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(a).getNextStartedActivity());
		assertTrue(a.isFinishing());
	}

	@Test
	public void quitOnlyFinishesAndAsksAgain() {
		a.onBackPressed();
		// No also finishes, and the next back asks for stars again, so only Yes moves on to the
		// other-apps question.
		answer(dialog("Can you give stars for this App on Google Play Store?(We need this)"), DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(a).getNextStartedActivity());
		assertTrue(a.isFinishing());
		a.onBackPressed();
		dialog("Can you give stars for this App on Google Play Store?(We need this)");
	}
}
