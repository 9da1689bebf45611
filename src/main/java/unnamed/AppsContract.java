/*
 * Declares the schema of an apps table for the ProviGen content-provider library: the table name,
 * three annotated columns with their SQL types, and the content URI through which the table is
 * reached.
 */
package unnamed;

import android.net.Uri;

import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public interface AppsContract extends ProviGenBaseContract {

    String TABLE_NAME = "apps";

    @Column("TEXT")
    String STRING_TYPE = "string";

    @Column("INTEGER")
    String CATEGORY_COLUMN = "category";

    @Column("INTEGER")
    String ALLOWED_COLUMN = "allowed";

    @ContentUri
    Uri CONTENT_URI = Uri.parse("content://com.example.launcher/apps");
}
