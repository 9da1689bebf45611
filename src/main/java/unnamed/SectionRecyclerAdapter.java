package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evralio.launcher_reloaded.R;
import com.evralio.main.ui.activities.ResumeActivity;

import java.util.ArrayList;

/**
 * The usage summary as cards: apps with their times, alarms, and the other modules as text.
 */
public class SectionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<ModuleItem> items;

    public SectionRecyclerAdapter(ArrayList<ModuleItem> items) {
        this.items = items;
    }

    public void updateItems(ArrayList<ModuleItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.web_resume, parent, false);
        switch (viewType) {
            case ResumeActivity.TYPE_APP:
                return new ResumeViewHolder2(view, parent.getContext());
            case ResumeActivity.TYPE_ALARM:
                return new ResumeViewHolder3(view, parent.getContext());
            default:
                return new ResumeViewHolder(view, parent.getContext());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ModuleItem item = items.get(position);
        if (holder instanceof ResumeViewHolder2) {
            ((ResumeViewHolder2) holder).bind(item);
        } else if (holder instanceof ResumeViewHolder3) {
            ((ResumeViewHolder3) holder).bindAlarms(item);
        } else {
            ((ResumeViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
