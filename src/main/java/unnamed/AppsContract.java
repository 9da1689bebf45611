package unnamed;

import android.net.Uri;

/**
 * Table name, column names with their declared types, and the content URI for the apps table.
 */
public interface AppsContract extends ProviderContract {

    String TABLE_NAME = "apps";

    @ColumnType("TEXT")
    String STRING_TYPE = "string";

    @ColumnType("INTEGER")
    String CATEGORY_COLUMN = "category";

    @ColumnType("INTEGER")
    String ALLOWED_COLUMN = "allowed";

    @ContentUri
    Uri CONTENT_URI = Uri.parse("content://com.example.launcher/apps");
}
