package unnamed;

import android.net.Uri;

import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

/**
 * Per-category daily time limits. time_limit and time_limit_used hold one value a weekday, as
 * "[a,b,c,d,e,f,g]".
 */
public interface TimeLimitProvider extends ProviGenBaseContract {

    @Column("INTEGER")
    String CAT_TIME_ID = "cat_time_id";

    @Column("INTEGER")
    String CATEGORY = "category";

    @Column("TEXT")
    String TIME_LIMIT = "time_limit";

    @Column("TEXT")
    String TIME_LIMIT_USED = "time_limit_used";

    @ContentUri
    Uri uri = Uri.parse("content://com.example.launcher/timelimit");
}
