/*
 * Builds one list row per active widget, drawing a preview of that widget's switch buttons with
 * the theme saved for it. The caller supplies one list of SwitchButton per row, and getView pairs
 * the row position with the widget id at the same index of SwitchesWidgetSettings.widgetids. It
 * then reads that widget's theme and size from the private "switch_theme" preferences. The size
 * picks one of four item layouts, the views are gathered into a Holder, and the number of buttons
 * in the row decides how many of the eight button slots and seven dividers are shown. Icons,
 * labels and indicator images in the shown slots are filled from the buttons and the stored theme
 * values, and nothing is kept between calls, so each row reflects the preferences as they stand
 * when it is drawn.
 */
package cn.valrerix.android.switches.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valrerix.android.mode.SwitchButton;
import cn.valrerix.android.switches.R;
import cn.valrerix.android.switches.SwitchWidget;
import cn.valrerix.android.switches.SwitchesWidgetSettings;
import cn.valrerix.android.switches.theme.SwitchThemeUtils;
import cn.valrerix.android.utils.ThemePacksUtils;

import java.util.List;

/**
 * 激活的widget列表
 */
public class ActiveWidgetAdapter extends BaseAdapter
{

	/**
	 * Created once from the constructor's context and used for every row inflated in getView.
	 */
	private LayoutInflater inflater;
    /**
     * One inner list per row, with buttons in slot order; the inner list's size, 0 to 8, picks the
     * case in getView. The reference is stored as given, so later changes the caller makes to this
     * list show up in getCount and getView.
     */
    private List<List<SwitchButton>> list;
	/**
	 * Used in getView to open the preferences file and passed to the theme, icon and label colour
	 * helpers for every row.
	 */
	public Context context;
	
	/**
	 * Only stores its arguments. No preference is read here, so theme values saved after
	 * construction are still picked up when rows are drawn.
	 */
	public ActiveWidgetAdapter(Context context, List<List<SwitchButton>> list)
	{
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.list = list;
	}	

	@Override
	public int getCount()
	{
		// The row count comes from the button lists alone, while getView also indexes
		// SwitchesWidgetSettings.widgetids by the same position. That list must therefore hold at
		// least as many entries, in the same order, or a row either throws or shows another
		// widget's theme.
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the whole button list of the row, not a single button, so a caller has to cast
		// the result to List<SwitchButton>.
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row index doubles as the id, so an id stays tied to a widget only while the rows
		// keep their order.
		return position;
	}

