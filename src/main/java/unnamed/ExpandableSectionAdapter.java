package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evralio.launcher_reloaded.R;

import java.util.ArrayList;

/**
 * The usage summary as a list: each module's title, opening onto its entries.
 */
public class ExpandableSectionAdapter extends BaseExpandableListAdapter {

    public final Context context;
    public ArrayList<ModuleItem> items;

    public ExpandableSectionAdapter(Context context, ArrayList<ModuleItem> items) {
        this.context = context;
        this.items = items;
    }

    public void updateItems(ArrayList<ModuleItem> items) {
        this.items = items;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int group) {
        return items.get(group).items.size();
    }

    @Override
    public ModuleItem getGroup(int group) {
        return items.get(group);
    }

    @Override
    public Object getChild(int group, int child) {
        return items.get(group).items.get(child);
    }

    @Override
    public long getGroupId(int group) {
        return group;
    }

    @Override
    public long getChildId(int group, int child) {
        return child;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.resume_item_apps, parent, false);
        ((TextView) view.findViewById(R.id.grid_text)).setText(getGroup(group).getText());
        return view;
    }

    @Override
    public View getChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.resume_item_apps, parent, false);
        Object entry = getChild(group, child);
        String text;
        if (entry instanceof AppUsageInfo) {
            text = ((AppUsageInfo) entry).getPackageName();
        } else if (entry instanceof AlarmEntry) {
            text = ((AlarmEntry) entry).getHour() + " " + ((AlarmEntry) entry).getText();
        } else if (entry instanceof PhoneEntry) {
            text = ((PhoneEntry) entry).name + " " + ((PhoneEntry) entry).number;
        } else {
            text = String.valueOf(entry);
        }
        ((TextView) view.findViewById(R.id.grid_text)).setText(text);
        return view;
    }

    @Override
    public boolean isChildSelectable(int group, int child) {
        return false;
    }
}
