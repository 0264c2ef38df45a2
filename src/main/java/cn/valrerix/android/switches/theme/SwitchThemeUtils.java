/*
 * Maps small integer theme settings (indicator state, position and colour; background family and
 * transparency level; label colour choice) to Android drawable ids, layout ids or ARGB colour ints
 * for the switch widget. Each lookup is a nested switch over fixed ranges with no shared state, so
 * the methods can be called in any order. getBackground and getBackgroundLayout use the same
 * two-index scheme, so one settings pair yields a matching drawable and layout. Any combination
 * outside the listed cases falls through to 0, except the label colour, which falls back to white.
 */
package cn.valrerix.android.switches.theme;

import android.content.Context;
import android.graphics.Color;

import cn.valrerix.android.switches.R;
import cn.valrerix.android.switches.SwitchConfigActivity;

/**
 * Stateless holder of static lookups; nothing here reads preferences itself except the
 * custom-label case, which delegates to SwitchConfigActivity.
 */
public class SwitchThemeUtils {

    /** 得到当前状态对应指示灯的颜色 */
    public static int getThemeIndColor(int state,int index,int ind_color) {
        // Despite its name this holds a drawable resource id, not a colour value; it stays 0 when
        // any of the three indexes is outside its listed cases.
        int color = 0;
        // State 0 picks from the "on" drawables and uses all three arguments; state 1 picks from
        // the "off" drawables and ignores ind_color; every other state returns 0.
        switch (state) {
            case 0:
                // index 0 to 3 selects the _s, _l, _c or _r drawable set in that order.
                switch (index) {
                    case 0:
                        // ind_color 0 to 6 selects the suffix _g, _bl, _r, _y, _gr, _p or _pu in
                        // that order; a value of 7 or more, or a negative one, leaves color at 0.
                        switch (ind_color) {
                            case 0:
                                color = R.drawable.appwidget_settings_ind_on_s_g;
                                break;
                            case 1:
                                color = R.drawable.appwidget_settings_ind_on_s_bl;
                                break;
                            case 2:
                                color = R.drawable.appwidget_settings_ind_on_s_r;
                                break;
                            case 3:
                                color = R.drawable.appwidget_settings_ind_on_s_y;
                                break;
                            case 4:
                                color = R.drawable.appwidget_settings_ind_on_s_gr;
                                break;
                            case 5:
                                color = R.drawable.appwidget_settings_ind_on_s_p;
                                break;
                            case 6:
                                color = R.drawable.appwidget_settings_ind_on_s_pu;
                                break;
                        }
                        break;
                    // Same colour suffix order as index 0, applied to the _l set.
                    case 1:
                        switch (ind_color) {
                            case 0:
                                color = R.drawable.appwidget_settings_ind_on_l_g;
                                break;
                            case 1:
                                color = R.drawable.appwidget_settings_ind_on_l_bl;
                                break;
                            case 2:
                                color = R.drawable.appwidget_settings_ind_on_l_r;
                                break;
                            case 3:
                                color = R.drawable.appwidget_settings_ind_on_l_y;
                                break;
                            case 4:
                                color = R.drawable.appwidget_settings_ind_on_l_gr;
                                break;
                            case 5:
                                color = R.drawable.appwidget_settings_ind_on_l_p;
                                break;
                            case 6:
                                color = R.drawable.appwidget_settings_ind_on_l_pu;
                                break;
                        }
                        break;
                    // Example: state 0, index 2, ind_color 4 reaches this branch and then the
                    // fifth inner case, returning appwidget_settings_ind_on_c_gr.
                    case 2:
                        switch (ind_color) {
                            case 0:
                                color = R.drawable.appwidget_settings_ind_on_c_g;
                                break;
                            case 1:
                                color = R.drawable.appwidget_settings_ind_on_c_bl;
                                break;
                            case 2:
                                color = R.drawable.appwidget_settings_ind_on_c_r;
                                break;
                            case 3:
                                color = R.drawable.appwidget_settings_ind_on_c_y;
                                break;
                            case 4:
                                color = R.drawable.appwidget_settings_ind_on_c_gr;
                                break;
                            case 5:
                                color = R.drawable.appwidget_settings_ind_on_c_p;
                                break;
                            case 6:
                                color = R.drawable.appwidget_settings_ind_on_c_pu;
                                break;
                        }
                        break;
                    // Last "on" set; an index of 4 or more matches no case here and yields 0.
                    case 3:
                        switch (ind_color) {
                            case 0:
                                color = R.drawable.appwidget_settings_ind_on_r_g;
                                break;
                            case 1:
                                color = R.drawable.appwidget_settings_ind_on_r_bl;
                                break;
                            case 2:
                                color = R.drawable.appwidget_settings_ind_on_r_r;
                                break;
                            case 3:
                                color = R.drawable.appwidget_settings_ind_on_r_y;
                                break;
                            case 4:
                                color = R.drawable.appwidget_settings_ind_on_r_gr;
                                break;
                            case 5:
                                color = R.drawable.appwidget_settings_ind_on_r_p;
                                break;
                            case 6:
                                color = R.drawable.appwidget_settings_ind_on_r_pu;
                                break;
                        }
                        break;
                }
                // Without this break control would fall into case 1 and overwrite the "on"
                // drawable with an "off" one.
                break;
            // In the "off" state a single drawable per position is used, so the chosen indicator
            // colour has no effect.
            case 1:
                // Example: state 1, index 3 and any ind_color gives appwidget_settings_ind_off_r.
                switch (index) {
                    case 0:
                        color = R.drawable.appwidget_settings_ind_off_s;
                        break;
                    case 1:
                        color = R.drawable.appwidget_settings_ind_off_l;
                        break;
                    case 2:
                        color = R.drawable.appwidget_settings_ind_off_c;
                        break;
                    case 3:
                        color = R.drawable.appwidget_settings_ind_off_r;
                        break;
                }
                break;
        }
        // Callers receive 0 for unmatched input; 0 is never a generated resource id, so it must
        // not be passed on as a drawable without a check.
        return color;
    }
    /** 得到 background_id 不透明外框背景的 */
    public static int getBackground(int backgroundColor,int transparentLevel ){
        // Stays 0 unless backgroundColor is 0 to 2 and transparentLevel is 0 to 10.
        int background = 0;
        // backgroundColor 0, 1 and 2 select the black, blackneg and white drawable families
        // respectively.
        switch (backgroundColor) {
            case 0:
                // transparentLevel indexes the numbered drawables 0 to 10 directly, so level n
                // always maps to the drawable ending in n within the family.
                switch (transparentLevel) {
                    case 0:
                        background = R.drawable.appwidget_bg_black0;
                        break;
                    case 1:
                        background = R.drawable.appwidget_bg_black1;
                        break;
                    case 2:
                        background = R.drawable.appwidget_bg_black2;
                        break;
                    case 3:
                        background = R.drawable.appwidget_bg_black3;
                        break;
                    case 4:
                        background = R.drawable.appwidget_bg_black4;
                        break;
                    case 5:
                        background = R.drawable.appwidget_bg_black5;
                        break;
                    case 6:
                        background = R.drawable.appwidget_bg_black6;
                        break;
                    case 7:
                        background = R.drawable.appwidget_bg_black7;
                        break;
                    case 8:
                        background = R.drawable.appwidget_bg_black8;
                        break;
                    case 9:
                        background = R.drawable.appwidget_bg_black9;
                        break;
                    case 10:
                        background = R.drawable.appwidget_bg_black10;
                        break;
                }
                break;
            // The blackneg family uses the same 0 to 10 level numbering as the black one.
            case 1:
                switch (transparentLevel) {
                    case 0:
                        background = R.drawable.appwidget_bg_blackneg0;
                        break;
                    case 1:
                        background = R.drawable.appwidget_bg_blackneg1;
                        break;
                    case 2:
                        background = R.drawable.appwidget_bg_blackneg2;
                        break;
                    case 3:
                        background = R.drawable.appwidget_bg_blackneg3;
                        break;
                    case 4:
                        background = R.drawable.appwidget_bg_blackneg4;
                        break;
                    case 5:
                        background = R.drawable.appwidget_bg_blackneg5;
                        break;
                    case 6:
                        background = R.drawable.appwidget_bg_blackneg6;
                        break;
                    case 7:
                        background = R.drawable.appwidget_bg_blackneg7;
                        break;
                    case 8:
                        background = R.drawable.appwidget_bg_blackneg8;
                        break;
                    case 9:
                        background = R.drawable.appwidget_bg_blackneg9;
                        break;
                    case 10:
                        background = R.drawable.appwidget_bg_blackneg10;
                        break;
                }
                break;
            // Example: backgroundColor 2 with transparentLevel 7 returns appwidget_bg_white7;
            // transparentLevel 11 returns 0.
            case 2:
                switch (transparentLevel) {
                    case 0:
                        background = R.drawable.appwidget_bg_white0;
                        break;
                    case 1:
                        background = R.drawable.appwidget_bg_white1;
                        break;
                    case 2:
                        background = R.drawable.appwidget_bg_white2;
                        break;
                    case 3:
                        background = R.drawable.appwidget_bg_white3;
                        break;
                    case 4:
                        background = R.drawable.appwidget_bg_white4;
                        break;
                    case 5:
                        background = R.drawable.appwidget_bg_white5;
                        break;
                    case 6:
                        background = R.drawable.appwidget_bg_white6;
                        break;
                    case 7:
                        background = R.drawable.appwidget_bg_white7;
                        break;
                    case 8:
                        background = R.drawable.appwidget_bg_white8;
                        break;
                    case 9:
                        background = R.drawable.appwidget_bg_white9;
                        break;
                    case 10:
                        background = R.drawable.appwidget_bg_white10;
                        break;
                }
                break;
        }
        // Returns a drawable id, to be distinguished from the layout id that getBackgroundLayout
        // returns for the same pair.
        return background;
    }