	/**
	 * Rebuilds the row from scratch on every call. It reads the widget's saved settings, inflates
	 * a layout, looks up every slot view, sets the background, then switches on the button count
	 * to show and fill the slots. The position must be valid both in list and in
	 * SwitchesWidgetSettings.widgetids.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// The widget id is the key prefix for every preference read below, so if position and id
		// are paired wrongly the row draws with another widget's theme and size.
		int appWidgetID = SwitchesWidgetSettings.widgetids.get(position);
		// MODE_PRIVATE keeps the file to this app. One file holds the settings of all widgets,
		// told apart only by the id prefix on each key.
		SharedPreferences sp = context.getSharedPreferences("switch_theme", Context.MODE_PRIVATE);
		// Keys are the decimal widget id followed by a fixed suffix: for widget id 12 this reads
		// "12switch_theme_ind_color". A missing key yields the default given in the call, which is
		// 0 for each of these five ints.
		int theme_ind_color = sp.getInt(appWidgetID + "switch_theme_ind_color", 0);
		int theme_transparent = sp.getInt(appWidgetID + "switch_theme_transparent", 0);
		int theme_background = sp.getInt(appWidgetID + "switch_theme_background", 0);
		int theme_label_color = sp.getInt(appWidgetID + "switch_theme_label_color", 0);
		int theme_icon_theme = sp.getInt(appWidgetID + "switch_theme_icon_theme", 0);
		// Missing boolean keys default to indicators shown, dividers shown and labels hidden, so a
		// widget with no saved theme draws with indicator images and dividers but no text.
		boolean theme_indicator = sp.getBoolean(appWidgetID + "switch_theme_indicator", true);
		boolean theme_disline = sp.getBoolean(appWidgetID + "switch_theme_disline", true);
		boolean theme_label = sp.getBoolean(appWidgetID + "switch_theme_label", false);
		// The empty default means no theme pack is named. This value is read only by the theme
		// pack branches for the background and for icons.
		String skin_packageName = sp.getString(appWidgetID + "skin_packageName", "");
		
		// The size key is the id followed by "widgetid", for example "12widgetid". An unset size
		// falls back to 4 and so to activewidget_item4.
		int widgetSize = sp.getInt(appWidgetID + "widgetid", 4);
		// A new layout is inflated for sizes 1 to 4 on every call, replacing any recycled view the
		// list passed in. For any other stored size convertView is left as passed, and the lookups
		// below then depend on that view holding the same ids.
		switch (widgetSize)
		{
			case 1:
				// Inflating with a null parent means the layout_ attributes on the root of the
				// item layout are not applied; the list gives the row its own layout parameters.
				convertView = inflater.inflate(R.layout.activewidget_item1, null);
				break;
			case 2:
				// All four item layouts are read through the same ids below, whatever the size, so
				// each of them must carry the full set of ids that the button count can reach.
				convertView = inflater.inflate(R.layout.activewidget_item2, null);
				break;
			case 3:
				convertView = inflater.inflate(R.layout.activewidget_item3, null);
				break;
			case 4:
				convertView = inflater.inflate(R.layout.activewidget_item4, null);
				break;
		}
		
		// The holder is a plain local bundle of view references. It is not attached to the view
		// with setTag, so nothing from it survives to the next call for this row.
		Holder holder = new Holder();
		// findViewById returns null for an id the inflated layout lacks. The background container
		// and all eight slot containers are touched for every handled button count, so every item
		// layout needs switch_widget and switch_btn_1 to switch_btn_8.
		holder.widget = (LinearLayout) convertView.findViewById(R.id.switch_widget);
		holder.layout1 = (LinearLayout) convertView.findViewById(R.id.switch_btn_1);
		holder.layout2 = (LinearLayout) convertView.findViewById(R.id.switch_btn_2);
		holder.layout3 = (LinearLayout) convertView.findViewById(R.id.switch_btn_3);
		holder.layout4 = (LinearLayout) convertView.findViewById(R.id.switch_btn_4);
		holder.layout5 = (LinearLayout) convertView.findViewById(R.id.switch_btn_5);
		holder.layout6 = (LinearLayout) convertView.findViewById(R.id.switch_btn_6);
		holder.layout7 = (LinearLayout) convertView.findViewById(R.id.switch_btn_7);
		holder.layout8 = (LinearLayout) convertView.findViewById(R.id.switch_btn_8);
		
		// Seven dividers for eight slots. Cases 0 and 1 hide all seven and cases 2 to 8 set all
		// seven, so each layout needs every divider id as well.
		holder.switch_divider_1 = (ImageView) convertView.findViewById(R.id.switch_divider_1);
		holder.switch_divider_2 = (ImageView) convertView.findViewById(R.id.switch_divider_2);
		holder.switch_divider_3 = (ImageView) convertView.findViewById(R.id.switch_divider_3);
		holder.switch_divider_4 = (ImageView) convertView.findViewById(R.id.switch_divider_4);
		holder.switch_divider_5 = (ImageView) convertView.findViewById(R.id.switch_divider_5);
		holder.switch_divider_6 = (ImageView) convertView.findViewById(R.id.switch_divider_6);
		holder.switch_divider_7 = (ImageView) convertView.findViewById(R.id.switch_divider_7);
	
		
		// Icon, indicator and label views are touched only up to the button count. A layout that
		// will show n buttons therefore needs the image, indicator and text ids for slots 1 to n.
		holder.image1 = (ImageView) convertView.findViewById(R.id.switch_img_1);
		holder.image2 = (ImageView) convertView.findViewById(R.id.switch_img_2);
		holder.image3 = (ImageView) convertView.findViewById(R.id.switch_img_3);
		holder.image4 = (ImageView) convertView.findViewById(R.id.switch_img_4);
		holder.image5 = (ImageView) convertView.findViewById(R.id.switch_img_5);
		holder.image6 = (ImageView) convertView.findViewById(R.id.switch_img_6);
		holder.image7 = (ImageView) convertView.findViewById(R.id.switch_img_7);
		holder.image8 = (ImageView) convertView.findViewById(R.id.switch_img_8);
		
		// Indicator images; each gets its resource from getThemeIndColor with a position value
		// chosen per slot in each case below.
		holder.ind1 = (ImageView) convertView.findViewById(R.id.switch_ind_1);
		holder.ind2 = (ImageView) convertView.findViewById(R.id.switch_ind_2);
		holder.ind3 = (ImageView) convertView.findViewById(R.id.switch_ind_3);
		holder.ind4 = (ImageView) convertView.findViewById(R.id.switch_ind_4);
		holder.ind5 = (ImageView) convertView.findViewById(R.id.switch_ind_5);
		holder.ind6 = (ImageView) convertView.findViewById(R.id.switch_ind_6);
		holder.ind7 = (ImageView) convertView.findViewById(R.id.switch_ind_7);
		holder.ind8 = (ImageView) convertView.findViewById(R.id.switch_ind_8);
		
		// Label views; they receive the button name and a theme colour only when theme_label is
		// true.
		holder.label1 = (TextView) convertView.findViewById(R.id.switch_text_1);
		holder.label2 = (TextView) convertView.findViewById(R.id.switch_text_2);
		holder.label3 = (TextView) convertView.findViewById(R.id.switch_text_3);
		holder.label4 = (TextView) convertView.findViewById(R.id.switch_text_4);
		holder.label5 = (TextView) convertView.findViewById(R.id.switch_text_5);
		holder.label6 = (TextView) convertView.findViewById(R.id.switch_text_6);
		holder.label7 = (TextView) convertView.findViewById(R.id.switch_text_7);
		holder.label8 = (TextView) convertView.findViewById(R.id.switch_text_8);
	
		// The buttons of this row in slot order: the button at index i fills slot i+1, its image,
		// its label and its indicator.
		List<SwitchButton> switchButtons = list.get(position);
		
		// background
		if(theme_background == ThemePacksUtils.BACKGROUN_THEME)
		{
			// A background value of BACKGROUN_THEME takes the background from the theme pack named
			// by skin_packageName. Any other value, together with the transparency setting, is
			// turned into a built-in resource by SwitchThemeUtils.getBackground.
			holder.widget.setBackgroundDrawable(ThemePacksUtils.getBackgroundDrawble(context,skin_packageName));
		}else{
			// getBackground receives both stored ints, so with nothing saved it is called with
			// background 0 and transparency 0, and the resource it returns is set on the root
			// container.
			holder.widget.setBackgroundResource(SwitchThemeUtils.getBackground(theme_background, theme_transparent));
		}
		
		

		// The button count picks the case. Counts 0 to 8 are handled; a larger count matches no
		// case, so the slots keep the visibility the inflated layout gives them and no icon, label
		// or indicator is set. Each case first fixes slot and divider visibility, then icons,
		// labels and indicators for exactly its number of slots.
		switch (switchButtons.size())
		{
			// An empty row hides all eight slots and all seven dividers, leaving only the
			// background set above. switchButtons is never indexed here, so an empty inner list
			// raises no index error, and theme_disline, theme_label and theme_indicator are not
			// consulted.
			case 0:
				holder.layout1.setVisibility(View.GONE);
				holder.layout2.setVisibility(View.GONE);
				holder.layout3.setVisibility(View.GONE);
				holder.layout4.setVisibility(View.GONE);
				holder.layout5.setVisibility(View.GONE);
				holder.layout6.setVisibility(View.GONE);
				holder.layout7.setVisibility(View.GONE);
				holder.layout8.setVisibility(View.GONE);
				holder.switch_divider_1.setVisibility(View.GONE);
				holder.switch_divider_2.setVisibility(View.GONE);
				holder.switch_divider_3.setVisibility(View.GONE);
				holder.switch_divider_4.setVisibility(View.GONE);
				holder.switch_divider_5.setVisibility(View.GONE);
				holder.switch_divider_6.setVisibility(View.GONE);
				holder.switch_divider_7.setVisibility(View.GONE);
				break;
			// One button shows slot 1 only. With nothing to separate, every divider is hidden
			// whatever theme_disline holds.
			case 1:
				holder.layout1.setVisibility(View.VISIBLE);
				holder.layout2.setVisibility(View.GONE);
				holder.layout3.setVisibility(View.GONE);
				holder.layout4.setVisibility(View.GONE);
				holder.layout5.setVisibility(View.GONE);
				holder.layout6.setVisibility(View.GONE);
				holder.layout7.setVisibility(View.GONE);
				holder.layout8.setVisibility(View.GONE);
				holder.switch_divider_1.setVisibility(View.GONE);
				holder.switch_divider_2.setVisibility(View.GONE);
				holder.switch_divider_3.setVisibility(View.GONE);
				holder.switch_divider_4.setVisibility(View.GONE);
				holder.switch_divider_5.setVisibility(View.GONE);
				holder.switch_divider_6.setVisibility(View.GONE);
				holder.switch_divider_7.setVisibility(View.GONE);
				// The icon source depends on theme_icon_theme. A value of 0 uses the button's
				// normal image and 1 uses its black image. ICON_THEME loads the theme pack
				// icon for the button id from skin_packageName. Any other value is passed with the
				// button's drawable to getBitmapCustomColor. Because ICON_THEME is tested first, that
				// value never reaches getBitmapCustomColor. Every case below repeats this same
				// four-way choice, so all of them must change together.
				if(theme_icon_theme == 0)
				{
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImage());
				} else if(theme_icon_theme == 1){
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
				} else if(theme_icon_theme == ThemePacksUtils.ICON_THEME){
					// The third argument to getIconBitmap is 0 in every call in this file; only
					// the button id and the theme pack name change from slot to slot.
					holder.image1.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(0).getButtonId(), 0, skin_packageName));
				}else {
					// getBitmapCustomColor works from the button's drawable rather than its
					// prepared bitmaps, and receives the stored theme_icon_theme value unchanged.
					holder.image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(0).getBut_drawable(), theme_icon_theme));
				}
				
				// With labels on, the slot shows the button's name in the colour
				// getThemeLabelColor derives from theme_label_color and this widget id. With
				// labels off the text view is set to GONE, not INVISIBLE, so it takes no room in
				// the slot.
				if(theme_label)
				{
					holder.label1.setVisibility(View.VISIBLE);
					holder.label1.setText(switchButtons.get(0).getButtonName());
					holder.label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
				}else{
					holder.label1.setVisibility(View.GONE);
				}
				
				// A lone button passes position value 0, which no other case uses. From two
				// buttons on, the first slot gets 1, the last gets 3 and any slot between gets 2.
				// The first argument is 0 in every getThemeIndColor call in this file.
				if(theme_indicator)
				{
					holder.ind1.setVisibility(View.VISIBLE);
					holder.ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 0, theme_ind_color));
				} else {
					holder.ind1.setVisibility(View.GONE);
				}
				
				break;
			// Two buttons show slots 1 and 2 and hide slots 3 to 8, so the hidden slots take no
			// space in the row.
			case 2:
				holder.layout1.setVisibility(View.VISIBLE);
				holder.layout2.setVisibility(View.VISIBLE);
				holder.layout3.setVisibility(View.GONE);
				holder.layout4.setVisibility(View.GONE);
				holder.layout5.setVisibility(View.GONE);
				holder.layout6.setVisibility(View.GONE);
				holder.layout7.setVisibility(View.GONE);
				holder.layout8.setVisibility(View.GONE);
				// Dividers go between shown slots, so n buttons show dividers 1 to n-1 when
				// theme_disline is true; with two buttons that is divider 1 alone. When
				// theme_disline is false all seven are hidden, the same in every case from here
				// on.
				if(!theme_disline)
				{
					holder.switch_divider_1.setVisibility(View.GONE);
					holder.switch_divider_2.setVisibility(View.GONE);
					holder.switch_divider_3.setVisibility(View.GONE);
					holder.switch_divider_4.setVisibility(View.GONE);
					holder.switch_divider_5.setVisibility(View.GONE);
					holder.switch_divider_6.setVisibility(View.GONE);
					holder.switch_divider_7.setVisibility(View.GONE);
				} else {
					holder.switch_divider_1.setVisibility(View.VISIBLE);
					holder.switch_divider_2.setVisibility(View.GONE);
					holder.switch_divider_3.setVisibility(View.GONE);
					holder.switch_divider_4.setVisibility(View.GONE);
					holder.switch_divider_5.setVisibility(View.GONE);
					holder.switch_divider_6.setVisibility(View.GONE);
					holder.switch_divider_7.setVisibility(View.GONE);
				}
				// With theme_icon_theme at its default 0, both slots show the bitmap from
				// getButtonImage of their own button, index 0 in slot 1 and index 1 in slot 2.
				if(theme_icon_theme == 0)
				{
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImage());
					holder.image2.setImageBitmap(switchButtons.get(1).getButtonImage());
				} else if(theme_icon_theme == 1) {
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
					holder.image2.setImageBitmap(switchButtons.get(1).getButtonImageBlack());
				} else if(theme_icon_theme == ThemePacksUtils.ICON_THEME){
					holder.image1.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(0).getButtonId(), 0, skin_packageName));
					holder.image2.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(1).getButtonId(), 0, skin_packageName));
				}else {
					holder.image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(0).getBut_drawable(), theme_icon_theme));
					holder.image2.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(1).getBut_drawable(), theme_icon_theme));
				}
				
				
				// Both labels get the same colour, because getThemeLabelColor is called with
				// identical arguments for each slot; it is still called once per label.
				if(theme_label)
				{
					holder.label1.setVisibility(View.VISIBLE);
					holder.label2.setVisibility(View.VISIBLE);
					
					holder.label1.setText(switchButtons.get(0).getButtonName());
					holder.label2.setText(switchButtons.get(1).getButtonName());
					holder.label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label2.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
				}else{
					holder.label1.setVisibility(View.GONE);
					holder.label2.setVisibility(View.GONE);
				}
				
				// With two buttons there is no middle slot: slot 1 passes position value 1 and
				// slot 2 passes 3, skipping 2 entirely.
				if(theme_indicator)
				{
					holder.ind1.setVisibility(View.VISIBLE);
					holder.ind2.setVisibility(View.VISIBLE);
					
					holder.ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 1, theme_ind_color));
					holder.ind2.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 3, theme_ind_color));
				} else {
					holder.ind1.setVisibility(View.GONE);
					holder.ind2.setVisibility(View.GONE);
				}
				
				break;
			// Three buttons show slots 1 to 3 and hide slots 4 to 8.
			case 3:
				holder.layout1.setVisibility(View.VISIBLE);
				holder.layout2.setVisibility(View.VISIBLE);
				holder.layout3.setVisibility(View.VISIBLE);
				holder.layout4.setVisibility(View.GONE);
				holder.layout5.setVisibility(View.GONE);
				holder.layout6.setVisibility(View.GONE);
				holder.layout7.setVisibility(View.GONE);
				holder.layout8.setVisibility(View.GONE);
				// With theme_disline true, dividers 1 and 2 are shown to separate the three slots,
				// and dividers 3 to 7 stay hidden.
				if(!theme_disline)
				{
					holder.switch_divider_1.setVisibility(View.GONE);
					holder.switch_divider_2.setVisibility(View.GONE);
					holder.switch_divider_3.setVisibility(View.GONE);
					holder.switch_divider_4.setVisibility(View.GONE);
					holder.switch_divider_5.setVisibility(View.GONE);
					holder.switch_divider_6.setVisibility(View.GONE);
					holder.switch_divider_7.setVisibility(View.GONE);
				}else {
					holder.switch_divider_1.setVisibility(View.VISIBLE);
					holder.switch_divider_2.setVisibility(View.VISIBLE);
					holder.switch_divider_3.setVisibility(View.GONE);
					holder.switch_divider_4.setVisibility(View.GONE);
					holder.switch_divider_5.setVisibility(View.GONE);
					holder.switch_divider_6.setVisibility(View.GONE);
					holder.switch_divider_7.setVisibility(View.GONE);
				}
				// Each branch reads exactly three buttons, indexes 0, 1 and 2, into images 1, 2
				// and 3; the switch on size has already fixed that the list holds three.
				if(theme_icon_theme == 0)
				{
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImage());
					holder.image2.setImageBitmap(switchButtons.get(1).getButtonImage());
					holder.image3.setImageBitmap(switchButtons.get(2).getButtonImage());
				} else if(theme_icon_theme == 1) {
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
					holder.image2.setImageBitmap(switchButtons.get(1).getButtonImageBlack());
					holder.image3.setImageBitmap(switchButtons.get(2).getButtonImageBlack());
				} else if(theme_icon_theme == ThemePacksUtils.ICON_THEME){
					holder.image1.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(0).getButtonId(), 0, skin_packageName));
					holder.image2.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(1).getButtonId(), 0, skin_packageName));
					holder.image3.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(2).getButtonId(), 0, skin_packageName));
				}else{
					holder.image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(0).getBut_drawable(), theme_icon_theme));
					holder.image2.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(1).getBut_drawable(), theme_icon_theme));
					holder.image3.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(2).getBut_drawable(), theme_icon_theme));
				}
				
				// Labels 1 to 3 are set together; labels 4 to 8 are left as the layout gave them,
				// since their slots are hidden above.
				if(theme_label)
				{
					holder.label1.setVisibility(View.VISIBLE);
					holder.label2.setVisibility(View.VISIBLE);
					holder.label3.setVisibility(View.VISIBLE);
					
					holder.label1.setText(switchButtons.get(0).getButtonName());
					holder.label2.setText(switchButtons.get(1).getButtonName());
					holder.label3.setText(switchButtons.get(2).getButtonName());
					
					holder.label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label2.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label3.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
				} else {
					holder.label1.setVisibility(View.GONE);
					holder.label2.setVisibility(View.GONE);
					holder.label3.setVisibility(View.GONE);
				}

				// Trace for three buttons with indicators on: slot 1 passes 1, slot 2 passes 2 as
				// the only middle slot, and slot 3 passes 3.
				if(theme_indicator)
				{
					holder.ind1.setVisibility(View.VISIBLE);
					holder.ind2.setVisibility(View.VISIBLE);
					holder.ind3.setVisibility(View.VISIBLE);
					
					holder.ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 1, theme_ind_color));
					holder.ind2.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind3.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 3, theme_ind_color));
				}else {
					holder.ind1.setVisibility(View.GONE);
					holder.ind2.setVisibility(View.GONE);
					holder.ind3.setVisibility(View.GONE);
				}
				
				break;
			// Four buttons show slots 1 to 4 and hide slots 5 to 8. The button count is
			// independent of the stored widget size, so any layout may receive four buttons.
			case 4:
				holder.layout1.setVisibility(View.VISIBLE);
				holder.layout2.setVisibility(View.VISIBLE);
				holder.layout3.setVisibility(View.VISIBLE);
				holder.layout4.setVisibility(View.VISIBLE);
				holder.layout5.setVisibility(View.GONE);
				holder.layout6.setVisibility(View.GONE);
				holder.layout7.setVisibility(View.GONE);
				holder.layout8.setVisibility(View.GONE);
				// With theme_disline true, dividers 1 to 3 separate the four slots and dividers 4
				// to 7 stay hidden.
				if(!theme_disline)
				{
					holder.switch_divider_1.setVisibility(View.GONE);
					holder.switch_divider_2.setVisibility(View.GONE);
					holder.switch_divider_3.setVisibility(View.GONE);
					holder.switch_divider_4.setVisibility(View.GONE);
					holder.switch_divider_5.setVisibility(View.GONE);
					holder.switch_divider_6.setVisibility(View.GONE);
					holder.switch_divider_7.setVisibility(View.GONE);
				} else {
					holder.switch_divider_1.setVisibility(View.VISIBLE);
					holder.switch_divider_2.setVisibility(View.VISIBLE);
					holder.switch_divider_3.setVisibility(View.VISIBLE);
					holder.switch_divider_4.setVisibility(View.GONE);
					holder.switch_divider_5.setVisibility(View.GONE);
					holder.switch_divider_6.setVisibility(View.GONE);
					holder.switch_divider_7.setVisibility(View.GONE);
				}
				// Buttons at indexes 0 to 3 feed images 1 to 4 through whichever of the four icon
				// sources theme_icon_theme selects.
				if(theme_icon_theme == 0)
				{
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImage());
					holder.image2.setImageBitmap(switchButtons.get(1).getButtonImage());
					holder.image3.setImageBitmap(switchButtons.get(2).getButtonImage());
					holder.image4.setImageBitmap(switchButtons.get(3).getButtonImage());
				} else if(theme_icon_theme == 1) {
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
					holder.image2.setImageBitmap(switchButtons.get(1).getButtonImageBlack());
					holder.image3.setImageBitmap(switchButtons.get(2).getButtonImageBlack());
					holder.image4.setImageBitmap(switchButtons.get(3).getButtonImageBlack());
				} else if(theme_icon_theme == ThemePacksUtils.ICON_THEME){
					holder.image1.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(0).getButtonId(), 0, skin_packageName));
					holder.image2.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(1).getButtonId(), 0, skin_packageName));
					holder.image3.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(2).getButtonId(), 0, skin_packageName));
					holder.image4.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(3).getButtonId(), 0, skin_packageName));
				}else{
					holder.image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(0).getBut_drawable(), theme_icon_theme));
					holder.image2.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(1).getBut_drawable(), theme_icon_theme));
					holder.image3.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(2).getBut_drawable(), theme_icon_theme));
					holder.image4.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(3).getBut_drawable(), theme_icon_theme));
				}
				
				// Four labels shown and filled, or all four set to GONE; labels 5 to 8 are not
				// touched in this case.
				if(theme_label)
				{
					holder.label1.setVisibility(View.VISIBLE);
					holder.label2.setVisibility(View.VISIBLE);
					holder.label3.setVisibility(View.VISIBLE);
					holder.label4.setVisibility(View.VISIBLE);
					
					holder.label1.setText(switchButtons.get(0).getButtonName());
					holder.label2.setText(switchButtons.get(1).getButtonName());
					holder.label3.setText(switchButtons.get(2).getButtonName());
					holder.label4.setText(switchButtons.get(3).getButtonName());
					
					holder.label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label2.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label3.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label4.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
				}else {
					holder.label1.setVisibility(View.GONE);
					holder.label2.setVisibility(View.GONE);
					holder.label3.setVisibility(View.GONE);
					holder.label4.setVisibility(View.GONE);
				}
				
				// Indicators 1 to 4 are shown or hidden together; indicators 5 to 8 keep the
				// visibility the layout gives them.
				if(theme_indicator)
				{
					holder.ind1.setVisibility(View.VISIBLE);
					holder.ind2.setVisibility(View.VISIBLE);
					holder.ind3.setVisibility(View.VISIBLE);
					holder.ind4.setVisibility(View.VISIBLE);
					
					// Position values for four slots run 1, 2, 2, 3: the two middle slots share
					// value 2 and only the ends differ.
					holder.ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 1, theme_ind_color));
					holder.ind2.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind3.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind4.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 3, theme_ind_color));
				}else {
					holder.ind1.setVisibility(View.GONE);
					holder.ind2.setVisibility(View.GONE);
					holder.ind3.setVisibility(View.GONE);
					holder.ind4.setVisibility(View.GONE);
				}
			
				break;
			// Five buttons show slots 1 to 5 and hide slots 6 to 8.
			case 5:
				holder.layout1.setVisibility(View.VISIBLE);
				holder.layout2.setVisibility(View.VISIBLE);
				holder.layout3.setVisibility(View.VISIBLE);
				holder.layout4.setVisibility(View.VISIBLE);
				holder.layout5.setVisibility(View.VISIBLE);
				holder.layout6.setVisibility(View.GONE);
				holder.layout7.setVisibility(View.GONE);
				holder.layout8.setVisibility(View.GONE);
				// With theme_disline true, dividers 1 to 4 are shown between the five slots and
				// dividers 5 to 7 stay hidden.
				if(!theme_disline)
				{
					holder.switch_divider_1.setVisibility(View.GONE);
					holder.switch_divider_2.setVisibility(View.GONE);
					holder.switch_divider_3.setVisibility(View.GONE);
					holder.switch_divider_4.setVisibility(View.GONE);
					holder.switch_divider_5.setVisibility(View.GONE);
					holder.switch_divider_6.setVisibility(View.GONE);
					holder.switch_divider_7.setVisibility(View.GONE);
				} else {
					holder.switch_divider_1.setVisibility(View.VISIBLE);
					holder.switch_divider_2.setVisibility(View.VISIBLE);
					holder.switch_divider_3.setVisibility(View.VISIBLE);
					holder.switch_divider_4.setVisibility(View.VISIBLE);
					holder.switch_divider_5.setVisibility(View.GONE);
					holder.switch_divider_6.setVisibility(View.GONE);
					holder.switch_divider_7.setVisibility(View.GONE);
				}
				// Buttons at indexes 0 to 4 fill images 1 to 5. In the theme pack branch each slot
				// is looked up by its button id, so two buttons with the same id get the same pack
				// icon.
				if(theme_icon_theme == 0)
				{
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImage());
					holder.image2.setImageBitmap(switchButtons.get(1).getButtonImage());
					holder.image3.setImageBitmap(switchButtons.get(2).getButtonImage());
					holder.image4.setImageBitmap(switchButtons.get(3).getButtonImage());
					holder.image5.setImageBitmap(switchButtons.get(4).getButtonImage());
				} else if(theme_icon_theme == 1) {
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
					holder.image2.setImageBitmap(switchButtons.get(1).getButtonImageBlack());
					holder.image3.setImageBitmap(switchButtons.get(2).getButtonImageBlack());
					holder.image4.setImageBitmap(switchButtons.get(3).getButtonImageBlack());
					holder.image5.setImageBitmap(switchButtons.get(4).getButtonImageBlack());
				} else if(theme_icon_theme == ThemePacksUtils.ICON_THEME){
					holder.image1.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(0).getButtonId(), 0, skin_packageName));
					holder.image2.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(1).getButtonId(), 0, skin_packageName));
					holder.image3.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(2).getButtonId(), 0, skin_packageName));
					holder.image4.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(3).getButtonId(), 0, skin_packageName));
					holder.image5.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(4).getButtonId(), 0, skin_packageName));
				}else{
					holder.image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(0).getBut_drawable(), theme_icon_theme));
					holder.image2.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(1).getBut_drawable(), theme_icon_theme));
					holder.image3.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(2).getBut_drawable(), theme_icon_theme));
					holder.image4.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(3).getBut_drawable(), theme_icon_theme));
					holder.image5.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(4).getBut_drawable(), theme_icon_theme));
				}
				
				// Five labels shown and filled with the button names, or all five set to GONE;
				// labels 6 to 8 are not touched.
				if(theme_label)
				{
					holder.label1.setVisibility(View.VISIBLE);
					holder.label2.setVisibility(View.VISIBLE);
					holder.label3.setVisibility(View.VISIBLE);
					holder.label4.setVisibility(View.VISIBLE);
					holder.label5.setVisibility(View.VISIBLE);
					
					holder.label1.setText(switchButtons.get(0).getButtonName());
					holder.label2.setText(switchButtons.get(1).getButtonName());
					holder.label3.setText(switchButtons.get(2).getButtonName());
					holder.label4.setText(switchButtons.get(3).getButtonName());
					holder.label5.setText(switchButtons.get(4).getButtonName());
					
					holder.label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label2.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label3.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label4.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label5.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
				}else {
					holder.label1.setVisibility(View.GONE);
					holder.label2.setVisibility(View.GONE);
					holder.label3.setVisibility(View.GONE);
					holder.label4.setVisibility(View.GONE);
					holder.label5.setVisibility(View.GONE);
				}
				
				// Indicators 1 to 5 are shown or hidden together, following theme_indicator.
				if(theme_indicator)
				{
					holder.ind1.setVisibility(View.VISIBLE);
					holder.ind2.setVisibility(View.VISIBLE);
					holder.ind3.setVisibility(View.VISIBLE);
					holder.ind4.setVisibility(View.VISIBLE);
					holder.ind5.setVisibility(View.VISIBLE);
					
					// Position values for five slots run 1, 2, 2, 2, 3, so the three middle slots
					// all draw the same resource.
					holder.ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 1, theme_ind_color));
					holder.ind2.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind3.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind4.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind5.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 3, theme_ind_color));
				}else {
					holder.ind1.setVisibility(View.GONE);
					holder.ind2.setVisibility(View.GONE);
					holder.ind3.setVisibility(View.GONE);
					holder.ind4.setVisibility(View.GONE);
					holder.ind5.setVisibility(View.GONE);
				}
				
				break;
			// Six buttons show slots 1 to 6 and hide slots 7 and 8.
			case 6:
				holder.layout1.setVisibility(View.VISIBLE);
				holder.layout2.setVisibility(View.VISIBLE);
				holder.layout3.setVisibility(View.VISIBLE);
				holder.layout4.setVisibility(View.VISIBLE);
				holder.layout5.setVisibility(View.VISIBLE);
				holder.layout6.setVisibility(View.VISIBLE);
				holder.layout7.setVisibility(View.GONE);
				holder.layout8.setVisibility(View.GONE);
				// With theme_disline true, dividers 1 to 5 are shown between the six slots;
				// dividers 6 and 7 stay hidden.
				if(!theme_disline)
				{
					holder.switch_divider_1.setVisibility(View.GONE);
					holder.switch_divider_2.setVisibility(View.GONE);
					holder.switch_divider_3.setVisibility(View.GONE);
					holder.switch_divider_4.setVisibility(View.GONE);
					holder.switch_divider_5.setVisibility(View.GONE);
					holder.switch_divider_6.setVisibility(View.GONE);
					holder.switch_divider_7.setVisibility(View.GONE);
				} else {
					holder.switch_divider_1.setVisibility(View.VISIBLE);
					holder.switch_divider_2.setVisibility(View.VISIBLE);
					holder.switch_divider_3.setVisibility(View.VISIBLE);
					holder.switch_divider_4.setVisibility(View.VISIBLE);
					holder.switch_divider_5.setVisibility(View.VISIBLE);
					holder.switch_divider_6.setVisibility(View.GONE);
					holder.switch_divider_7.setVisibility(View.GONE);
				}
				// Buttons at indexes 0 to 5 feed images 1 to 6. The custom colour branch calls
				// getBitmapCustomColor six times per row, once for each drawable, all with the
				// same theme_icon_theme.
				if(theme_icon_theme == 0)
				{	
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImage());
					holder.image2.setImageBitmap(switchButtons.get(1).getButtonImage());
					holder.image3.setImageBitmap(switchButtons.get(2).getButtonImage());
					holder.image4.setImageBitmap(switchButtons.get(3).getButtonImage());
					holder.image5.setImageBitmap(switchButtons.get(4).getButtonImage());
					holder.image6.setImageBitmap(switchButtons.get(5).getButtonImage());
				} else if(theme_icon_theme==1){
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
					holder.image2.setImageBitmap(switchButtons.get(1).getButtonImageBlack());
					holder.image3.setImageBitmap(switchButtons.get(2).getButtonImageBlack());
					holder.image4.setImageBitmap(switchButtons.get(3).getButtonImageBlack());
					holder.image5.setImageBitmap(switchButtons.get(4).getButtonImageBlack());
					holder.image6.setImageBitmap(switchButtons.get(5).getButtonImageBlack());
				} else if(theme_icon_theme == ThemePacksUtils.ICON_THEME){
					holder.image1.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(0).getButtonId(), 0, skin_packageName));
					holder.image2.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(1).getButtonId(), 0, skin_packageName));
					holder.image3.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(2).getButtonId(), 0, skin_packageName));
					holder.image4.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(3).getButtonId(), 0, skin_packageName));
					holder.image5.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(4).getButtonId(), 0, skin_packageName));
					holder.image6.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(5).getButtonId(), 0, skin_packageName));
				}else{
					holder.image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(0).getBut_drawable(), theme_icon_theme));
					holder.image2.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(1).getBut_drawable(), theme_icon_theme));
					holder.image3.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(2).getBut_drawable(), theme_icon_theme));
					holder.image4.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(3).getBut_drawable(), theme_icon_theme));
					holder.image5.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(4).getBut_drawable(), theme_icon_theme));
					holder.image6.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(5).getBut_drawable(), theme_icon_theme));
				}
				
				// Six labels shown and filled in slot order, or all six set to GONE; labels 7 and
				// 8 are not touched.
				if(theme_label)
				{
					holder.label1.setVisibility(View.VISIBLE);
					holder.label2.setVisibility(View.VISIBLE);
					holder.label3.setVisibility(View.VISIBLE);
					holder.label4.setVisibility(View.VISIBLE);
					holder.label5.setVisibility(View.VISIBLE);
					holder.label6.setVisibility(View.VISIBLE);
					
					holder.label1.setText(switchButtons.get(0).getButtonName());
					holder.label2.setText(switchButtons.get(1).getButtonName());
					holder.label3.setText(switchButtons.get(2).getButtonName());
					holder.label4.setText(switchButtons.get(3).getButtonName());
					holder.label5.setText(switchButtons.get(4).getButtonName());
					holder.label6.setText(switchButtons.get(5).getButtonName());
					
					holder.label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label2.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label3.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label4.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label5.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label6.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
				}else {
					holder.label1.setVisibility(View.GONE);
					holder.label2.setVisibility(View.GONE);
					holder.label3.setVisibility(View.GONE);
					holder.label4.setVisibility(View.GONE);
					holder.label5.setVisibility(View.GONE);
					holder.label6.setVisibility(View.GONE);
				}
				
				// Indicators 1 to 6 are shown or hidden together, following theme_indicator.
				if(theme_indicator)
				{
					holder.ind1.setVisibility(View.VISIBLE);
					holder.ind2.setVisibility(View.VISIBLE);
					holder.ind3.setVisibility(View.VISIBLE);
					holder.ind4.setVisibility(View.VISIBLE);
					holder.ind5.setVisibility(View.VISIBLE);
					holder.ind6.setVisibility(View.VISIBLE);
					
					// Position values for six slots run 1, 2, 2, 2, 2, 3.
					holder.ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 1, theme_ind_color));
					holder.ind2.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind3.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind4.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind5.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind6.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 3, theme_ind_color));
				}else {
					holder.ind1.setVisibility(View.GONE);
					holder.ind2.setVisibility(View.GONE);
					holder.ind3.setVisibility(View.GONE);
					holder.ind4.setVisibility(View.GONE);
					holder.ind5.setVisibility(View.GONE);
					holder.ind6.setVisibility(View.GONE);
				}
				
				break;
			// Seven buttons show slots 1 to 7; only slot 8 is hidden.
			case 7:
				holder.layout1.setVisibility(View.VISIBLE);
				holder.layout2.setVisibility(View.VISIBLE);
				holder.layout3.setVisibility(View.VISIBLE);
				holder.layout4.setVisibility(View.VISIBLE);
				holder.layout5.setVisibility(View.VISIBLE);
				holder.layout6.setVisibility(View.VISIBLE);
				holder.layout7.setVisibility(View.VISIBLE);
				holder.layout8.setVisibility(View.GONE);
				// With theme_disline true, dividers 1 to 6 are shown between the seven slots and
				// only divider 7 stays hidden.
				if(!theme_disline)
				{
					holder.switch_divider_1.setVisibility(View.GONE);
					holder.switch_divider_2.setVisibility(View.GONE);
					holder.switch_divider_3.setVisibility(View.GONE);
					holder.switch_divider_4.setVisibility(View.GONE);
					holder.switch_divider_5.setVisibility(View.GONE);
					holder.switch_divider_6.setVisibility(View.GONE);
					holder.switch_divider_7.setVisibility(View.GONE);
				} else {
					holder.switch_divider_1.setVisibility(View.VISIBLE);
					holder.switch_divider_2.setVisibility(View.VISIBLE);
					holder.switch_divider_3.setVisibility(View.VISIBLE);
					holder.switch_divider_4.setVisibility(View.VISIBLE);
					holder.switch_divider_5.setVisibility(View.VISIBLE);
					holder.switch_divider_6.setVisibility(View.VISIBLE);
					holder.switch_divider_7.setVisibility(View.GONE);
				}
				// Buttons at indexes 0 to 6 feed images 1 to 7; each branch reads all seven
				// buttons, which the count of seven guarantees.
				if(theme_icon_theme == 0)
				{	
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImage());
					holder.image2.setImageBitmap(switchButtons.get(1).getButtonImage());
					holder.image3.setImageBitmap(switchButtons.get(2).getButtonImage());
					holder.image4.setImageBitmap(switchButtons.get(3).getButtonImage());
					holder.image5.setImageBitmap(switchButtons.get(4).getButtonImage());
					holder.image6.setImageBitmap(switchButtons.get(5).getButtonImage());
					holder.image7.setImageBitmap(switchButtons.get(6).getButtonImage());
				} else if(theme_icon_theme == 1) {
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
					holder.image2.setImageBitmap(switchButtons.get(1).getButtonImageBlack());
					holder.image3.setImageBitmap(switchButtons.get(2).getButtonImageBlack());
					holder.image4.setImageBitmap(switchButtons.get(3).getButtonImageBlack());
					holder.image5.setImageBitmap(switchButtons.get(4).getButtonImageBlack());
					holder.image6.setImageBitmap(switchButtons.get(5).getButtonImageBlack());
					holder.image7.setImageBitmap(switchButtons.get(6).getButtonImageBlack());
				} else if(theme_icon_theme == ThemePacksUtils.ICON_THEME){
					holder.image1.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(0).getButtonId(), 0, skin_packageName));
					holder.image2.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(1).getButtonId(), 0, skin_packageName));
					holder.image3.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(2).getButtonId(), 0, skin_packageName));
					holder.image4.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(3).getButtonId(), 0, skin_packageName));
					holder.image5.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(4).getButtonId(), 0, skin_packageName));
					holder.image6.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(5).getButtonId(), 0, skin_packageName));
					holder.image7.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(6).getButtonId(), 0, skin_packageName));
				}else{
					holder.image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(0).getBut_drawable(), theme_icon_theme));
					holder.image2.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(1).getBut_drawable(), theme_icon_theme));
					holder.image3.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(2).getBut_drawable(), theme_icon_theme));
					holder.image4.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(3).getBut_drawable(), theme_icon_theme));
					holder.image5.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(4).getBut_drawable(), theme_icon_theme));
					holder.image6.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(5).getBut_drawable(), theme_icon_theme));
					holder.image7.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(6).getBut_drawable(), theme_icon_theme));
				}
				// Seven labels shown and filled, each coloured by its own getThemeLabelColor call,
				// or all seven set to GONE; label 8 is not touched.
				if(theme_label)
				{
					holder.label1.setVisibility(View.VISIBLE);
					holder.label2.setVisibility(View.VISIBLE);
					holder.label3.setVisibility(View.VISIBLE);
					holder.label4.setVisibility(View.VISIBLE);
					holder.label5.setVisibility(View.VISIBLE);
					holder.label6.setVisibility(View.VISIBLE);
					holder.label7.setVisibility(View.VISIBLE);
					
					holder.label1.setText(switchButtons.get(0).getButtonName());
					holder.label2.setText(switchButtons.get(1).getButtonName());
					holder.label3.setText(switchButtons.get(2).getButtonName());
					holder.label4.setText(switchButtons.get(3).getButtonName());
					holder.label5.setText(switchButtons.get(4).getButtonName());
					holder.label6.setText(switchButtons.get(5).getButtonName());
					holder.label7.setText(switchButtons.get(6).getButtonName());
					
					holder.label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label2.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label3.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label4.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label5.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label6.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label7.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
				}else {
					holder.label1.setVisibility(View.GONE);
					holder.label2.setVisibility(View.GONE);
					holder.label3.setVisibility(View.GONE);
					holder.label4.setVisibility(View.GONE);
					holder.label5.setVisibility(View.GONE);
					holder.label6.setVisibility(View.GONE);
					holder.label7.setVisibility(View.GONE);
				}
				
				// Indicators 1 to 7 are shown or hidden together; indicator 8 keeps its layout
				// visibility.
				if(theme_indicator)
				{
					holder.ind1.setVisibility(View.VISIBLE);
					holder.ind2.setVisibility(View.VISIBLE);
					holder.ind3.setVisibility(View.VISIBLE);
					holder.ind4.setVisibility(View.VISIBLE);
					holder.ind5.setVisibility(View.VISIBLE);
					holder.ind6.setVisibility(View.VISIBLE);
					holder.ind7.setVisibility(View.VISIBLE);
					
					// Position values for seven slots run 1, then five slots with 2, then 3 for
					// slot 7.
					holder.ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 1, theme_ind_color));
					holder.ind2.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind3.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind4.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind5.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind6.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind7.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 3, theme_ind_color));
				}else {
					holder.ind1.setVisibility(View.GONE);
					holder.ind2.setVisibility(View.GONE);
					holder.ind3.setVisibility(View.GONE);
					holder.ind4.setVisibility(View.GONE);
					holder.ind5.setVisibility(View.GONE);
					holder.ind6.setVisibility(View.GONE);
					holder.ind7.setVisibility(View.GONE);
				}
				
				break;
			// A full row shows all eight slots, the largest count this switch handles; a ninth
			// button would fall past every case.
			case 8:
				holder.layout1.setVisibility(View.VISIBLE);
				holder.layout2.setVisibility(View.VISIBLE);
				holder.layout3.setVisibility(View.VISIBLE);
				holder.layout4.setVisibility(View.VISIBLE);
				holder.layout5.setVisibility(View.VISIBLE);
				holder.layout6.setVisibility(View.VISIBLE);
				holder.layout7.setVisibility(View.VISIBLE);
				holder.layout8.setVisibility(View.VISIBLE);
				// With theme_disline true, all seven dividers are shown, one between each pair of
				// neighbouring slots.
				if(!theme_disline)
				{
					holder.switch_divider_1.setVisibility(View.GONE);
					holder.switch_divider_2.setVisibility(View.GONE);
					holder.switch_divider_3.setVisibility(View.GONE);
					holder.switch_divider_4.setVisibility(View.GONE);
					holder.switch_divider_5.setVisibility(View.GONE);
					holder.switch_divider_6.setVisibility(View.GONE);
					holder.switch_divider_7.setVisibility(View.GONE);
				}else {
					holder.switch_divider_1.setVisibility(View.VISIBLE);
					holder.switch_divider_2.setVisibility(View.VISIBLE);
					holder.switch_divider_3.setVisibility(View.VISIBLE);
					holder.switch_divider_4.setVisibility(View.VISIBLE);
					holder.switch_divider_5.setVisibility(View.VISIBLE);
					holder.switch_divider_6.setVisibility(View.VISIBLE);
					holder.switch_divider_7.setVisibility(View.VISIBLE);
				}
				// Buttons at indexes 0 to 7 feed images 1 to 8, every image view the holder has.
				if(theme_icon_theme == 0)
				{	
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImage());
					holder.image2.setImageBitmap(switchButtons.get(1).getButtonImage());
					holder.image3.setImageBitmap(switchButtons.get(2).getButtonImage());
					holder.image4.setImageBitmap(switchButtons.get(3).getButtonImage());
					holder.image5.setImageBitmap(switchButtons.get(4).getButtonImage());
					holder.image6.setImageBitmap(switchButtons.get(5).getButtonImage());
					holder.image7.setImageBitmap(switchButtons.get(6).getButtonImage());
					holder.image8.setImageBitmap(switchButtons.get(7).getButtonImage());
				} else if(theme_icon_theme == 1) {
					holder.image1.setImageBitmap(switchButtons.get(0).getButtonImageBlack());
					holder.image2.setImageBitmap(switchButtons.get(1).getButtonImageBlack());
					holder.image3.setImageBitmap(switchButtons.get(2).getButtonImageBlack());
					holder.image4.setImageBitmap(switchButtons.get(3).getButtonImageBlack());
					holder.image5.setImageBitmap(switchButtons.get(4).getButtonImageBlack());
					holder.image6.setImageBitmap(switchButtons.get(5).getButtonImageBlack());
					holder.image7.setImageBitmap(switchButtons.get(6).getButtonImageBlack());
					holder.image8.setImageBitmap(switchButtons.get(7).getButtonImageBlack());
				} else if(theme_icon_theme == ThemePacksUtils.ICON_THEME){
					holder.image1.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(0).getButtonId(), 0, skin_packageName));
					holder.image2.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(1).getButtonId(), 0, skin_packageName));
					holder.image3.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(2).getButtonId(), 0, skin_packageName));
					holder.image4.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(3).getButtonId(), 0, skin_packageName));
					holder.image5.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(4).getButtonId(), 0, skin_packageName));
					holder.image6.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(5).getButtonId(), 0, skin_packageName));
					holder.image7.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(6).getButtonId(), 0, skin_packageName));
					holder.image8.setImageBitmap(ThemePacksUtils.getIconBitmap(context,switchButtons.get(7).getButtonId(), 0, skin_packageName));
				}else{
					holder.image1.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(0).getBut_drawable(), theme_icon_theme));
					holder.image2.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(1).getBut_drawable(), theme_icon_theme));
					holder.image3.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(2).getBut_drawable(), theme_icon_theme));
					holder.image4.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(3).getBut_drawable(), theme_icon_theme));
					holder.image5.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(4).getBut_drawable(), theme_icon_theme));
					holder.image6.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(5).getBut_drawable(), theme_icon_theme));
					holder.image7.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(6).getBut_drawable(), theme_icon_theme));
					holder.image8.setImageBitmap(SwitchWidget.getBitmapCustomColor(context, switchButtons.get(7).getBut_drawable(), theme_icon_theme));
				}
				
				
				// All eight labels are shown and filled, or all eight set to GONE.
				if(theme_label)
				{
					holder.label1.setVisibility(View.VISIBLE);
					holder.label2.setVisibility(View.VISIBLE);
					holder.label3.setVisibility(View.VISIBLE);
					holder.label4.setVisibility(View.VISIBLE);
					holder.label5.setVisibility(View.VISIBLE);
					holder.label6.setVisibility(View.VISIBLE);
					holder.label7.setVisibility(View.VISIBLE);
					holder.label8.setVisibility(View.VISIBLE);
					
					holder.label1.setText(switchButtons.get(0).getButtonName());
					holder.label2.setText(switchButtons.get(1).getButtonName());
					holder.label3.setText(switchButtons.get(2).getButtonName());
					holder.label4.setText(switchButtons.get(3).getButtonName());
					holder.label5.setText(switchButtons.get(4).getButtonName());
					holder.label6.setText(switchButtons.get(5).getButtonName());
					holder.label7.setText(switchButtons.get(6).getButtonName());
					holder.label8.setText(switchButtons.get(7).getButtonName());
					
					holder.label1.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label2.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label3.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label4.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label5.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label6.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label7.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
					holder.label8.setTextColor(SwitchThemeUtils.getThemeLabelColor(theme_label_color, context, appWidgetID));
				}else {
					holder.label1.setVisibility(View.GONE);
					holder.label2.setVisibility(View.GONE);
					holder.label3.setVisibility(View.GONE);
					holder.label4.setVisibility(View.GONE);
					holder.label5.setVisibility(View.GONE);
					holder.label6.setVisibility(View.GONE);
					holder.label7.setVisibility(View.GONE);
					holder.label8.setVisibility(View.GONE);
				}
				
				// All eight indicators are shown or hidden together, following theme_indicator.
				if(theme_indicator)
				{
					holder.ind1.setVisibility(View.VISIBLE);
					holder.ind2.setVisibility(View.VISIBLE);
					holder.ind3.setVisibility(View.VISIBLE);
					holder.ind4.setVisibility(View.VISIBLE);
					holder.ind5.setVisibility(View.VISIBLE);
					holder.ind6.setVisibility(View.VISIBLE);
					holder.ind7.setVisibility(View.VISIBLE);
					holder.ind8.setVisibility(View.VISIBLE);
					
					// Position values for eight slots run 1, then six slots with 2, then 3 for
					// slot 8.
					holder.ind1.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 1, theme_ind_color));
					holder.ind2.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind3.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind4.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind5.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind6.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind7.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 2, theme_ind_color));
					holder.ind8.setImageResource(SwitchThemeUtils.getThemeIndColor(0, 3, theme_ind_color));
				}else {
					holder.ind1.setVisibility(View.GONE);
					holder.ind2.setVisibility(View.GONE);
					holder.ind3.setVisibility(View.GONE);
					holder.ind4.setVisibility(View.GONE);
					holder.ind5.setVisibility(View.GONE);
					holder.ind6.setVisibility(View.GONE);
					holder.ind7.setVisibility(View.GONE);
					holder.ind8.setVisibility(View.GONE);
				}
			
				break;
		}

		// Returns the view built in this call with every change applied, or for an unmatched
		// stored size the convertView that was passed in.
		return convertView;
	}

	/**
	 * Field bundle for one row: the root container, eight slot containers, seven dividers, and
	 * per-slot image, indicator and label views. The number in each field name matches the id
	 * suffix it is looked up with, so field image3 holds switch_img_3.
	 */
	private class Holder
	{
		/**
		 * Root container of the row; it receives the theme background for every button count.
		 */
		LinearLayout widget;
		
