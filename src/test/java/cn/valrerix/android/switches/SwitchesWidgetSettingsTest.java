package cn.valrerix.android.switches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwitchesWidgetSettingsTest {

	@Test
	public void launcherActivityStartsFromManifestWithSixButtons() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("cn.valrerix.android.switches");
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0);
		assertEquals(SwitchesWidgetSettings.class.getName(), found.get(0).activityInfo.name);
		SwitchesWidgetSettings activity = Robolectric.buildActivity(SwitchesWidgetSettings.class).setup().get();
		int[] ids = { R.id.active_widget_Button, R.id.settings_Button, R.id.clear_Button,
				R.id.shared_Button, R.id.feedback_Button, R.id.about_Button };
		for (int id : ids) {
			Button button = (Button) activity.findViewById(id);
			assertTrue(button.isShown());
			assertTrue(button.getText().length() > 0);
		}
	}
}
