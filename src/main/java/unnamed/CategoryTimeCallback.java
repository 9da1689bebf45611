package unnamed;

import android.content.Context;

import com.evralio.modules.app.block.models.CategoryTime;

/**
 * Stores one category's time limit, then acknowledges the push that asked for it.
 */
public class CategoryTimeCallback extends BaseCallback<CategoryTime> {

    public final String category;
    public final long confirmationId;

    public CategoryTimeCallback(Context context, String category, long confirmationId) {
        super(context);
        this.category = category;
        this.confirmationId = confirmationId;
    }

    @Override
    public void responseSuccess(CategoryTime time) {
        if (time != null) {
            new CategoryLimitRemover(mContext).saveCategoryTime(time, time.getId() == null ? 0 : time.getId().intValue());
        }
        ConfirmationData.notifyType9(confirmationId, mContext);
    }

    @Override
    public boolean retry() {
        new CategoryTimeRequests().syncCategoryTime(mContext, category, confirmationId);
        return true;
    }
}
