package cn.valrerix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import cn.valrerix.android.switches.R;

/**
 * One slider per audio stream. Moving a slider sets that stream's volume at once. OK closes,
 * Cancel puts back the volumes found when the screen opened and closes.
 */
public class VolumeManagerActivity extends Activity implements
		SeekBar.OnSeekBarChangeListener, View.OnClickListener {
	/** Streams in slider order: slider1 is the ringer, slider6 the system sounds. */
	private static final int[] STREAMS = { AudioManager.STREAM_RING,
			AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_MUSIC,
			AudioManager.STREAM_ALARM, AudioManager.STREAM_VOICE_CALL,
			AudioManager.STREAM_SYSTEM };
	private static final int[] SLIDERS = { R.id.slider1, R.id.slider2, R.id.slider3,
			R.id.slider4, R.id.slider5, R.id.slider6 };

	private AudioManager audioManager;
	private final SeekBar[] seekBars = new SeekBar[STREAMS.length];
	/** Volumes read in onCreate, used by Cancel. */
	private final int[] startVolumes = new int[STREAMS.length];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.txt_volume);
		setContentView(R.layout.settings_volume_streams);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		for (int i = 0; i < STREAMS.length; i++) {
			startVolumes[i] = audioManager.getStreamVolume(STREAMS[i]);
			seekBars[i] = (SeekBar) findViewById(SLIDERS[i]);
			seekBars[i].setMax(audioManager.getStreamMaxVolume(STREAMS[i]));
			seekBars[i].setProgress(startVolumes[i]);
			// Set after the start value so opening the screen changes nothing.
			seekBars[i].setOnSeekBarChangeListener(this);
		}
		Button ok = (Button) findViewById(R.id.settings_volume_button1);
		Button cancel = (Button) findViewById(R.id.settings_volume_button2);
		ok.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.settings_volume_button1:
			finish();
			break;
		case R.id.settings_volume_button2:
			for (int i = 0; i < STREAMS.length; i++) {
				setVolume(STREAMS[i], startVolumes[i]);
			}
			finish();
			break;
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		for (int i = 0; i < seekBars.length; i++) {
			if (seekBars[i] == seekBar) {
				setVolume(STREAMS[i], progress);
				if (progress == 0 && STREAMS[i] == AudioManager.STREAM_RING) {
					Toast.makeText(this, R.string.msg_zero_ringer_warning,
							Toast.LENGTH_SHORT).show();
				} else if (progress == 0 && STREAMS[i] == AudioManager.STREAM_NOTIFICATION) {
					Toast.makeText(this, R.string.msg_zero_notification_warning,
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Sets one stream without UI or sound.
	 */
	private void setVolume(int stream, int volume) {
		audioManager.setStreamVolume(stream, volume, 0);
	}
}