    /** 得到背景对应的布局 */
    public static int getBackgroundLayout(int backgroundColor,int transparentLevel ){
        // Layout resource id for the widget root; stays 0 for any pair outside the 3 by 11 grid.
        int backgroundLayout = 0;
        // Mirrors getBackground case for case, so the same (backgroundColor, transparentLevel)
        // pair selects switch_widget_bg_<family><level> here and appwidget_bg_<family><level>
        // there.
        switch (backgroundColor) {
            case 0:
                switch (transparentLevel) {
                    case 0:
                        backgroundLayout = R.layout.switch_widget_bg_black0;
                        break;
                    case 1:
                        backgroundLayout = R.layout.switch_widget_bg_black1;
                        break;
                    case 2:
                        backgroundLayout = R.layout.switch_widget_bg_black2;
                        break;
                    case 3:
                        backgroundLayout = R.layout.switch_widget_bg_black3;
                        break;
                    case 4:
                        backgroundLayout = R.layout.switch_widget_bg_black4;
                        break;
                    case 5:
                        backgroundLayout = R.layout.switch_widget_bg_black5;
                        break;
                    case 6:
                        backgroundLayout = R.layout.switch_widget_bg_black6;
                        break;
                    case 7:
                        backgroundLayout = R.layout.switch_widget_bg_black7;
                        break;
                    case 8:
                        backgroundLayout = R.layout.switch_widget_bg_black8;
                        break;
                    case 9:
                        backgroundLayout = R.layout.switch_widget_bg_black9;
                        break;
                    case 10:
                        backgroundLayout = R.layout.switch_widget_bg_black10;
                        break;
                }
                break;
            // Example: (1, 0) gives switch_widget_bg_blackneg0, the counterpart of
            // appwidget_bg_blackneg0.
            case 1:
                switch (transparentLevel) {
                    case 0:
                        backgroundLayout = R.layout.switch_widget_bg_blackneg0;
                        break;
                    case 1:
                        backgroundLayout = R.layout.switch_widget_bg_blackneg1;
                        break;
                    case 2:
                        backgroundLayout = R.layout.switch_widget_bg_blackneg2;
                        break;
                    case 3:
                        backgroundLayout = R.layout.switch_widget_bg_blackneg3;
                        break;
                    case 4:
                        backgroundLayout = R.layout.switch_widget_bg_blackneg4;
                        break;
                    case 5:
                        backgroundLayout = R.layout.switch_widget_bg_blackneg5;
                        break;
                    case 6:
                        backgroundLayout = R.layout.switch_widget_bg_blackneg6;
                        break;
                    case 7:
                        backgroundLayout = R.layout.switch_widget_bg_blackneg7;
                        break;
                    case 8:
                        backgroundLayout = R.layout.switch_widget_bg_blackneg8;
                        break;
                    case 9:
                        backgroundLayout = R.layout.switch_widget_bg_blackneg9;
                        break;
                    case 10:
                        backgroundLayout = R.layout.switch_widget_bg_blackneg10;
                        break;
                }
                break;
            // The white family closes the grid; a backgroundColor of 3 or more skips every case
            // and returns 0.
            case 2:
                switch (transparentLevel) {
                    case 0:
                        backgroundLayout = R.layout.switch_widget_bg_white0;
                        break;
                    case 1:
                        backgroundLayout = R.layout.switch_widget_bg_white1;
                        break;
                    case 2:
                        backgroundLayout = R.layout.switch_widget_bg_white2;
                        break;
                    case 3:
                        backgroundLayout = R.layout.switch_widget_bg_white3;
                        break;
                    case 4:
                        backgroundLayout = R.layout.switch_widget_bg_white4;
                        break;
                    case 5:
                        backgroundLayout = R.layout.switch_widget_bg_white5;
                        break;
                    case 6:
                        backgroundLayout = R.layout.switch_widget_bg_white6;
                        break;
                    case 7:
                        backgroundLayout = R.layout.switch_widget_bg_white7;
                        break;
                    case 8:
                        backgroundLayout = R.layout.switch_widget_bg_white8;
                        break;
                    case 9:
                        backgroundLayout = R.layout.switch_widget_bg_white9;
                        break;
                    case 10:
                        backgroundLayout = R.layout.switch_widget_bg_white10;
                        break;
                }
                break;
        }
        // Adding a new family or level needs the same case added here and in getBackground, or the
        // two lookups stop matching.
        return backgroundLayout;
    }

    /** 得到标签颜色 */
    public static int getThemeLabelColor(int label_color, Context context,
            int appWidgetId) {
        // Unlike the resource lookups this returns an actual ARGB colour, and the white default
        // covers label_color 0, negative values and anything above 8.
        int res = Color.WHITE;
        // Cases 1 to 7 map to fixed android.graphics.Color constants; only case 8 reads a
        // per-widget value.
        switch (label_color) {
            case 1:
                res = Color.GRAY;
                break;
            case 2:
                res = Color.RED;
                break;
            case 3:
                res = Color.YELLOW;
                break;
            case 4:
                res = Color.GREEN;
                break;
            case 5:
                res = Color.BLACK;
                break;
            case 6:
                res = Color.BLUE;
                break;
            case 7:
                res = Color.CYAN;
                break;
            case 8:
                // The only branch that uses context and appWidgetId; the returned colour comes
                // from SwitchConfigActivity for that specific widget.
                res = SwitchConfigActivity.getLabelCustomColor(context,
                        appWidgetId);
                break;

        }
        // Example: label_color 5 returns Color.BLACK; label_color 9 returns Color.WHITE.
        return res;
    }

}
