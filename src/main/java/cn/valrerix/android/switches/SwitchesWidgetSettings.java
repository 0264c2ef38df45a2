/*
 * Runs the main settings screen for the switch widgets, whose buttons lead to the list of placed
 * widgets, the brightness settings screen, a wipe of stored data, share, feedback and about.
 * onResume reloads the ids of the placed widgets and each widget's SwitchButton list, keeping list
 * index-aligned with widgetids. showActiveWidget relies on that alignment to map a tapped row back
 * to a widget id, then opens the SwitchConfigActivity variant for that widget's stored size.
 * Banner ads come from the exchange service under a Chinese locale and from an AdView otherwise,
 * and the back key first closes an open exchange view.
 */
package cn.valrerix.android.switches;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.valrerix.android.mode.SwitchButton;
import cn.valrerix.android.switches.adapter.ActiveWidgetAdapter;
import cn.valrerix.android.utils.About;
import cn.valrerix.android.utils.SaveButtonsUtils;
import cn.valrerix.android.utils.SoftFeedBack;
import cn.valrerix.android.utils.SoftShare;

import com.exchange.Controller.ExchangeDataRequestListener;
import com.exchange.Controller.ExchangeDataService;
import com.exchange.Public.ExchangeConstants;
import com.exchange.View.ExchangeViewManager;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.mobclick.android.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SwitchesWidgetSettings extends Activity implements View.OnClickListener {

	private View activeWidgetButton;
	private View settingstButton;
	private View clearButton;
	private View sharedButton;
	private View feedbackButton;
	private View aboutButton;
	private RelativeLayout rootLayout;
	public List<SwitchButton> switchbuttons;
	public List<Integer> buttonids;
	/**
	 * Static and refreshed in each onResume; row i of the active-widget dialog corresponds to
	 * widgetids.get(i).
	 */
	public static List<Integer> widgetids;
	/**
	 * Holds one SwitchButton list per widget, in the same order as widgetids, and is passed to
	 * ActiveWidgetAdapter.
	 */
	public List<List<SwitchButton>> list;
	/**
	 * Created only once the exchange service reports data, so it stays null in other locales;
	 * onBackPressed checks for that.
	 */
	private ExchangeViewManager exchangeViewManager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.switch_widget_settings);
		rootLayout = (RelativeLayout)findViewById(R.id.rootlayout);
		// Only the language code is compared, so every Chinese region takes the exchange banner
		// path.
		if(Locale.getDefault().getLanguage().equals("zh")) {
			getExchangeBanner();
		} else {
			AdView adView = (AdView) findViewById(R.id.adView);
			adView.loadAd(new AdRequest());
		}
		activeWidgetButton = findViewById(R.id.active_widget_Button);
		settingstButton = findViewById(R.id.settings_Button);
		clearButton = findViewById(R.id.clear_Button);
		sharedButton = findViewById(R.id.shared_Button);
		feedbackButton = findViewById(R.id.feedback_Button);
		aboutButton = findViewById(R.id.about_Button);
		
		activeWidgetButton.setOnClickListener(this);
		settingstButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		sharedButton.setOnClickListener(this);
		feedbackButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		widgetids = SaveButtonsUtils.getWidgetIds(this);
		list = new ArrayList<List<SwitchButton>>();
		// Each id is used in string form to look up that widget's saved button ids, which are then
		// turned into SwitchButton objects; after the loop, switchbuttons and buttonids hold the
		// last widget's values.
		for(int id : widgetids){
			buttonids = SaveButtonsUtils.getButtons(SwitchesWidgetSettings.this, id+"");
			switchbuttons = SwitchButtonsActivity.getSwitchButtonList(buttonids, SwitchesWidgetSettings.this);
			list.add(switchbuttons);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.active_widget_Button:
			// Reads the ids afresh for the empty check, while the dialog itself uses the list
			// built in onResume.
			if(SaveButtonsUtils.getWidgetIds(SwitchesWidgetSettings.this).size()==0){
				showTipDialog(SwitchesWidgetSettings.this);
			}else{
				showActiveWidget(SwitchesWidgetSettings.this);
			}
			break;
		case R.id.settings_Button:
			Intent intent = new Intent(SwitchesWidgetSettings.this,SwitchWidgetSetActivity.class);
			startActivity(intent);
			break;
		case R.id.clear_Button:
			new AlertDialog.Builder(SwitchesWidgetSettings.this)
				.setTitle(R.string.opda_global_tip)
				.setMessage(R.string.switchwidget_settings_clean_tip)
				.setPositiveButton(R.string.opda_global_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Removes the databases and shared_prefs directories under the app's data
						// dir; widgetids and list keep their in-memory contents until the next
						// onResume.
						File databasesDir=new File(getApplicationInfo().dataDir+"/databases");
						File sharedPrefsDir=new File(getApplicationInfo().dataDir+"/shared_prefs");
						if (databasesDir!=null) {
							deletedir(databasesDir);
						}
						if (sharedPrefsDir!=null) {
							deletedir(sharedPrefsDir);
						}
					}
				})
				.setNegativeButton(R.string.opda_global_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.show();
			break;
		case R.id.shared_Button:
			SoftShare.show(SwitchesWidgetSettings.this);
			break;
		case R.id.feedback_Button:
			SoftFeedBack.show(SwitchesWidgetSettings.this);
			break;
		case R.id.about_Button:
			About.show(SwitchesWidgetSettings.this);
			break;

		default:
			break;
		}

	}

	/*
	 * 清除数据库以及偏好设置
	 */
	
	public void deletedir(File f) {
        // Depth first: each child directory is emptied and removed before the parent is deleted,
        // because File.delete fails on a directory that still has entries.
        if (f.isDirectory()) {
        	File[] files = f.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deletedir(files[i]);
                } else {
                    deletefile(files[i]);
                }
            }
        }
        // Also runs when a plain file is passed in directly, so a file argument is deleted as
        // well.
        f.delete();
    }
	public void deletefile(File f) {
		// Only regular files are removed; other entries are left as they are.
		if (f.isFile()){
			f.delete();
		}
	}

	/*
	 * 正在使用的插件
	 */
	public void showActiveWidget(final Context context) {
		// The widget size comes from the app-private "switch_theme" preferences.
		final SharedPreferences sp = context.getSharedPreferences("switch_theme", MODE_PRIVATE);
		new AlertDialog.Builder(context)
			.setTitle(R.string.switchwidget_settings_activeWidget)
			.setAdapter(new ActiveWidgetAdapter(context,list), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The widget size is stored under "<id>widgetid". When unset it defaults to 4,
					// which opens SwitchConfigActivity4.
					int widgetSize = sp.getInt(widgetids.get(which)+"widgetid", 4);
					// For example, widget id 17 reads its size from key "17widgetid" and, with a
					// size of 2, opens SwitchConfigActivity2.
					int appwidgetid = widgetids.get(which);
					Intent intent = new Intent();
					switch (widgetSize) {
						case 1:
							intent.setClass(context, SwitchConfigActivity1.class);
							break;
						case 2:
							intent.setClass(context, SwitchConfigActivity2.class);
							break;
						case 3:
							intent.setClass(context, SwitchConfigActivity3.class);
							break;
						case 4:
							intent.setClass(context, SwitchConfigActivity4.class);
							break;
						default:
							break;
					}
					intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appwidgetid);
					// The button id list goes under a key that is the widget id as a string, such
					// as "17", alongside EXTRA_APPWIDGET_ID.
					intent.putIntegerArrayListExtra(appwidgetid+"", SaveButtonsUtils.getButtons(context, appwidgetid+""));
					context.startActivity(intent);
				}
			}).show();
	}
	
	/**
	 * Shown when no widget has been placed yet; OK only dismisses it.
	 */
	private void showTipDialog(Context context){
			new AlertDialog.Builder(SwitchesWidgetSettings.this)
				.setTitle(R.string.opda_global_tip)
				.setMessage(R.string.switchwidget_settings_active_tip)
				.setPositiveButton(R.string.opda_global_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				}).show();
	}
	
	private void getExchangeBanner(){
		// The request is asynchronous, so the callback may run after the screen is already built.
		ExchangeDataService.requestDataAsyn(this, new ExchangeDataRequestListener() {
			public void dataReceived(int adcount){
				if(exchangeViewManager==null){
					exchangeViewManager = new ExchangeViewManager();
				}
				// The banner view is added at index 0 of rootLayout only when the returned count
				// is nonzero.
				if(adcount != 0){
					ExchangeConstants.blur_switcher = true;
					exchangeViewManager.addView(SwitchesWidgetSettings.this, rootLayout, 0);
				}
			}
		});
	}
	
	/**
	 * Back first closes an open exchange view through toggle; only when none is open does the
	 * default back handling run.
	 */
	public void onBackPressed() {
		if(exchangeViewManager != null && exchangeViewManager.isOpen()) {
			exchangeViewManager.toggle();
		} else {
			super.onBackPressed();
		}
	}

}
