/*
 * Stores up to eight button ids for each integer widget id in the switch_buttons table. It works
 * like LoadButtonsUtils but has no name or date, and each method opens and closes its own
 * database. Callers can use isInDB to choose between save and update. getWidgetIds lists every
 * stored id, and getButtons reads back the non-zero ids for one widget.
 */
package cn.valrerix.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SaveButtonsUtils {
	private static final String TAG = "db";
	private static DBOpenHelper dbOpenHelper;
	public static void save(Context context, int id, int button1, int button2, int button3,
			int button4, int button5, int button6, int button7, int button8) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Argument order must follow this column list: the widget id first, then button1 to
		// button8.
		String sql = "insert into switch_buttons (widget_id,button_id_1,button_id_2,button_id_3,button_id_4,button_id_5,button_id_6,button_id_7,button_id_8) values(?,?,?,?,?,?,?,?,?)";
		db.execSQL(sql, new Object[] { id, button1, button2, button3, button4,button5, button6, button7, button8 });
		Log.i(TAG, "save()");
		
		db.close();
	}

	public static void delete(Context context, int widget_id) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Removes every row for this widget id.
		String sql = "delete from switch_buttons where widget_id=?";
		db.execSQL(sql, new Object[] { widget_id });
		Log.i(TAG, "delete()");
		db.close();
	}

	public static void update(Context context, int widget_id, int button1, int button2, int button3,
			int button4, int button5, int button6, int button7, int button8) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Rows are matched by widget_id, which is why it is the last element of the argument
		// array.
		String sql = "update switch_buttons set button_id_1=?,button_id_2=?,button_id_3=?,button_id_4=?,button_id_5=?,button_id_6=?,button_id_7=?,button_id_8=?"
				+ "where widget_id=?";
		db.execSQL(sql, new Object[] { button1, button2, button3, button4, button5, button6, button7, button8, widget_id});
		db.close();
	}

	public static List<Integer> getWidgetIds(Context context) {
		Log.i(TAG, "getWidgetIds()");
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		List<Integer> list = new ArrayList<Integer>();
		String sql = "select widget_id from switch_buttons";
		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			list.add(cursor.getInt(0));
		}
		cursor.close();
		db.close();
		return list;
	}

	public static boolean isInDB(Context context, int widget_id) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		String sql = "select count(*) from switch_buttons where widget_id=?";
		// rawQuery takes only String arguments, so the int is concatenated into a string; for
		// example, 12 becomes "12".
		Cursor cursor = db.rawQuery(sql, new String[] { widget_id + "" });
		cursor.moveToFirst();
		boolean result = (cursor.getLong(0) > 0);
		cursor.close();
		db.close();
		return result;
	}
	
	public static ArrayList<Integer> getButtons(Context context, String widget_id) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		ArrayList<Integer> list = new ArrayList<Integer>();
		String sql = "select * from switch_buttons where widget_id=?";
		Cursor cursor = db.rawQuery(sql, new String[] { widget_id });
		while (cursor.moveToNext()) {
			// With no date column, the eight button slots are read at cursor indices 2 to 9, one
			// position earlier than in LoadButtonsUtils. Zero entries are skipped, so stored
			// 4,0,9,0,0,0,0,0 gives [4,9].
			for (int i = 2; i < 10; i++) {
				if (cursor.getInt(i) != 0) {
					list.add(cursor.getInt(i));
				}
			}
		}
		cursor.close();
		db.close();
		return list;
	}
}
