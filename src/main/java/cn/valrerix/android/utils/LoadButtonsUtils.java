/*
 * Stores, lists and removes named sets of up to eight button ids in the load_buttons table, each
 * row keyed by a widget_id name string and a date. Every method follows the same cycle: build a
 * new DBOpenHelper from the given Context, open a writable database, run one statement or query,
 * then close the cursor and database before returning. Nothing has to be opened or set up in
 * advance. getModels lists only names and dates, getButtons reads one name's button ids back, and
 * getLoad_id with updateName renames a set through its _id.
 */
package cn.valrerix.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.valrerix.android.mode.SwitchModel;

import java.util.ArrayList;
import java.util.List;

public class LoadButtonsUtils {
	private static final String TAG = "db";
	/**
	 * Replaced by a new helper on every call, so it carries nothing from one call to the next.
	 */
	private static DBOpenHelper dbOpenHelper;
	/**
	 * getModels assigns a fresh list here on each call and returns that same object, so a list a
	 * caller already holds is not changed by later calls.
	 */
	private static List<SwitchModel> list;

	public static void save(Context context, String name, String date,
			int button1, int button2, int button3, int button4, int button5,
			int button6, int button7, int button8) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Argument order must follow this column list: name goes into widget_id, then date, then
		// button1 to button8.
		String sql = "insert into load_buttons (widget_id,date,button_id_1,button_id_2,button_id_3,button_id_4,button_id_5,button_id_6,button_id_7,button_id_8) values(?,?,?,?,?,?,?,?,?,?)";
		db.execSQL(
				sql,
				new Object[] { name, date, button1, button2, button3, button4,
						button5, button6, button7, button8 });
		Log.i(TAG, "save()");
		db.close();
	}

	public static void delete(Context context, String date) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Deletes every row with this date, whatever its widget_id.
		String sql = "delete from load_buttons where date=?";
		db.execSQL(sql, new Object[] { date });
		Log.i(TAG, "delete()");
		db.close();
	}

	/**
	 * Removes the one model with this name and date.
	 */
	public static void delete(Context context, String name, String date) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		String sql = "delete from load_buttons where widget_id=? and date=?";
		db.execSQL(sql, new Object[] { name, date });
		db.close();
	}

	public static void update(Context context, String name, String date,
			int button1, int button2, int button3, int button4, int button5,
			int button6, int button7, int button8) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Rows are matched by widget_id alone, so every row with this name gets the new date and
		// buttons; that is why name comes last in the argument array.
		String sql = "update load_buttons set date =?,button_id_1=?,button_id_2=?,button_id_3=?,button_id_4=?,button_id_5=?,button_id_6=?,button_id_7=?,button_id_8=? where widget_id=?";
		db.execSQL(
				sql,
				new Object[] { date, button1, button2, button3, button4,
						button5, button6, button7, button8, name });
		db.close();
	}

	public static void updateName(Context context, String newname, int _id) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Renames by primary key; getLoad_id gives the _id for the current name.
		String sql = "update load_buttons set widget_id =? where _id=?";
		db.execSQL(sql, new Object[] { newname, _id });
		db.close();
	}

	public static List<SwitchModel> getModels(Context context) {
		Log.i(TAG, "getModels()");
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		list = new ArrayList<SwitchModel>();
		// Only name and date are read here; the button ids for a name come from getButtons.
		String sql = "select widget_id,date from load_buttons";
		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			SwitchModel sm = new SwitchModel();
			sm.setName(cursor.getString(0));
			sm.setDate(cursor.getString(1));
			list.add(sm);
		}
		cursor.close();
		db.close();
		return list;
	}

	public static boolean isInDB(Context context, String name) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// count(*) always returns exactly one row, so moveToFirst finds it, and the result is true
		// for one or more matching rows.
		String sql = "select count(*) from load_buttons where widget_id=?";
		Cursor cursor = db.rawQuery(sql, new String[] { name });
		cursor.moveToFirst();
		boolean result = cursor.getLong(0) > 0;
		cursor.close();
		db.close();
		return result;
	}

	public static int getLoad_id(Context context, String name) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		String sql = "select _id from load_buttons where widget_id=?";
		Cursor cursor = db.rawQuery(sql, new String[] { name });
		// If several rows share the name, the _id of the first row returned is used.
		cursor.moveToFirst();
		int _id = cursor.getInt(0);
		cursor.close();
		db.close();
		return _id;
	}

	public static List<Integer> getButtons(Context context, String widget_id) {
		dbOpenHelper = new DBOpenHelper(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		List<Integer> list = new ArrayList<Integer>();
		String sql = "select * from load_buttons where widget_id=?";
		Cursor cursor = db.rawQuery(sql, new String[] { widget_id });
		while (cursor.moveToNext()) {
			// The loop reads cursor indices 3 to 10 of select * as the eight button slots, so it
			// depends on the table's column order. Zero entries are skipped: stored
			// 5,7,0,0,0,0,0,0 gives [5,7]. Rows that share a name are appended one after another.
			for (int i = 3; i < 11; i++) {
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
