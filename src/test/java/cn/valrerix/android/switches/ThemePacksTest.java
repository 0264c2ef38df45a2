/*
 * Drives the theme screen of a widget's config activity against a local copy of the vendor's theme
 * list, which is served through the JVM proxy setting. Setup installs the sample pack, creates a
 * widget with two buttons, opens SwitchConfigActivity4 for it and switches to the theme tools.
 * Each test then opens the online or installed pack list with open(), which waits for a background
 * fetch to replace the progress dialog. From there it checks the rows, the download and installer
 * intent, the market fallback, and how an applied pack skins the preview and the home-screen
 * widget, including after the pack is removed. Native graphics mode makes bitmaps hold real
 * pixels, so colours can be compared.
 */
package cn.valrerix.android.switches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.valrerix.android.stubs.ThemeServer;
import cn.valrerix.android.utils.SavaThemePackagenameUtils;
import cn.valrerix.android.utils.SaveButtonsUtils;
import cn.valrerix.android.utils.ThemePacksUtils;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemePacksTest {
	/**
	 * ARGB colours expected at pixel (0,0) of the pack's preview image, its background image and
	 * its button icon.
	 */
	private static final int PREVIEW = 0xFFFF8000, BACKGROUND = 0xFF8000FF, ICON = 0xFF00FF80;
	private Application app = RuntimeEnvironment.getApplication();
	private ThemeServer server;
	private ShadowAppWidgetManager widgets;
	private int widgetId;
	private SwitchConfigActivity activity;

	@Before
	public void setUp() throws Exception {
		server = ThemePackSetup.serve();
		ThemePackSetup.install(app);
		widgets = shadowOf(AppWidgetManager.getInstance(app));
		// Makes getViewFor return views rebuilt from the latest update rather than earlier views
		// patched in place.
		widgets.setAlwaysRecreateViewsDuringUpdate(true);
		widgetId = widgets.createWidget(SwitchWidget4.class, R.layout.switch_widget);
		// Stores button codes 1 and 3 for the new widget, so the widget shows two switch images,
		// which appliedPackSkinsPreviewAndWidget checks.
		SaveButtonsUtils.save(app, widgetId, 1, 3, 0, 0, 0, 0, 0, 0);
		activity = Robolectric.buildActivity(SwitchConfigActivity4.class,
				new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
		// Every test starts from the theme section of the config screen, where the theme
		// preferences are found.
		activity.findViewById(R.id.tool_bar_theme).performClick();
	}

	@After
	public void tearDown() {
		// Also clears the proxy properties, so later tests do not send HTTP through a server that
		// has stopped.
		ThemePackSetup.stop(server);
	}

	/** Clicks the preference and waits for the fetch thread's answer to replace the progress dialog. */
	private AlertDialog open(String key) throws InterruptedException {
		activity.onPreferenceTreeClick(activity.getPreferenceScreen(), activity.findPreference(key));
		Dialog progress = ShadowDialog.getLatestDialog();
		// Polls for up to 1000 rounds of 10 ms, about ten seconds, and stops early once a newer
		// dialog appears or the progress dialog closes. Idling the main looper each round lets the
		// fetch thread's posted result run on this thread.
		for (int i = 0; i < 1000 && ShadowDialog.getLatestDialog() == progress && progress.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// After a timeout this is still the progress dialog, and the cast or the later assertions
		// fail.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static int pixel(View view, int id) {
		// Reads only the top-left pixel of the image's bitmap, which is enough because the sample
		// images are compared against single colours.
		return ((BitmapDrawable) ((ImageView) view.findViewById(id)).getDrawable()).getBitmap().getPixel(0, 0);
	}

	private static String name(View row) {
		return ((TextView) row.findViewById(R.id.swtiches_themepacks_name)).getText().toString();
	}

	@Test
	public void onlineListShowsTheServersPacksAndSavesTheirNames() throws Exception {
		AlertDialog dialog = open("switch_theme_themepacks");
		ListAdapter list = dialog.getListView().getAdapter();
		assertEquals(2, list.getCount());
		View row = list.getView(0, null, dialog.getListView());
		// Without a zh qualifier the row shows the English skin_name_e attribute.
		assertEquals("Sample", name(row));
		assertEquals(PREVIEW, pixel(row, R.id.swtiches_themepacks_preview));
		assertEquals("Second", name(list.getView(1, null, dialog.getListView())));
		// The second pack's package name is in the database after only fetching the list, without
		// any download.
		assertTrue(SavaThemePackagenameUtils.isInDB(app, ThemePackSetup.PACK + ".second"));
	}

	@Test
	@Config(qualifiers = "zh")
	public void downloadWritesTheApkAndOpensTheInstaller() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Item 0 is the sample pack, whose apk the stub server returns; the click brings up a
		// confirmation dialog that the next line accepts.
		shadowOf(open("switch_theme_themepacks")).clickOnItem(0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Files.mismatch returns -1 when the two files are byte-for-byte equal, so the installer
		// gets an exact copy of the served apk.
		assertEquals(-1L, Files.mismatch(new File(install.getData().getPath()).toPath(), ThemePackSetup.APK.toPath()));
	}

	/** The connection drops halfway: no partial apk is kept for the installer or for the next try. */
	@Test
	public void droppedDownloadKeepsNoFileAndOpensNoInstaller() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HttpServer dropping = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		dropping.createContext("/", exchange -> {
			// A length of 0 selects a chunked response, so the client cannot tell from headers
			// alone that the body is cut short.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(new byte[100]);
			exchange.getResponseBody().flush();
			// Throwing after 100 bytes closes the exchange without ending the chunked body, which
			// the client sees as a dropped connection.
			throw new IOException("connection dropped");
		});
		dropping.start();
		// The assertions run as soon as this call returns, with no looper idling in between.
		ThemePacksUtils.downloadTheme(app, "http://127.0.0.1:" + dropping.getAddress().getPort() + "/dropped.apk", ThemePackSetup.PACK);
		dropping.stop(0);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "dropped.apk").exists());
	}

	/** The pack was removed but its apk is still on the card: downloading it again opens the installer on that apk. */
	@Test
	public void removedPackWithItsApkOnTheCardOpensTheInstaller() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File apk = new File(Environment.getExternalStorageDirectory(), "sample.apk");
		Files.copy(ThemePackSetup.APK.toPath(), apk.toPath());
		// Removing the package leaves the apk on the card as the only copy of the pack.
		shadowOf(app.getPackageManager()).deletePackage(ThemePackSetup.PACK);
		ThemePacksUtils.downloadTheme(app, "http://www.vendor.example/testtheme/sample.apk", ThemePackSetup.PACK);
		// The installer points at the apk already on the card, whose name matches the last segment
		// of the URL.
		assertEquals(apk, new File(shadowOf(app).getNextStartedActivity().getData().getPath()));
	}

	@Test
	public void otherLocalesSearchTheMarket() throws Exception {
		// Item 1 is the second pack, which this test never installs.
		shadowOf(open("switch_theme_themepacks")).clickOnItem(1);
		assertEquals("market://search?q=pname:" + ThemePackSetup.PACK + ".second",
				shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void noNetworkShowsTheToast() throws Exception {
		// With no active network the list is never fetched, and only the toast is checked.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		open("switch_theme_themepacks");
		assertEquals(app.getString(R.string.switchwidget_open_network), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void installedListShowsOnlySavedPacksThatAreInstalled() throws Exception {
		// Both names are saved, but only the sample package is installed in setUp, so the second
		// is filtered out.
		SavaThemePackagenameUtils.save(app, ThemePackSetup.PACK + ".second");
		SavaThemePackagenameUtils.save(app, ThemePackSetup.PACK);
		AlertDialog dialog = open("switch_theme_download_themepacks");
		ListAdapter list = dialog.getListView().getAdapter();
		assertEquals(1, list.getCount());
		View row = list.getView(0, null, dialog.getListView());
		// This label differs from the server's "Sample", so the installed list takes its names
		// from somewhere other than the fetched list.
		assertEquals("Sample Skin", name(row));
		assertEquals(PREVIEW, pixel(row, R.id.swtiches_themepacks_preview));
	}

	@Test
	public void appliedPackSkinsPreviewAndWidget() throws Exception {
		SavaThemePackagenameUtils.save(app, ThemePackSetup.PACK);
		shadowOf(open("switch_theme_download_themepacks")).clickOnItem(0);
		assertEquals(BACKGROUND, ((BitmapDrawable) activity.findViewById(R.id.switch_widget).getBackground()).getBitmap().getPixel(0, 0));
		assertEquals(ICON, pixel(activity.getWindow().getDecorView(), R.id.switch_img_1));
		// Applying the pack also clears the indicator setting.
		assertFalse(((CheckBoxPreference) activity.findPreference("switch_theme_Indicator")).isChecked());
		// The add button stores the theme for the widget; idling lets the posted widget update run
		// before getViewFor is read.
		activity.findViewById(R.id.tool_bar_add).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View widget = widgets.getViewFor(widgetId);
		assertEquals(BACKGROUND, pixel(widget, R.id.switch_widget_image));
		assertEquals(ICON, pixel(widget, R.id.switch_img_1));
		assertEquals(ICON, pixel(widget, R.id.switch_img_2));
	}

	/** A pack applied to the widget and then removed: the widget, its screen and the installed list go on without it. */
	@Test
	public void packRemovedAfterItWasApplied() throws Exception {
		SavaThemePackagenameUtils.save(app, ThemePackSetup.PACK);
		shadowOf(open("switch_theme_download_themepacks")).clickOnItem(0);
		activity.findViewById(R.id.tool_bar_add).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Replaces the widget's second button with code 11 before the pack is removed and the
		// widget is redrawn.
		SaveButtonsUtils.update(app, widgetId, 1, 11, 0, 0, 0, 0, 0, 0);
		shadowOf(app.getPackageManager()).deletePackage(ThemePackSetup.PACK);
		SwitchWidget.updateWidget(app, AppWidgetManager.getInstance(app));
		View widget = widgets.getViewFor(widgetId);
		// With the pack gone, the first switch image is drawn without a bitmap instead of using
		// the pack's icon.
		assertNull(((BitmapDrawable) ((ImageView) widget.findViewById(R.id.switch_img_1)).getDrawable()).getBitmap());
		// A fresh config activity is built so that the installed list is read again after the
		// package was deleted.
		activity = Robolectric.buildActivity(SwitchConfigActivity4.class,
				new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
		activity.findViewById(R.id.tool_bar_theme).performClick();
		assertEquals(0, open("switch_theme_download_themepacks").getListView().getAdapter().getCount());
	}
}
