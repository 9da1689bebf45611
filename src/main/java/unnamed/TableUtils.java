package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.tjeannin.provigen.model.Contract;

public class TableUtils {

    public static void dropTable(SQLiteDatabase db, Class contractClass) {
        db.execSQL("DROP TABLE IF EXISTS " + new Contract(contractClass).getTable());
    }
}
