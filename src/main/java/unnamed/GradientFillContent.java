/*
 * Draws a layer filled with a linear or radial gradient whose colors, start point and end point
 * each come from a keyframe animation. The constructor registers this object as an update listener
 * on all three animations and hands each one to layer.i. On each draw, the code picks the gradient
 * type, builds or reuses a Shader, and installs it on the inherited paint before delegating to the
 * base draw. Gradients are cached per type, keyed by the animations' progress rounded to
 * cacheSteps buckets, so frames that round alike reuse one Shader.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.model.content.GradientType;

public class GradientFillContent extends BaseLayer {

    /**
     * Divides the composition duration to give cacheSteps. For example, a duration of 2000 gives
     * 2000 / 32 = 62.5, truncated to 62 steps.
     */
    public static final int SEGMENT_DIVISOR = 32;
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    public final RectF boundsRect = new RectF();
    public final GradientType gradientType;
    public final BaseKeyframeAnimation<GradientColor, GradientColor> colorAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;
    public final String name;
    public final int cacheSteps;
    public final boolean hidden;
    /**
     * Set only through addValueCallback for GRADIENT_COLOR. When present, its Integer[] value
     * replaces the animated colors in resolveColors.
     */
    @Nullable
    public ValueCallbackAnimation colorCallbackAnimation;

    public GradientFillContent(DrawableRef lottieDrawable, com.airbnb.lottie.model.layer.a layer, com.airbnb.lottie.model.content.a fill) {
        super(lottieDrawable, layer, fill.b().a(), fill.g().a(), fill.i(), fill.k(), fill.m(), fill.h(), fill.c());
        name = fill.j();
        gradientType = fill.f();
        hidden = fill.n();
        // Number of cached gradient steps scales with the composition length
        cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / SEGMENT_DIVISOR);
        colorAnimation = fill.e().a();
        colorAnimation.addUpdateListener(this);
        layer.i(colorAnimation);
        startPointAnimation = fill.l().a();
        startPointAnimation.addUpdateListener(this);
        layer.i(startPointAnimation);
        endPointAnimation = fill.d().a();
        endPointAnimation.addUpdateListener(this);
        layer.i(endPointAnimation);
    }

    /**
     * For GRADIENT_COLOR, any earlier callback animation is passed to layer.C and dropped before
     * the new one is wired up, so at most one is registered from here. A null callback clears it,
     * and colors then come from colorAnimation alone.
     */
    @Override
    public <T> void addValueCallback(T property, @Nullable AnimatedValueHolder<T> callback) {
        super.addValueCallback(property, callback);
        if (property == LottieProperty.GRADIENT_COLOR) {
            if (colorCallbackAnimation != null) {
                layer.C(colorCallbackAnimation);
            }

            if (callback == null) {
                colorCallbackAnimation = null;
            } else {
                colorCallbackAnimation = new ValueCallbackAnimation<>(callback, null);
                colorCallbackAnimation.addUpdateListener(this);
                layer.i(colorCallbackAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        getBounds(boundsRect, parentMatrix, false);
        Shader gradient;
        if (gradientType == GradientType.LINEAR) {
            gradient = createLinearGradient();
        } else {
            gradient = createRadialGradient();
        }

        // The local matrix is set to parentMatrix on every draw, including when the Shader came
        // from the cache, so a cached gradient follows the current transform.
        gradient.setLocalMatrix(parentMatrix);
        paint.setShader(gradient);

        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return name;
    }


    /**
     * If the callback array has the same length, its values are copied into the passed array in
     * place; otherwise a new array of the callback's length is returned. Every callback element is
     * unboxed, so none may be null.
     */
    public final int[] resolveColors(int[] colors) {
        if (colorCallbackAnimation != null) {
            Integer[] callbackColors = (Integer[]) colorCallbackAnimation.getValue();

            if (colors.length == callbackColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            } else {
                colors = new int[callbackColors.length];
                for (int i = 0; i < callbackColors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            }
        }
        return colors;
    }

    public final int computeCacheKey() {
        // Each progress value is scaled to a bucket; for example, progress 0.5 with 62 steps
        // rounds to 31. Zero buckets are skipped and leave hash unchanged. With only the start
        // point at 31 the key is 17 * 31 * 31 = 16337, and with all three at zero it is 17.
        int startPointProgress = Math.round(startPointAnimation.getProgress() * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.getProgress() * cacheSteps);
        int colorProgress = Math.round(colorAnimation.getProgress() * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    public final LinearGradient createLinearGradient() {
        int key = computeCacheKey();
        LinearGradient gradient = linearGradientCache.get(key);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = colorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
        linearGradientCache.put(key, gradient);
        return gradient;
    }

    public final RadialGradient createRadialGradient() {
        int key = computeCacheKey();
        RadialGradient gradient = radialGradientCache.get(key);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = colorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        float startX = startPoint.x;
        float startY = startPoint.y;
        float endX = endPoint.x;
        float endY = endPoint.y;
        // The radius is the start-to-end distance; for example, start (0, 0) and end (3, 4) give
        // 5. A zero distance is raised to 0.001 because RadialGradient rejects a radius that is
        // not positive.
        float r = (float) Math.hypot(endX - startX, endY - startY);
        if (r <= 0) {
            r = 0.001f;
        }
        gradient = new RadialGradient(startX, startY, r, colors, positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(key, gradient);
        return gradient;
    }

}
