// A small working replacement of CoorChice SuperTextView (com.coorchice.library): a TextView drawn on a rounded
// GradientDrawable whose fill and stroke the code can change.
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class SuperTextView extends AppCompatTextView {

    private GradientDrawable shape;
    private int strokeColor;
    private float strokeWidth;

    public SuperTextView(Context context) {
        super(context);
    }

    /**
     * Reads the library's layout attributes stv_corner, stv_solid, stv_stroke_width and stv_stroke_color when the
     * app's res declares them (attr names as in the library). A layout background that is a shape drawable is
     * kept and changed in place by the setters.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) {
            return;
        }
        float corner = dimension(context, attrs, "stv_corner");
        Integer solid = color(context, attrs, "stv_solid");
        float stroke = dimension(context, attrs, "stv_stroke_width");
        Integer stroked = color(context, attrs, "stv_stroke_color");
        if (corner > 0 || solid != null || stroke > 0) {
            GradientDrawable drawable = shape();
            drawable.setCornerRadius(corner);
            if (solid != null) {
                drawable.setColor(solid);
            }
            strokeWidth = stroke;
            strokeColor = stroked == null ? 0 : stroked;
            drawable.setStroke(Math.round(strokeWidth), strokeColor);
        }
    }

    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private static float dimension(Context context, AttributeSet attrs, String name) {
        int id = attrId(context, name);
        if (id == 0) {
            return 0;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        float value = a.getDimension(0, 0);
        a.recycle();
        return value;
    }

    private static Integer color(Context context, AttributeSet attrs, String name) {
        int id = attrId(context, name);
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        Integer value = a.hasValue(0) ? a.getColor(0, 0) : null;
        a.recycle();
        return value;
    }

    /**
     * The view's background is replaced by, or reused as, a GradientDrawable that carries the fill
     * and stroke. The library paints its solid and stroke itself in onDraw.
     */
    private GradientDrawable shape() {
        if (shape == null) {
            Drawable background = getBackground();
            shape = background instanceof GradientDrawable ? (GradientDrawable) background.mutate() : new GradientDrawable();
            setBackground(shape);
        }
        return shape;
    }

    public SuperTextView setSolid(int color) {
        shape().setColor(color);
        return this;
    }

    public SuperTextView setStrokeColor(int color) {
        strokeColor = color;
        shape().setStroke(Math.round(strokeWidth), strokeColor);
        return this;
    }

    public SuperTextView setStrokeWidth(float width) {
        strokeWidth = width;
        // The stroke width is rounded to whole pixels, so a width of 0.4 draws no stroke, unlike
        // the library, which strokes with the float width.
        shape().setStroke(Math.round(strokeWidth), strokeColor);
        return this;
    }
}
