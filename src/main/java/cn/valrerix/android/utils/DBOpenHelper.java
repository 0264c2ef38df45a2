/*
 * Creates the SQLite database holding per-widget button layouts, saved button sets and theme
 * package names. The schema version passed to SQLiteOpenHelper decides when onUpgrade runs.
 */
package cn.valrerix.android.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * class DBOpenHelper 
 * 
 * 数据表新建
 *        widget_id 是 Widget 的 id
 *        
 */
public class DBOpenHelper extends SQLiteOpenHelper {
    public DBOpenHelper(Context context) {
        // Any version bump triggers onUpgrade on existing installs.
        super(context, "switch_widget.db", null, 27);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each row stores up to eight button ids for one widget_id.
        db.execSQL("create table if not exists switch_buttons (_id INTEGER " +
                        " primary key autoincrement, widget_id INTEGER ," +
                        "button_id_1 INTEGER"+
                        ",button_id_2 INTEGER"+
                        ",button_id_3 INTEGER"+
                        ",button_id_4 INTEGER"+
                        ",button_id_5 INTEGER"+
                        ",button_id_6 INTEGER"+
                        ",button_id_7 INTEGER"+
                        ",button_id_8 INTEGER"+
                ")");
        // Unlike switch_buttons, widget_id is TEXT here and each row also carries a date string.
        db.execSQL("create table if not exists load_buttons (_id INTEGER " +
                        " primary key autoincrement, widget_id TEXT ," +
                        "date TEXT,button_id_1 INTEGER"+
                        ",button_id_2 INTEGER"+
                        ",button_id_3 INTEGER"+
                        ",button_id_4 INTEGER"+
                        ",button_id_5 INTEGER"+
                        ",button_id_6 INTEGER"+
                        ",button_id_7 INTEGER"+
                        ",button_id_8 INTEGER"+
                ")");

        db.execSQL("create table if not exists theme_pname (_id INTEGER " +
                " primary key autoincrement, packagename TEXT"
                + ")");
        
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Re-running onCreate only adds tables that do not exist yet, thanks to "if not exists";
        // existing tables keep their old columns and rows.
        onCreate(db);
    }
}
