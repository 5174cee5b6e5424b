/*
 * Shows the images in the asset folder "girls" one at a time, with zoom buttons that scale the
 * image view, a menu action that sets the shown image as wallpaper, and a dialog on back press.
 * onCreate lists the asset names once into dosyaAdlari, and curr indexes the one on screen;
 * setPhoto moves curr by the tag of the view passed in and decodes that asset. The back-press
 * dialog reads a flag from Veritabani: while it reads "FALSE" it asks for a rating and sets the
 * flag when accepted, otherwise it offers two other store listings.
 */
package major.minor.hdsexygirlswallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.iinmobi.adsdklib.AdSdk;

import java.io.InputStream;

public class MainActivity extends Activity implements DialogInterface.OnClickListener {

	ImageView iv;
	AssetManager am;
	/**
	 * Index into dosyaAdlari of the asset now on screen.
	 */
	int curr = 0;
	ZoomControls zoom;
	float x, y;
	String[] dosyaAdlari = null;
	/**
	 * Counts zoom-in steps not yet undone, so zoom-out stops at the starting scale; each step adds
	 * or removes 1 on both axes, e.g. two zoom-ins take scale 1 to 3 and two zoom-outs bring it
	 * back to 1.
	 */
	int zcont = 0;

	Veritabani vt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdSdk.initSdk(this);
		setContentView(R.layout.activity_main);

		vt = new Veritabani(this);

		AdView adView = this.findViewById(R.id.adView);
		AdRequest aq = new AdRequest();
		adView.loadAd(aq);

		zoom = findViewById(R.id.zoomControls1);

		iv = findViewById(R.id.iv);
		am = this.getAssets();
		try {
			dosyaAdlari = am.list("girls");
		} catch (Exception e) {
			Log.e("Sexy", "Hata : " + e);
		}
		// A throwaway view tagged "res" makes setPhoto reset curr to 0 and show the first asset at
		// start-up.
		View v = new View(this);
		v.setTag("res");
		setPhoto(v);

		zoom.setOnZoomInClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				x = iv.getScaleX();
				y = iv.getScaleY();
				iv.setScaleX(x + 1);
				iv.setScaleY(y + 1);
				zcont++;
			}
		});
		zoom.setOnZoomOutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (zcont > 0) {
					x = iv.getScaleX();
					y = iv.getScaleY();
					iv.setScaleX(x - 1);
					iv.setScaleY(y - 1);
					zcont--;
				}
			}
		});
	}

	/**
	 * The tag picks the move: "res" resets to 0, "Geri" steps back and wraps from 0 to the last
	 * index, and "Ileri" steps forward modulo the count (with 5 names, index 4 goes to 0); any
	 * other tag redraws the current asset. Read or decode errors are only logged, and the previous
	 * image stays shown.
	 */
	public void setPhoto(View v) {
		String ne = v.getTag().toString();
		if (ne.equals("res")) {
			curr = 0;
		}
		if (ne.equals("Geri")) {
			if (curr == 0)
				curr = dosyaAdlari.length - 1;
			else
				curr--;
		}
		if (ne.equals("Ileri")) {
			curr = (curr + 1) % dosyaAdlari.length;
		}
		try {
			Log.e("Sexy", "Current : " + curr + " FILE : " + dosyaAdlari[curr]);
			InputStream is = am.open("girls/" + dosyaAdlari[curr]);
			Bitmap bmp = BitmapFactory.decodeStream(is);
			is.close();
			// decodeStream returns null for data it cannot decode; throwing sends that case to the
			// same catch as I/O errors.
			if (bmp == null)
				throw new Exception("not a picture");
			iv.setImageBitmap(bmp);
		} catch (Exception e) {
			Log.e("Sexy", "Hata : " + e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The added item is matched later by its title alone, so this text and the check in
		// onOptionsItemSelected must stay equal.
		menu
				.add("WallPaper")
				.setShowAsAction(
						MenuItem.SHOW_AS_ACTION_ALWAYS);
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem mi) {

		String gel = mi.getTitle().toString();
		if (gel.equals("WallPaper")) {
			setWall();
		}

		return super.onOptionsItemSelected(mi);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Both dialog buttons call this listener, and only "Yes" sets the wallpaper.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The wallpaper is taken from the view's drawing cache, which leaves out the zoom.
			iv.buildDrawingCache();
			Bitmap bmap = iv.getDrawingCache();

			WallpaperManager wallpaperManager = WallpaperManager
					.getInstance(this);
			try {
				wallpaperManager.setBitmap(bmap);
				Toast.makeText(this, "Your Wallpaper has been changed",
						Toast.LENGTH_SHORT).show();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

	}

	void setWall() {
		// The activity is the listener for both buttons, so its onClick tells them apart by the
		// button id.
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle("??").setMessage("Make this photo your Wallpaper?");
		adb.setPositiveButton("Yes", this);
		adb.setNegativeButton("No", this);
		AlertDialog ad = adb.create();
		ad.show();
	}

	@Override
	public void onBackPressed() {
		// Reads the stored flag, which stays "FALSE" until the rating button has been pressed
		// once.
		String gel = vt.deger();
		System.out.println(gel);
		if (gel.equals("FALSE")) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(
					"Can you give stars for this App on Google Play Store?(We need this)")
					.setCancelable(false)
					.setPositiveButton("Go Play Store",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// The flag is set before leaving so later back presses show
									// the other dialog.
									vt.change();
									Intent intent = new Intent(
											Intent.ACTION_VIEW);
									intent.setData(Uri
											.parse("market://details?id=major.minor.hdsexygirlswallpaper&hl=en"));
									startActivity(intent);
									finish();
								}
							})
					.setNegativeButton("Quit",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									finish();
								}
							});
			AlertDialog alert = builder.create();
			alert.show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Did you try our other Apps?")
					.setCancelable(false)
					.setPositiveButton("Go Play Store",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// choice runs from 1 to 50, so values 1 to 24 open the first
									// listing and 25 to 50 the second.
									int choice = (int) (1 + Math.random() * 50);
									Intent intent = new Intent(
											Intent.ACTION_VIEW);
									if (choice < 25) {
										intent.setData(Uri
												.parse("market://details?id=major.minor.naughtysexyhdgirls&hl=en"));
										startActivity(intent);
									} else {
										intent.setData(Uri
												.parse("market://details?id=major.minor.ultimatesexyhdass&hl=en"));
										startActivity(intent);
									}
									finish();
								}
							})
					.setNegativeButton("No, Thanks",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									finish();
								}
							});
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		AdSdk.dismissFloat(this);

	}

}
