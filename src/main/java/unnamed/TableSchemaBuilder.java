package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a CREATE TABLE statement from the columns of TableInfo2 plus any conflict clauses added
 * here.
 */
public class TableSchemaBuilder {
    public TableInfo2 tableInfo;
    public List<ConflictClause> columns;

    public TableSchemaBuilder(Class table) {
        this.tableInfo = new TableInfo2(table);
        this.columns = new ArrayList<>();
    }

    /**
     * Clauses are matched to columns by exact name when the SQL is built, so a clause naming no
     * column is never emitted.
     */
    public TableSchemaBuilder addConflictClause(String constraint, String columnName, String resolution) {
        columns.add(new ConflictClause(constraint, columnName, resolution));
        return this;
    }

    public void createTable(SQLiteDatabase db) {
        db.execSQL(buildCreateSql());
    }

    public String buildCreateSql() {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ").append(tableInfo.getTableName()).append(" ( ");

        for (ColumnInfo column : tableInfo.getColumns()) {
            builder.append(" ").append(column.name).append(" ").append(column.type);
            // SQLite accepts AUTOINCREMENT only on an INTEGER PRIMARY KEY column.
            if (column.name.equals(tableInfo.getPrimaryKey())) {
                builder.append(" PRIMARY KEY AUTOINCREMENT ");
            }

            for (ConflictClause conflict : columns) {
                if (conflict.columnName.equals(column.name)) {
                    builder.append(" ").append(conflict.constraint).append(" ON CONFLICT ").append(conflict.resolution);
                }
            }
            builder.append(", ");
        }
        // Drop the comma after the last column
        builder.deleteCharAt(builder.length() - 2);
        builder.append(" ) ");
        return builder.toString();
    }
}
