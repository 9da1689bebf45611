/*
 * Binds a module summary and alarm rows into a RecyclerView item. The constructor finds the
 * summary view and resumeLayout and records the layout's starting child count. bindAlarms then
 * shows the summary and removes rows left by an earlier bind. Unless the summary equals the
 * no_alarms string, it inflates one alarm_resume_details row per detail and fills it through
 * bindHour and bindText.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evralio.launcher_reloaded.R;
import com.evralio.modules.alarm.AlarmResumeActivityActivity;

public class ResumeViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {

    public Context context;
    public TextView resumeTextView;
    public String summary;
    
    public LayoutInflater inflater;
    public LinearLayout resumeLayout;
    public View detailView;
    public TextView hourText;
    public TextView alarmText;
    private final int baseChildCount;

    public ResumeViewHolder3(View view, Context context) {
        super(view);
        this.context = context;
        view.setOnClickListener(this);
        resumeTextView = (TextView) view.findViewById(R.id.resume_text);
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resumeLayout = (LinearLayout)view.findViewById(R.id.resume_layout);
        // Children present at construction are the fixed part of the layout; only views after this
        // index are treated as appended rows.
        baseChildCount = resumeLayout.getChildCount();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * hourText and alarmText are set only inside bindAlarms, so calling bindHour or bindText
     * before any row exists throws NullPointerException.
     */
    public final void bindHour(String text, int num){
        hourText.setText(text);
        hourText.setId(num);
    }

    public final void bindText(String text, int num){
        alarmText.setText(text);
        alarmText.setId(num);
    }

    public void bindAlarms(ModuleItem model) {
        SharedPreferences myPrefs = HomeLauncherUtils.getPrefs(context);
        int count = myPrefs.getInt("ALARM_SKCORE_AMOUNT", 0);
        String resume = "";
        if(count > 0){
            resume += context.getResources().getString(R.string.you_have) + " " + count + " ";            
            resume += (count == 1 ? context.getResources().getString(R.string.one_alarm) : context.getResources().getString(R.string.num_alarms))
                    ;
        }
        summary = model.getSummary();
        resumeTextView.setText(summary);
        // Removes only appended rows. With 2 fixed children and 6 in total, 4 views from index 2
        // are removed, so rebinding a recycled holder does not stack rows.
        resumeLayout.removeViews(baseChildCount, resumeLayout.getChildCount() - baseChildCount);
        int i = 0;
        if(!summary.equals(context.getResources().getString(R.string.no_alarms))){
            for(Object item : model.getDetails()) {
               // When given a root, inflate attaches the row to resumeLayout and returns
               // resumeLayout itself. The click listener and the lookups below therefore act on
               // the whole layout.
               detailView = inflater.inflate(R.layout.alarm_resume_details, resumeLayout);
                detailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Context) ResumeViewHolder3.this.context).startActivity(new Intent(ResumeViewHolder3.this.context, AlarmResumeActivityActivity.class));
                    }
                });
                hourText = (TextView) detailView.findViewById(R.id.alarm_resume_hour);
                alarmText = (TextView) detailView.findViewById(R.id.alarm_resume_text);
                // Every detail must be an AlarmEntry, or this cast throws ClassCastException.
                AlarmEntry cinfo = (AlarmEntry) item;
                // each row's views get fresh ids so the next lookup finds the new row
                bindHour(cinfo.getHour(), i);
                // Ids advance by two per row: the first row gets 0 and 1, the second 2 and 3.
                ++i;
                bindText(cinfo.getText(), i);
                i++;
            }
        }
    }
}
