/*
 * Describes a fill by name, color, opacity, fill type and a hidden flag, and turns itself into
 * drawable content on request. Each call to toContent creates a new ShapeFillContent from the
 * drawable reference, the layer and this model.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ShapeFill
    implements ContentModel
{
    public final String name;
    public final boolean hidden;
    public final FillType fillType;
    public final FloatAnimatableValue color;
    public final FloatAnimatableValue opacity;

    /**
     * The parameter order differs from the field order: color and opacity come before fillType and
     * hidden, so check the positions at call sites.
     */
    public ShapeFill(String name, FloatAnimatableValue color,
        FloatAnimatableValue opacity, FillType fillType, boolean hidden)
    {
        this.name = name;
        this.color = color;
        this.opacity = opacity;
        this.fillType = fillType;
        this.hidden = hidden;
    }

    @Nullable
    @Override
    public Content
        toContent(DrawableRef drawableRef, com.airbnb.lottie.model.layer.a layer)
    {
        return new ShapeFillContent(drawableRef, layer, this);
    }

    public FloatAnimatableValue getColor()
    {
        return color;
    }

    public String getName()
    {
        return name;
    }

    public FloatAnimatableValue getOpacity()
    {
        return opacity;
    }

    public FillType getFillType()
    {
        return fillType;
    }

    public boolean isHidden()
    {
        return hidden;
    }
}
