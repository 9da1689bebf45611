/*
 * Assembles SQL from the contract's table name, its fields in order, and conflict clauses kept in
 * a list until buildCreateSql runs. createTable executes the result, so all addConflictClause
 * calls must come before it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.tjeannin.provigen.model.Constraint;
import com.tjeannin.provigen.model.Contract;
import com.tjeannin.provigen.model.ContractField;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a CREATE TABLE statement from the columns of a ProviGen contract plus any conflict
 * clauses added here.
 */
public class TableSchemaBuilder {
    public Contract tableInfo;
    public List<Constraint> columns;

    public TableSchemaBuilder(Class table) {
        this.tableInfo = new Contract(table);
        this.columns = new ArrayList<>();
    }

    /**
     * Clauses are matched to fields by exact, case-sensitive name. Several clauses for one column
     * are appended in the order they were added, and clauses naming no contract field are left
     * out.
     */
    public TableSchemaBuilder addConflictClause(String columnName, String constraint, String resolution) {
        columns.add(new Constraint(columnName, constraint, resolution));
        return this;
    }

    /**
     * The statement has no IF NOT EXISTS, so SQLite raises an error if the table already exists.
     */
    public void createTable(SQLiteDatabase db) {
        db.execSQL(buildCreateSql());
    }

    public String buildCreateSql() {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ").append(tableInfo.getTable()).append(" ( ");

        for (ContractField column : tableInfo.getFields()) {
            builder.append(" ").append(column.name).append(" ").append(column.type);
            if (column.name.equals(tableInfo.getIdField())) {
                builder.append(" PRIMARY KEY AUTOINCREMENT ");
            }

            for (Constraint conflict : columns) {
                if (conflict.targetColumn.equals(column.name)) {
                    builder.append(" ").append(conflict.type).append(" ON CONFLICT ").append(conflict.conflictClause);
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
