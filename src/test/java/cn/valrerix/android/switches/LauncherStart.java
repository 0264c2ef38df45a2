/*
 * First prepares a theme server, an installed theme pack, the telephony provider and a SIM
 * operator. It then resolves the launcher activity as the system would and drives it through
 * start-up under Robolectric. Finally it draws the decor view into a bitmap and saves it as PNG.
 * The screen size comes from the Config qualifiers, and NATIVE graphics mode lets draw produce
 * actual pixels.
 */
package cn.valrerix.android.switches;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.telephony.TelephonyManager;
import android.view.View;

import cn.valrerix.android.stubs.ThemeServer;
import com.android.providers.telephony.TelephonyProvider;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start: does what a launcher does (finds the manifest's MAIN/LAUNCHER activity, starts it)
 * and writes what it shows to target/launcher.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherStart {

	@Test
	public void start() throws Exception {
		ThemeServer server = ThemePackSetup.serve();
		ThemePackSetup.install(RuntimeEnvironment.getApplication());
		// Registered under the telephony authority, so the app's queries against that authority
		// reach TelephonyProvider.
		Robolectric.setupContentProvider(TelephonyProvider.class, "telephony");
		Shadows.shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0);
		// The first match is taken; if the manifest declares none, get(0) throws and the run fails
		// here.
		Intent launch = new Intent(main).setClassName(found.get(0).activityInfo.packageName,
				found.get(0).activityInfo.name);
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().visible().get();
		View root = activity.getWindow().getDecorView();
		// The decor view must be laid out by now, since its width and height size the bitmap.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File out = new File("target/launcher.png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("launched " + launch.getComponent().flattenToShortString() + ", screenshot " + out.getAbsolutePath());
		ThemePackSetup.stop(server);
	}
}
