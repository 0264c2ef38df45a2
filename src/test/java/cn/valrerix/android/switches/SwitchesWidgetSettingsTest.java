/*
 * Checks the main settings screen through Robolectric: the launcher intent resolves to it, and
 * each of its six buttons leads to a tip, a list dialog, another activity or an outgoing intent.
 * Most tests build the activity with start(), click a button, and then read either the latest
 * dialog through ShadowDialog or the next started intent through the activity's shadow. Widget
 * data is seeded through SaveButtonsUtils and the "switch_theme" preferences before the activity
 * is built, so the screen reads it on creation. One test changes the default locale and restores
 * it in a finally block.
 */
package cn.valrerix.android.switches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valrerix.android.utils.SaveButtonsUtils;

import com.google.ads.AdView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SwitchesWidgetSettingsTest {

	@Test
	public void launcherActivityStartsFromManifestWithSixButtons() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("cn.valrerix.android.switches");
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0);
		// Only the first resolved entry is compared, so the launcher filter must match no other
		// activity in this package before it.
		assertEquals(SwitchesWidgetSettings.class.getName(), found.get(0).activityInfo.name);
		SwitchesWidgetSettings activity = Robolectric.buildActivity(SwitchesWidgetSettings.class).setup().get();
		int[] ids = { R.id.active_widget_Button, R.id.settings_Button, R.id.clear_Button,
				R.id.shared_Button, R.id.feedback_Button, R.id.about_Button };
		for (int id : ids) {
			Button button = (Button) activity.findViewById(id);
			// isShown also requires every ancestor to be visible, so a button hidden by its parent
			// layout fails here.
			assertTrue(button.isShown());
			assertTrue(button.getText().length() > 0);
		}
	}

	private SwitchesWidgetSettings start() {
		return Robolectric.buildActivity(SwitchesWidgetSettings.class).setup().get();
	}

	/**
	 * The cast assumes the click opened an AlertDialog; a button that starts an activity instead
	 * would leave an older dialog or null here.
	 */
	private AlertDialog click(SwitchesWidgetSettings activity, int id) {
		activity.findViewById(id).performClick();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void activeWidgetsWithoutWidgetShowsTip() {
		AlertDialog dialog = click(start(), R.id.active_widget_Button);
		assertTrue(dialog.isShowing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.switchwidget_settings_active_tip),
				shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void activeWidgetsListsThemedPreviewsAndOpensTheChosenWidgetsConfig() {
		Context app = RuntimeEnvironment.getApplication();
		// Widget 7 gets button codes 1, 2 and 3 with the rest zero; the assertions below expect
		// only the nonzero codes to appear, as three visible buttons and as the list [1, 2, 3].
		SaveButtonsUtils.save(app, 7, 1, 2, 3, 0, 0, 0, 0, 0);
		SaveButtonsUtils.save(app, 9, 4, 5, 6, 7, 8, 9, 10, 11);
		// Preference keys are the widget id followed by the setting name, so these values apply
		// only to widget 7 and widget 9 keeps its defaults.
		app.getSharedPreferences("switch_theme", 0).edit().putInt("7widgetid", 2)
				.putInt("7switch_theme_background", 2).putBoolean("7switch_theme_label", true).commit();
		SwitchesWidgetSettings activity = start();
		AlertDialog dialog = click(activity, R.id.active_widget_Button);
		ListAdapter adapter = dialog.getListView().getAdapter();
		// Both saved widgets are listed, in the order they were saved.
		assertEquals(2, adapter.getCount());
		ViewGroup row = (ViewGroup) adapter.getView(0, null, dialog.getListView());
		float dp = app.getResources().getDisplayMetrics().density;
		// The width is compared in pixels, so 146 dp is scaled by the screen density and rounded:
		// at density 1.5 that is 219 px.
		assertEquals(Math.round(146 * dp), row.getChildAt(0).getLayoutParams().width);
		assertEquals(R.drawable.appwidget_bg_white0,
				shadowOf(row.findViewById(R.id.switch_widget).getBackground()).getCreatedFromResId());
		// Slot 3 holds the last nonzero code of widget 7, so the fourth slot must be hidden.
		assertEquals(View.VISIBLE, row.findViewById(R.id.switch_btn_3).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.switch_btn_4).getVisibility());
		assertEquals(app.getString(R.string.switch_button_name_gps),
				((TextView) row.findViewById(R.id.switch_text_3)).getText().toString());
		// widget 9 has no stored size: it is previewed and opened as a 1x4
		ViewGroup row2 = (ViewGroup) adapter.getView(1, null, dialog.getListView());
		// At density 1.5 this is Math.round(447.0) = 447 px, about twice the width of widget 7's
		// row.
		assertEquals(Math.round(298 * dp), row2.getChildAt(0).getLayoutParams().width);
		assertEquals(View.VISIBLE, row2.findViewById(R.id.switch_btn_8).getVisibility());
		// Widget 9 never had the label preference set, so its text views stay hidden.
		assertEquals(View.GONE, row2.findViewById(R.id.switch_text_1).getVisibility());

		// Row 0 is widget 7, whose stored value leads to the config activity checked below.
		shadowOf(dialog).clickOnItem(0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SwitchConfigActivity2.class.getName(), started.getComponent().getClassName());
		assertEquals(7, started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
		assertEquals(Arrays.asList(1, 2, 3), started.getIntegerArrayListExtra("7"));
		// The started intent is fed back into a real SwitchConfigActivity2, which shows whether
		// the extras it carries are enough for that screen to list the three buttons.
		ListView switches = (ListView) Robolectric.buildActivity(SwitchConfigActivity2.class, started).setup().get()
				.findViewById(R.id.switch_add_button_listview);
		assertEquals(3, switches.getAdapter().getCount());
		// The dialog is opened again because clicking an item dismisses it.
		click(activity, R.id.active_widget_Button);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		assertEquals(SwitchConfigActivity4.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void settingsOpensBrightnessPresets() {
		SwitchesWidgetSettings activity = start();
		activity.findViewById(R.id.settings_Button).performClick();
		assertEquals(SwitchWidgetSetActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void clearCancelKeepsAndOkRemovesDatabasesAndPreferences() {
		Context app = RuntimeEnvironment.getApplication();
		SaveButtonsUtils.save(app, 7, 1, 0, 0, 0, 0, 0, 0, 0);
		app.getSharedPreferences("switch_theme", 0).edit().putInt("7widgetid", 1).commit();
		File databases = app.getDatabasePath("switch_widget.db").getParentFile();
		File prefs = new File(databases.getParentFile(), "shared_prefs");
		SwitchesWidgetSettings activity = start();
		// Cancel must leave both the preferences folder and widget 7's record in place.
		click(activity, R.id.clear_Button).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Lets work posted to the main looper by the dialog button run before the files are
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(prefs.exists());
		assertEquals(Arrays.asList(7), SaveButtonsUtils.getWidgetIds(app));
		click(activity, R.id.clear_Button).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The databases folder is the parent of the database file, so the whole folder, not just
		// one file, must be gone after OK.
		assertFalse(databases.exists());
		assertFalse(prefs.exists());
		assertEquals(0, SaveButtonsUtils.getWidgetIds(app).size());
	}

	@Test
	public void shareOffersSmsAndMailCarryingTheShareText() {
		SwitchesWidgetSettings activity = start();
		String text = activity.getString(R.string.switchwidget_settings_soft_share_content);
		AlertDialog dialog = click(activity, R.id.shared_Button);
		// Item 0 of the share dialog is the SMS choice and item 1 is mail.
		shadowOf(dialog).clickOnItem(0);
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto", sms.getData().getScheme());
		assertEquals(text, sms.getStringExtra("sms_body"));
		dialog = click(activity, R.id.shared_Button);
		shadowOf(dialog).clickOnItem(1);
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void feedbackSendsMailWithLabelAndVersion() {
		SwitchesWidgetSettings activity = start();
		activity.findViewById(R.id.feedback_Button).performClick();
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		// Both the subject and the body must carry the same label-and-version string.
		assertEquals(activity.getString(R.string.Mail_subject, "Switches1.0"),
				mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Switches1.0"));
	}

	@Test
	public void aboutShowsTheVersion() {
		AlertDialog dialog = click(start(), R.id.about_Button);
		TextView version = (TextView) dialog.findViewById(R.id.ABOUT_VERSION);
		// The expected text is built with the dialog's own context, so it is formatted with the
		// same resources the dialog used.
		assertEquals(dialog.getContext().getString(R.string.aboutversion, "1.0"), version.getText().toString());
	}

	@Test
	public void chineseLocaleShowsExchangeBannerAndBackClosesItFirst() {
		Locale saved = Locale.getDefault();
		// The locale is changed before the activity is built, because the banner is chosen while
		// the screen is created.
		Locale.setDefault(Locale.CHINESE);
		try {
			SwitchesWidgetSettings activity = start();
			RelativeLayout root = (RelativeLayout) activity.findViewById(R.id.rootlayout);
			View banner = root.getChildAt(0);
			assertFalse(banner instanceof AdView);
			// Opens whatever the banner shows, so the first back press has something to close.
			banner.performClick();
			activity.onBackPressed();
			// The first back press is consumed by the open banner content and must not finish the
			// activity.
			assertFalse(activity.isFinishing());
			activity.onBackPressed();
			assertTrue(activity.isFinishing());
		} finally {
			Locale.setDefault(saved);
		}
	}

	@Test
	public void otherLocaleHasNoExchangeBanner() {
		SwitchesWidgetSettings activity = start();
		RelativeLayout root = (RelativeLayout) activity.findViewById(R.id.rootlayout);
		// Outside the Chinese locale the first child is the ad view, and a single back press
		// finishes at once.
		assertTrue(root.getChildAt(0) instanceof AdView);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
