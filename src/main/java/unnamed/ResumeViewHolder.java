/*
 * Holds one RecyclerView row that shows a module item's text, and registers itself as the row's
 * click listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evralio.launcher_reloaded.R;

public class ResumeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public Context context;
    public TextView resumeText;

    public ResumeViewHolder(View itemView, Context context){
        super(itemView);
        this.context = context;
        itemView.setOnClickListener(this);
        resumeText = itemView.findViewById(R.id.resume_text);
    }

    public void bind(ModuleItem moduleItem){
        // The text view is looked up again on each bind, so the field always refers to the current
        // item view.
        resumeText = itemView.findViewById(R.id.resume_text);
        resumeText.setText(moduleItem.getText());
    }

    @Override
    public void onClick(View v) {

    }
}
