package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evralio.launcher_reloaded.R;
import com.evralio.utils.Children;

import java.util.ArrayList;

/**
 * The parent's children, each with its avatar and name.
 */
public class ChildrenAdapter extends BaseAdapter {

    public final Activity activity;
    public final ArrayList<Children> children;

    public ChildrenAdapter(Activity activity, ArrayList<Children> children) {
        this.activity = activity;
        this.children = children;
    }

    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public Children getItem(int position) {
        return children.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_child, parent, false);
        Children child = getItem(position);
        ((TextView) view.findViewById(R.id.child_name)).setText(child.getName());
        AppUtils.setAvatarImage(activity, 0, child, (ImageView) view.findViewById(R.id.child_item_avatar));
        return view;
    }
}