		/**
		 * Slot containers, shown or hidden as a whole by the button count; slots 1 to n are shown
		 * for n buttons.
		 */
		LinearLayout layout1;
		LinearLayout layout2;
		LinearLayout layout3;
		LinearLayout layout4;
		LinearLayout layout5;
		LinearLayout layout6;
		LinearLayout layout7;
		LinearLayout layout8;
		
		/**
		 * Seven separators, one fewer than the slots; with n buttons and theme_disline true,
		 * numbers 1 to n-1 are shown.
		 */
		ImageView switch_divider_1;
		ImageView switch_divider_2;
		ImageView switch_divider_3;
		ImageView switch_divider_4;
		ImageView switch_divider_5;
		ImageView switch_divider_6;
		ImageView switch_divider_7;
		
		/**
		 * Icon view per slot, filled from the button at the same position in the row's list.
		 */
		ImageView image1;
		ImageView image2;
		ImageView image3;
		ImageView image4;
		ImageView image5;
		ImageView image6;
		ImageView image7;
		ImageView image8;
		
		/**
		 * Indicator view per slot, shown only when theme_indicator is true and given a resource
		 * from getThemeIndColor.
		 */
		ImageView ind1;
		ImageView ind2;
		ImageView ind3;
		ImageView ind4;
		ImageView ind5;
		ImageView ind6;
		ImageView ind7;
		ImageView ind8;
		
		/**
		 * Text view per slot, shown with the button name only when theme_label is true.
		 */
		TextView label1;
		TextView label2;
		TextView label3;
		TextView label4;
		TextView label5;
		TextView label6;
		TextView label7;
		TextView label8;
	}

}
