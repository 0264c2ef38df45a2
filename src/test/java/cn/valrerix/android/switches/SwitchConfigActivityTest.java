/*
 * Drives SwitchConfigActivity4 under Robolectric through each way a user sets up a switch widget:
 * adding switches from SwitchButtonsActivity, reordering and removing rows by drag, renaming and
 * deleting through the quick action popup, theme choices that show in the on-screen preview, the
 * settings tab's presets, saving and loading models, and applying. Each test opens the screen for
 * a widget id with open(), then steps through helpers that click views, pick dialog items and idle
 * the main looper. Results are checked on views, shared preferences, SaveButtonsUtils and the
 * widget that ShadowAppWidgetManager draws. SwitchConfigActivity.switchButtons is a static list
 * shared by every screen, so it is emptied before each test.
 */
package cn.valrerix.android.switches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.valrerix.android.mode.SwitchModel;
import cn.valrerix.android.utils.LoadButtonsUtils;
import cn.valrerix.android.utils.SaveButtonsUtils;
import cn.valrerix.android.utils.ScreemLightActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SwitchConfigActivityTest {

	/**
	 * Set by open(); addSwitch pauses and resumes the screen through it. A second open() in the
	 * same test replaces both fields, so later checks look at the newest screen.
	 */
	private ActivityController<SwitchConfigActivity4> controller;
	private SwitchConfigActivity4 activity;

	@Before
	public void clearSharedList() {
		// The list is static, so without this, switches added on one test's screen would show as
		// rows on the next test's screen.
		SwitchConfigActivity.switchButtons.clear();
	}

	/** Opens the screen as the home screen does for a placed widget. */
	private void open(int widgetId) {
		// The widget id goes in EXTRA_APPWIDGET_ID, where the home screen puts it when it starts a
		// widget's configuration screen.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwitchConfigActivity4.class)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		// setup() runs the screen up to resumed, and visible() attaches its window, so views get
		// laid out and rowName's getChildAt finds rows.
		controller = Robolectric.buildActivity(SwitchConfigActivity4.class, intent).setup().visible();
		activity = controller.get();
		idle();
	}

	/** Lets the main looper run, a frame long so that shown views get laid out. */
	private static void idle() {
		// Advancing the paused looper's clock by 20 ms runs posted work and a layout pass, so a
		// view shown by the last action has a size and position before the next step reads it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	/** Taps "add", picks the switch at position in SwitchButtonsActivity, and comes back. */
	private void addSwitch(int position) {
		activity.findViewById(R.id.switch_add_button_add).performClick();
		// The intent the add button started is reused to build the picker, so the picker gets
		// whatever extras the screen sent.
		Intent started = shadowOf(activity).getNextStartedActivity();
		SwitchButtonsActivity picker = Robolectric.buildActivity(SwitchButtonsActivity.class, started).setup().get();
		// Positions are catalogue rows. The apply test shows positions 0 and 1 saving switch ids 1
		// and 2.
		shadowOf((ListView) picker.findViewById(R.id.switch_buttons_listview)).performItemClick(position);
		// The picker finishes after a pick even when the widget is full, as
		// addsSwitchesFromTheCatalogueAndRefusesANinth relies on.
		assertTrue(picker.isFinishing());
		// Pausing and resuming plays the return from the picker. The rows are read only after it.
		controller.pause().resume();
		idle();
	}

	private ListView switchList() {
		return (ListView) activity.findViewById(R.id.switch_add_button_listview);
	}

	private String rowName(int row) {
		// getChildAt counts laid-out children, not adapter positions, so row means the row's place
		// on screen. It matches the position only while the list is scrolled to the top.
		return ((TextView) switchList().getChildAt(row).findViewById(R.id.switch_add_button_name)).getText().toString();
	}

	private String name(int res) {
		return activity.getString(res);
	}

	/** Taps item index of the quick action popup that a list tap opened. */
	private static void quickAction(int index) {
		// The popup's tracks hold its actions in order. For a switch row, 0 deletes and 1 renames.
		// For a model row, 0 loads, 1 renames and 2 deletes.
		View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((ViewGroup) content.findViewById(R.id.quickaction2_tracks)).getChildAt(index).performClick();
		idle();
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Coordinates are relative to the view the event is sent to, and meta state is 0.
		// recycle() returns the event to MotionEvent's pool once it has been dispatched.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Taps the preference with this key in the screen's preference list. */
	private void clickPreference(String key) {
		// Searches only the preferences of the tab now shown, so a key from another tab fails with
		// the AssertionError below.
		ListView list = activity.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
				// performItemClick on the ListView reaches the preference's own click handling,
				// just as a tap on that row does.
				list.performItemClick(null, i, i);
				idle();
				return;
			}
		}
		throw new AssertionError("no preference " + key);
	}

	/** Picks an item of the latest list dialog. */
	private static void pickItem(int which) {
		// Works on the newest AlertDialog only, so each call must directly follow the click that
		// opened the list.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		idle();
	}

	/** Touches the colour ring of the latest ColorPickerDialog at 3 o'clock (red), then taps its swatch. */
	private static void pickRed() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The ColorPickerDialog's drawn view is the first child of the dialog's content frame.
		View picker = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		float cx = picker.getWidth() / 2f;
		float cy = picker.getHeight() / 2f;
		// The touch lands on the ring at 0.9 of the smaller half-side, right of centre. For
		// example, a 300 by 400 view gives cx 150, cy 200 and a touch at (285, 200). The second
		// touch pair, at the centre, taps the swatch that confirms the colour.
		touch(picker, MotionEvent.ACTION_DOWN, cx + Math.min(cx, cy) * 0.9f, cy);
		touch(picker, MotionEvent.ACTION_UP, cx + Math.min(cx, cy) * 0.9f, cy);
		touch(picker, MotionEvent.ACTION_DOWN, cx, cy);
		touch(picker, MotionEvent.ACTION_UP, cx, cy);
		idle();
	}

	private int resource(Drawable drawable) {
		// Gives the drawable resource id that Robolectric recorded when the drawable was loaded,
		// so preview images can be compared with R.drawable ids.
		return shadowOf(drawable).getCreatedFromResId();
	}

	private Drawable image(int id) {
		return ((ImageView) activity.findViewById(id)).getDrawable();
	}

	/** Opens the brightness preset with this key, sets its slider and confirms. */
	private void setBrightness(String key, int progress) {
		clickPreference(key);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) shadowOf(dialog).getView()).setProgress(progress);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Types text into the latest dialog's edit field and confirms. */
	private static void answer(String text) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Slides the transparency halfway and closes its dialog with this button. */
	private void slideTransparencyHalfway(int button) {
		clickPreference("switch_theme_Transparent");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		SeekBar seekBar = (SeekBar) shadowOf(dialog).getView();
		// A touch at the bar's middle, rather than setProgress, sends the change through the seek
		// bar's own touch handling. previewFollowsColoursBackgroundAndTransparency shows that the
		// middle turns a white0 background into white5.
		touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 2f, seekBar.getHeight() / 2f);
		touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth() / 2f, seekBar.getHeight() / 2f);
		// The button decides whether the slid value is kept: the negative button leaves the
		// background unchanged, and the positive one applies it.
		dialog.getButton(button).performClick();
		idle();
	}

	private String modelName(ListView models, int row) {
		// The model list's adapter yields SwitchModel items, and their names are what the tests
		// compare.
		return ((SwitchModel) models.getAdapter().getItem(row)).getName();
	}

	/** Started with no extras in a new process, before any screen has read the static preferences. */
	@Test
	public void opensWithoutExtrasInAFreshProcess() {
		// Clearing the static preferences field makes the screen create them itself, as it must in
		// a new process. With no extras there is no widget id, and the screen must still stay
		// open.
		ReflectionHelpers.setStaticField(SwitchConfigActivity.class, "sp", null);
		activity = Robolectric.buildActivity(SwitchConfigActivity4.class).setup().get();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void addsSwitchesFromTheCatalogueAndRefusesANinth() {
		open(7);
		// Catalogue positions 0 to 7 fill the eight slots a widget holds.
		for (int i = 0; i < 8; i++) {
			addSwitch(i);
		}
		assertEquals(8, switchList().getAdapter().getCount());
		assertEquals(name(R.string.switch_button_name_wifi), rowName(0));
		// Position 9 is a switch not yet added, so only the full widget can refuse it. Both the
		// toast and the unchanged count confirm that.
		addSwitch(9);
		assertEquals(name(R.string.switchwidget_button_full), ShadowToast.getTextOfLatestToast());
		assertEquals(8, switchList().getAdapter().getCount());
	}

	@Test
	public void dragReordersRemovesAndQuickActionDeletesAndRenames() {
		Context context = RuntimeEnvironment.getApplication();
		// Theme keys are the widget id followed by the option name. Turning labels on here lets
		// switch_text_1 in the preview show a name.
		context.getSharedPreferences("switch_theme", Context.MODE_PRIVATE).edit().putBoolean("9switch_theme_label", true).commit();
		// Ids 1, 2, 3 and 4 are Wi-Fi, Bluetooth, GPS and sync, going by the names asserted below.
		// Zeros are empty slots.
		SaveButtonsUtils.save(context, 9, 1, 2, 3, 4, 0, 0, 0, 0);
		open(9);
		ListView list = switchList();
		View first = list.getChildAt(0);
		View grabber = first.findViewById(R.id.grabber);
		// Every touch uses the grabber's horizontal centre, so the drag starts on the grabber.
		float x = grabber.getLeft() + grabber.getWidth() / 2f;
		// Wi-Fi dragged by its grabber down onto the second row.
		touch(list, MotionEvent.ACTION_DOWN, x, first.getTop() + first.getHeight() / 2f);
		// The second row is looked up after the down event, at its position at the moment of the
		// move.
		View second = list.getChildAt(1);
		touch(list, MotionEvent.ACTION_MOVE, x, second.getTop() + second.getHeight() / 2f);
		touch(list, MotionEvent.ACTION_UP, x, second.getTop() + second.getHeight() / 2f);
		idle();
		assertEquals(name(R.string.switch_button_name_bluetooth), rowName(0));
		assertEquals(name(R.string.switch_button_name_wifi), rowName(1));
		assertEquals(name(R.string.switch_button_name_bluetooth),
				((TextView) activity.findViewById(R.id.switch_text_1)).getText().toString());
		// The third row (GPS) dragged off to the left is removed.
		View third = list.getChildAt(2);
		float y = third.getTop() + third.getHeight() / 2f;
		touch(list, MotionEvent.ACTION_DOWN, x, y);
		// Moving to x = 0 carries the row off the list's left edge, and that removes it instead of
		// moving it.
		touch(list, MotionEvent.ACTION_MOVE, 0, y);
		touch(list, MotionEvent.ACTION_UP, 0, y);
		idle();
		assertEquals(name(R.string.switch_button_name_sync), rowName(2));
		// Three switches are left, so preview slot 4 is hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.switch_btn_4).getVisibility());

		// Quick action on the first row: delete Bluetooth.
		shadowOf(list).performItemClick(0);
		quickAction(0);
		assertEquals(name(R.string.switch_button_name_wifi), rowName(0));
		// Slots 1 and 2 remain, so slot 3 is hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.switch_btn_3).getVisibility());
		// Quick action on the first row again: rename Wi-Fi.
		shadowOf(list).performItemClick(0);
		quickAction(1);
		answer("Home net");
		assertEquals("Home net", rowName(0));
		assertEquals("Home net", ((TextView) activity.findViewById(R.id.switch_text_1)).getText().toString());
		// A custom name is stored in "switch_theme" as widget id, "_", switch id. Here widget 9
		// and Wi-Fi's id 1 give "9_1".
		assertEquals("Home net", context.getSharedPreferences("switch_theme", Context.MODE_PRIVATE).getString("9_1", null));
	}

	@Test
	public void renamedSwitchShowsItsNameOnItsOwnWidgetOnly() {
		Context context = RuntimeEnvironment.getApplication();
		// Widgets 1 and 11 are saved with different switches, and 11 begins with the same digit as
		// 1. The new name must reach only the widget it was typed for.
		SaveButtonsUtils.save(context, 1, 12, 0, 0, 0, 0, 0, 0, 0);
		SaveButtonsUtils.save(context, 11, 2, 0, 0, 0, 0, 0, 0, 0);
		open(1);
		shadowOf(switchList()).performItemClick(0);
		quickAction(1);
		answer("Mobile");
		// Reopening makes a new screen, so the name shown must come from what was stored, not from
		// the old screen.
		open(1);
		assertEquals("Mobile", rowName(0));
		open(11);
		assertEquals(name(R.string.switch_button_name_bluetooth), rowName(0));
	}

	@Test
	public void previewFollowsIconThemeAndCustomColour() {
		Context context = RuntimeEnvironment.getApplication();
		SaveButtonsUtils.save(context, 11, 1, 2, 0, 0, 0, 0, 0, 0);
		open(11);
		// The theme toolbar button shows the theme preferences, so the keys clicked below can be
		// found.
		activity.findViewById(R.id.tool_bar_theme).performClick();
		idle();
		clickPreference("switch_theme_icon_theme");
		// Icon theme item 1 makes the preview use each switch's black image itself, which
		// assertSame checks.
		pickItem(1);
		assertSame(SwitchConfigActivity.switchButtons.get(0).getButtonImageBlack(), ((BitmapDrawable) image(R.id.switch_img_1)).getBitmap());
		clickPreference("switch_theme_icon_custom_color");
		pickRed();
		// Robolectric's description of a drawn bitmap names the drawing steps. A
		// PorterDuffColorFilter shows that the custom colour tinted the icon.
		assertTrue(shadowOf(((BitmapDrawable) image(R.id.switch_img_1)).getBitmap()).getDescription().contains("PorterDuffColorFilter"));
		activity.findViewById(R.id.tool_bar_add).performClick();
		// Applying stores the custom colour as an int under the icon theme key itself, so that key
		// holds either a theme choice or a colour.
		assertEquals(Color.RED, context.getSharedPreferences("switch_theme", Context.MODE_PRIVATE).getInt("11switch_theme_icon_theme", 0));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void iconShadowColourShowsInPreviewAndOnItsOwnWidgetUntilDefault() {
		Context context = RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		int other = shadowOf(manager).createWidget(SwitchWidget4.class, R.layout.switch_widget);
		int widgetId = shadowOf(manager).createWidget(SwitchWidget4.class, R.layout.switch_widget);
		// Both widgets hold switch 1, but only widgetId gets the shadow colour.
		SaveButtonsUtils.save(context, other, 1, 0, 0, 0, 0, 0, 0, 0);
		SaveButtonsUtils.save(context, widgetId, 1, 0, 0, 0, 0, 0, 0, 0);
		open(widgetId);
		activity.findViewById(R.id.tool_bar_theme).performClick();
		idle();
		clickPreference("switch_theme_icon_ShadowColor");
		// The first pick chooses from the shadow-colour list, and the second chooses from the list
		// it opens. The test expects the second pick, item 2, to be red.
		pickItem(1);
		pickItem(2);
		Bitmap preview = ((BitmapDrawable) image(R.id.switch_img_1)).getBitmap();
		// The bottom-right pixel lies in the shadow outside the icon, so it shows the shadow
		// colour.
		assertEquals(Color.RED, preview.getPixel(preview.getWidth() - 1, preview.getHeight() - 1));
		activity.findViewById(R.id.tool_bar_add).performClick();
		idle();
		Bitmap icon = ((BitmapDrawable) ((ImageView) shadowOf(manager).getViewFor(widgetId).findViewById(R.id.switch_img_1)).getDrawable()).getBitmap();
		assertEquals(Color.RED, icon.getPixel(icon.getWidth() - 1, icon.getHeight() - 1));
		Bitmap plain = ((BitmapDrawable) ((ImageView) shadowOf(manager).getViewFor(other).findViewById(R.id.switch_img_1)).getDrawable()).getBitmap();
		// The shadowed icon is 2 px wider than the plain one drawn on the other widget, which
		// shows the other widget got no shadow.
		assertEquals(icon.getWidth() - 2, plain.getWidth());
		open(widgetId);
		activity.findViewById(R.id.tool_bar_theme).performClick();
		idle();
		clickPreference("switch_theme_icon_ShadowColor");
		// Item 0 goes back to the default. The preview then shows the switch's own bitmap, with no
		// shadowed copy.
		pickItem(0);
		assertSame(SwitchConfigActivity.switchButtons.get(0).getButtonImage(), ((BitmapDrawable) image(R.id.switch_img_1)).getBitmap());
	}

	@Test
	public void previewFollowsColoursBackgroundAndTransparency() {
		Context context = RuntimeEnvironment.getApplication();
		SaveButtonsUtils.save(context, 12, 1, 2, 0, 0, 0, 0, 0, 0);
		// Labels are turned on so the label colour and label shadow have a visible TextView to
		// check.
		context.getSharedPreferences("switch_theme", Context.MODE_PRIVATE).edit().putBoolean("12switch_theme_label", true).commit();
		open(12);
		activity.findViewById(R.id.tool_bar_theme).performClick();
		idle();
		clickPreference("switch_theme_indicatorcolor");
		pickItem(2);
		// Indicator colour item 2 gives the appwidget_settings_ind_on_l_r image for an on switch.
		assertEquals(R.drawable.appwidget_settings_ind_on_l_r, resource(image(R.id.switch_ind_1)));
		TextView label = (TextView) activity.findViewById(R.id.switch_text_1);
		clickPreference("switch_theme_label_color");
		pickItem(4);
		assertEquals(Color.GREEN, label.getCurrentTextColor());
		clickPreference("switch_theme_label_color");
		// Label colour item 8 opens the custom colour picker that pickRed() operates. Item 4 above
		// is plain green.
		pickItem(8);
		pickRed();
		assertEquals(Color.RED, label.getCurrentTextColor());
		clickPreference("switch_theme_label_ShadowColor");
		pickItem(1);
		pickRed();
		// The label's custom shadow colour can be read back through SwitchConfigActivity by widget
		// id as soon as it is picked.
		assertEquals(Color.RED, SwitchConfigActivity.getLabelCustomShadowColor(context, 12));
		assertEquals(Color.RED, label.getShadowColor());
		clickPreference("switch_theme_background");
		pickItem(2);
		View widget = activity.findViewById(R.id.switch_widget);
		assertEquals(R.drawable.appwidget_bg_white0, resource(widget.getBackground()));
		// Cancelling after sliding keeps the background at transparency level 0.
		slideTransparencyHalfway(AlertDialog.BUTTON_NEGATIVE);
		clickPreference("switch_theme_background");
		// Background item 2 is picked again so the check below sees the cancelled transparency
		// still unapplied.
		pickItem(2);
		assertEquals(R.drawable.appwidget_bg_white0, resource(widget.getBackground()));
		slideTransparencyHalfway(AlertDialog.BUTTON_POSITIVE);
		// Halfway on the slider gives level 5 of the white background once it is confirmed.
		assertEquals(R.drawable.appwidget_bg_white5, resource(widget.getBackground()));
	}

	@Test
	public void previewFollowsDividerIndicatorAndLabelCheckboxes() {
		SaveButtonsUtils.save(RuntimeEnvironment.getApplication(), 13, 1, 2, 0, 0, 0, 0, 0, 0);
		open(13);
		activity.findViewById(R.id.tool_bar_theme).performClick();
		idle();
		// These are the states before any change: divider and indicator shown, label hidden.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.switch_divider_1).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.switch_ind_1).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.switch_text_1).getVisibility());
		// Each click flips one checkbox, so every one of the three views changes visibility.
		clickPreference("switch_theme_DisLine");
		clickPreference("switch_theme_Indicator");
		clickPreference("switch_theme_label");
		assertEquals(View.GONE, activity.findViewById(R.id.switch_divider_1).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.switch_ind_1).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.switch_text_1).getVisibility());
	}

	@Test
	public void settingsTabKeepsFlashlightBrightnessAndApnForTheWidget() {
		Application context = RuntimeEnvironment.getApplication();
		open(14);
		// The settings toolbar button shows the app-wide settings preferences used below.
		activity.findViewById(R.id.tool_bar_set).performClick();
		idle();
		clickPreference("switch_softset_flashlight");
		pickItem(1);
		assertEquals(context.getResources().getStringArray(R.array.entries_flashlight_set)[1],
				activity.findPreference("switch_softset_flashlight").getSummary());
		// Progress 49 becomes a light level of 200, consistent with the light bar adding 151, as
		// 104 does for 255 in SwitchWidgetSetActivityTest.
		setBrightness("switch_softset_brightness_light", 49);
		assertTrue(activity.findPreference("switch_softset_brightness_light").getSummary().toString().endsWith("200"));
		clickPreference("switch_softset_apn");
		pickItem(1);

		// These presets are read without a widget id, so they hold for every widget.
		assertEquals(200, SwitchConfigActivity.getBrightnessLight(context));
		assertEquals(1, SwitchConfigActivity.getAPNSwitchMode(context));
		// The widget's flashlight tap now opens the screen light instead of the camera flash.
		context.sendBroadcast(new Intent("SwitchWidget.flashlight.change"));
		idle();
		assertEquals(ScreemLightActivity.class.getName(),
				shadowOf(context).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void modelsSaveLoadRenameAndDelete() {
		Context context = RuntimeEnvironment.getApplication();
		SaveButtonsUtils.save(context, 15, 1, 2, 3, 4, 5, 6, 7, 8);
		open(15);
		ListView models = (ListView) activity.findViewById(R.id.switch_button_model_listview);
		// A fresh store holds the three stock models, in this order.
		assertEquals(3, models.getAdapter().getCount());
		assertEquals(name(R.string.switchwidget_model_stock), modelName(models, 0));
		assertEquals(name(R.string.switchwidget_model_net), modelName(models, 1));
		assertEquals(name(R.string.switchwidget_model_power), modelName(models, 2));

		activity.findViewById(R.id.switch_add_button_model).performClick();
		// Confirming the first dialog opens the name dialog that answer() fills in.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		answer("Eight");
		assertEquals("Eight", modelName(models, 3));

		// The model toolbar button shows the model list so its rows can be tapped.
		activity.findViewById(R.id.tool_bar_model).performClick();
		idle();
		shadowOf(models).performItemClick(1);
		// Loading the net model replaces the current switches, leaving four.
		quickAction(0);
		assertEquals(4, switchList().getAdapter().getCount());
		shadowOf(models).performItemClick(3);
		quickAction(0);
		// Loading the saved eight-switch model fills every slot again, so the eighth preview slot
		// shows.
		assertEquals(8, switchList().getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.switch_btn_8).getVisibility());

		shadowOf(models).performItemClick(3);
		quickAction(1);
		answer("Mine");
		assertEquals("Mine", modelName(models, 3));
		shadowOf(models).performItemClick(3);
		quickAction(2);
		// Deleting the user's model brings the list back to the three stock ones and removes it
		// from the store.
		assertEquals(3, models.getAdapter().getCount());
		assertFalse(LoadButtonsUtils.isInDB(context, "Mine"));
		// the stock models are saved in the same second: deleting one leaves the others
		shadowOf(models).performItemClick(1);
		quickAction(2);
		assertTrue(LoadButtonsUtils.isInDB(context, name(R.string.switchwidget_model_stock)));
		assertTrue(LoadButtonsUtils.isInDB(context, name(R.string.switchwidget_model_power)));
	}

	@Test
	public void applyWithoutSwitchesOnlyWarns() {
		open(16);
		// With no switches, applying only shows a toast. The screen stays open and nothing is
		// saved for widget 16.
		activity.findViewById(R.id.tool_bar_add).performClick();
		assertEquals(name(R.string.switchwidget_button_atleast), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertFalse(SaveButtonsUtils.isInDB(activity, 16));
	}

	@Test
	public void applySavesRedrawsThePlacedWidgetAndAsksToSaveAModel() {
		Context context = RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		// The widget is created through ShadowAppWidgetManager so that applying has a placed
		// widget to redraw, and getViewFor can read it.
		int widgetId = shadowOf(manager).createWidget(SwitchWidget4.class, R.layout.switch_widget);
		open(widgetId);
		addSwitch(0);
		addSwitch(1);
		activity.findViewById(R.id.tool_bar_theme).performClick();
		idle();
		// Labels are turned on so the drawn widget's switch_text_2 shows Bluetooth's name.
		clickPreference("switch_theme_label");
		activity.findViewById(R.id.tool_bar_add).performClick();
		idle();

		// A configuration screen must return RESULT_OK with the widget id for the home screen to
		// keep the widget.
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		assertEquals(Arrays.asList(1, 2), SaveButtonsUtils.getButtons(context, widgetId + ""));
		View widget = shadowOf(manager).getViewFor(widgetId);
		assertEquals(name(R.string.switch_button_name_bluetooth),
				((TextView) widget.findViewById(R.id.switch_text_2)).getText().toString());
		assertEquals(View.GONE, widget.findViewById(R.id.switch_btn_3).getVisibility());

		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(name(R.string.switchwidget_ifsave_model), shadowOf(ask).getMessage().toString());
		((CheckBox) ask.findViewById(R.id.alertDialogCheckBox)).performClick();
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());

		// Not asked again: the next apply closes the screen straight away.
		open(widgetId);
		activity.findViewById(R.id.tool_bar_add).performClick();
		// The latest dialog is still the first one, so applying again opened no new question.
		assertSame(ask, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(activity.isFinishing());
	}
}
