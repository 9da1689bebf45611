package unnamed;

import android.content.Context;

@Deprecated
public class LegacyHelper
    extends DatabaseHelper
{
    /**
     * Schema version handed to the helper along with the package-name database name.
     */
    public static final int databaseVersion = 1;

    /**
     * Uses the application's package name as the name.
     *
     * @param context the context whose package name is used
     */
    public LegacyHelper(Context context)
    {
        super(context, context.getPackageName(), databaseVersion);
    }

}
