/*
 * RecyclerView row holder that shows a module's title and, below it, one inflated detail row for
 * each app or app category, with label, icon and usage time. The constructor caches the title
 * view, the details container and an inflater. bind clears old detail rows, then fills category
 * rows inline and passes installed apps to bindApp. Both paths hand out consecutive view ids from
 * one counter, five per row, and format usage time the same way, leaving a time of -1 unshown.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evralio.launcher_reloaded.R;

import java.util.Arrays;
import java.util.List;

public class ResumeViewHolder2 extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    /**
     * Set by each inflate call in bind. Because inflate is given the container as root, this holds
     * the container rather than the new row, so lookups through it search every row added so far.
     */
    public View rowView;
public TextView titleView;
public TextView appLabelView;
public ImageView iconView;
public LinearLayout detailsContainer;
public LayoutInflater inflater;
    public Context context;
    /**
     * Name of the most recently bound module; compared with the deactivated-module string to
     * decide whether rows are added.
     */
    public String moduleName;




    public ResumeViewHolder2(View resumeAppsView, Context context) {
        super(resumeAppsView);
        this.context = context;
        // Clicks anywhere on the item reach onClick.
        resumeAppsView.setOnClickListener(this);

        titleView = (TextView) resumeAppsView.findViewById(R.id.resume_text);

        // Fetched once here and reused for every detail row inflated in bind.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        detailsContainer= (LinearLayout) resumeAppsView.findViewById(R.id.resume_layout);

    }

    /*
     * Fills the current row for an installed app and returns the next free view id.
     */
    public final int bindApp(PackageManager manager, int appsId, AppUsageInfo item2) {
        // Requires bind to have set appLabelView and iconView for the row just inflated. The
        // package name and default logo are set first so they remain if the lookup below throws.
        appLabelView.setText(item2.getPackageName());
        // Changing each looked-up view's id to the counter stops later findViewById calls on the
        // container from matching this row again. Example: appsId 0 gives the label id 0, icon 1,
        // time 2, info 3 and block 4, and the method returns 5.
        appLabelView.setId(appsId);
        appsId++;

        iconView.setImageResource(R.drawable.logo_iconotipo);
        this.iconView.setId(appsId);
        appsId++;

        try {
            // This one package takes its label and icon from this app's resources instead of from
            // the package manager.
            if (item2.getPackageName().equals("com.evralio.browser")) {
                appLabelView.setText(context.getResources().getString(R.string.skbrowser));
                iconView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_sk_browser_logo2));
            } else {
                appLabelView.setText(manager.getApplicationLabel(manager.getApplicationInfo(item2.getPackageName(), 0)));
                iconView.setImageDrawable(manager.getApplicationIcon(item2.getPackageName()));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found keeps the package-name label and the default logo set
            // above.
            e.printStackTrace();
        }

        long totalUsageTime = item2.getUsageTime();



        // These lookups find the new row's views only because the same ids in earlier rows have
        // already been changed.
        TextView mTextViewTime = (TextView) rowView.findViewById(R.id.app_time);
        mTextViewTime.setId(appsId);
        appsId++;
        LinearLayout mLlInfo = (LinearLayout) rowView.findViewById(R.id.app_time_info);
        mLlInfo.setId(appsId);
        appsId++;
        TextView mTextViewBlock = (TextView) rowView.findViewById(R.id.app_block_info);
        mTextViewBlock.setId(appsId);
        appsId++;

        // For any time other than -1 the time panel is shown and the block notice hidden; for -1
        // both keep the visibility they were inflated with.
        if (totalUsageTime != -1) {  //# -1 es blocked
            mLlInfo.setVisibility(View.VISIBLE);
            mTextViewBlock.setVisibility(View.GONE);
        }

        String displayUsageTime = " 0m";
        if (totalUsageTime != -1) {  //# -1 es blocked
            if (totalUsageTime > 0) {
                // Splits milliseconds into seconds, minutes and hours and prints only the nonzero
                // parts with localized unit strings. Example: 3725000 ms is 3725 s, giving 5 s,
                // then 62 min gives 2 min and 1 h. A total under one second gives an empty string,
                // and negative values other than -1 keep " 0m".
                long tturn = totalUsageTime / 1000;
                long seguntes = tturn % 60;

                tturn = tturn / 60;
                long minutoak = tturn % 60;
                tturn = tturn / 60;
                long oroak = tturn % 60;

                displayUsageTime =
                        (oroak > 0 ? " " + oroak + context.getResources().getString(R.string.hour) : "")
                                + (minutoak > 0 ? (" " + minutoak + context.getResources().getString(R.string.min)) : "")
                                + (seguntes > 0 ? (" " + seguntes + context.getResources().getString(R.string.sec)) : "");
            }
            //If total usage is 0, display 0m.
            mTextViewTime.setText(displayUsageTime);
        }
        // The caller continues numbering from this value for the next row.
        return appsId;
    }

    /**
     * Binds one module: sets the title, removes detail rows left from an earlier binding of this
     * recycled holder, and adds a row for each app unless the module is the deactivated one.
     */
    public void bind(ModuleItem item) {

        PackageManager manager = this.context.getPackageManager();


        this.moduleName = item.getName();

        titleView.setText(this.moduleName);

        // remove all child views from the container except the first one

        detailsContainer.removeViews(1, detailsContainer.getChildCount() - 1);
        // For the deactivated module no rows are added, leaving only the container's first child.
        if (!this.moduleName.equals(context.getResources().getString(R.string.deactive_module))) {

        // Ids restart at 0 on each bind; the earlier rows have already been removed, so their ids
        // cannot clash with these.
        int appsId = 0;
        for (AppUsageInfo item2 : item.getApps()) {
            // Inflating with the container as root attaches the new row and returns the container,
            // so the lookups below search all rows and reach the new one because matching views in
            // earlier rows were renamed.
            rowView = inflater.inflate(R.layout.app_resume_details, detailsContainer);
            this.appLabelView = (TextView) rowView.findViewById(R.id.app_resume);
            this.iconView = (ImageView) rowView.findViewById(R.id.app_ico_resume);
            // An entry whose package name equals a string in this array is treated as a category,
            // not an installed app.
            List<String> categories = Arrays.asList(context.getResources().getStringArray(R.array.categoryStringArray));
                if (categories.contains(item2.getPackageName())) { //if the entry is an app category

                    appLabelView.setText(item2.getPackageName());

                    appLabelView.setId(appsId);
                    appsId++;

                    // The icon depends on the position of the match in the array. Indexes 0 to 7
                    // each have a fixed drawable, and a later match falls back to timer_off. The
                    // array must have at least as many items as the comparisons reached.
                    if (categories.get(0).equals(item2.getPackageName()))
                        iconView.setImageResource(R.drawable.ic_snooze_black_24dp);
                    else if (categories.get(1).equals(item2.getPackageName()))
                        iconView.setImageResource(R.drawable.ic_videogame_asset_black_24dp);
                    else if (categories.get(2).equals(item2.getPackageName()))
                        iconView.setImageResource(R.drawable.ic_school_black_24dp);
                    else if (categories.get(3).equals(item2.getPackageName()))
                        iconView.setImageResource(R.drawable.ic_people_black_24dp);
                    else if (categories.get(4).equals(item2.getPackageName()))
                        iconView.setImageResource(R.drawable.ic_message_black_24dp);
                    else if (categories.get(5).equals(item2.getPackageName()))
                        iconView.setImageResource(R.drawable.ic_directions_bike_black_24dp);
                    else if (categories.get(6).equals(item2.getPackageName()))
                        iconView.setImageResource(R.drawable.ic_pages_black_24dp);
                    else if (categories.get(7).equals(item2.getPackageName()))
                        iconView.setImageResource(R.drawable.ic_public_black_24dp);
                    else
                        iconView.setImageResource(R.drawable.timer_off);

                    this.iconView.setId(appsId);
                    appsId++;

                    long totalUsageTime = item2.getUsageTime();



                    TextView mTextViewTime = (TextView) rowView.findViewById(R.id.app_time);
                    mTextViewTime.setId(appsId);
                    appsId++;
                    LinearLayout mLlInfo = (LinearLayout) rowView.findViewById(R.id.app_time_info);
                    mLlInfo.setId(appsId);
                    appsId++;
                    TextView mTextViewBlock = (TextView) rowView.findViewById(R.id.app_block_info);
                    mTextViewBlock.setId(appsId);
                    appsId++;

                    // Same visibility and formatting rules as bindApp, repeated here for category
                    // rows.
                    if (totalUsageTime != -1) {  //# -1 es blocked
                        mLlInfo.setVisibility(View.VISIBLE);

                        mTextViewBlock.setVisibility(View.GONE);
                    }

                String displayUsageTime = " 0m";
                if (totalUsageTime != -1) {  //# -1 es blocked
                    if (totalUsageTime > 0) {
                        long tturn = totalUsageTime / 1000;
                        long seguntes = tturn % 60;

                        tturn = tturn / 60;
                        long minutoak = tturn % 60;
                        tturn = tturn / 60;
                        long oroak = tturn % 60;

                        displayUsageTime =
                                (oroak > 0 ? " " + oroak + context.getResources().getString(R.string.hour) : "")
                                        + (minutoak > 0 ? (" " + minutoak + context.getResources().getString(R.string.min)) : "")
                                        + (seguntes > 0 ? (" " + seguntes + context.getResources().getString(R.string.sec)) : "");
                    }
                    //If total usage is 0, display 0m.
                    mTextViewTime.setText(displayUsageTime);
                }

                    }
            else {
                // Installed apps go through bindApp, which uses five ids and returns the next free
                // one.
                appsId = bindApp(manager, appsId, item2);
            }



        }

        }

    }

    /**
     * Registered in the constructor; taps on the item are received but do nothing.
     */
    @Override
    public void onClick(View view) {
    }
}
