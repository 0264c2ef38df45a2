/*
 * Tests SwitchWidgetSetActivity's three brightness presets: dim, fairly and light. They check each
 * preset's summary with its default, a value set through the preset's seek-bar dialog and kept for
 * a new screen, how bar progress maps onto each preset's range, and that cancelling keeps the old
 * value. One test goes on to the widget's brightness switch, whose broadcast starts
 * BrightnessSettingsActivity, and checks that it writes the dim preset into the system brightness.
 */
package cn.valrerix.android.switches;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.provider.Settings;
import android.widget.SeekBar;

import cn.valrerix.android.utils.BrightnessSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SwitchWidgetSetActivityTest {

	/**
	 * Returns the summary of the preference with this key, on the screen given.
	 */
	private static String summary(SwitchWidgetSetActivity activity, String key) {
		return activity.findPreference(key).getSummary().toString();
	}

	/** Clicks the preset's row, moves the dialog's seek bar to progress and presses the button. */
	private static void set(SwitchWidgetSetActivity activity, String key, int progress, int button) {
		Preference preference = activity.findPreference(key);
		// Calls onPreferenceTreeClick directly, as a row tap would, to open the preset's dialog.
		activity.onPreferenceTreeClick(activity.getPreferenceScreen(), preference);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((SeekBar) shadowOf(dialog).getView()).setProgress(progress);
		dialog.getButton(button).performClick();
		// Runs the work posted after the button press before the caller reads stored values.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void presetIsShownChangedKeptAndUsedByTheWidgetsBrightnessSwitch() {
		Context app = RuntimeEnvironment.getApplication();
		SwitchWidgetSetActivity activity = Robolectric.buildActivity(SwitchWidgetSetActivity.class).setup().get();
		// The dim summary is compared with fixed text, and the others with their string resource.
		// The defaults are 50, 128 and 249.
		assertEquals("Dim brightness: 50", summary(activity, "switch_softset_brightness_dim"));
		assertEquals(app.getString(R.string.switchwidget_brightness_fairly_summary) + 128,
				summary(activity, "switch_softset_brightness_fairly"));
		assertEquals(app.getString(R.string.switchwidget_brightness_light_summary) + 249,
				summary(activity, "switch_softset_brightness_light"));

		set(activity, "switch_softset_brightness_dim", 35, AlertDialog.BUTTON_POSITIVE);
		// A new screen shows the value was stored, not just shown on the old screen.
		activity = Robolectric.buildActivity(SwitchWidgetSetActivity.class).setup().get();
		assertEquals(app.getString(R.string.switchwidget_brightness_dim_summary) + 35,
				summary(activity, "switch_softset_brightness_dim"));

		// the widget's brightness switch, from auto, goes to the dim preset
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		// setPackage keeps the broadcast within this app. Idling then lets the widget handle it
		// and start its screen.
		app.sendBroadcast(new Intent("SwitchWidget.brightness.change").setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		Intent toggle = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(BrightnessSettingsActivity.class.getName(), toggle.getComponent().getClassName());
		// Creating the screen is enough for it to write the brightness.
		Robolectric.buildActivity(BrightnessSettingsActivity.class, toggle).create();
		assertEquals(35, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
	}

	@Test
	public void fairlyAndLightBarsMapOntoTheirRangesAndCancelKeepsTheValue() {
		Context app = RuntimeEnvironment.getApplication();
		SwitchWidgetSetActivity activity = Robolectric.buildActivity(SwitchWidgetSetActivity.class).setup().get();
		set(activity, "switch_softset_brightness_fairly", 0, AlertDialog.BUTTON_POSITIVE);
		set(activity, "switch_softset_brightness_light", 104, AlertDialog.BUTTON_POSITIVE);
		set(activity, "switch_softset_brightness_light", 0, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(81, SwitchConfigActivity.getBrightnessFairly(app));
		assertEquals(255, SwitchConfigActivity.getBrightnessLight(app));
		assertEquals(app.getString(R.string.switchwidget_brightness_light_summary) + 255,
				summary(activity, "switch_softset_brightness_light"));
	}
}
