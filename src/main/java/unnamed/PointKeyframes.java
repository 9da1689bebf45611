/*
 * Holds PointF keyframes and chooses what a() builds from the first keyframe: a yj3 when its h()
 * is true, otherwise an ed3. c() is true only for exactly one keyframe whose h() is true.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

public class PointKeyframes implements da<PointF, PointF> {
    public final List<gf2<PointF>> keyframes;

    public PointKeyframes() {
        // Gives one keyframe at (0,0), so get(0) succeeds. An empty list passed to the other
        // constructor makes a() throw.
        keyframes = Collections.singletonList(new gf2<>(new PointF(0, 0)));
    }

    public PointKeyframes(List<gf2<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public bk<PointF, PointF> a() {
        if (keyframes.get(0).h()) {
            return new yj3(keyframes);
        } else {
            return new ed3(keyframes);
        }
    }

    @Override
    public List<gf2<PointF>> b() {
        return keyframes;
    }

    @Override
    public boolean c() {
        return keyframes.size() == 1 && keyframes.get(0).h();
    }
}
