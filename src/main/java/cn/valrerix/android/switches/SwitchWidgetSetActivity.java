/*
 * Shows the switch widget's settings screen, where the user picks three brightness levels (dim,
 * fairly and light), each kept in its own band of values. onCreate loads the preference layout and
 * sets each preference's summary to its label string followed by the stored value read through
 * SwitchConfigActivity. Tapping one of the three preferences opens a dialog with a seek bar whose
 * progress is an offset into that band. OK stores the band start plus the progress through the
 * matching SwitchConfigActivity setter and refreshes the summary, so the stored values and the
 * summaries stay in step.
 */
package cn.valrerix.android.switches;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.widget.SeekBar;

import com.mobclick.android.MobclickAgent;

public class SwitchWidgetSetActivity extends PreferenceActivity {
	/**
	 * Kept from onCreate so the dialog button listeners can build summary strings later.
	 */
	private Resources res;
	/**
	 * The three preferences whose summaries show the stored brightness, found by key in onCreate;
	 * findPreference returns null for a key missing from the XML, and setSummary would then throw.
	 */
	private Preference brightness_dim_prefre;
	private Preference brightness_fairly_prefre;
	private Preference brightness_light_prefre;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		// Must run before the findPreference calls, because the preferences exist only after the
		// XML is inflated.
		addPreferencesFromResource(R.xml.switch_widget_set);
		res = getResources();
		
		brightness_dim_prefre = findPreference("switch_softset_brightness_dim");
		// The summary is the label text with the raw stored number appended; for example, a stored
		// dim value of 30 appends "30".
		brightness_dim_prefre.setSummary(res.getString(R.string.switchwidget_brightness_dim_summary) +SwitchConfigActivity.getBrightnessDim(this));
		
		brightness_fairly_prefre = findPreference("switch_softset_brightness_fairly");
		brightness_fairly_prefre.setSummary(res.getString(R.string.switchwidget_brightness_fairly_summary) +SwitchConfigActivity.getBrightnessFairly(this));
		
		brightness_light_prefre = findPreference("switch_softset_brightness_light");
		brightness_light_prefre.setSummary(res.getString(R.string.switchwidget_brightness_light_summary) +SwitchConfigActivity.getBrightnessLight(this));
		
		
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			final Preference preference) {
		// Each branch matches the clicked preference's key against the keys used in onCreate; any
		// other key goes straight to the super call.
		if (preference.getKey().equals("switch_softset_brightness_dim")) {
			// A new seek bar is made for each click, and the listeners capture it as final so OK
			// can read its progress when pressed.
			final SeekBar brightness_dim_seekBar = new SeekBar(this);
			new AlertDialog.Builder(this)
				.setTitle(R.string.switchwidget_brightness_dim)
				.setView(brightness_dim_seekBar)
				.setMessage(res.getString(R.string.switchwidget_brightness_80))
				.setPositiveButton(R.string.opda_global_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The dim band starts at 0, so the progress is stored unchanged, in the
						// range 0 to 80 given the setMax below.
						SwitchConfigActivity.setBrightnessDim(SwitchWidgetSetActivity.this,brightness_dim_seekBar.getProgress());
						preference.setSummary(res.getString(R.string.switchwidget_brightness_dim_summary) +brightness_dim_seekBar.getProgress());
					}
				})
				.setNegativeButton(R.string.opda_global_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancel puts the bar back to the stored value and leaves the stored value
						// unchanged.
						brightness_dim_seekBar.setProgress(SwitchConfigActivity.getBrightnessDim(SwitchWidgetSetActivity.this));
					}
				})
				.show();
			// Max and progress are set after show(); the bar is the same object the dialog uses as
			// its view.
			brightness_dim_seekBar.setMax(80);
			brightness_dim_seekBar.setProgress(SwitchConfigActivity.getBrightnessDim(this));
			brightness_dim_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {}
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {}
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {}
			});
		} else if (preference.getKey().equals("switch_softset_brightness_fairly")) {
			final SeekBar brightness_fairly_seekBar = new SeekBar(this);
			new AlertDialog.Builder(this)
				.setTitle(R.string.switchwidget_brightness_fairly)
				.setView(brightness_fairly_seekBar)
				.setMessage(res.getString(R.string.switchwidget_brightness_150))
				.setPositiveButton(R.string.opda_global_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The fairly band is 81 to 150: progress 0 to 69 plus 81, so progress 19
						// stores 100.
						SwitchConfigActivity.setBrightnessFairly(SwitchWidgetSetActivity.this,brightness_fairly_seekBar.getProgress()+81);
						preference.setSummary(res.getString(R.string.switchwidget_brightness_fairly_summary) +(brightness_fairly_seekBar.getProgress()+81));
					}
				})
				.setNegativeButton(R.string.opda_global_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// This reverses the +81 offset; a stored value below 81 gives a negative
						// progress, which ProgressBar clamps to 0.
						brightness_fairly_seekBar.setProgress(SwitchConfigActivity.getBrightnessFairly(SwitchWidgetSetActivity.this)-81);
					}
				})
				.show();
			brightness_fairly_seekBar.setMax(69);
			// Uses the same offset as the OK handler, so reopening the dialog puts the saved value
			// at the same bar position.
			brightness_fairly_seekBar.setProgress(SwitchConfigActivity.getBrightnessFairly(this)-81);
			brightness_fairly_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {}
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {}
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {}
			});
		} else if (preference.getKey().equals("switch_softset_brightness_light")) {
			final SeekBar brightness_light_seekBar = new SeekBar(this);
			new AlertDialog.Builder(this)
				.setTitle(R.string.switchwidget_brightness_light)
				.setView(brightness_light_seekBar)
				.setMessage(res.getString(R.string.switchwidget_brightness_255))
				.setPositiveButton(R.string.opda_global_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The light band is 151 to 255: progress 0 to 104 plus 151, so progress
						// 104 stores 255.
						SwitchConfigActivity.setBrightnessLight(SwitchWidgetSetActivity.this,brightness_light_seekBar.getProgress()+151);
						preference.setSummary(res.getString(R.string.switchwidget_brightness_light_summary) +(brightness_light_seekBar.getProgress()+151));
					}
				})
				.setNegativeButton(R.string.opda_global_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						brightness_light_seekBar.setProgress(SwitchConfigActivity.getBrightnessLight(SwitchWidgetSetActivity.this)-151);
					}
				})
				.show();
			brightness_light_seekBar.setMax(104);
			brightness_light_seekBar.setProgress(SwitchConfigActivity.getBrightnessLight(this)-151);
			brightness_light_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {}
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {}
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {}
			});
		}
		// Default handling runs for every key, including the three handled above.
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

}
