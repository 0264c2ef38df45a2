/*
 * Exercises the SwitchWidget providers from a placed widget to the system state a tap changes.
 * place() saves switch ids through SaveButtonsUtils and sends an update broadcast, and tap()
 * clicks a drawn slot. Tests then check the setting, service or content provider row the switch
 * changed, and the redrawn icon, by comparing one pixel with the pixel of the placeholder
 * drawable. Switches that open a screen are followed by building that activity from the captured
 * intent. Switches that redraw later are polled with short sleeps. The last tests check which
 * services boot and update broadcasts start, and the receiver BootStartService registers and
 * removes.
 */
package cn.valrerix.android.switches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.providers.telephony.TelephonyProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.valrerix.android.utils.BrightnessSettingsActivity;
import cn.valrerix.android.utils.ConnectDao;
import cn.valrerix.android.utils.FlashlightManager;
import cn.valrerix.android.utils.LockScreenAdmin;
import cn.valrerix.android.utils.SaveButtonsUtils;
import cn.valrerix.android.utils.ScreemLightActivity;
import cn.valrerix.android.utils.ScreenTimeOutActivity;
import cn.valrerix.android.utils.StartLockScreenActivity;
import cn.valrerix.android.utils.VolumeManagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The home-screen widget as the manifest joins it: widgets are placed with ShadowAppWidgetManager
 * and their switches saved as the config screen saves them; a tap is a click on the drawn widget,
 * whose broadcast SwitchWidget4 receives for a widget of any size. The placeholder icons are solid
 * colours, so one pixel tells which icon is drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwitchWidgetTest {
	/**
	 * widget is the id of the widget placed last. icon() and tap() address it, so when a test
	 * places two widgets they act on the second.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);
	private final ContentResolver resolver = app.getContentResolver();
	private int widget;

	@Before
	public void phone() {
		// Registers the telephony provider under the "telephony" authority, so ConnectDao's APN
		// URIs have a provider to query.
		Robolectric.setupContentProvider(TelephonyProvider.class, "telephony");
		// The SIM operator is the same value addApn writes into each row's numeric column.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
	}

	/** Places a widget of this provider with these switches, saved as the config screen does, and draws it. */
	private int place(Class<? extends SwitchWidget> provider, int... buttons) {
		widget = shadowOf(widgets).createWidget(provider, R.layout.switch_widget);
		// Pads to eight slots with zeros, which are empty slots. Ids past the eighth are dropped.
		int[] b = Arrays.copyOf(buttons, 8);
		SaveButtonsUtils.save(app, widget, b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7]);
		// The update broadcast draws every placed widget, including the one just saved.
		broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
		return widget;
	}

	private void broadcast(Intent intent) {
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View view(int widgetId, String name, int slot) {
		// Builds the view id from its resource name. For example, "switch_img_" and slot 3 give
		// R.id.switch_img_3.
		int id = app.getResources().getIdentifier(name + slot, "id", app.getPackageName());
		return shadowOf(widgets).getViewFor(widgetId).findViewById(id);
	}

	private Bitmap image(int widgetId, String name, int slot) {
		return ((BitmapDrawable) ((ImageView) view(widgetId, name, slot)).getDrawable()).getBitmap();
	}

	/** The colour of this placeholder icon, read from the drawable itself. */
	private int colour(int drawable) {
		// The placeholder icons are one solid colour, so pixel (1, 1) stands for the whole image.
		return BitmapFactory.decodeResource(app.getResources(), drawable).getPixel(1, 1);
	}

	/** The colour of the icon in this slot of the last placed widget. */
	private int icon(int slot) {
		return image(widget, "switch_img_", slot).getPixel(1, 1);
	}

	/** Taps the switch in this slot of the last placed widget. */
	private void tap(int slot) {
		view(widget, "switch_btn_", slot).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void drawsSavedSwitchesInOrderWithEachWidgetsTheme() {
		// Switch ids 1, 16 and 9 are Wi-Fi, mute and ring, going by the icons asserted below.
		int big = place(SwitchWidget4.class, 1, 16, 9);
		int small = place(SwitchWidget1.class, 1);
		// Theme keys are the widget id followed by the option. The name "Quiet" goes under the
		// widget id, "_" and the switch id 16.
		app.getSharedPreferences("switch_theme", 0).edit()
				.putInt(big + "switch_theme_icon_theme", 1).putBoolean(big + "switch_theme_label", true)
				.putString(big + "_16", "Quiet").putInt(big + "switch_theme_ind_color", 2)
				.putInt(big + "switch_theme_background", 2).putInt(big + "switch_theme_transparent", 3)
				.putInt(small + "switch_theme_icon_theme", 0xff0000ff)
				.putBoolean(small + "switch_theme_indicator", false).commit();
		// A second update redraws both widgets with the theme written after they were placed.
		broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));

		// With three switches, slots past 3 are hidden, and so are the dividers after the last
		// shown slot.
		assertEquals(View.VISIBLE, view(big, "switch_btn_", 3).getVisibility());
		assertEquals(View.GONE, view(big, "switch_btn_", 4).getVisibility());
		assertEquals(View.VISIBLE, view(big, "switch_divider_", 2).getVisibility());
		assertEquals(View.GONE, view(big, "switch_divider_", 3).getVisibility());
		// Wi-Fi is on here, the ringer normal: mute off, ring normal, in the black icon theme
		assertEquals(colour(R.drawable.switch_button_wifi_black_on), image(big, "switch_img_", 1).getPixel(1, 1));
		assertEquals(colour(R.drawable.switch_button_mute_black_off), image(big, "switch_img_", 2).getPixel(1, 1));
		assertEquals(colour(R.drawable.switch_button_ring_normal_black), image(big, "switch_img_", 3).getPixel(1, 1));
		assertEquals(app.getString(R.string.switch_button_name_wifi), ((TextView) view(big, "switch_text_", 1)).getText().toString());
		assertEquals("Quiet", ((TextView) view(big, "switch_text_", 2)).getText().toString());
		// With indicator colour 2, an on switch gets a red indicator and an off one gets grey.
		assertEquals(0xffd50000, image(big, "switch_ind_", 1).getPixel(1, 1));
		assertEquals(0xff555555, image(big, "switch_ind_", 2).getPixel(1, 1));
		View frame = shadowOf(widgets).getViewFor(big).findViewById(R.id.switch_widget);
		// Background 2 with transparency 3 draws white at alpha 0xb4.
		assertEquals(0xb4ffffff, ((BitmapDrawable) frame.getBackground()).getBitmap().getPixel(1, 1));
		// the small widget: the Wi-Fi "on" icon multiplied by its custom blue, no indicator, no label
		assertEquals(0xff000000 | Color.blue(colour(R.drawable.switch_button_wifi_on)), image(small, "switch_img_", 1).getPixel(1, 1));
		assertEquals(View.GONE, view(small, "switch_ind_", 1).getVisibility());
		assertEquals(View.GONE, view(small, "switch_text_", 1).getVisibility());
	}

	/** A 1x4 widget of eight different switches shows eight different icons; a tap changes one. */
	@Test
	public void eightSwitchesShowEightIconsAndATapChangesOne() {
		place(SwitchWidget4.class, 1, 2, 3, 5, 8, 9, 11, 16);
		Set<Integer> colours = new HashSet<>();
		for (int slot = 1; slot <= 8; slot++) {
			colours.add(icon(slot));
		}
		// Eight distinct colours in the set mean no two slots drew the same icon.
		assertEquals(8, colours.size());
		// Slot 4 holds switch 5, airplane mode, which starts off.
		int off = icon(4);
		tap(4);
		assertNotEquals(off, icon(4));
	}

	@Test
	public void wifiBluetoothSyncAirplaneAndRotationToggleAndRedraw() {
		// Background data is turned on because without it the sync switch only asks for it, as the
		// next test shows.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
		place(SwitchWidget4.class, 1, 2, 4, 5, 6);
		// Wi-Fi starts on here, the others off; the host sends no state broadcasts, so the test
		// sends the ones the system would
		tap(1);
		broadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
		assertFalse(((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
		assertEquals(colour(R.drawable.switch_button_wifi_off), icon(1));
		tap(2);
		broadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
		assertEquals(colour(R.drawable.switch_button_bluetooth_on), icon(2));
		tap(3);
		broadcast(new Intent("com.android.sync.SYNC_CONN_STATUS_CHANGED"));
		assertTrue(ContentResolver.getMasterSyncAutomatically());
		assertEquals(colour(R.drawable.switch_button_sync_on), icon(3));
		tap(4);
		// Airplane mode and rotation redraw straight after the tap, with no state broadcast.
		assertEquals(1, Settings.System.getInt(resolver, Settings.System.AIRPLANE_MODE_ON, 0));
		assertEquals(colour(R.drawable.switch_button_airplane_on), icon(4));
		tap(5);
		assertEquals(1, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0));
		assertEquals(colour(R.drawable.switch_button_autorotate_on), icon(5));
	}

	@Test
	public void syncWithoutBackgroundDataOnlyAsksForIt() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(false);
		place(SwitchWidget4.class, 4);
		// With background data off, the tap leaves master sync off and shows only the toast
		// checked below.
		tap(1);
		assertFalse(ContentResolver.getMasterSyncAutomatically());
		assertEquals("请先开启背景数据开关", ShadowToast.getTextOfLatestToast());
	}

	/** Both redraw from a timer a second after the tap. */
	@Test
	public void gpsAsksTheSettingsWidgetAndStayAwakeKeepsTheScreenOnWhilePlugged() throws Exception {
		place(SwitchWidget4.class, 3, 20);
		assertEquals(colour(R.drawable.switch_button_stayawake_off), icon(2));
		tap(1);
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// The GPS tap's broadcast is the last one sent, addressed to the system settings widget
		// with the data "custom:3".
		Intent gps = sent.get(sent.size() - 1);
		assertEquals("com.android.settings.widget.SettingsAppWidgetProvider", gps.getComponent().getClassName());
		assertEquals("custom:3", gps.getDataString());
		tap(2);
		// The stay-awake tap writes 3 into STAY_ON_WHILE_PLUGGED_IN at once. The icon changes only
		// when the timer redraws it.
		assertEquals(3, Settings.System.getInt(resolver, Settings.System.STAY_ON_WHILE_PLUGGED_IN, 0));
		int on = colour(R.drawable.switch_button_stayawake_on);
		// Polls for up to five seconds of real time until the icon redraws.
		for (long end = System.currentTimeMillis() + 5000; icon(2) != on && System.currentTimeMillis() < end;) {
			Thread.sleep(50);
		}
		assertEquals(on, icon(2));
		assertEquals(colour(R.drawable.switch_button_gps_off), icon(1));
	}

	@Test
	public void ringCyclesItsModesAndMuteSilencesRingerAndMusic() {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		place(SwitchWidget4.class, 9, 16);
		// Starting from normal, each tap moves the ringer one step: vibrate, silent, normal, then
		// vibrate again.
		for (int mode : new int[] { AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_SILENT,
				AudioManager.RINGER_MODE_NORMAL, AudioManager.RINGER_MODE_VIBRATE }) {
			tap(1);
			assertEquals(mode, audio.getRingerMode());
		}
		// The ring icon changes only on the ringer-mode broadcast, so the test sends it.
		broadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
		assertEquals(colour(R.drawable.switch_button_ring_vibrate), icon(1));
		tap(2);
		// Mute silences both the ringer and the music stream. A second tap restores the normal
		// ringer and the music stream's maximum volume.
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(colour(R.drawable.switch_button_mute_on), icon(2));
		tap(2);
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(colour(R.drawable.switch_button_mute_off), icon(2));
	}

	@Test
	public void alwaysOnHoldsAWakeLockUntilTappedAgain() {
		place(SwitchWidget1.class, 10);
		tap(1);
		// The tap acquires a wake lock, and the same lock must be released by the next tap.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		assertEquals(colour(R.drawable.switch_button_alwayson_on), icon(1));
		tap(1);
		assertFalse(lock.isHeld());
		assertEquals(colour(R.drawable.switch_button_alwayson_off), icon(1));
	}

	@Test
	public void screenTimeoutAndBrightnessOpenTheirScreens() throws Exception {
		place(SwitchWidget3.class, 19, 8);
		tap(1);
		ScreenTimeOutActivity picker = Robolectric.buildActivity(ScreenTimeOutActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		// The 15-second choice writes 15000 ms to the system timeout and closes the picker.
		picker.findViewById(R.id.time_15sec).performClick();
		assertEquals(15000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
		assertTrue(picker.isFinishing());
		assertEquals(colour(R.drawable.switch_button_screen_timeout_off), icon(1));
		// no brightness set yet reads as dim; each tap steps on: fairly, light, auto, dim
		int[] icons = { R.drawable.switch_button_brightness_fairly, R.drawable.switch_button_brightness_light,
				R.drawable.switch_button_brightness_auto, R.drawable.switch_button_brightness_dim };
		BrightnessSettingsActivity screen = null;
		// Each tap starts BrightnessSettingsActivity, and creating it applies the step, so the
		// icon shows the next level.
		for (int drawable : icons) {
			tap(2);
			screen = Robolectric.buildActivity(BrightnessSettingsActivity.class,
					shadowOf(app).getNextStartedActivity()).create().get();
			assertEquals(colour(drawable), icon(2));
		}
		// The fourth tap ends on dim, so brightness holds the dim preset and automatic mode is
		// off.
		assertEquals(SwitchConfigActivity.getBrightnessDim(app), Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE));
		// The brightness screen finishes itself some time after it is created, so the test polls
		// up to five seconds for it.
		for (long end = System.currentTimeMillis() + 5000; !screen.isFinishing() && System.currentTimeMillis() < end;) {
			Thread.sleep(50);
		}
		assertTrue(screen.isFinishing());
	}

	@Test
	public void flashlightLightsTheCameraTorchOrTheScreen() {
		place(SwitchWidget2.class, 7);
		tap(1);
		// The camera opened by the flashlight is read from FlashlightManager's static field.
		Camera camera = ReflectionHelpers.getStaticField(FlashlightManager.class, "camera");
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isPreviewing());
		assertEquals(colour(R.drawable.switch_button_flashlight_on), icon(1));
		tap(1);
		// The second tap releases the camera instead of only turning off the torch.
		assertTrue(shadowOf(camera).isReleased());
		assertEquals(colour(R.drawable.switch_button_flashlight_off), icon(1));
		// Flashlight setting "1" makes the next tap light the screen instead.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("switch_softset_flashlight", "1").commit();
		tap(1);
		ScreemLightActivity light = Robolectric.buildActivity(ScreemLightActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		assertEquals(1.0f, light.getWindow().getAttributes().screenBrightness, 0f);
		// A touch-up on the screen light closes it.
		light.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertTrue(light.isFinishing());
	}

	@Test
	public void batteryLevelIsDrawnIntoTheIconAndTapOpensPowerUsage() {
		place(SwitchWidget4.class, 11);
		// Keeps the icon drawn before BatteryService ran, to show that a battery level changes it.
		Bitmap unknown = image(widget, "switch_img_", 1);
		// Creating the service registers its battery receiver, which the broadcasts below reach.
		Robolectric.buildService(BatteryService.class).create();
		broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 37));
		// The level is stored as "battery" in "switch_widget_pre" as well as drawn into the icon.
		assertEquals(37, app.getSharedPreferences("switch_widget_pre", 0).getInt("battery", 0));
		assertFalse(image(widget, "switch_img_", 1).sameAs(unknown));
		broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 100));
		// At level 100 the plain full-battery icon is drawn.
		assertEquals(colour(R.drawable.switch_button_battery_full), icon(1));
		tap(1);
		assertEquals(new ComponentName("com.android.settings", "com.android.settings.fuelgauge.PowerUsageSummary"),
				shadowOf(app).getNextStartedActivity().getComponent());
		// The tap also starts BatteryService with a "widget_ids" extra.
		assertTrue(shadowOf(app).getAllStartedServices().stream()
				.anyMatch(s -> s.getComponent().getClassName().equals(BatteryService.class.getName()) && s.hasExtra("widget_ids")));
	}

	private long addApn(String apn, String type) {
		ContentValues row = new ContentValues();
		// The numeric column matches the SIM operator set in phone(), so these rows belong to the
		// current SIM.
		row.put("numeric", "46000");
		row.put("apn", apn);
		row.put("type", type);
		// Returns the new row's _id, taken from the URI the provider returned.
		return ContentUris.parseId(resolver.insert(ConnectDao.APN_LIST_URI, row));
	}

	private List<String> apns() {
		List<String> names = new ArrayList<>();
		// Ordering by _id gives the rows in the order they were inserted.
		try (Cursor rows = resolver.query(ConnectDao.APN_LIST_URI, new String[] { "apn" }, null, null, "_id")) {
			while (rows.moveToNext()) {
				names.add(rows.getString(0));
			}
		}
		return names;
	}

	@Test
	public void apnTapClosesAndReopensTheDataAccessPoints() {
		addApn("cmnet", "default");
		addApn("cmwap", "mms");
		place(SwitchWidget4.class, 12);
		assertEquals(colour(R.drawable.switch_button_apn_on), icon(1));
		tap(1);
		// Turning the APN off appends "_opda" to the default-type entry and leaves the mms entry
		// as it is. Turning it back on restores the name.
		assertEquals(Arrays.asList("cmnet_opda", "cmwap"), apns());
		assertEquals(colour(R.drawable.switch_button_apn_off), icon(1));
		tap(1);
		assertEquals(Arrays.asList("cmnet", "cmwap"), apns());
		assertEquals(colour(R.drawable.switch_button_apn_on), icon(1));
		// mode 1 asks ITelephony, which this SDK level does not offer: the tap says so
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("switch_softset_apn", "1").commit();
		tap(1);
		assertEquals(app.getString(R.string.switchwidget_settings_apn_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void twoGThreeGTapSwitchesThePreferredApnBetweenNetAndWap() {
		long net = addApn("cmnet", "default");
		// Both entries have type default, so either can be the preferred one.
		long wap = addApn("cmwap", "default");
		ContentValues prefer = new ContentValues();
		prefer.put(ConnectDao.COLUMN_APN_ID, net);
		// The net entry is made preferred before placing, so the first tap must move to wap and
		// the second back to net.
		resolver.update(ConnectDao.CURRENT_APN_URI, prefer, null, null);
		place(SwitchWidget4.class, 13);
		assertEquals(colour(R.drawable.switch_button_2g3g_on), icon(1));
		for (long expected : new long[] { wap, net }) {
			tap(1);
			try (Cursor preferred = resolver.query(ConnectDao.CURRENT_APN_URI, new String[] { "_id" }, null, null, null)) {
				preferred.moveToFirst();
				assertEquals(expected, preferred.getLong(0));
			}
		}
		// The icon shows on after both taps.
		assertEquals(colour(R.drawable.switch_button_2g3g_on), icon(1));
	}

	@Test
	public void freeMemoryStopsOnlyOtherUserApps() {
		List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();
		// The four packages are this app, the phone package, an app installed under /system/app
		// and a user app under /data/app. Only the last may be stopped.
		String[][] apps = { { app.getPackageName(), "/data/app/self.apk" }, { "com.android.phone", "/data/app/phone.apk" },
				{ "com.vendor.clock", "/system/app/Clock.apk" }, { "com.example.game", "/data/app/game.apk" } };
		for (String[] entry : apps) {
			PackageInfo info = new PackageInfo();
			info.packageName = entry[0];
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = entry[0];
			info.applicationInfo.sourceDir = entry[1];
			shadowOf(app.getPackageManager()).installPackage(info);
			running.add(new ActivityManager.RunningAppProcessInfo(entry[0], 0, null));
		}
		ActivityManager activities = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(activities).setProcesses(running);
		place(SwitchWidget4.class, 14);
		tap(1);
		assertEquals("com.example.game", shadowOf(activities).getBackgroundPackage());
		// The toast is expected to count one stopped program and 0MB freed.
		assertEquals("压缩内存成功,结束掉 1 个后台程序,释放内存: 0MB", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void volumeManagerSetsEachStreamFromItsSlider() {
		place(SwitchWidget4.class, 15);
		tap(1);
		VolumeManagerActivity screen = Robolectric.buildActivity(VolumeManagerActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// Slider i sets stream i, and the two arrays are paired by index.
		int[] sliders = { R.id.slider1, R.id.slider2, R.id.slider3, R.id.slider4, R.id.slider5, R.id.slider6 };
		int[] streams = { AudioManager.STREAM_RING, AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_MUSIC,
				AudioManager.STREAM_ALARM, AudioManager.STREAM_VOICE_CALL, AudioManager.STREAM_SYSTEM };
		for (int i = 0; i < sliders.length; i++) {
			((SeekBar) screen.findViewById(sliders[i])).setProgress(i + 1);
			assertEquals(i + 1, audio.getStreamVolume(streams[i]));
		}
	}

	@Test
	public void lockScreenLocksOnceTheAdminIsActiveAndAsksForItBefore() {
		place(SwitchWidget4.class, 17);
		tap(1);
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(StartLockScreenActivity.class.getName(), lock.getComponent().getClassName());
		// With no active admin, the lock screen asks to add LockScreenAdmin as a device admin and
		// does not lock.
		Robolectric.buildActivity(StartLockScreenActivity.class, lock).setup();
		ComponentName admin = new ComponentName(app, LockScreenAdmin.class);
		Intent request = shadowOf(app).getNextStartedActivity();
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
		assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
		KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
		assertFalse(keyguard.isKeyguardLocked());
		shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
		// The same intent is run again after the admin is made active, and this time the keyguard
		// locks.
		Robolectric.buildActivity(StartLockScreenActivity.class, lock).setup();
		assertTrue(keyguard.isKeyguardLocked());
	}

	/** The host has no mount service to share storage over USB: the tap leaves storage mounted. */
	@Test
	public void usbStorageTapRunsButTheHostKeepsStorageMounted() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		place(SwitchWidget4.class, 18);
		tap(1);
		// Storage stays mounted, so the icon still shows mount off after the tap.
		assertEquals(colour(R.drawable.switch_button_mount_off), icon(1));
	}

	@Test
	public void removedWidgetLosesItsSavedSwitches() {
		int small = place(SwitchWidget1.class, 1, 2);
		int big = place(SwitchWidget4.class, 3);
		// The delete broadcast goes to SwitchWidget1 and names only the small widget.
		broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
				.setComponent(new ComponentName(app, SwitchWidget1.class)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, small));
		// Only the big widget is left in the saved ids, and the small widget's switch list is
		// empty.
		assertEquals(Arrays.asList(big), SaveButtonsUtils.getWidgetIds(app));
		assertTrue(SaveButtonsUtils.getButtons(app, small + "").isEmpty());
	}

	@Test
	public void bootAndUpdateStartTheBatteryAndStateServices() {
		for (String action : new String[] { Intent.ACTION_BOOT_COMPLETED, AppWidgetManager.ACTION_APPWIDGET_UPDATE }) {
			// Clearing first means each pass checks only the services its own broadcast started.
			shadowOf(app).clearStartedServices();
			broadcast(new Intent(action));
			List<String> started = new ArrayList<>();
			for (Intent service : shadowOf(app).getAllStartedServices()) {
				started.add(service.getComponent().getClassName());
			}
			assertTrue(started.contains(BatteryService.class.getName()));
			assertTrue(started.contains(BootStartService.class.getName()));
		}
	}

	@Test
	public void bootStartServiceRedrawsTheWidgetOnAStateBroadcast() {
		place(SwitchWidget4.class, 1);
		ServiceController<BootStartService> service = Robolectric.buildService(BootStartService.class).create();
		((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
		Intent state = new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION);
		// the service's own receiver, apart from the widget's manifest one
		for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(state)) {
			// Skips SwitchWidget receivers, so only the service's receiver can redraw the widget.
			if (!(receiver instanceof SwitchWidget)) {
				receiver.onReceive(app, state);
			}
		}
		assertEquals(colour(R.drawable.switch_button_wifi_off), icon(1));
		service.destroy();
		// After destroy, one receiver remains, the widget's own, so the service unregistered its
		// receiver.
		assertEquals(1, shadowOf(app).getReceiversForIntent(state).size());
	}
}
