/*
 * Produces integer values for a keyframe animation. The current keyframe and its interpolated
 * progress go to getValueForKeyframe, where an installed value callback may override the result.
 * Otherwise the value is interpolated between the keyframe's start and end integers.
 */
package unnamed;

import java.util.List;

/**
 * Keyframe animation over integer values.
 */
public class IntKeyframeAnimation extends KeyframeAnimationBase<Integer> {

    public IntKeyframeAnimation(List<AnimationKeyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public int getCurrentIntValue() {
        return getValueForKeyframe(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public int getValueForKeyframe(AnimationKeyframe<Integer> keyframe, float keyframeProgress) {
        // Both ends are required even when a callback is set, because the callback receives them
        // as well.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (this.valueCallback != null) {
            Integer value = (Integer) this.valueCallback.getValueAtFraction(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(), getProgress());
            // A null from the callback falls through to plain interpolation instead of being
            // returned.
            if (value != null) {
                return value;
            }
        }
        return Interpolation.lerp(keyframe.getStartValueInt(), keyframe.getEndValueInt(), keyframeProgress);
    }

    @Override
    public Integer getValue(AnimationKeyframe<Integer> keyframe, float keyframeProgress) {
        return getValueForKeyframe(keyframe, keyframeProgress);
    }
}
