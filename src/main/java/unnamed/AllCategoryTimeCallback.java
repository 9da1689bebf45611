package unnamed;

import android.content.Context;

import com.evralio.modules.app.block.models.CategoryTime;

import java.util.List;

/**
 * Stores every category time limit the server sent.
 */
public class AllCategoryTimeCallback extends BaseCallback<List<CategoryTime>> {

    public AllCategoryTimeCallback(Context context) {
        super(context);
    }

    @Override
    public void responseSuccess(List<CategoryTime> times) {
        if (times == null) {
            return;
        }
        CategoryLimitRemover store = new CategoryLimitRemover(mContext);
        for (CategoryTime time : times) {
            store.saveCategoryTime(time, time.getId() == null ? 0 : time.getId().intValue());
        }
    }

    @Override
    public boolean retry() {
        new CategoryTimeRequests().syncAllCategoryTime(mContext);
        return true;
    }
}
