/*
 * Configures one home-screen switch widget: which switch buttons it shows and in what order, how
 * it looks, and a few device levels the switches use, while a live preview inside the screen
 * mirrors every change. onCreate reads the widget's saved theme values and button list, keyed by
 * the widget id, and the tool bar then swaps between the button list, saved button sets
 * ("models"), and two groups of preference categories. Choices land in instance fields and the
 * public static switchButtons list, and edits end by redrawing the preview through
 * setDisSwitchWidget and initDisSwitch. Button order and the theme fields are persisted only when
 * the add button runs saveButtonsIntoDB and loadSwitchWidget, which also broadcast a widget
 * update, return the id as the result and finish; renamed buttons and custom shadow or label
 * colours are committed the moment they are picked.
 */
package cn.valrerix.android.switches;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.opda.opdatools.OpdaTools;
import cn.com.opda.opdatools.main.ADNotifier;
import cn.valrerix.android.mode.SwitchButton;
import cn.valrerix.android.mode.SwitchModel;
import cn.valrerix.android.mode.ThemePacks;
import cn.valrerix.android.quickaction.ActionItem2;
import cn.valrerix.android.quickaction.QuickAction2;
import cn.valrerix.android.switches.adapter.BackgroundPickAdapter;
import cn.valrerix.android.switches.adapter.ColorPickAdapter;
import cn.valrerix.android.switches.adapter.ColorPickerDialog;
import cn.valrerix.android.switches.adapter.DownLoadThemePacksAdapter;
import cn.valrerix.android.switches.adapter.SwitchAddButtonAdapter;
import cn.valrerix.android.switches.adapter.SwitchModelAdapter;
import cn.valrerix.android.switches.adapter.ThemeIconThemeAdapter;
import cn.valrerix.android.switches.adapter.ThemeIndicatorColorAdapter;
import cn.valrerix.android.switches.adapter.ThemeLabelColorAdapter;
import cn.valrerix.android.switches.adapter.ThemePacksAdapter;
import cn.valrerix.android.switches.adapter.ThemeShadowColorAdapter;
import cn.valrerix.android.switches.theme.SwitchThemeUtils;
import cn.valrerix.android.utils.DisplayMetricsUtil;
import cn.valrerix.android.utils.GetNowDateUtil;
import cn.valrerix.android.utils.LoadButtonsUtils;
import cn.valrerix.android.utils.SavaThemePackagenameUtils;
import cn.valrerix.android.utils.SaveButtonsUtils;
import cn.valrerix.android.utils.ThemePacksUtils;

