package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.evralio.launcher_reloaded.R;

/**
 * The default avatars a child can pick, browsed one at a time (wrapping at both ends).
 */
public class AvatarFactory implements ViewSwitcher.ViewFactory {

    public static final int[] AVATARS = {R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3, R.drawable.avatar_4};

    public final Context context;
    public int position;

    public AvatarFactory(Context context) {
        this.context = context;
    }

    /** The drawable of a 1-based avatar number; out-of-range numbers show the first. */
    public static int avatarResource(int avatar) {
        return avatar >= 1 && avatar <= AVATARS.length ? AVATARS[avatar - 1] : AVATARS[0];
    }

    @Override
    public View makeView() {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return view;
    }

    public int getCurrentAvatar() {
        return position + 1;
    }

    public void setCurrentPosition(int position) {
        this.position = Math.floorMod(position, AVATARS.length);
    }

    public int getCurrentAvatarResource() {
        return AVATARS[position];
    }

    public void selectPrevious() {
        setCurrentPosition(position - 1);
    }

    public void selectNext() {
        setCurrentPosition(position + 1);
    }
}