import com.mobclick.android.MobclickAgent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SwitchConfigActivity extends PreferenceActivity implements
        OnClickListener, OnPreferenceChangeListener,ADNotifier {
    // ---Tab Button---//
    private View tool_bar_switch_button;
    private View tool_bar_theme_button;
    private View tool_bar_set_button;
    private View tool_bar_profile_button;
    private View tool_bar_add_button;

    private LinearLayout switch_add_button_layout;
    private LinearLayout switch_theme_set_layout;
    private LinearLayout switch_button_model_layout;
    /**
     * Static, so it is shared by every instance of the class. It is assigned twice in onCreate,
     * once before the per-widget reads and again just before the editor is created, both times to
     * the same "switch_theme" file that the static colour getters at the bottom also open.
     */
    private static SharedPreferences sp;
    /**
     * Editor on the "switch_theme" file. It is created at the very end of onCreate, and every use
     * of it sits in a click or dialog callback, which cannot fire until onCreate has returned.
     */
    private Editor editor;

    // ---Button---//
    private Button button_addbutton;
    private Button button_add_model;

    // ---ListView---//
    private DraggableListView button_add_button_listView;
    private ListView switch_button_model_listView;

    private SwitchAddButtonAdapter switchAddButtonAdapter;
    private SwitchModelAdapter switchModelAdapter;

    private RelativeLayout dis_switch_layout;
    private EditText editText;
    /**
     * The buttons currently placed on the widget, in display order; initDisSwitch and both save
     * methods handle sizes 0 to 8. It is public static so other classes can reach it, and onResume
     * rebuilds the list adapter from whatever the field holds. Several methods replace the list
     * object outright, so an adapter built earlier keeps pointing at the old list and has to be
     * recreated afterwards.
     */
    public static List<SwitchButton> switchButtons = new ArrayList<SwitchButton>();
    /**
     * Saved button sets shown on the model tab, loaded in onResume and reloaded after a rename or
     * a save. The model adapter holds this same list object, which is why the delete action can
     * remove from it and merely notify the adapter.
     */
    private List<SwitchModel> switch_model_list;

    private LinearLayout layout1;
    private LinearLayout layout2;
    private LinearLayout layout3;
    private LinearLayout layout4;
    private LinearLayout layout5;
    private LinearLayout layout6;
    private LinearLayout layout7;
    private LinearLayout layout8;
    // ---ImageView---//
    private ImageView switch_divider_1;
    private ImageView switch_divider_2;
    private ImageView switch_divider_3;
    private ImageView switch_divider_4;
    private ImageView switch_divider_5;
    private ImageView switch_divider_6;
    private ImageView switch_divider_7;

    /**
     * Selects the preview width in setDisSwitchWidget (values 1 to 4) and is stored per widget
     * under the "widgetid" key by loadSwitchWidget; any other value leaves the preview width as
     * the layout file defines it.
     */
    protected int widgetSize;
    private Intent launchIntent;
    private Bundle extraBundle;
    /**
     * The widget being configured, read from the launch extras. Every per-widget preference key is
     * this number followed directly by the key text, for example widget 23 keeps its background
     * index under "23switch_theme_background". Without launch extras it stays 0.
     */
    private int appWidgetID;

    private Resources res;
    private Preference brightness_dim_prefre;
    private Preference brightness_fairly_prefre;
    private Preference brightness_light_prefre;

    private ListPreference switch_softset_flashlight;

    private PreferenceCategory switch_theme_themepacks_cate;
    private PreferenceCategory switch_theme_icon_cate;
    private PreferenceCategory switch_theme_bg_cate;
    private PreferenceCategory switch_theme_ind_cate;
    private PreferenceCategory switch_theme_disline_cate;
    private PreferenceCategory switch_theme_label_cate;
    private PreferenceCategory switch_softset_flashlight_cate;
    private PreferenceCategory switch_softset_brightness_cate;
    private PreferenceCategory switch_softset_gprs_apn_cate;

    private CheckBoxPreference switch_theme_indicator;
    private CheckBoxPreference switch_theme_disline;
    private CheckBoxPreference switch_theme_label;

    // theme controller data
    private int theme_ind_color = 0;
    /**
     * These theme fields start at 0 and are overwritten in onCreate with the widget's stored
     * values; the dialogs change them freely and they reach storage only in loadSwitchWidget.
     * theme_icon_theme also serves as a colour value once the custom icon colour picker has been
     * used, which initDisSwitch relies on.
     */
    private int theme_transparent = 0;
    private int theme_background = 0;
    private int theme_label_color = 0;
    private int theme_icon_theme = 0;
    /**
     * Package name of the applied theme pack, used to fetch the background and icons whenever
     * theme_background or theme_icon_theme holds one of the ThemePacksUtils markers. onCreate
     * loads it (empty string when nothing is stored) and choosing an installed pack replaces it;
     * it stays null when the activity starts without extras and no pack is chosen.
     */
    private String skin_packageName;

    /**
     * Moves the dragged row by removing the item at index from and reinserting that same item at
     * index to, so the list keeps its length; with rows A B C D E, dragging from 4 to 1 gives A E
     * B C D. Both preview steps are rerun because the widget shows buttons in list order.
     */
    private DraggableListView.DropListener onDrop = new DraggableListView.DropListener() {

        @Override
        public void drop(int from, int to) {
            SwitchButton item = switchAddButtonAdapter.getItem(from);
            switchAddButtonAdapter.remove(item);
            switchAddButtonAdapter.insert(item, to);
            setDisSwitchWidget();
            initDisSwitch();
        }
    };
    /**
     * Removes the row at index which through the adapter and redraws the buttons only; a removal
     * changes no background or width, so setDisSwitchWidget is not needed here.
     */
    private DraggableListView.RemoveListener onRemove = new DraggableListView.RemoveListener() {
        @Override
        public void remove(int which) {
            switchAddButtonAdapter.remove(switchAddButtonAdapter.getItem(which));
            initDisSwitch();
        }
    };

    /**
     * Builds the screen: loads the widget's theme values and buttons, looks up every view and
     * preference the tabs use, and wires the click handlers. The order of steps matters: res must
     * exist before loadModelButton, the widget id must be read before any per-widget key is built,
     * and the editor is created last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		MobclickAgent.onError(this);
        res = getResources();
        setContentView(R.layout.switch_config);
        SwitchConfigActivity.this
                .addPreferencesFromResource(R.xml.switch_theme_prefer);

        // update check
        OpdaTools.onUpdate(
                this,
                "http://www.vendor.example/AndroidApp/PowerSwitchman/PowerSwitchman.xml",
                getPackageName(), SwitchConfigActivity.this, 4);
        // The static list may still hold buttons from an earlier screen in the same process, so it
        // is emptied first; a widget with no stored buttons then starts with an empty list.
        switchButtons.clear();
        // Writes or refreshes the built-in button sets before onResume fills the model tab; it
        // reads string resources through res, which is why res is assigned above.
        loadModelButton(this);
        launchIntent = getIntent();
        extraBundle = launchIntent.getExtras();
        sp = getSharedPreferences("switch_theme", Context.MODE_PRIVATE);
        if (extraBundle != null) {
            // INVALID_APPWIDGET_ID is the fallback if the bundle lacks the id; every later key is
            // built from whatever value this yields.
            appWidgetID = extraBundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                            AppWidgetManager.INVALID_APPWIDGET_ID);
            // Each read falls back to 0 for a widget that was never saved, which is index 0 for
            // each of these choices.
            theme_ind_color = sp.getInt(appWidgetID + "switch_theme_ind_color",
                    0);
            theme_transparent = sp.getInt(appWidgetID
                    + "switch_theme_transparent", 0);
            theme_background = sp.getInt(appWidgetID
                    + "switch_theme_background", 0);
            theme_label_color = sp.getInt(appWidgetID
                    + "switch_theme_label_color", 0);
            theme_icon_theme = sp.getInt(appWidgetID
                    + "switch_theme_icon_theme", 0);
            skin_packageName = sp.getString(appWidgetID + "skin_packageName", ""); 
        }
        // Only a widget that already has a stored row is restored; the stored ids are turned back
        // into SwitchButton objects in stored order.
        if (SaveButtonsUtils.isInDB(this, appWidgetID)) {
            List<Integer> list = SaveButtonsUtils.getButtons(this, appWidgetID
                    + "");
            switchButtons.clear();
            // The field is replaced by a new list rather than the cleared one being refilled, so
            // no adapter may be created from switchButtons before this point; the adapters are
            // built later, in onResume.
            switchButtons = SwitchButtonsActivity.getSwitchButtonList(list,this);
            for (SwitchButton button : switchButtons) {
                // A name saved by the rename action is stored under the widget id, an underscore
                // and the button id, for example "23_4" for button id 4 on widget 23, and it wins
                // over the built-in name; without one the current name is kept.
                button.setButtonName(sp.getString(appWidgetID + "_" + button.getButtonId(), button.getButtonName()));
            }
        }
        tool_bar_switch_button = findViewById(R.id.tool_bar_switch);
        tool_bar_theme_button = findViewById(R.id.tool_bar_theme);
        tool_bar_set_button = findViewById(R.id.tool_bar_set);
        tool_bar_profile_button = findViewById(R.id.tool_bar_model);
        tool_bar_add_button = findViewById(R.id.tool_bar_add);

        button_addbutton = (Button) findViewById(R.id.switch_add_button_add);
        button_add_model = (Button) findViewById(R.id.switch_add_button_model);

        // The drag list reports reorder and delete gestures to onDrop and onRemove; its adapter is
        // only attached in onResume.
        button_add_button_listView = (DraggableListView) findViewById(R.id.switch_add_button_listview);
        button_add_button_listView.setDropListener(onDrop);
        button_add_button_listView.setRemoveListener(onRemove);
        switch_button_model_listView = (ListView) findViewById(R.id.switch_button_model_listview);

        switch_add_button_layout = (LinearLayout) findViewById(R.id.switch_add_button_layout);
        switch_theme_set_layout = (LinearLayout) findViewById(R.id.switch_theme_set_layout);
        switch_button_model_layout = (LinearLayout) findViewById(R.id.switch_button_model_layout);

        // References to every category are kept because the theme and settings tabs empty the
        // preference screen with removeAll and then re-add categories from these fields; a
        // category not captured here could not be shown again.
        switch_theme_themepacks_cate = (PreferenceCategory) findPreference("switch_theme_themepacks_cate");  
        switch_theme_icon_cate = (PreferenceCategory) findPreference("switch_theme_icon_cate");     
        switch_theme_ind_cate = (PreferenceCategory) findPreference("switch_theme_ind_cate");   
        switch_theme_bg_cate = (PreferenceCategory) findPreference("switch_theme_bg_cate");  
        switch_theme_disline_cate = (PreferenceCategory) findPreference("switch_theme_disline_cate");
        switch_theme_label_cate = (PreferenceCategory) findPreference("switch_theme_label_cate");
        switch_softset_flashlight_cate = (PreferenceCategory) findPreference("switch_softset_flashlight_cate");
        switch_softset_brightness_cate = (PreferenceCategory) findPreference("switch_softset_brightness_cate");
        switch_softset_gprs_apn_cate =(PreferenceCategory) findPreference("switch_softset_gprs_apn_cate");
        
        switch_theme_indicator = (CheckBoxPreference) findPreference("switch_theme_Indicator");
        // The check boxes are reset from this widget's stored copy with defaults true, true and
        // false, the same defaults getIsShowIndicator, getIsShowDisLine and getIsShowLabel use.
        // setChecked also stores the value under the preference key those getters read, so the
        // preview follows this widget's own choice rather than the last widget configured.
        switch_theme_indicator.setChecked(sp.getBoolean(appWidgetID+ "switch_theme_indicator", true));
        switch_theme_disline = (CheckBoxPreference) findPreference("switch_theme_DisLine");
        switch_theme_disline.setChecked(sp.getBoolean(appWidgetID+"switch_theme_disline", true));
        switch_theme_label = (CheckBoxPreference) findPreference("switch_theme_label");
        switch_theme_label.setChecked(sp.getBoolean(appWidgetID+"switch_theme_label", false));

        // Each summary is the fixed label followed by the stored level, so a fresh install shows
        // the dim label followed by 50, the fairly label followed by 128 and the light label
        // followed by 249.
        brightness_dim_prefre = findPreference("switch_softset_brightness_dim");
        brightness_dim_prefre.setSummary(res.getString(R.string.switchwidget_brightness_dim_summary)
                        + getBrightnessDim(this)
                );
        brightness_fairly_prefre = findPreference("switch_softset_brightness_fairly");
        brightness_fairly_prefre.setSummary(res
                .getString(R.string.switchwidget_brightness_fairly_summary)
                + getBrightnessFairly(this));
        brightness_light_prefre = findPreference("switch_softset_brightness_light");
        brightness_light_prefre.setSummary(res.getString(R.string.switchwidget_brightness_light_summary)
                        + getBrightnessLight(this));

        switch_softset_flashlight = (ListPreference) findPreference("switch_softset_flashlight");
        // Starts with the label of the current entry; onPreferenceChange keeps it in step
        // afterwards, which is why this activity is registered as the change listener.
        switch_softset_flashlight.setSummary(switch_softset_flashlight.getEntry());
        switch_softset_flashlight.setOnPreferenceChangeListener(this);

        tool_bar_switch_button.setOnClickListener(this);
        tool_bar_theme_button.setOnClickListener(this);
        tool_bar_set_button.setOnClickListener(this);
        tool_bar_profile_button.setOnClickListener(this);
        tool_bar_add_button.setOnClickListener(this);
        button_addbutton.setOnClickListener(this);
        button_add_model.setOnClickListener(this);
        // Both action items are created once and shared by every row; each tap replaces their
        // click listeners, so the captured position always matches the row that was just tapped.
        final ActionItem2 deleteSwitchAction = new ActionItem2();
        deleteSwitchAction.setTitle(res.getString(R.string.switchwidget_delete_switch));
        deleteSwitchAction.setIcon(getResources().getDrawable(R.drawable.ic_menu_delete));
        final ActionItem2 updateSwitchAction = new ActionItem2();
        updateSwitchAction.setTitle(res.getString(R.string.switchwidget_rename_switch));
        updateSwitchAction.setIcon(getResources().getDrawable(R.drawable.ic_menu_edit));
        button_add_button_listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    final int position, long id) {
                // A new popup is anchored to the tapped row on each tap; every action listener
                // below dismisses it after acting.
                final QuickAction2 mQuickAction = new QuickAction2(view);
                deleteSwitchAction.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes from the static list directly rather than through the adapter,
                        // then tells the adapter its data changed; position is the row index at
                        // the time of the tap.
                        switchButtons.remove(position);
                        SwitchAddButtonAdapter adapter = (SwitchAddButtonAdapter) button_add_button_listView
                                .getAdapter();
                        adapter.notifyDataSetChanged();
                        initDisSwitch();
                        mQuickAction.dismiss();
                    }
                });

                updateSwitchAction.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The shared editText field is replaced with a fresh box seeded with the
                        // button's current name; the dialog's OK handler reads this same field.
                        editText = new EditText(SwitchConfigActivity.this);
                        editText.setText(switchButtons.get(position).getButtonName());
                        // The stored name is keyed by button id rather than by row, so a renamed
                        // button keeps its name when it is dragged to another position and
                        // onCreate can find it again.
                        final int button_id = switchButtons.get(position).getButtonId();
                        new AlertDialog.Builder(SwitchConfigActivity.this)
                                .setTitle(res.getString(R.string.switchwidget_rename_switch))
                                .setMessage(res.getString(R.string.switchwidget_edit_newname))
                                .setView(editText)
                                .setPositiveButton(R.string.opda_global_ok,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,int which) {
                                                // Committed at once under the widget id, an
                                                // underscore and the button id, the key onCreate
                                                // reads back, so the name persists even if the
                                                // configuration is later abandoned; the in-memory
                                                // button is renamed too, so the list and preview
                                                // change immediately.
                                                editor.putString(appWidgetID + "_" + button_id,
                                                        editText.getText().toString());
                                                editor.commit();
                                                switchButtons.get(position).setButtonName(editText.getText().toString());
                                                SwitchAddButtonAdapter adapter = (SwitchAddButtonAdapter) button_add_button_listView
                                                        .getAdapter();
                                                adapter.notifyDataSetChanged();

                                                initDisSwitch();
                                            }
                                        })
                                .setNegativeButton(R.string.opda_global_cancel,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,int which) {
                                            }
                                        }).show();
                        mQuickAction.dismiss();
                    }
                });
                mQuickAction.addActionItem(deleteSwitchAction);
                mQuickAction.addActionItem(updateSwitchAction);
                mQuickAction.show();
            }
        });
        // Same shared-item pattern as the button list: three actions created once, with their
        // listeners replaced on every tap so they act on the tapped set.
        final ActionItem2 loadAction = new ActionItem2();
        loadAction.setTitle(res.getString(R.string.switchwidget_load_model));
        loadAction.setIcon(getResources().getDrawable(R.drawable.ic_menu_upload));
        final ActionItem2 updateAction = new ActionItem2();
        updateAction.setTitle(res.getString(R.string.switchwidget_rename_switch));
        updateAction.setIcon(getResources().getDrawable(R.drawable.ic_menu_edit));
        final ActionItem2 deleteAction = new ActionItem2();
        deleteAction.setTitle(res.getString(R.string.switchwidget_delete_model));
        deleteAction.setIcon(getResources().getDrawable(R.drawable.ic_menu_delete));
        switch_button_model_listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    final int position, long id) {
                final QuickAction2 mQuickAction = new QuickAction2(view);
                loadAction.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Replaces the widget's button list with the chosen set; see
                                // LoadSwitchModel for how the adapter is rebuilt.
                                LoadSwitchModel(switch_model_list.get(position));
                                mQuickAction.dismiss();
                            }
                        });
                updateAction.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the switch rename dialog, this box starts empty.
                                editText = new EditText(SwitchConfigActivity.this);
                                new AlertDialog.Builder(SwitchConfigActivity.this)
                                        .setTitle(res.getString(R.string.switchwidget_rename_switch))
                                        .setMessage(res.getString(R.string.switchwidget_edit_newname))
                                        .setView(editText)
                                        .setPositiveButton(R.string.opda_global_ok,
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(
                                                                    DialogInterface dialog,
                                                                    int which) {
                                                                // The set is looked up by its current name to get
                                                                // its row id, and the name is then changed through
                                                                // that id. Afterwards the list is reloaded from
                                                                // storage and a new adapter set, because the reload
                                                                // returns a new list object that the old adapter
                                                                // does not hold.
                                                                int _id = LoadButtonsUtils.getLoad_id(
                                                                        SwitchConfigActivity.this,
                                                                        switch_model_list.get(position).getName());
                                                                LoadButtonsUtils
                                                                        .updateName(SwitchConfigActivity.this,editText.getText().toString(),
                                                                                _id);
                                                                switch_model_list
                                                                        .clear();
                                                                switch_model_list = LoadButtonsUtils
                                                                        .getModels(SwitchConfigActivity.this);
                                                                switchModelAdapter = new SwitchModelAdapter(
                                                                        SwitchConfigActivity.this,
                                                                        switch_model_list);
                                                                switch_button_model_listView
                                                                        .setAdapter(switchModelAdapter);
                                                            }
                                                        })
                                        .setNegativeButton(R.string.opda_global_cancel, 
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                            int which) {
                                                    }
                                                }).show();
                                mQuickAction.dismiss();
                            }
                        });
                deleteAction.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleted from storage by name and date together, then removed from the
                        // in-memory list at the tapped index; the adapter shares that list, so
                        // notifying it is enough to refresh the rows.
                        LoadButtonsUtils.delete(SwitchConfigActivity.this,
                                switch_model_list.get(position).getName(), switch_model_list.get(position).getDate());
                        switch_model_list.remove(position);
                        switchModelAdapter = (SwitchModelAdapter) switch_button_model_listView
                                .getAdapter();
                        switchModelAdapter.notifyDataSetChanged();
                        mQuickAction.dismiss();
                    }
                });
                mQuickAction.addActionItem(loadAction);
                mQuickAction.addActionItem(updateAction);
                mQuickAction.addActionItem(deleteAction);
                mQuickAction.show();
            }
        });

        // Assigned again so the editor below is created on the same file the per-widget reads
        // used; the editor is only needed by callbacks, all of which fire after onCreate returns.
        sp = getSharedPreferences("switch_theme", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

	
    /**
     * Runs after onCreate and again each time the user comes back, for instance from the screen
     * opened by the add button. Both adapters are rebuilt here, from the current static list and
     * from stored sets, so changes made while away appear in the lists and the preview.
     */
    @Override
    protected void onResume() {
        super.onResume();
		MobclickAgent.onResume(this);
        // Background and width are set before the adapter is attached, and initDisSwitch runs
        // after it, so the preview matches the list on screen.
        setDisSwitchWidget();
        Log.i("switch_config", switchButtons.size() + "");
        switchAddButtonAdapter = new SwitchAddButtonAdapter(this,R.layout.switch_add_button_listview_item,switchButtons);

        button_add_button_listView.setAdapter(switchAddButtonAdapter);
        initDisSwitch();
        // The sets are read fresh from storage on every resume, which also picks up the built-in
        // sets loadModelButton wrote in onCreate.
        switch_model_list = LoadButtonsUtils.getModels(this);
        switchModelAdapter = new SwitchModelAdapter(this,switch_model_list);
        switch_button_model_listView.setAdapter(switchModelAdapter);
    }

	@Override
    protected void onPause() {
        super.onPause();
		MobclickAgent.onPause(this);
    }

    // set widget layout
    private void setDisSwitchWidget() {
        // Sets the preview's background and width. When theme_background equals the
        // BACKGROUN_THEME marker the drawable is fetched from the pack named by skin_packageName;
        // otherwise SwitchThemeUtils maps the background index together with the transparency
        // level (0 to 10, from the seek bar dialog) to a drawable resource.
        dis_switch_layout = (RelativeLayout) findViewById(R.id.dis_switch_layout);
        LinearLayout switch_widget = (LinearLayout) findViewById(R.id.switch_widget);
        // BACKGROUN_THEME marks a theme pack skin
        if(theme_background == ThemePacksUtils.BACKGROUN_THEME) {
            switch_widget.setBackgroundDrawable(ThemePacksUtils.getBackgroundDrawble(this, skin_packageName));
        } else {
            switch_widget.setBackgroundResource(SwitchThemeUtils.getBackground(theme_background,theme_transparent));
        }

        // The layout params object is changed in place and handed back through setLayoutParams so
        // the new width takes effect; each width is given in dp and converted to pixels for the
        // screen density, for example widgetSize 3 gives 222 dp.
        final LayoutParams laParams = (LayoutParams) dis_switch_layout.getLayoutParams();
        switch (widgetSize) {
        case 1:
            laParams.width = DisplayMetricsUtil.dip2px(this, 74);
            dis_switch_layout.setLayoutParams(laParams);
            break;
        case 2:
            laParams.width = DisplayMetricsUtil.dip2px(this, 146);
            dis_switch_layout.setLayoutParams(laParams);
            break;
        case 3:
            laParams.width = DisplayMetricsUtil.dip2px(this, 222);
            dis_switch_layout.setLayoutParams(laParams);
            break;
        case 4:
            laParams.width = DisplayMetricsUtil.dip2px(this, 298);
            dis_switch_layout.setLayoutParams(laParams);
            break;
        default:
            break;
        }
    };

    /**
     * Redraws the preview's eight button slots from switchButtons and the theme fields. The list
     * size picks a case: the first n slots show their icon, optional label and optional indicator,
     * the other slots are hidden, and up to n minus 1 dividers appear when divider lines are on.
     * After the switch, label and icon shadows are applied. Background and width are left to
     * setDisSwitchWidget, which most callers run first.
     */
    private void initDisSwitch() {
        // Views are looked up on every call; they all belong to the content view set once in
        // onCreate.
        layout1 = (LinearLayout) findViewById(R.id.switch_btn_1);
        layout2 = (LinearLayout) findViewById(R.id.switch_btn_2);
        layout3 = (LinearLayout) findViewById(R.id.switch_btn_3);
        layout4 = (LinearLayout) findViewById(R.id.switch_btn_4);
        layout5 = (LinearLayout) findViewById(R.id.switch_btn_5);
        layout6 = (LinearLayout) findViewById(R.id.switch_btn_6);
        layout7 = (LinearLayout) findViewById(R.id.switch_btn_7);
        layout8 = (LinearLayout) findViewById(R.id.switch_btn_8);

        switch_divider_1 = (ImageView) findViewById(R.id.switch_divider_1);
        switch_divider_2 = (ImageView) findViewById(R.id.switch_divider_2);
        switch_divider_3 = (ImageView) findViewById(R.id.switch_divider_3);
        switch_divider_4 = (ImageView) findViewById(R.id.switch_divider_4);
        switch_divider_5 = (ImageView) findViewById(R.id.switch_divider_5);
        switch_divider_6 = (ImageView) findViewById(R.id.switch_divider_6);
        switch_divider_7 = (ImageView) findViewById(R.id.switch_divider_7);

        // Worked example for three buttons with dividers, labels and indicators on: slots 1 to 3
        // are visible, dividers 1 and 2 show, the labels get the three button names, and the
        // indicators receive position codes 1, 2 and 3, while slots 4 to 8 and dividers 3 to 7 are
        // hidden. Sizes outside 0 to 8 leave every slot as it was.
        switch (switchButtons.size()) {
        // An empty list hides every slot and divider, and the icon shadow loop below does nothing
        // because it runs over the list size.
        case 0:
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);
            layout4.setVisibility(View.GONE);
            layout5.setVisibility(View.GONE);
            layout6.setVisibility(View.GONE);
            layout7.setVisibility(View.GONE);
            layout8.setVisibility(View.GONE);

            switch_divider_1.setVisibility(View.GONE);
            switch_divider_2.setVisibility(View.GONE);
            switch_divider_3.setVisibility(View.GONE);
            switch_divider_4.setVisibility(View.GONE);
            switch_divider_5.setVisibility(View.GONE);
            switch_divider_6.setVisibility(View.GONE);
            switch_divider_7.setVisibility(View.GONE);
            break;
        // A single button has nothing to separate, so all dividers stay hidden whatever the
        // divider setting, and its indicator gets position code 0 instead of the first, middle and
        // last codes used from two buttons up.
        case 1: {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);
            layout4.setVisibility(View.GONE);
            layout5.setVisibility(View.GONE);
            layout6.setVisibility(View.GONE);
            layout7.setVisibility(View.GONE);
            layout8.setVisibility(View.GONE);

            switch_divider_1.setVisibility(View.GONE);
            switch_divider_2.setVisibility(View.GONE);
            switch_divider_3.setVisibility(View.GONE);
            switch_divider_4.setVisibility(View.GONE);
            switch_divider_5.setVisibility(View.GONE);
            switch_divider_6.setVisibility(View.GONE);
            switch_divider_7.setVisibility(View.GONE);
            ImageView image1 = (ImageView) findViewById(R.id.switch_img_1);
            // Icon source by theme_icon_theme: 0 uses the button's normal image, 1 its black
            // image, the ICON_THEME marker the applied pack's icon for the button id, and any
            // other value is treated as a colour and passed to SwitchWidget.getBitmapCustomColor
            // with the button's drawable. The colour branch is reached after the custom icon
            // colour picker stores the picked colour itself in theme_icon_theme.
            if(theme_icon_theme == 0)
                image1.setImageBitmap(switchButtons.get(0).getButtonImage());
            else if (theme_icon_theme == 1) 
                image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
            else if(theme_icon_theme == ThemePacksUtils.ICON_THEME) 
                image1.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(0).getButtonId(), 0, skin_packageName));
            else
                image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                                switchButtons.get(0).getBut_drawable(),theme_icon_theme));
            TextView label1 = (TextView) findViewById(R.id.switch_text_1);
            // The label flag comes from the default preferences, i.e. the live check box state,
            // not from the per-widget copy that loadSwitchWidget writes.
            if (getIsShowLabel(this)) {
                label1.setVisibility(View.VISIBLE);
                label1.setText(switchButtons.get(0).getButtonName());
                // getThemeLabelColor receives the label colour index and the widget id; the colour
                // picked through the label colour dialog's free picker is stored per widget under
                // the key getLabelCustomColor reads.
                label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
            } else {
                label1.setVisibility(View.GONE);
            }
            ImageView ind1 = (ImageView) findViewById(R.id.switch_ind_1);
            // Every indicator call in this method passes 0 as the first argument; the second is
            // the slot's position code and the third the chosen indicator colour index.
            if (getIsShowIndicator(this)) {
                ind1.setVisibility(View.VISIBLE);
                ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(
                                0,0,
                                theme_ind_color));
            } else {
                ind1.setVisibility(View.GONE);
            }
            break;
        }
        // Two buttons use only the first and last position codes, 1 and 3; code 2 for inner slots
        // appears from three buttons upward.
        case 2: {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.GONE);
            layout4.setVisibility(View.GONE);
            layout5.setVisibility(View.GONE);
            layout6.setVisibility(View.GONE);
            layout7.setVisibility(View.GONE);
            layout8.setVisibility(View.GONE);

            // With the divider setting on, exactly one fewer divider than buttons is shown, here
            // divider 1 alone; with it off all seven are hidden, as in every case below.
            if (!getIsShowDisLine(this)) {
                switch_divider_1.setVisibility(View.GONE);
                switch_divider_2.setVisibility(View.GONE);
                switch_divider_3.setVisibility(View.GONE);
                switch_divider_4.setVisibility(View.GONE);
                switch_divider_5.setVisibility(View.GONE);
                switch_divider_6.setVisibility(View.GONE);
                switch_divider_7.setVisibility(View.GONE);
            } else {
                switch_divider_1.setVisibility(View.VISIBLE);
                switch_divider_2.setVisibility(View.GONE);
                switch_divider_3.setVisibility(View.GONE);
                switch_divider_4.setVisibility(View.GONE);
                switch_divider_5.setVisibility(View.GONE);
                switch_divider_6.setVisibility(View.GONE);
                switch_divider_7.setVisibility(View.GONE);
            }
            ImageView image1 = (ImageView) findViewById(R.id.switch_img_1);
            ImageView image2 = (ImageView) findViewById(R.id.switch_img_2);
            
            // Same four-way icon choice as the single-button case, applied to both slots in order.
            if(theme_icon_theme == 0) {
                image1.setImageBitmap(switchButtons.get(0).getButtonImage());
                image2.setImageBitmap(switchButtons.get(1).getButtonImage());
            } else if (theme_icon_theme == 1) {
                image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
                image2.setImageBitmap(switchButtons.get(1).getButtonImageBlack());
            }else if(theme_icon_theme == ThemePacksUtils.ICON_THEME){
                image1.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(0).getButtonId(), 0, skin_packageName));
                image2.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(1).getButtonId(), 0, skin_packageName));
            }else{
                image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(0).getBut_drawable(), theme_icon_theme));
                image2.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(1).getBut_drawable(), theme_icon_theme));
            }

            TextView label1 = (TextView) findViewById(R.id.switch_text_1);
            TextView label2 = (TextView) findViewById(R.id.switch_text_2);
            // Names and colours are only set when labels are on; hidden labels keep whatever text
            // they had.
            if (getIsShowLabel(this)) {
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label1.setText(switchButtons.get(0).getButtonName());
                label2.setText(switchButtons.get(1).getButtonName());
                label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, this,appWidgetID));
                label2.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, this,appWidgetID));
            } else {
                label1.setVisibility(View.GONE);
                label2.setVisibility(View.GONE);
            }

            ImageView ind1 = (ImageView) findViewById(R.id.switch_ind_1);
            ImageView ind2 = (ImageView) findViewById(R.id.switch_ind_2);
            if (getIsShowIndicator(this)) {
                ind1.setVisibility(View.VISIBLE);
                ind2.setVisibility(View.VISIBLE);
                ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(0,1,theme_ind_color));
                ind2.setImageResource(SwitchThemeUtils.getThemeIndColor(0,3,theme_ind_color));
            } else {
                ind1.setVisibility(View.GONE);
                ind2.setVisibility(View.GONE);
            }
            break;
        }
        // Three buttons: slots 1 to 3 visible, dividers 1 and 2 when enabled, indicator codes 1, 2
        // and 3.
        case 3: {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.GONE);
            layout5.setVisibility(View.GONE);
            layout6.setVisibility(View.GONE);
            layout7.setVisibility(View.GONE);
            layout8.setVisibility(View.GONE);

            if (!getIsShowDisLine(this)) {
                switch_divider_1.setVisibility(View.GONE);
                switch_divider_2.setVisibility(View.GONE);
                switch_divider_3.setVisibility(View.GONE);
                switch_divider_4.setVisibility(View.GONE);
                switch_divider_5.setVisibility(View.GONE);
                switch_divider_6.setVisibility(View.GONE);
                switch_divider_7.setVisibility(View.GONE);
            } else {
                switch_divider_1.setVisibility(View.VISIBLE);
                switch_divider_2.setVisibility(View.VISIBLE);
                switch_divider_3.setVisibility(View.GONE);
                switch_divider_4.setVisibility(View.GONE);
                switch_divider_5.setVisibility(View.GONE);
                switch_divider_6.setVisibility(View.GONE);
                switch_divider_7.setVisibility(View.GONE);
            }
            ImageView image1 = (ImageView) findViewById(R.id.switch_img_1);
            ImageView image2 = (ImageView) findViewById(R.id.switch_img_2);
            ImageView image3 = (ImageView) findViewById(R.id.switch_img_3);
            if(theme_icon_theme == 0)  {
                image1.setImageBitmap(switchButtons.get(0).getButtonImage());
                image2.setImageBitmap(switchButtons.get(1).getButtonImage());
                image3.setImageBitmap(switchButtons.get(2).getButtonImage());
            } else if (theme_icon_theme == 1) {
                image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
                image2.setImageBitmap(switchButtons.get(1).getButtonImageBlack());
                image3.setImageBitmap(switchButtons.get(2).getButtonImageBlack());
            }else if(theme_icon_theme == ThemePacksUtils.ICON_THEME) {
                image1.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(0).getButtonId(), 0, skin_packageName));
                image2.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(1).getButtonId(), 0, skin_packageName));
                image3.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(2).getButtonId(), 0, skin_packageName));
            } else {
                image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(0).getBut_drawable(), theme_icon_theme));
                image2.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(1).getBut_drawable(), theme_icon_theme));
                image3.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(2).getBut_drawable(), theme_icon_theme));
            }

            TextView label1 = (TextView) findViewById(R.id.switch_text_1);
            TextView label2 = (TextView) findViewById(R.id.switch_text_2);
            TextView label3 = (TextView) findViewById(R.id.switch_text_3);
            if (getIsShowLabel(this)) {
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label3.setVisibility(View.VISIBLE);
                label1.setText(switchButtons.get(0).getButtonName());
                label2.setText(switchButtons.get(1).getButtonName());
                label3.setText(switchButtons.get(2).getButtonName());
                label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label2.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label3.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
            } else {
                label1.setVisibility(View.GONE);
                label2.setVisibility(View.GONE);
                label3.setVisibility(View.GONE);
            }

            ImageView ind1 = (ImageView) findViewById(R.id.switch_ind_1);
            ImageView ind2 = (ImageView) findViewById(R.id.switch_ind_2);
            ImageView ind3 = (ImageView) findViewById(R.id.switch_ind_3);
            if (getIsShowIndicator(this)) {
                ind1.setVisibility(View.VISIBLE);
                ind2.setVisibility(View.VISIBLE);
                ind3.setVisibility(View.VISIBLE);
                ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(0,1,theme_ind_color));
                ind2.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind3.setImageResource(SwitchThemeUtils.getThemeIndColor(0,3,theme_ind_color));
            } else {
                ind1.setVisibility(View.GONE);
                ind2.setVisibility(View.GONE);
                ind3.setVisibility(View.GONE);
            }
            break;
        }
        // Four buttons: the two inner slots both take the middle code 2, giving codes 1, 2, 2, 3,
        // and dividers 1 to 3 show when enabled.
        case 4: {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.VISIBLE);
            layout5.setVisibility(View.GONE);
            layout6.setVisibility(View.GONE);
            layout7.setVisibility(View.GONE);
            layout8.setVisibility(View.GONE);

            if (!getIsShowDisLine(this)) {
                switch_divider_1.setVisibility(View.GONE);
                switch_divider_2.setVisibility(View.GONE);
                switch_divider_3.setVisibility(View.GONE);
                switch_divider_4.setVisibility(View.GONE);
                switch_divider_5.setVisibility(View.GONE);
                switch_divider_6.setVisibility(View.GONE);
                switch_divider_7.setVisibility(View.GONE);
            } else {
                switch_divider_1.setVisibility(View.VISIBLE);
                switch_divider_2.setVisibility(View.VISIBLE);
                switch_divider_3.setVisibility(View.VISIBLE);
                switch_divider_4.setVisibility(View.GONE);
                switch_divider_5.setVisibility(View.GONE);
                switch_divider_6.setVisibility(View.GONE);
                switch_divider_7.setVisibility(View.GONE);
            }
            ImageView image1 = (ImageView) findViewById(R.id.switch_img_1);
            ImageView image2 = (ImageView) findViewById(R.id.switch_img_2);
            ImageView image3 = (ImageView) findViewById(R.id.switch_img_3);
            ImageView image4 = (ImageView) findViewById(R.id.switch_img_4);
            if(theme_icon_theme == 0) {
                image1.setImageBitmap(switchButtons.get(0).getButtonImage());
                image2.setImageBitmap(switchButtons.get(1).getButtonImage());
                image3.setImageBitmap(switchButtons.get(2).getButtonImage());
                image4.setImageBitmap(switchButtons.get(3).getButtonImage());
            } else if (theme_icon_theme == 1) {
                image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
                image2.setImageBitmap(switchButtons.get(1).getButtonImageBlack());
                image3.setImageBitmap(switchButtons.get(2).getButtonImageBlack());
                image4.setImageBitmap(switchButtons.get(3).getButtonImageBlack());
            }else if(theme_icon_theme == ThemePacksUtils.ICON_THEME) {
                image1.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(0).getButtonId(), 0, skin_packageName));
                image2.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(1).getButtonId(), 0, skin_packageName));
                image3.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(2).getButtonId(), 0, skin_packageName));
                image4.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(3).getButtonId(), 0, skin_packageName));
            } else {
                image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(0).getBut_drawable(), theme_icon_theme));
                image2.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(1).getBut_drawable(), theme_icon_theme));
                image3.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(2).getBut_drawable(), theme_icon_theme));
                image4.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(3).getBut_drawable(), theme_icon_theme));
            }

            TextView label1 = (TextView) findViewById(R.id.switch_text_1);
            TextView label2 = (TextView) findViewById(R.id.switch_text_2);
            TextView label3 = (TextView) findViewById(R.id.switch_text_3);
            TextView label4 = (TextView) findViewById(R.id.switch_text_4);
            if (getIsShowLabel(this)) {
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label3.setVisibility(View.VISIBLE);
                label4.setVisibility(View.VISIBLE);
                label1.setText(switchButtons.get(0).getButtonName());
                label2.setText(switchButtons.get(1).getButtonName());
                label3.setText(switchButtons.get(2).getButtonName());
                label4.setText(switchButtons.get(3).getButtonName());
                label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label2.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label3.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label4.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
            } else {
                label1.setVisibility(View.GONE);
                label2.setVisibility(View.GONE);
                label3.setVisibility(View.GONE);
                label4.setVisibility(View.GONE);
            }

            ImageView ind1 = (ImageView) findViewById(R.id.switch_ind_1);
            ImageView ind2 = (ImageView) findViewById(R.id.switch_ind_2);
            ImageView ind3 = (ImageView) findViewById(R.id.switch_ind_3);
            ImageView ind4 = (ImageView) findViewById(R.id.switch_ind_4);
            // Codes follow the pattern used for every size from three up: 1 for the first slot, 3
            // for the last, 2 for each slot between.
            if (getIsShowIndicator(this)) {
                ind1.setVisibility(View.VISIBLE);
                ind2.setVisibility(View.VISIBLE);
                ind3.setVisibility(View.VISIBLE);
                ind4.setVisibility(View.VISIBLE);
                ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(0,1,theme_ind_color));
                ind2.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind3.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind4.setImageResource(SwitchThemeUtils.getThemeIndColor(0,3,theme_ind_color));
            } else {
                ind1.setVisibility(View.GONE);
                ind2.setVisibility(View.GONE);
                ind3.setVisibility(View.GONE);
                ind4.setVisibility(View.GONE);
            }
            break;
        }
        // Five buttons: slots 1 to 5, dividers 1 to 4 when enabled, indicator codes 1, 2, 2, 2, 3.
        case 5: {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.VISIBLE);
            layout5.setVisibility(View.VISIBLE);
            layout6.setVisibility(View.GONE);
            layout7.setVisibility(View.GONE);
            layout8.setVisibility(View.GONE);

            if (!getIsShowDisLine(this)) {
                switch_divider_1.setVisibility(View.GONE);
                switch_divider_2.setVisibility(View.GONE);
                switch_divider_3.setVisibility(View.GONE);
                switch_divider_4.setVisibility(View.GONE);
                switch_divider_5.setVisibility(View.GONE);
                switch_divider_6.setVisibility(View.GONE);
                switch_divider_7.setVisibility(View.GONE);
            } else {
                switch_divider_1.setVisibility(View.VISIBLE);
                switch_divider_2.setVisibility(View.VISIBLE);
                switch_divider_3.setVisibility(View.VISIBLE);
                switch_divider_4.setVisibility(View.VISIBLE);
                switch_divider_5.setVisibility(View.GONE);
                switch_divider_6.setVisibility(View.GONE);
                switch_divider_7.setVisibility(View.GONE);
            }
            ImageView image1 = (ImageView) findViewById(R.id.switch_img_1);
            ImageView image2 = (ImageView) findViewById(R.id.switch_img_2);
            ImageView image3 = (ImageView) findViewById(R.id.switch_img_3);
            ImageView image4 = (ImageView) findViewById(R.id.switch_img_4);
            ImageView image5 = (ImageView) findViewById(R.id.switch_img_5);
            if(theme_icon_theme == 0) {
                image1.setImageBitmap(switchButtons.get(0).getButtonImage());
                image2.setImageBitmap(switchButtons.get(1).getButtonImage());
                image3.setImageBitmap(switchButtons.get(2).getButtonImage());
                image4.setImageBitmap(switchButtons.get(3).getButtonImage());
                image5.setImageBitmap(switchButtons.get(4).getButtonImage());
            } else if (theme_icon_theme == 1) {
                image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
                image2.setImageBitmap(switchButtons.get(1).getButtonImageBlack());
                image3.setImageBitmap(switchButtons.get(2).getButtonImageBlack());
                image4.setImageBitmap(switchButtons.get(3).getButtonImageBlack());
                image5.setImageBitmap(switchButtons.get(4).getButtonImageBlack());
            }else if(theme_icon_theme == ThemePacksUtils.ICON_THEME) {
                image1.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(0).getButtonId(), 0, skin_packageName));
                image2.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(1).getButtonId(), 0, skin_packageName));
                image3.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(2).getButtonId(), 0, skin_packageName));
                image4.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(3).getButtonId(), 0, skin_packageName));
                image5.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(4).getButtonId(), 0, skin_packageName));
            } else {
                image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(0).getBut_drawable(), theme_icon_theme));
                image2.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(1).getBut_drawable(), theme_icon_theme));
                image3.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(2).getBut_drawable(), theme_icon_theme));
                image4.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(3).getBut_drawable(), theme_icon_theme));
                image5.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(4).getBut_drawable(), theme_icon_theme));
            }

            TextView label1 = (TextView) findViewById(R.id.switch_text_1);
            TextView label2 = (TextView) findViewById(R.id.switch_text_2);
            TextView label3 = (TextView) findViewById(R.id.switch_text_3);
            TextView label4 = (TextView) findViewById(R.id.switch_text_4);
            TextView label5 = (TextView) findViewById(R.id.switch_text_5);
            if (getIsShowLabel(this)) {
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label3.setVisibility(View.VISIBLE);
                label4.setVisibility(View.VISIBLE);
                label5.setVisibility(View.VISIBLE);
                label1.setText(switchButtons.get(0).getButtonName());
                label2.setText(switchButtons.get(1).getButtonName());
                label3.setText(switchButtons.get(2).getButtonName());
                label4.setText(switchButtons.get(3).getButtonName());
                label5.setText(switchButtons.get(4).getButtonName());
                label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label2.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label3.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label4.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label5.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
            } else {
                label1.setVisibility(View.GONE);
                label2.setVisibility(View.GONE);
                label3.setVisibility(View.GONE);
                label4.setVisibility(View.GONE);
                label5.setVisibility(View.GONE);
            }

            ImageView ind1 = (ImageView) findViewById(R.id.switch_ind_1);
            ImageView ind2 = (ImageView) findViewById(R.id.switch_ind_2);
            ImageView ind3 = (ImageView) findViewById(R.id.switch_ind_3);
            ImageView ind4 = (ImageView) findViewById(R.id.switch_ind_4);
            ImageView ind5 = (ImageView) findViewById(R.id.switch_ind_5);
            if (getIsShowIndicator(this)) {
                ind1.setVisibility(View.VISIBLE);
                ind2.setVisibility(View.VISIBLE);
                ind3.setVisibility(View.VISIBLE);
                ind4.setVisibility(View.VISIBLE);
                ind5.setVisibility(View.VISIBLE);
                ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(0,1,theme_ind_color));
                ind2.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind3.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind4.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind5.setImageResource(SwitchThemeUtils.getThemeIndColor(0,3,theme_ind_color));
            } else {
                ind1.setVisibility(View.GONE);
                ind2.setVisibility(View.GONE);
                ind3.setVisibility(View.GONE);
                ind4.setVisibility(View.GONE);
                ind5.setVisibility(View.GONE);
            }
            break;
        }
        // Six buttons: slots 1 to 6, dividers 1 to 5 when enabled, indicator codes 1, then four
        // 2s, then 3.
        case 6: {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.VISIBLE);
            layout5.setVisibility(View.VISIBLE);
            layout6.setVisibility(View.VISIBLE);
            layout7.setVisibility(View.GONE);
            layout8.setVisibility(View.GONE);

            if (!getIsShowDisLine(this)) {
                switch_divider_1.setVisibility(View.GONE);
                switch_divider_2.setVisibility(View.GONE);
                switch_divider_3.setVisibility(View.GONE);
                switch_divider_4.setVisibility(View.GONE);
                switch_divider_5.setVisibility(View.GONE);
                switch_divider_6.setVisibility(View.GONE);
                switch_divider_7.setVisibility(View.GONE);
            } else {
                switch_divider_1.setVisibility(View.VISIBLE);
                switch_divider_2.setVisibility(View.VISIBLE);
                switch_divider_3.setVisibility(View.VISIBLE);
                switch_divider_4.setVisibility(View.VISIBLE);
                switch_divider_5.setVisibility(View.VISIBLE);
                switch_divider_6.setVisibility(View.GONE);
                switch_divider_7.setVisibility(View.GONE);
            }
            ImageView image1 = (ImageView) findViewById(R.id.switch_img_1);
            ImageView image2 = (ImageView) findViewById(R.id.switch_img_2);
            ImageView image3 = (ImageView) findViewById(R.id.switch_img_3);
            ImageView image4 = (ImageView) findViewById(R.id.switch_img_4);
            ImageView image5 = (ImageView) findViewById(R.id.switch_img_5);
            ImageView image6 = (ImageView) findViewById(R.id.switch_img_6);
            if(theme_icon_theme == 0) {
                image1.setImageBitmap(switchButtons.get(0).getButtonImage());
                image2.setImageBitmap(switchButtons.get(1).getButtonImage());
                image3.setImageBitmap(switchButtons.get(2).getButtonImage());
                image4.setImageBitmap(switchButtons.get(3).getButtonImage());
                image5.setImageBitmap(switchButtons.get(4).getButtonImage());
                image6.setImageBitmap(switchButtons.get(5).getButtonImage());
            } else if (theme_icon_theme == 1) {
                image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
                image2.setImageBitmap(switchButtons.get(1).getButtonImageBlack());
                image3.setImageBitmap(switchButtons.get(2).getButtonImageBlack());
                image4.setImageBitmap(switchButtons.get(3).getButtonImageBlack());
                image5.setImageBitmap(switchButtons.get(4).getButtonImageBlack());
                image6.setImageBitmap(switchButtons.get(5).getButtonImageBlack());
            }else if(theme_icon_theme == ThemePacksUtils.ICON_THEME) {
                image1.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(0).getButtonId(), 0, skin_packageName));
                image2.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(1).getButtonId(), 0, skin_packageName));
                image3.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(2).getButtonId(), 0, skin_packageName));
                image4.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(3).getButtonId(), 0, skin_packageName));
                image5.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(4).getButtonId(), 0, skin_packageName));
                image6.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(5).getButtonId(), 0, skin_packageName));

            } else {
                image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(0).getBut_drawable(), theme_icon_theme));
                image2.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(1).getBut_drawable(), theme_icon_theme));
                image3.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(2).getBut_drawable(), theme_icon_theme));
                image4.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(3).getBut_drawable(), theme_icon_theme));
                image5.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(4).getBut_drawable(), theme_icon_theme));
                image6.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(5).getBut_drawable(), theme_icon_theme));
            }


            TextView label1 = (TextView) findViewById(R.id.switch_text_1);
            TextView label2 = (TextView) findViewById(R.id.switch_text_2);
            TextView label3 = (TextView) findViewById(R.id.switch_text_3);
            TextView label4 = (TextView) findViewById(R.id.switch_text_4);
            TextView label5 = (TextView) findViewById(R.id.switch_text_5);
            TextView label6 = (TextView) findViewById(R.id.switch_text_6);
            if (getIsShowLabel(this)) {
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label3.setVisibility(View.VISIBLE);
                label4.setVisibility(View.VISIBLE);
                label5.setVisibility(View.VISIBLE);
                label6.setVisibility(View.VISIBLE);
                label1.setText(switchButtons.get(0).getButtonName());
                label2.setText(switchButtons.get(1).getButtonName());
                label3.setText(switchButtons.get(2).getButtonName());
                label4.setText(switchButtons.get(3).getButtonName());
                label5.setText(switchButtons.get(4).getButtonName());
                label6.setText(switchButtons.get(5).getButtonName());
                label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label2.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label3.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label4.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label5.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label6.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
            } else {
                label1.setVisibility(View.GONE);
                label2.setVisibility(View.GONE);
                label3.setVisibility(View.GONE);
                label4.setVisibility(View.GONE);
                label5.setVisibility(View.GONE);
                label6.setVisibility(View.GONE);
            }

            ImageView ind1 = (ImageView) findViewById(R.id.switch_ind_1);
            ImageView ind2 = (ImageView) findViewById(R.id.switch_ind_2);
            ImageView ind3 = (ImageView) findViewById(R.id.switch_ind_3);
            ImageView ind4 = (ImageView) findViewById(R.id.switch_ind_4);
            ImageView ind5 = (ImageView) findViewById(R.id.switch_ind_5);
            ImageView ind6 = (ImageView) findViewById(R.id.switch_ind_6);
            if (getIsShowIndicator(this)) {
                ind1.setVisibility(View.VISIBLE);
                ind2.setVisibility(View.VISIBLE);
                ind3.setVisibility(View.VISIBLE);
                ind4.setVisibility(View.VISIBLE);
                ind5.setVisibility(View.VISIBLE);
                ind6.setVisibility(View.VISIBLE);
                ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(0,1,theme_ind_color));
                ind2.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind3.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind4.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind5.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind6.setImageResource(SwitchThemeUtils.getThemeIndColor(0,3,theme_ind_color));
            } else {
                ind1.setVisibility(View.GONE);
                ind2.setVisibility(View.GONE);
                ind3.setVisibility(View.GONE);
                ind4.setVisibility(View.GONE);
                ind5.setVisibility(View.GONE);
                ind6.setVisibility(View.GONE);
            }
            break;
        }
        // Seven buttons: only slot 8 and divider 7 stay hidden; indicator codes 1, five 2s, then
        // 3.
        case 7: {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.VISIBLE);
            layout5.setVisibility(View.VISIBLE);
            layout6.setVisibility(View.VISIBLE);
            layout7.setVisibility(View.VISIBLE);
            layout8.setVisibility(View.GONE);

            if (!getIsShowDisLine(this)) {
                switch_divider_1.setVisibility(View.GONE);
                switch_divider_2.setVisibility(View.GONE);
                switch_divider_3.setVisibility(View.GONE);
                switch_divider_4.setVisibility(View.GONE);
                switch_divider_5.setVisibility(View.GONE);
                switch_divider_6.setVisibility(View.GONE);
                switch_divider_7.setVisibility(View.GONE);
            } else {
                switch_divider_1.setVisibility(View.VISIBLE);
                switch_divider_2.setVisibility(View.VISIBLE);
                switch_divider_3.setVisibility(View.VISIBLE);
                switch_divider_4.setVisibility(View.VISIBLE);
                switch_divider_5.setVisibility(View.VISIBLE);
                switch_divider_6.setVisibility(View.VISIBLE);
                switch_divider_7.setVisibility(View.GONE);
            }
            ImageView image1 = (ImageView) findViewById(R.id.switch_img_1);
            ImageView image2 = (ImageView) findViewById(R.id.switch_img_2);
            ImageView image3 = (ImageView) findViewById(R.id.switch_img_3);
            ImageView image4 = (ImageView) findViewById(R.id.switch_img_4);
            ImageView image5 = (ImageView) findViewById(R.id.switch_img_5);
            ImageView image6 = (ImageView) findViewById(R.id.switch_img_6);
            ImageView image7 = (ImageView) findViewById(R.id.switch_img_7);

            if(theme_icon_theme == 0) {
                image1.setImageBitmap(switchButtons.get(0).getButtonImage());
                image2.setImageBitmap(switchButtons.get(1).getButtonImage());
                image3.setImageBitmap(switchButtons.get(2).getButtonImage());
                image4.setImageBitmap(switchButtons.get(3).getButtonImage());
                image5.setImageBitmap(switchButtons.get(4).getButtonImage());
                image6.setImageBitmap(switchButtons.get(5).getButtonImage());
                image7.setImageBitmap(switchButtons.get(6).getButtonImage());
            } else if (theme_icon_theme == 1) {
                image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
                image2.setImageBitmap(switchButtons.get(1).getButtonImageBlack());
                image3.setImageBitmap(switchButtons.get(2).getButtonImageBlack());
                image4.setImageBitmap(switchButtons.get(3).getButtonImageBlack());
                image5.setImageBitmap(switchButtons.get(4).getButtonImageBlack());
                image6.setImageBitmap(switchButtons.get(5).getButtonImageBlack());
                image7.setImageBitmap(switchButtons.get(6).getButtonImageBlack());
            }else if(theme_icon_theme == ThemePacksUtils.ICON_THEME) {    
                image1.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(0).getButtonId(), 0, skin_packageName));
                image2.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(1).getButtonId(), 0, skin_packageName));
                image3.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(2).getButtonId(), 0, skin_packageName));
                image4.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(3).getButtonId(), 0, skin_packageName));
                image5.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(4).getButtonId(), 0, skin_packageName));
                image6.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(5).getButtonId(), 0, skin_packageName));
                image7.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(6).getButtonId(), 0, skin_packageName));
            } else {
                image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(0).getBut_drawable(), theme_icon_theme));
                image2.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(1).getBut_drawable(), theme_icon_theme));
                image3.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(2).getBut_drawable(), theme_icon_theme));
                image4.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(3).getBut_drawable(), theme_icon_theme));
                image5.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(4).getBut_drawable(), theme_icon_theme));
                image6.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(5).getBut_drawable(), theme_icon_theme));
                image7.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(6).getBut_drawable(), theme_icon_theme));
            }

            TextView label1 = (TextView) findViewById(R.id.switch_text_1);
            TextView label2 = (TextView) findViewById(R.id.switch_text_2);
            TextView label3 = (TextView) findViewById(R.id.switch_text_3);
            TextView label4 = (TextView) findViewById(R.id.switch_text_4);
            TextView label5 = (TextView) findViewById(R.id.switch_text_5);
            TextView label6 = (TextView) findViewById(R.id.switch_text_6);
            TextView label7 = (TextView) findViewById(R.id.switch_text_7);
            if (getIsShowLabel(this)) {
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label3.setVisibility(View.VISIBLE);
                label4.setVisibility(View.VISIBLE);
                label5.setVisibility(View.VISIBLE);
                label6.setVisibility(View.VISIBLE);
                label7.setVisibility(View.VISIBLE);
                label1.setText(switchButtons.get(0).getButtonName());
                label2.setText(switchButtons.get(1).getButtonName());
                label3.setText(switchButtons.get(2).getButtonName());
                label4.setText(switchButtons.get(3).getButtonName());
                label5.setText(switchButtons.get(4).getButtonName());
                label6.setText(switchButtons.get(5).getButtonName());
                label7.setText(switchButtons.get(6).getButtonName());
                label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label2.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label3.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label4.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label5.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label6.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label7.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));

            } else {
                label1.setVisibility(View.GONE);
                label2.setVisibility(View.GONE);
                label3.setVisibility(View.GONE);
                label4.setVisibility(View.GONE);
                label5.setVisibility(View.GONE);
                label6.setVisibility(View.GONE);
                label7.setVisibility(View.GONE);
            }

            ImageView ind1 = (ImageView) findViewById(R.id.switch_ind_1);
            ImageView ind2 = (ImageView) findViewById(R.id.switch_ind_2);
            ImageView ind3 = (ImageView) findViewById(R.id.switch_ind_3);
            ImageView ind4 = (ImageView) findViewById(R.id.switch_ind_4);
            ImageView ind5 = (ImageView) findViewById(R.id.switch_ind_5);
            ImageView ind6 = (ImageView) findViewById(R.id.switch_ind_6);
            ImageView ind7 = (ImageView) findViewById(R.id.switch_ind_7);
            if (getIsShowIndicator(this)) {
                ind1.setVisibility(View.VISIBLE);
                ind2.setVisibility(View.VISIBLE);
                ind3.setVisibility(View.VISIBLE);
                ind4.setVisibility(View.VISIBLE);
                ind5.setVisibility(View.VISIBLE);
                ind6.setVisibility(View.VISIBLE);
                ind7.setVisibility(View.VISIBLE);
                ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(0,1,theme_ind_color));
                ind2.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind3.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind4.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind5.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind6.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind7.setImageResource(SwitchThemeUtils.getThemeIndColor(0,3,theme_ind_color));

            } else {
                ind1.setVisibility(View.GONE);
                ind2.setVisibility(View.GONE);
                ind3.setVisibility(View.GONE);
                ind4.setVisibility(View.GONE);
                ind5.setVisibility(View.GONE);
                ind6.setVisibility(View.GONE);
                ind7.setVisibility(View.GONE);
            }
            break;
        }
        // Eight buttons fill every slot and, with dividers on, all seven dividers; this is the
        // largest list any case handles.
        case 8: {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.VISIBLE);
            layout5.setVisibility(View.VISIBLE);
            layout6.setVisibility(View.VISIBLE);
            layout7.setVisibility(View.VISIBLE);
            layout8.setVisibility(View.VISIBLE);

            if (!getIsShowDisLine(this)) {
                switch_divider_1.setVisibility(View.GONE);
                switch_divider_2.setVisibility(View.GONE);
                switch_divider_3.setVisibility(View.GONE);
                switch_divider_4.setVisibility(View.GONE);
                switch_divider_5.setVisibility(View.GONE);
                switch_divider_6.setVisibility(View.GONE);
                switch_divider_7.setVisibility(View.GONE);
            } else {
                switch_divider_1.setVisibility(View.VISIBLE);
                switch_divider_2.setVisibility(View.VISIBLE);
                switch_divider_3.setVisibility(View.VISIBLE);
                switch_divider_4.setVisibility(View.VISIBLE);
                switch_divider_5.setVisibility(View.VISIBLE);
                switch_divider_6.setVisibility(View.VISIBLE);
                switch_divider_7.setVisibility(View.VISIBLE);
            }
            ImageView image1 = (ImageView) findViewById(R.id.switch_img_1);
            ImageView image2 = (ImageView) findViewById(R.id.switch_img_2);
            ImageView image3 = (ImageView) findViewById(R.id.switch_img_3);
            ImageView image4 = (ImageView) findViewById(R.id.switch_img_4);
            ImageView image5 = (ImageView) findViewById(R.id.switch_img_5);
            ImageView image6 = (ImageView) findViewById(R.id.switch_img_6);
            ImageView image7 = (ImageView) findViewById(R.id.switch_img_7);
            ImageView image8 = (ImageView) findViewById(R.id.switch_img_8);
            if(theme_icon_theme == 0) {
                image1.setImageBitmap(switchButtons.get(0).getButtonImage());
                image2.setImageBitmap(switchButtons.get(1).getButtonImage());
                image3.setImageBitmap(switchButtons.get(2).getButtonImage());
                image4.setImageBitmap(switchButtons.get(3).getButtonImage());
                image5.setImageBitmap(switchButtons.get(4).getButtonImage());
                image6.setImageBitmap(switchButtons.get(5).getButtonImage());
                image7.setImageBitmap(switchButtons.get(6).getButtonImage());
                image8.setImageBitmap(switchButtons.get(7).getButtonImage());
            } else if (theme_icon_theme == 1) {
                image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
                image2.setImageBitmap(switchButtons.get(1).getButtonImageBlack());
                image3.setImageBitmap(switchButtons.get(2).getButtonImageBlack());
                image4.setImageBitmap(switchButtons.get(3).getButtonImageBlack());
                image5.setImageBitmap(switchButtons.get(4).getButtonImageBlack());
                image6.setImageBitmap(switchButtons.get(5).getButtonImageBlack());
                image7.setImageBitmap(switchButtons.get(6).getButtonImageBlack());
                image8.setImageBitmap(switchButtons.get(7).getButtonImageBlack());
            }else if(theme_icon_theme == ThemePacksUtils.ICON_THEME) {
                image1.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(0).getButtonId(), 0, skin_packageName));
                image2.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(1).getButtonId(), 0, skin_packageName));
                image3.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(2).getButtonId(), 0, skin_packageName));
                image4.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(3).getButtonId(), 0, skin_packageName));
                image5.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(4).getButtonId(), 0, skin_packageName));
                image6.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(5).getButtonId(), 0, skin_packageName));
                image7.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(6).getButtonId(), 0, skin_packageName));
                image8.setImageBitmap(ThemePacksUtils.getIconBitmap(this, switchButtons.get(7).getButtonId(), 0, skin_packageName));

            } else {
                image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(0).getBut_drawable(), theme_icon_theme));
                image2.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(1).getBut_drawable(), theme_icon_theme));
                image3.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(2).getBut_drawable(), theme_icon_theme));
                image4.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(3).getBut_drawable(), theme_icon_theme));
                image5.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(4).getBut_drawable(), theme_icon_theme));
                image6.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(5).getBut_drawable(), theme_icon_theme));
                image7.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(6).getBut_drawable(), theme_icon_theme));
                image8.setImageBitmap(SwitchWidget.getBitmapCustomColor(this,
                        switchButtons.get(7).getBut_drawable(), theme_icon_theme));
            }

            TextView label1 = (TextView) findViewById(R.id.switch_text_1);
            TextView label2 = (TextView) findViewById(R.id.switch_text_2);
            TextView label3 = (TextView) findViewById(R.id.switch_text_3);
            TextView label4 = (TextView) findViewById(R.id.switch_text_4);
            TextView label5 = (TextView) findViewById(R.id.switch_text_5);
            TextView label6 = (TextView) findViewById(R.id.switch_text_6);
            TextView label7 = (TextView) findViewById(R.id.switch_text_7);
            TextView label8 = (TextView) findViewById(R.id.switch_text_8);
            if (getIsShowLabel(this)) {
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label3.setVisibility(View.VISIBLE);
                label4.setVisibility(View.VISIBLE);
                label5.setVisibility(View.VISIBLE);
                label6.setVisibility(View.VISIBLE);
                label7.setVisibility(View.VISIBLE);
                label8.setVisibility(View.VISIBLE);
                label1.setText(switchButtons.get(0).getButtonName());
                label2.setText(switchButtons.get(1).getButtonName());
                label3.setText(switchButtons.get(2).getButtonName());
                label4.setText(switchButtons.get(3).getButtonName());
                label5.setText(switchButtons.get(4).getButtonName());
                label6.setText(switchButtons.get(5).getButtonName());
                label7.setText(switchButtons.get(6).getButtonName());
                label8.setText(switchButtons.get(7).getButtonName());
                label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label2.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label3.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label4.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label5.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label6.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label7.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
                label8.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color,this,appWidgetID));
            } else {
                label1.setVisibility(View.GONE);
                label2.setVisibility(View.GONE);
                label3.setVisibility(View.GONE);
                label4.setVisibility(View.GONE);
                label5.setVisibility(View.GONE);
                label6.setVisibility(View.GONE);
                label7.setVisibility(View.GONE);
                label8.setVisibility(View.GONE);
            }

            ImageView ind1 = (ImageView) findViewById(R.id.switch_ind_1);
            ImageView ind2 = (ImageView) findViewById(R.id.switch_ind_2);
            ImageView ind3 = (ImageView) findViewById(R.id.switch_ind_3);
            ImageView ind4 = (ImageView) findViewById(R.id.switch_ind_4);
            ImageView ind5 = (ImageView) findViewById(R.id.switch_ind_5);
            ImageView ind6 = (ImageView) findViewById(R.id.switch_ind_6);
            ImageView ind7 = (ImageView) findViewById(R.id.switch_ind_7);
            ImageView ind8 = (ImageView) findViewById(R.id.switch_ind_8);
            // Eight indicators: code 1, six 2s, then code 3.
            if (getIsShowIndicator(this)) {
                ind1.setVisibility(View.VISIBLE);
                ind2.setVisibility(View.VISIBLE);
                ind3.setVisibility(View.VISIBLE);
                ind4.setVisibility(View.VISIBLE);
                ind5.setVisibility(View.VISIBLE);
                ind6.setVisibility(View.VISIBLE);
                ind7.setVisibility(View.VISIBLE);
                ind8.setVisibility(View.VISIBLE);
                ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(0,1,theme_ind_color));
                ind2.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind3.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind4.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind5.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind6.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind7.setImageResource(SwitchThemeUtils.getThemeIndColor(0,2,theme_ind_color));
                ind8.setImageResource(SwitchThemeUtils.getThemeIndColor(0,3,theme_ind_color));
            } else {
                ind1.setVisibility(View.GONE);
                ind2.setVisibility(View.GONE);
                ind3.setVisibility(View.GONE);
                ind4.setVisibility(View.GONE);
                ind5.setVisibility(View.GONE);
                ind6.setVisibility(View.GONE);
                ind7.setVisibility(View.GONE);
                ind8.setVisibility(View.GONE);
            }
            break;
        }
        default:
            break;
        }
        // the label shadow colour chosen for this widget
        int[] labels = { R.id.switch_text_1, R.id.switch_text_2, R.id.switch_text_3, R.id.switch_text_4,
                R.id.switch_text_5, R.id.switch_text_6, R.id.switch_text_7, R.id.switch_text_8 };
        // Every label, shown or hidden, gets a shadow with radius 2 and offset 1,1 in the widget's
        // stored label shadow colour, which is 0 when none was ever picked.
        for (int label : labels) {
            ((TextView) findViewById(label)).setShadowLayer(2, 1, 1, getLabelCustomShadowColor(this, appWidgetID));
        }
        // the icon shadow colour chosen for this widget
        int[] icons = { R.id.switch_img_1, R.id.switch_img_2, R.id.switch_img_3, R.id.switch_img_4,
                R.id.switch_img_5, R.id.switch_img_6, R.id.switch_img_7, R.id.switch_img_8 };
        // Read once outside the loop, since one colour serves every icon.
        int icon_shadow_color = getIconCustomShadowColor(this, appWidgetID);
        // Runs only over the occupied slots. Each of their images was just replaced with a fresh
        // bitmap by the switch above, so the shadow is added to a clean icon on every redraw
        // instead of being stacked on the previous shadowed one.
        for (int i = 0; i < switchButtons.size(); i++) {
            ImageView icon = (ImageView) findViewById(icons[i]);
            // The cast relies on the images having been set with setImageBitmap in the switch
            // above; an image view with no drawable is skipped.
            if (icon.getDrawable() != null) {
                icon.setImageBitmap(SwitchWidget.getBitmapShadow(((BitmapDrawable) icon.getDrawable()).getBitmap(), icon_shadow_color));
            }
        }
    }

    /**
     * Dispatches the tool bar and the two buttons on the button tab: the switch, theme, settings
     * and model buttons swap which panel is visible, the save-set button saves the list as a named
     * set, and the add button ends the configuration.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Opens the screen for choosing buttons; onResume rebuilds the list and the preview when
        // the user comes back.
        case R.id.switch_add_button_add:
            Intent intent = new Intent(SwitchConfigActivity.this,SwitchButtonsActivity.class);
            startActivity(intent);
            break;
        case R.id.switch_add_button_model:
            // A set with no buttons is refused with a toast and nothing is saved.
            if (switchButtons.size() == 0) {
                Toast.makeText(this, R.string.switchwidget_button_atleast,Toast.LENGTH_SHORT).show();
            } else {
                // The field is reset and seeded with the widget id as a suggested name.
                // SaveLoadButtons reads the name from this same field, so it must not be replaced
                // between showing the name dialog and running its OK handler.
                editText = new EditText(SwitchConfigActivity.this);
                editText.setText(appWidgetID + "");
                new AlertDialog.Builder(SwitchConfigActivity.this)
                        .setTitle(R.string.opda_global_tip)
                        .setMessage(res.getString(R.string.switchwidget_ifsave_model))
                        .setPositiveButton(R.string.opda_global_ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        // The first dialog only asks whether to save; the name box
                                        // appears in a second dialog opened from its OK button,
                                        // and either cancel leaves storage untouched.
                                        new AlertDialog.Builder(
                                                SwitchConfigActivity.this)
                                                .setTitle(res.getString(R.string.switchwidget_model_name))
                                                .setView(editText)
                                                .setPositiveButton(
                                                        R.string.opda_global_ok,
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(
                                                                    DialogInterface dialog,
                                                                    int which) {
                                                                // After saving, the set list is reloaded from
                                                                // storage and a new adapter set, so a new set
                                                                // appears and an overwritten one shows its new date.
                                                                SaveLoadButtons();
                                                                switch_model_list
                                                                        .clear();
                                                                switch_model_list = LoadButtonsUtils
                                                                        .getModels(SwitchConfigActivity.this);
                                                                switchModelAdapter = new SwitchModelAdapter(
                                                                        SwitchConfigActivity.this,
                                                                        switch_model_list);
                                                                switch_button_model_listView
                                                                        .setAdapter(switchModelAdapter);
                                                            }
                                                        })
                                                .setNegativeButton(
                                                        R.string.opda_global_cancel,
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(
                                                                    DialogInterface dialog,
                                                                    int which) {
                                                            }
                                                        }).show();
                                    }
                                })
                        .setNegativeButton(R.string.opda_global_cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                    }
                                }).show();
            }
            break;
        // Panel switching changes only visibility, so the button list, the preview and the theme
        // fields keep their state across tabs.
        case R.id.tool_bar_switch:
            switch_theme_set_layout.setVisibility(View.GONE);
            switch_button_model_layout.setVisibility(View.GONE);
            switch_add_button_layout.setVisibility(View.VISIBLE);
            break;
        case R.id.tool_bar_theme:
            switch_add_button_layout.setVisibility(View.GONE);
            switch_button_model_layout.setVisibility(View.GONE);
            switch_theme_set_layout.setVisibility(View.VISIBLE);
            // The theme and settings tabs share one preference panel: removeAll empties it and the
            // kept category references are re-added, six of them for the theme tab.
            this.getPreferenceScreen().removeAll();
            this.getPreferenceScreen().addPreference(switch_theme_themepacks_cate);
            this.getPreferenceScreen().addPreference(switch_theme_icon_cate);
            this.getPreferenceScreen().addPreference(switch_theme_bg_cate);
            this.getPreferenceScreen().addPreference(switch_theme_ind_cate);
            this.getPreferenceScreen().addPreference(switch_theme_disline_cate);
            this.getPreferenceScreen().addPreference(switch_theme_label_cate);
            break;
        case R.id.tool_bar_set:
            switch_add_button_layout.setVisibility(View.GONE);
            switch_button_model_layout.setVisibility(View.GONE);
            switch_theme_set_layout.setVisibility(View.VISIBLE);
            // The settings tab puts the flashlight, brightness and gprs_apn categories into the
            // same panel.
            this.getPreferenceScreen().removeAll();
            this.getPreferenceScreen().addPreference(switch_softset_flashlight_cate);
            this.getPreferenceScreen().addPreference(switch_softset_brightness_cate);
            this.getPreferenceScreen().addPreference(switch_softset_gprs_apn_cate);
            break;
        case R.id.tool_bar_model:
            switch_theme_set_layout.setVisibility(View.GONE);
            switch_add_button_layout.setVisibility(View.GONE);
            switch_button_model_layout.setVisibility(View.VISIBLE);
            break;
        case R.id.tool_bar_add:
            // The button list is written before the empty check; with no buttons saveButtonsIntoDB
            // matches no case and writes nothing, so only the toast follows. Otherwise
            // loadSwitchWidget stores the theme and closes the screen.
            saveButtonsIntoDB();
            if (switchButtons.size() == 0) {
                Toast.makeText(SwitchConfigActivity.this,
                        R.string.switchwidget_button_atleast,
                        Toast.LENGTH_SHORT).show();
            } else {
                loadSwitchWidget();
            }
            break;
        default:
            break;
        }
    }

    /**
     * Stores the current button order for this widget as eight id slots, padding unused trailing
     * slots with 0, either updating the widget's existing row or saving a new one. Example:
     * buttons with ids 4, 9 and 2 are written as 4, 9, 2, 0, 0, 0, 0, 0. A list of size 0 or
     * larger than 8 writes nothing.
     */
    private void saveButtonsIntoDB() {
        Log.i("switch_config", "appwidgetId=" + appWidgetID);
        switch (switchButtons.size()) {
        case 1:
            // Update when a row for this widget id already exists, save otherwise; every case
            // below repeats this choice.
            if (SaveButtonsUtils.isInDB(SwitchConfigActivity.this, appWidgetID)) {
                Log.i("testupdate", "update");
                SaveButtonsUtils.update(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), 0, 0, 0, 0, 0, 0, 0);
            } else {
                SaveButtonsUtils.save(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), 0, 0, 0, 0, 0, 0, 0);
            }
            break;
        // Two buttons fill slots one and two; the remaining six slots are written as 0.
        case 2:
            if (SaveButtonsUtils.isInDB(SwitchConfigActivity.this, appWidgetID)) {
                SaveButtonsUtils.update(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), 0, 0, 0, 0, 0, 0);
            } else {
                SaveButtonsUtils.save(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), 0, 0, 0, 0, 0, 0);
            }
            break;
        case 3:
            if (SaveButtonsUtils.isInDB(SwitchConfigActivity.this, appWidgetID)) {
                SaveButtonsUtils.update(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2).getButtonId(),
                        0, 0, 0, 0, 0);
            } else {
                SaveButtonsUtils.save(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2).getButtonId(),
                        0, 0, 0, 0, 0);
            }
            break;
        case 4:
            if (SaveButtonsUtils.isInDB(SwitchConfigActivity.this, appWidgetID)) {
                SaveButtonsUtils.update(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2).getButtonId(),
                        switchButtons.get(3).getButtonId(), 0, 0, 0, 0);
            } else {
                SaveButtonsUtils.save(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2).getButtonId(),
                        switchButtons.get(3).getButtonId(), 0, 0, 0, 0);
            }
            break;
        // Five buttons, so three trailing zeros.
        case 5:
            if (SaveButtonsUtils.isInDB(SwitchConfigActivity.this, appWidgetID)) {
                SaveButtonsUtils.update(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2).getButtonId(),
                        switchButtons.get(3).getButtonId(), switchButtons.get(4)
                                .getButtonId(), 0, 0, 0);
            } else {
                SaveButtonsUtils.save(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2).getButtonId(),
                        switchButtons.get(3).getButtonId(), switchButtons.get(4)
                                .getButtonId(), 0, 0, 0);
            }
            break;
        case 6:
            if (SaveButtonsUtils.isInDB(SwitchConfigActivity.this, appWidgetID)) {
                SaveButtonsUtils.update(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2).getButtonId(),
                        switchButtons.get(3).getButtonId(), switchButtons.get(4)
                                .getButtonId(), switchButtons.get(5).getButtonId(),
                        0, 0);
            } else {
                SaveButtonsUtils.save(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2).getButtonId(),
                        switchButtons.get(3).getButtonId(), switchButtons.get(4)
                                .getButtonId(), switchButtons.get(5).getButtonId(),
                        0, 0);
            }
            break;
        case 7:
            if (SaveButtonsUtils.isInDB(SwitchConfigActivity.this, appWidgetID)) {
                SaveButtonsUtils.update(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2).getButtonId(),
                        switchButtons.get(3).getButtonId(), switchButtons.get(4)
                                .getButtonId(), switchButtons.get(5).getButtonId(),
                        switchButtons.get(6).getButtonId(), 0);
            } else {
                SaveButtonsUtils.save(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2).getButtonId(),
                        switchButtons.get(3).getButtonId(), switchButtons.get(4)
                                .getButtonId(), switchButtons.get(5).getButtonId(),
                        switchButtons.get(6).getButtonId(), 0);
            }
            break;
        // Eight buttons fill every slot, so no padding is written.
        case 8:
            if (SaveButtonsUtils.isInDB(SwitchConfigActivity.this, appWidgetID)) {
                SaveButtonsUtils.update(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2).getButtonId(),
                        switchButtons.get(3).getButtonId(), switchButtons.get(4)
                                .getButtonId(), switchButtons.get(5).getButtonId(),
                        switchButtons.get(6).getButtonId(), switchButtons.get(7)
                                .getButtonId());
            } else {
                SaveButtonsUtils.save(SwitchConfigActivity.this, appWidgetID,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2).getButtonId(),
                        switchButtons.get(3).getButtonId(), switchButtons.get(4)
                                .getButtonId(), switchButtons.get(5).getButtonId(),
                        switchButtons.get(6).getButtonId(), switchButtons.get(7)
                                .getButtonId());
            }
            break;
        default:
            break;
        }
    }

    /**
     * Commits every theme value for this widget, notifies widgets, and sets the widget id as an OK
     * result, which a widget configuration screen returns to the widget host. It then offers to
     * save the button list as a named set unless the don't-ask flag is stored, and every path ends
     * in finish().
     */
    private void loadSwitchWidget() {
        // Each key is prefixed with the widget id so several widgets can keep different looks in
        // the one file.
        editor.putInt(appWidgetID+"switch_theme_ind_color", theme_ind_color);
        editor.putInt(appWidgetID+"switch_theme_transparent", theme_transparent);
        editor.putInt(appWidgetID+"switch_theme_background", theme_background);
        editor.putInt(appWidgetID+"switch_theme_label_color", theme_label_color);
        editor.putInt(appWidgetID+"switch_theme_icon_theme", theme_icon_theme);
        // The three show flags come from the live check box state and are copied into per-widget
        // keys, the ones onCreate reads back into the check boxes next time this widget is
        // configured.
        editor.putBoolean(appWidgetID+"switch_theme_indicator", getIsShowIndicator(this));
        editor.putBoolean(appWidgetID+"switch_theme_disline", getIsShowDisLine(this));
        editor.putBoolean(appWidgetID+"switch_theme_label", getIsShowLabel(this));
        // The "widgetid" key holds widgetSize, not the widget id.
        editor.putInt(appWidgetID+"widgetid", widgetSize);
        editor.putString(appWidgetID+"skin_packageName", skin_packageName);
        editor.commit();

        // Sent as a plain broadcast of the update action with no target component or widget ids
        // attached.
        Intent tellWidgetFrameIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(tellWidgetFrameIntent);

        // The result carries the widget id under EXTRA_APPWIDGET_ID and is set before any dialog
        // opens, so finishing from any dialog button returns RESULT_OK.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
        setResult(RESULT_OK, resultValue);
        // The same name field SaveLoadButtons reads, seeded with the widget id as the suggested
        // set name.
        editText = new EditText(SwitchConfigActivity.this);
        editText.setText(appWidgetID + "");
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.alertdialogview, null); 
        CheckBox box = (CheckBox) view.findViewById(R.id.alertDialogCheckBox);
        // The don't-ask flag is written the moment the box is toggled, before any dialog button is
        // pressed, so it stays even if the user then cancels.
        box.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                setAlertDialogChecked(SwitchConfigActivity.this,isChecked);
            }
        });
        // With the flag stored the screen closes straight away and no set is saved.
        if (!getAlertDialogChecked(this)) {
            new AlertDialog.Builder(SwitchConfigActivity.this)
                    .setTitle(R.string.opda_global_tip)
                    .setMessage(res.getString(R.string.switchwidget_ifsave_model))
                    .setView(view)
                    .setPositiveButton(R.string.opda_global_ok,
                            new DialogInterface.OnClickListener() {
                                @Override 
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    new AlertDialog.Builder(SwitchConfigActivity.this)
                                    .setTitle(
                                            R.string.switchwidget_model_name)
                                    .setView(editText)
                                    .setPositiveButton(
                                            R.string.opda_global_ok,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                    // Saves the set under the typed name and closes;
                                                    // both cancel buttons close without saving.
                                                    SaveLoadButtons();
                                                    finish();
                                                }
                                            })
                                    .setNegativeButton(
                                            R.string.opda_global_cancel,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                    finish();
                                                }
                                            }).show();
                                }
                            })
                    .setNegativeButton(R.string.opda_global_cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    finish();
                                }
                            }).show();
        } else {
            finish();
        }
    }

    /**
     * Saves the current button list as a named set with the current date. The name comes from the
     * shared editText field, so this must run from the dialog that showed that field. Ids are
     * padded to eight slots with 0 as in saveButtonsIntoDB, and a list of size 0 or above 8 saves
     * nothing.
     */
    private void SaveLoadButtons() {
        String model_name = editText.getText().toString();
        String date = GetNowDateUtil.getNowDate();
        // Example: two buttons with ids 3 and 8 saved under the name "Home" store "Home", the
        // current date and 3, 8, 0, 0, 0, 0, 0, 0.
        switch (switchButtons.size()) {
        case 1:
            // The lookup is by name only, so saving under a name that already exists replaces that
            // set's buttons and date instead of adding a second set.
            if (LoadButtonsUtils.isInDB(SwitchConfigActivity.this,
                    model_name)) {
                LoadButtonsUtils
                        .update(SwitchConfigActivity.this, model_name,
                                date, switchButtons.get(0).getButtonId(), 0, 0,
                                0, 0, 0, 0, 0);
            } else {
                LoadButtonsUtils
                        .save(SwitchConfigActivity.this, model_name, date,
                                switchButtons.get(0).getButtonId(), 0, 0, 0, 0,
                                0, 0, 0);
            }
            break;
        case 2:
            if (LoadButtonsUtils.isInDB(SwitchConfigActivity.this,
                    model_name)) {
                LoadButtonsUtils.update(SwitchConfigActivity.this,
                        model_name, date,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), 0, 0, 0, 0, 0, 0);
            } else {
                LoadButtonsUtils.save(SwitchConfigActivity.this, model_name,
                        date, switchButtons.get(0).getButtonId(), switchButtons
                                .get(1).getButtonId(), 0, 0, 0, 0, 0, 0);
            }
            break;
        case 3:
            if (LoadButtonsUtils.isInDB(SwitchConfigActivity.this,
                    model_name)) {
                LoadButtonsUtils.update(SwitchConfigActivity.this,
                        model_name, date,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2)
                                .getButtonId(), 0, 0, 0, 0, 0);
            } else {
                LoadButtonsUtils.save(SwitchConfigActivity.this, model_name,
                        date, switchButtons.get(0).getButtonId(), switchButtons
                                .get(1).getButtonId(), switchButtons.get(2)
                                .getButtonId(), 0, 0, 0, 0, 0);
            }
            break;
        case 4:
            if (LoadButtonsUtils.isInDB(SwitchConfigActivity.this,
                    model_name)) {
                LoadButtonsUtils.update(SwitchConfigActivity.this,
                        model_name, date,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2)
                                .getButtonId(), switchButtons.get(3)
                                .getButtonId(), 0, 0, 0, 0);
            } else {
                LoadButtonsUtils.save(SwitchConfigActivity.this, model_name,
                        date, switchButtons.get(0).getButtonId(), switchButtons
                                .get(1).getButtonId(), switchButtons.get(2)
                                .getButtonId(), switchButtons.get(3)
                                .getButtonId(), 0, 0, 0, 0);
            }
            break;
        case 5:
            if (LoadButtonsUtils.isInDB(SwitchConfigActivity.this,
                    model_name)) {
                LoadButtonsUtils.update(SwitchConfigActivity.this,
                        model_name, date,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2)
                                .getButtonId(), switchButtons.get(3)
                                .getButtonId(), switchButtons.get(4)
                                .getButtonId(), 0, 0, 0);
            } else {
                LoadButtonsUtils.save(SwitchConfigActivity.this, model_name,
                        date, switchButtons.get(0).getButtonId(), switchButtons
                                .get(1).getButtonId(), switchButtons.get(2)
                                .getButtonId(), switchButtons.get(3)
                                .getButtonId(), switchButtons.get(4)
                                .getButtonId(), 0, 0, 0);
            }
            break;
        case 6:
            if (LoadButtonsUtils.isInDB(SwitchConfigActivity.this,
                    model_name)) {
                LoadButtonsUtils.update(SwitchConfigActivity.this,
                        model_name, date,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2)
                                .getButtonId(), switchButtons.get(3)
                                .getButtonId(), switchButtons.get(4)
                                .getButtonId(), switchButtons.get(5)
                                .getButtonId(), 0, 0);
            } else {
                LoadButtonsUtils.save(SwitchConfigActivity.this, model_name,
                        date, switchButtons.get(0).getButtonId(), switchButtons
                                .get(1).getButtonId(), switchButtons.get(2)
                                .getButtonId(), switchButtons.get(3)
                                .getButtonId(), switchButtons.get(4)
                                .getButtonId(), switchButtons.get(5)
                                .getButtonId(), 0, 0);
            }
            break;
        case 7:
            if (LoadButtonsUtils.isInDB(SwitchConfigActivity.this,
                    model_name)) {
                LoadButtonsUtils.update(SwitchConfigActivity.this,
                        model_name, date,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2)
                                .getButtonId(), switchButtons.get(3)
                                .getButtonId(), switchButtons.get(4)
                                .getButtonId(), switchButtons.get(5)
                                .getButtonId(), switchButtons.get(6)
                                .getButtonId(), 0);
            } else {
                LoadButtonsUtils.save(SwitchConfigActivity.this, model_name,
                        date, switchButtons.get(0).getButtonId(), switchButtons
                                .get(1).getButtonId(), switchButtons.get(2)
                                .getButtonId(), switchButtons.get(3)
                                .getButtonId(), switchButtons.get(4)
                                .getButtonId(), switchButtons.get(5)
                                .getButtonId(), switchButtons.get(6)
                                .getButtonId(), 0);
            }
            break;
        // A full set of eight buttons leaves no zero padding.
        case 8:
            if (LoadButtonsUtils.isInDB(SwitchConfigActivity.this,
                    model_name)) {
                LoadButtonsUtils.update(SwitchConfigActivity.this,
                        model_name, date,
                        switchButtons.get(0).getButtonId(), switchButtons.get(1)
                                .getButtonId(), switchButtons.get(2)
                                .getButtonId(), switchButtons.get(3)
                                .getButtonId(), switchButtons.get(4)
                                .getButtonId(), switchButtons.get(5)
                                .getButtonId(), switchButtons.get(6)
                                .getButtonId(), switchButtons.get(7)
                                .getButtonId());
            } else {
                LoadButtonsUtils.save(SwitchConfigActivity.this, model_name,
                        date, switchButtons.get(0).getButtonId(), switchButtons
                                .get(1).getButtonId(), switchButtons.get(2)
                                .getButtonId(), switchButtons.get(3)
                                .getButtonId(), switchButtons.get(4)
                                .getButtonId(), switchButtons.get(5)
                                .getButtonId(), switchButtons.get(6)
                                .getButtonId(), switchButtons.get(7)
                                .getButtonId());
            }
            break;
        default:
            break;
        }
    }

    /**
     * Replaces the widget's buttons with a saved set: the ids stored under the set's name are
     * turned into buttons, and because that yields a new list object the list adapter is recreated
     * and reattached before the preview is redrawn. The background and width are not touched.
     */
    private void LoadSwitchModel(SwitchModel switchModel) {
        List<Integer> list = LoadButtonsUtils.getButtons(this,switchModel.getName());
        // Each stored id is written to the log; the loop has no other effect.
        for (int i : list) {
            Log.i("debug", "" + i);
        }
        // Clearing the old list before the field is replaced also empties it for any adapter that
        // still holds it.
        switchButtons.clear();
        switchButtons = SwitchButtonsActivity.getSwitchButtonList(list,this);
        switchAddButtonAdapter = new SwitchAddButtonAdapter(this,
                R.layout.switch_add_button_listview_item, switchButtons);
        button_add_button_listView.setAdapter(switchAddButtonAdapter);
        initDisSwitch();
    }

    /**
     * Makes sure three built-in sets exist under their localized names, creating or refreshing
     * each with a fixed list of eight id slots in which trailing zeros mark empty slots. It runs
     * on every onCreate, so these sets are reset to these contents and the current date each time;
     * because the check is by name, a built-in set that was renamed or deleted is written again
     * under its original name.
     */
    private void loadModelButton(Context context) {
        if (!LoadButtonsUtils.isInDB(context,
                res.getString(R.string.switchwidget_model_stock))) {
            LoadButtonsUtils.save(context,
                    res.getString(R.string.switchwidget_model_stock),
                    GetNowDateUtil.getNowDate(), 1, 11, 9, 10, 12, 17, 14, 0);
        } else {
            LoadButtonsUtils.update(context,
                    res.getString(R.string.switchwidget_model_stock),
                    GetNowDateUtil.getNowDate(), 1, 11, 9, 10, 12, 17, 14, 0);
        }
        if (!LoadButtonsUtils.isInDB(context,
                res.getString(R.string.switchwidget_model_net))) {
            LoadButtonsUtils.save(context,
                    res.getString(R.string.switchwidget_model_net),
                    GetNowDateUtil.getNowDate(), 1, 4, 12, 13, 0, 0, 0, 0);
        } else {
            LoadButtonsUtils.update(context,
                    res.getString(R.string.switchwidget_model_net),
                    GetNowDateUtil.getNowDate(), 1, 4, 12, 13, 0, 0, 0, 0);
        }
        if (!LoadButtonsUtils.isInDB(context,
                res.getString(R.string.switchwidget_model_power))) {
            LoadButtonsUtils.save(context,
                    res.getString(R.string.switchwidget_model_power),
                    GetNowDateUtil.getNowDate(), 8, 11, 10, 3, 0, 0, 0, 0);
        } else {
            LoadButtonsUtils.update(context,
                    res.getString(R.string.switchwidget_model_power),
                    GetNowDateUtil.getNowDate(), 8, 11, 10, 3, 0, 0, 0, 0);
        }
    }

    // override PreferenceActivity
    private ProgressDialog pd;
    private List<ThemePacks> themepacksList;
    /**
     * Handles taps on preference rows by key. Rows that need the network or a package scan start a
     * background thread that reports to mHandler; colour, background and level rows open dialogs
     * that change the theme fields or stored values and then redraw the preview; the three check
     * boxes only redraw. The superclass call runs for every key.
     */
    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
            final Preference preference) {
        // Shows an indeterminate progress dialog, then fetches the online pack list off the main
        // thread. The thread assigns themepacksList before posting message 0, or posts 2 when no
        // network is available; the handler dismisses the dialog in both cases.
        if (preference.getKey().equals("switch_theme_themepacks")) {
            pd = ProgressDialog.show(SwitchConfigActivity.this, null, getString(R.string.switchwidget_having_tip), true);
            new Thread(new Runnable() {
                public void run() {
                    if (ThemePacksUtils.isNetworkAvailable(SwitchConfigActivity.this)) {
                        themepacksList = DownloadThemeXml();
                        mHandler.sendEmptyMessage(0);
                    } else{
                        mHandler.sendEmptyMessage(2);
                    }
                }
            }).start();
        } else if (preference.getKey().equals("switch_theme_download_themepacks")) {
            // Scans the packs installed on the device on a background thread, stores them in
            // themepacksList and posts message 1, so the choice dialog is built on the main
            // thread.
            pd = ProgressDialog.show(SwitchConfigActivity.this, null, getString(R.string.switchwidget_having_tip), true);
            new Thread(new Runnable() {
                public void run() {
                    themepacksList = DownLoadThemePacksAdapter.getInstalledThemePacks(SwitchConfigActivity.this);
                    mHandler.sendEmptyMessage(1);
                }
            }).start();
        } else if (preference.getKey().equals("switch_theme_icon_theme")) {
            new AlertDialog.Builder(SwitchConfigActivity.this)
                    .setTitle(R.string.switchwidget_theme_icon_select)
                    .setAdapter(new ThemeIconThemeAdapter(this),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    // The tapped row index becomes the icon theme; in
                                    // initDisSwitch 0 selects the normal images and 1 the black
                                    // ones.
                                    theme_icon_theme = which;
                                    setDisSwitchWidget();
                                    initDisSwitch();
                                }
                            }).show();
        } else if (preference.getKey().equals("switch_theme_icon_custom_color")) {
            // The picker starts at white and its chosen colour itself is stored in
            // theme_icon_theme; only colorChanged updates the preview, colorUpdate is left empty.
            new ColorPickerDialog(this,new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void colorUpdate(int color) {
                }
                @Override
                public void colorChanged(int color) {
                    theme_icon_theme = color;
                    setDisSwitchWidget();
                    initDisSwitch();
                }
            }, Color.WHITE).show();
        } else if (preference.getKey().equals("switch_theme_icon_ShadowColor")) {
            AlertDialog.Builder dialog =  new AlertDialog.Builder(SwitchConfigActivity.this)
                    .setTitle(R.string.switchwidget_theme_colorselect)
                    .setAdapter(new ThemeShadowColorAdapter(this),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    // Row 1 opens a palette and stores the chosen colour for this
                                    // widget; any other row stores 16777215, the same value
                                    // getIconCustomShadowColor returns when nothing is stored.
                                    // Either way the value is committed at once, before the widget
                                    // itself is saved.
                                    if (which == 1) {
                                        final ColorPickAdapter colors = new ColorPickAdapter(SwitchConfigActivity.this);
                                        AlertDialog.Builder dialog2 = new AlertDialog.Builder(SwitchConfigActivity.this)
                                        .setTitle(R.string.switchwidget_theme_colorselect)
                                        .setAdapter(colors,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                            int which) {
                                                        // colors.list holds the palette entries in row
                                                        // order, so which maps straight to a colour.
                                                        editor.putInt(appWidgetID + "switch_theme_icon_customShadowColor", colors.list.get(which).getColor());
                                                        editor.commit();
                                                        setDisSwitchWidget();
                                                        initDisSwitch();
                                                    }
                                                });
                                        dialog2.show();
                                    } else {
                                        editor.putInt(appWidgetID + "switch_theme_icon_customShadowColor", 16777215);
                                        editor.commit();
                                        setDisSwitchWidget();
                                        initDisSwitch();
                                    }
                                }
                            });
             dialog.show();
        } else if (preference.getKey().equals("switch_theme_indicatorcolor")) {
            AlertDialog.Builder dialog =new AlertDialog.Builder(SwitchConfigActivity.this).setTitle(R.string.switchwidget_theme_colorselect)
                    .setAdapter(new ThemeIndicatorColorAdapter(this),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    // The summary shows the name of the chosen colour from the
                                    // adapter's static list at the same index; the index, not a
                                    // colour value, is kept in theme_ind_color and resolved later
                                    // by SwitchThemeUtils.
                                    preference.setSummary(ThemeIndicatorColorAdapter.list.get(which).getColorName());
                                    theme_ind_color = which;
                                    setDisSwitchWidget();
                                    initDisSwitch();
                                }
                            });
             dialog.show();
        } else if (preference.getKey().equals("switch_theme_label_color")) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(SwitchConfigActivity.this).setTitle(R.string.switchwidget_theme_colorselect)
                    .setAdapter(new ThemeLabelColorAdapter(this),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        final int which) {
                                   // Row 8 opens a free colour picker: index 8 becomes the label
                                   // colour only once a colour is delivered to colorChanged, and
                                   // that colour is committed for this widget under the key
                                   // getLabelCustomColor reads. Other rows keep just their index
                                   // and commit nothing.
                                   if(which == 8){
                                       new ColorPickerDialog(SwitchConfigActivity.this, new ColorPickerDialog.OnColorChangedListener() {
                                                @Override
                                                public void colorUpdate(int color) {
                                                }
                                                @Override
                                                public void colorChanged(int color) {
                                                    theme_label_color = which;
                                                    editor.putInt(appWidgetID+"switch_theme_label_customColor",color);
                                                    editor.commit();
                                                    setDisSwitchWidget();
                                                    initDisSwitch();
                                                }
                                            }, Color.WHITE).show();
                                    } else {
                                    theme_label_color = which;
                                    setDisSwitchWidget();
                                    initDisSwitch();
                                    }
                                }
                            });
             dialog.show();
        } else if (preference.getKey().equals("switch_theme_label_ShadowColor")) {
            AlertDialog.Builder diaglog = new AlertDialog.Builder(SwitchConfigActivity.this).setTitle(R.string.switchwidget_theme_colorselect)
                    .setAdapter(new ThemeShadowColorAdapter(this),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    // Row 1 opens a colour picker for the label shadow and any
                                    // other row stores 16777215; both commit immediately and
                                    // redraw, and initDisSwitch reads the value back through
                                    // getLabelCustomShadowColor.
                                    if (which == 1) {
                                        new ColorPickerDialog(SwitchConfigActivity.this, new ColorPickerDialog.OnColorChangedListener() {
                                            @Override
                                            public void colorUpdate(int color) {
                                            }
                                            @Override
                                            public void colorChanged(int color) {
                                                editor.putInt(appWidgetID + "switch_theme_label_customShadowColor", color);
                                                editor.commit();
                                                setDisSwitchWidget();
                                                initDisSwitch();
                                            }
                                        }, Color.WHITE).show();
                                    } else {
                                        editor.putInt(appWidgetID + "switch_theme_label_customShadowColor", 16777215);
                                        editor.commit();
                                        setDisSwitchWidget();
                                        initDisSwitch();
                                    }
                                }
                            });
             diaglog.show();
        } else if (preference.getKey().equals("switch_theme_background")){
            AlertDialog.Builder diaglog = new AlertDialog.Builder(
                    SwitchConfigActivity.this).setTitle(
                    R.string.switchwidget_theme_backgroundselect).setAdapter(
                    new BackgroundPickAdapter(this),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The background index is kept in theme_background and the matching
                            // name from the adapter's static list becomes the row's summary.
                            theme_background = which;
                            preference.setSummary(BackgroundPickAdapter.list
                                    .get(which).getBackName());
                            setDisSwitchWidget();
                            initDisSwitch();
                        }
                    });
             diaglog.show();

        } else if (preference.getKey().equals("switch_theme_Transparent")){
            // The bar runs from 0 to 10 and its level is kept in theme_transparent; the message
            // shows the stored level times ten as a percentage, so level 3 reads 30%. The new
            // level takes effect only on OK.
            final SeekBar transparent_seekBar = new SeekBar(this);
            new AlertDialog.Builder(this)
                    .setTitle(
                            R.string.switchwidget_theme_background_transparentselect)
                    .setView(transparent_seekBar)
                    .setMessage(res.getString(R.string.switchwidget_theme_transparent)
                                    + theme_transparent * 10 + "%")
                    .setPositiveButton(R.string.opda_global_ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    theme_transparent = transparent_seekBar.getProgress();
                                    setDisSwitchWidget();
                                    initDisSwitch();
                                }
                            })
                    .setNegativeButton(R.string.opda_global_cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    // Cancel only resets the bar; theme_transparent keeps its
                                    // earlier value.
                                    transparent_seekBar.setProgress(theme_transparent);
                                }
                            }).show();
            // Range and starting position are set after the dialog is shown, while the bar is
            // already part of it; the change listener below does nothing, so the bar's position is
            // read only when OK is pressed.
            transparent_seekBar.setMax(10);
            transparent_seekBar.setProgress(theme_transparent);
            transparent_seekBar
                    .setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }
                        @Override
                        public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {
                        }
                    });

        } else if(preference.getKey().equals("switch_softset_brightness_dim")) {
            // Dim level: the bar runs from 0 to 80 and its position is stored as is; OK writes it
            // to the "switch_soft" file and updates the row summary, while cancel just puts the
            // bar back to the stored value.
            final SeekBar brightness_dim_seekBar = new SeekBar(this);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.switchwidget_brightness_dim)
                    .setView(brightness_dim_seekBar)
                    .setMessage(res.getString(R.string.switchwidget_brightness_80))
                    .setPositiveButton(R.string.opda_global_ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    // Stored unchanged, e.g. bar position 50 stores 50, the
                                    // default level.
                                    setBrightnessDim(SwitchConfigActivity.this, brightness_dim_seekBar.getProgress());
                                    preference.setSummary(res.getString(R.string.switchwidget_brightness_dim_summary) 
                                            + brightness_dim_seekBar.getProgress());
                                }
                            })
                    .setNegativeButton(R.string.opda_global_cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    brightness_dim_seekBar.setProgress(getBrightnessDim(SwitchConfigActivity.this));
                                }
                            }).show();
            brightness_dim_seekBar.setMax(80);
            brightness_dim_seekBar.setProgress(getBrightnessDim(this));
            brightness_dim_seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
                }
            });
        } else if(preference.getKey().equals("switch_softset_brightness_fairly")) {
            // Fairly level: the bar runs from 0 to 69 and 81 is added on save, so stored values
            // span 81 to 150, just above the dim range; the default 128 appears as bar position
            // 47.
            final SeekBar brightness_fairly_seekBar = new SeekBar(this);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.switchwidget_brightness_fairly)
                    .setView(brightness_fairly_seekBar)
                    .setMessage(res.getString(R.string.switchwidget_brightness_150))
                    .setPositiveButton(R.string.opda_global_ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    // Position 0 stores 81 and position 69 stores 150; the summary
                                    // shows the stored number, not the bar position.
                                    setBrightnessFairly(SwitchConfigActivity.this, brightness_fairly_seekBar.getProgress() + 81);
                                    preference.setSummary(res.getString(R.string.switchwidget_brightness_fairly_summary) 
                                            + (brightness_fairly_seekBar.getProgress() + 81));
                                }
                            })
                    .setNegativeButton(R.string.opda_global_cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    brightness_fairly_seekBar.setProgress(getBrightnessFairly(SwitchConfigActivity.this) - 81);
                                }
                            }).show();
            brightness_fairly_seekBar.setMax(69);
            // The stored level minus 81 turns it back into a bar position.
            brightness_fairly_seekBar.setProgress(getBrightnessFairly(this) - 81);
            brightness_fairly_seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
                }
            });
        } else if(preference.getKey().equals("switch_softset_brightness_light")) {
            // Light level: the bar runs from 0 to 104 and 151 is added on save, so stored values
            // span 151 to 255; the default 249 appears as bar position 98.
            final SeekBar brightness_light_seekBar = new SeekBar(this);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.switchwidget_brightness_light)
                    .setView(brightness_light_seekBar)
                    .setMessage(res.getString(R.string.switchwidget_brightness_255))
                    .setPositiveButton(R.string.opda_global_ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    // Position 0 stores 151 and position 104 stores 255; the
                                    // summary shows the stored number.
                                    setBrightnessLight(SwitchConfigActivity.this,brightness_light_seekBar.getProgress() + 151);
                                    preference.setSummary(res.getString(R.string.switchwidget_brightness_light_summary) 
                                            + (brightness_light_seekBar.getProgress() + 151));
                                }
                            })
                    .setNegativeButton(R.string.opda_global_cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    brightness_light_seekBar.setProgress(getBrightnessLight(SwitchConfigActivity.this) - 151);
                                }
                            }).show();
            brightness_light_seekBar.setMax(104);
            // The stored level minus 151 turns it back into a bar position.
            brightness_light_seekBar.setProgress(getBrightnessLight(this) - 151);
            brightness_light_seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
                }
            });
        } else if(preference.getKey().equals("switch_theme_DisLine")) {
            // By the time this runs the check box has already toggled and stored its new state, so
            // the redraw picks it up through the getIsShow methods.
            setDisSwitchWidget();
            initDisSwitch();
        } else if(preference.getKey().equals("switch_theme_Indicator")) {
            setDisSwitchWidget();
            initDisSwitch();
        } else if(preference.getKey().equals("switch_theme_label")) {
            setDisSwitchWidget();
            initDisSwitch();
        }
        // Reached for every key, including the ones handled above.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    //--
    Handler mHandler = new Handler() {
        // Runs on the main thread, where the handler was created, so it may dismiss the progress
        // dialog and open dialogs, which the worker threads could not. Message 0 lists the online
        // packs, 1 the installed packs, and 2 shows a no-network toast; 0 and 1 read the
        // themepacksList that the worker assigned before posting.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
             switch (msg.what) {
             case 0:
                   pd.dismiss();
                   new AlertDialog.Builder(SwitchConfigActivity.this)
                   .setTitle(R.string.switchwidget_theme_themepacks_select)
                   .setAdapter(new ThemePacksAdapter(SwitchConfigActivity.this,themepacksList)
                   , new DialogInterface.OnClickListener() {   
                        public void onClick(DialogInterface dialog, int which) {
                            // The pack is taken from the same list the adapter displays, so which
                            // indexes both alike.
                            final ThemePacks packs = themepacksList.get(which);
                            // For a Chinese locale the pack is downloaded directly after a
                            // confirmation showing its name and size; for any other language a
                            // market: search for the pack's package name is opened instead.
                            if (Locale.getDefault().getLanguage().equals("zh")){
                                // 中文
                                String massage = getResources().getString(R.string.switchwidget_theme_download_tip, 
                                            packs.getSkin_name(),packs.getPackssize());
                                new AlertDialog.Builder(SwitchConfigActivity.this)
                                        .setTitle(R.string.opda_global_tip)
                                        .setMessage(massage)
                                        .setPositiveButton(R.string.opda_global_ok,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,int which) {
                                                        // The download is started through ThemePacksUtils
                                                        // with the pack's URL and package name.
                                                        ThemePacksUtils.downloadTheme(SwitchConfigActivity.this,packs.getSkin_url(), packs.getSkin_packagename());
                                                    }
                                                })
                                        .setNegativeButton(R.string.opda_global_cancel,null).show();
                            } else {
                                // not 中文
                                try {
                                // If no app handles the market: link, startActivity throws; the
                                // exception is caught and printed, and the tap has no visible
                                // effect.
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:" + packs.getSkin_packagename()));
                                startActivity(i);
                                } catch (Exception e) {
                                e.printStackTrace();
                                }
                            }
                        }
                     }).show();
             break;
             case 1 :
                 pd.dismiss();
                 new AlertDialog.Builder(SwitchConfigActivity.this)
                 .setTitle(R.string.switchwidget_theme_used_themepacks_select)
                 .setAdapter(new DownLoadThemePacksAdapter(SwitchConfigActivity.this,themepacksList),
                     new DialogInterface.OnClickListener() {                            
                      public void onClick(DialogInterface dialog, int which) { 
                          // Applying an installed pack sets both icon and background to the pack
                          // markers, resets transparency to 0 and remembers the package name, so
                          // setDisSwitchWidget and initDisSwitch fetch their images from that
                          // pack.
                          skin_packageName = themepacksList.get(which).getSkin_packagename();
                          theme_icon_theme = ThemePacksUtils.ICON_THEME;
                          theme_background = ThemePacksUtils.BACKGROUN_THEME;
                          theme_transparent = 0;
                          int ind = themepacksList.get(which).getIsShowInd();
                          // A pack whose isShowInd is 1 turns the indicator check box off and any
                          // other value turns it on; setChecked stores the state that
                          // initDisSwitch reads.
                          if(ind == 1){
                             // 不显示
                             switch_theme_indicator.setChecked(false);
                          }else {
                             // 显示
                             switch_theme_indicator.setChecked(true);
                          }
                          setDisSwitchWidget();
                          initDisSwitch();
                        }
                    }).show();
                 break;
              case 2:
                  // No network was found, so no list was fetched; the progress dialog is closed
                  // and a toast asks for a connection.
                  pd.dismiss();
                  Toast.makeText(SwitchConfigActivity.this, R.string.switchwidget_open_network, Toast.LENGTH_SHORT).show();
               default: 
                   break;
              }
        }
    };

    //--
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
         // Only the flashlight list is registered with this listener. Returning true lets the
         // preference store the new value, which getFlashlightMode later parses; for any other key
         // false is returned.
         boolean result = false;
         if(preference.getKey().equals("switch_softset_flashlight")){
             ListPreference switch_softset_flashlight = (ListPreference) preference;
                CharSequence[] charSequences = switch_softset_flashlight.getEntries();
                // newValue is the chosen entry's value, parsed and used directly as an index into
                // the entry labels, so the list's values must be "0", "1" and onward in entry
                // order; value "2", for example, shows the third label.
                int index = Integer.valueOf(newValue.toString());
                switch_softset_flashlight.setSummary(charSequences[index]);
                result = true;
        }
        return result;
    }

    // Download ThemePacks From Url
    private List<ThemePacks> DownloadThemeXml() {
        // Fetches the online pack list: one HTTP GET with a 5-second connect timeout, the reply
        // parsed as XML, and one ThemePacks built from the attributes of each skin element. It
        // runs on the worker thread started in onPreferenceTreeClick and downloads every preview
        // image there too. A reply other than OK returns an empty list, and an exception returns
        // the packs built before it, so callers may receive a partial list.
        String path ="http://www.vendor.example/testtheme/switches_skin_url.xml";
        List<ThemePacks> list = new ArrayList<ThemePacks>();
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inStream = conn.getInputStream();
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Entity references in the document are not expanded by the parser.
                factory.setExpandEntityReferences(false);
                Document doc = factory.newDocumentBuilder().parse(inStream);
                inStream.close();
                Element root = doc.getDocumentElement();
                NodeList nodeList = root.getElementsByTagName("skin");
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Element skinElement = (Element) nodeList.item(i);
                    String skin_url = skinElement.getAttribute("skin_url");
                    String preview_url = skinElement.getAttribute("preview_url");
                    String skin_name;
                    // The display name comes from skin_name for a Chinese locale and from
                    // skin_name_e for every other language.
                    if (Locale.getDefault().getLanguage().equals("zh")){
                        // 中文
                         skin_name = skinElement.getAttribute("skin_name");
                    } else {
                        // 英文
                         skin_name = skinElement.getAttribute("skin_name_e");
                    }
                    String skin_packagename = skinElement.getAttribute("packagename");
                    String packs_size = skinElement.getAttribute("packs_size");
                    // Each package name seen in the feed is recorded once in the store kept by
                    // SavaThemePackagenameUtils.
                    if (!SavaThemePackagenameUtils.isInDB(this, skin_packagename)) {
                        SavaThemePackagenameUtils.save(this, skin_packagename);
                    }
                    ThemePacks packs = new ThemePacks();
                    // Previews are fetched one after another on this thread; a failed fetch leaves
                    // that pack with a null bitmap, and the pack is still added.
                    packs.setBitmap(getBitmap(preview_url));
                    packs.setSkin_url(skin_url);
                    packs.setPreview_Url(preview_url);
                    packs.setSkin_name(skin_name);
                    packs.setSkin_packagename(skin_packagename);
                    packs.setPackssize(packs_size);
                    list.add(packs);
                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        return list;
    }

    /**
     * Downloads one image with a GET and a 5-second connect timeout, returning null when the reply
     * is not OK or any exception is thrown, so callers must accept a null bitmap.
     */
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inStream = conn.getInputStream();
                // The BitmapDrawable decodes the whole stream in its constructor, so the stream
                // can be closed right afterwards.
                BitmapDrawable bmpDraw = new BitmapDrawable(inStream);
                inStream.close();
                bitmap = bmpDraw.getBitmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * ListPreference stores its value as a string, so it is parsed here, with "0" as the fallback
     * when nothing is stored; Integer.parseInt throws NumberFormatException for a stored value
     * that is not a number.
     */
    public static int getFlashlightMode(Context context){
        String s = PreferenceManager.getDefaultSharedPreferences(context).getString("switch_softset_flashlight", "0");
        return Integer.parseInt(s);
    } 

    /**
     * Same string-to-int reading for the APN mode key, again with "0" as the fallback.
     */
    public static int getAPNSwitchMode(Context context){
        String s = PreferenceManager.getDefaultSharedPreferences(context).getString("switch_softset_apn", "0");
        return Integer.parseInt(s);
    }

    /**
     * Reads the indicator check box from the default preferences, true when unset; this is the
     * live check box state, while loadSwitchWidget stores a per-widget copy under another key.
     */
    public static boolean getIsShowIndicator(Context context){
        return  PreferenceManager.getDefaultSharedPreferences(context).getBoolean("switch_theme_Indicator", true);
    }

    /**
     * Divider lines, true when unset; initDisSwitch reads it on every redraw of two or more
     * buttons.
     */
    public static boolean getIsShowDisLine(Context context){
        return  PreferenceManager.getDefaultSharedPreferences(context).getBoolean("switch_theme_DisLine", true);
    }

    /**
     * Labels, false when unset, matching the default onCreate uses for the check box.
     */
    public static boolean getIsShowLabel(Context context){
        return  PreferenceManager.getDefaultSharedPreferences(context).getBoolean("switch_theme_label", false);
    }

    // get Label customColor
    public static int  getLabelCustomColor(Context context,int appwidgetid){
        // Per-widget custom label colour, white when none was picked; written by the free picker
        // behind row 8 of the label colour dialog.
        SharedPreferences  preferences = context.getSharedPreferences("switch_theme", Context.MODE_PRIVATE);
        return  preferences.getInt(appwidgetid+"switch_theme_label_customColor",Color.WHITE);
    }
    // get Label customShadowColor
    public static int  getLabelCustomShadowColor(Context context,int appwidgetid){
        // Per-widget label shadow colour with 0 as the fallback; written by the label shadow
        // dialog and read by initDisSwitch for every label.
        SharedPreferences  preferences = context.getSharedPreferences("switch_theme", Context.MODE_PRIVATE);
        return  preferences.getInt(appwidgetid+"switch_theme_label_customShadowColor",0);
    }
    // get Icon customShadowColor
    public static int  getIconCustomShadowColor(Context context,int appwidgetid){
        // Per-widget icon shadow colour with 16777215 as the fallback, the same value the icon
        // shadow dialog writes for its non-palette row.
        SharedPreferences  preferences = context.getSharedPreferences("switch_theme", Context.MODE_PRIVATE);
        return  preferences.getInt(appwidgetid+"switch_theme_icon_customShadowColor",16777215);
    }
    // get Ind customColor
    public static int  getIndCustomColor(Context context,int appwidgetid){
        // Per-widget indicator colour key, read from the same "switch_theme" file with cyan as the
        // fallback.
        SharedPreferences  preferences = context.getSharedPreferences("switch_theme", Context.MODE_PRIVATE);
        return  preferences.getInt(appwidgetid+"switch_theme_ind_customColor",Color.CYAN);
    }

    // get Brightness
    public static int getBrightnessDim(Context context){
        // Brightness levels live in the "switch_soft" file, shared by all widgets rather than
        // keyed by widget id; dim falls back to 50, inside the 0 to 80 range its dialog offers.
        SharedPreferences sp = context.getSharedPreferences("switch_soft", Context.MODE_PRIVATE);
        return  sp.getInt("switch_soft_dim", 50);
    }
    /**
     * Commits at once, so the level is kept even if the configuration is abandoned.
     */
    public static void  setBrightnessDim(Context context, int dim){
        SharedPreferences sp = context.getSharedPreferences("switch_soft", Context.MODE_PRIVATE);
        sp.edit().putInt("switch_soft_dim", dim).commit();
    }
    /**
     * Falls back to 128, inside the 81 to 150 range the fairly dialog produces.
     */
    public static int getBrightnessFairly(Context context){
        SharedPreferences sp = context.getSharedPreferences("switch_soft", Context.MODE_PRIVATE);
        return  sp.getInt("switch_soft_fairly", 128);
    }
    public static void  setBrightnessFairly(Context context, int fairly){
        SharedPreferences sp = context.getSharedPreferences("switch_soft", Context.MODE_PRIVATE);
        sp.edit().putInt("switch_soft_fairly", fairly).commit();
    }
    /**
     * Falls back to 249, inside the 151 to 255 range the light dialog produces.
     */
    public static int getBrightnessLight(Context context){
        SharedPreferences sp = context.getSharedPreferences("switch_soft", Context.MODE_PRIVATE);
        return  sp.getInt("switch_soft_light", 249);
    }
    public static void  setBrightnessLight(Context context, int light){
        SharedPreferences sp = context.getSharedPreferences("switch_soft", Context.MODE_PRIVATE);
        sp.edit().putInt("switch_soft_light", light).commit();
    }

    // AlertDialogChecked state
     private void setAlertDialogChecked(Context context, boolean isChecked) {
        // Stores the don't-ask flag for the save-set prompt in "switch_soft", so one tick applies
        // to every widget configured afterwards.
        SharedPreferences sp = context.getSharedPreferences("switch_soft", Context.MODE_PRIVATE);
               sp.edit().putBoolean("alertDialogChecked", isChecked).commit();
     }
     /**
      * False when never set, so the prompt in loadSwitchWidget shows until the box has been
      * ticked.
      */
     private boolean getAlertDialogChecked(Context context) {
         SharedPreferences sp = context.getSharedPreferences("switch_soft", Context.MODE_PRIVATE);
         return sp.getBoolean("alertDialogChecked", false);
     }

    /**
     * Required by the ADNotifier interface; the body is empty, so the call has no effect here.
     */
    @Override
    public void onShowAD(int i) {
    }
}
