/*
 * A RecyclerView that configures itself from XML attributes. The three-argument constructor reads
 * divider, layout and column settings into fields, then builds a grid or staggered layout manager
 * from them. Unless dividers are switched off, it also adds an ItemDividerDecoration built from
 * the same settings. The public builder-style methods can later swap in a grid or linear layout
 * manager, and they return the view for chaining.
 */
package cn.droidlover.xdroidmvp.view.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

import cn.droidlover.xdroidmvp.R;
import cn.droidlover.xdroidmvp.utils.DisplayUtil;

public class PRecyclerView extends RecyclerView {

    private Context context;

    private int dividerColor;
    /**
     * Field initializers run before the constructor body, so these values serve as the fallbacks
     * for the attribute reads below; dividerSize itself is always replaced by the dimension read.
     */
    private int dividerSize = 1;
    private Drawable dividerDrawable;
    private int numColumns = 1;
    private int orientation = VERTICAL;
    private boolean isHeader = false;
    private boolean useStaggerLayout;
    private boolean isDivider = true;

    private int dividerMarginLeft;
    private int dividerMarginRight;

    /**
     * Only changes the flag. The flag is read once, in the constructor, so calling this after
     * construction neither adds nor removes a decoration.
     */
    public void setIsDivider(boolean b) {
        isDivider = b;
    }

    private ItemDividerDecoration decoration;
    private LayoutManager layoutManager;

    /**
     * The shorter constructors funnel into the three-argument one, passing null attrs and then
     * defStyleAttr 0.
     */
    public PRecyclerView(Context context) {
        this(context, null);
    }

    public PRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // With null attrs, every read below returns its supplied default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PRecyclerView);

        dividerColor = typedArray.getColor(R.styleable.PRecyclerView_dividerColor, Color.parseColor("#f5f8fa"));
        dividerSize = typedArray.getDimensionPixelSize(R.styleable.PRecyclerView_dividerSize, DisplayUtil.dp2px(context, 1.0F));
        dividerDrawable = typedArray.getDrawable(R.styleable.PRecyclerView_dividerDrawable);
        useStaggerLayout = typedArray.getBoolean(R.styleable.PRecyclerView_useStaggerLayout, useStaggerLayout);
        isHeader = typedArray.getBoolean(R.styleable.PRecyclerView_isHeader, isHeader);
        isDivider = typedArray.getBoolean(R.styleable.PRecyclerView_isDivider, isDivider);
        numColumns = typedArray.getInt(R.styleable.PRecyclerView_numColumns, numColumns);
        orientation = typedArray.getInt(R.styleable.PRecyclerView_rvOrientation, orientation);
        dividerMarginLeft = typedArray.getDimensionPixelSize(R.styleable.PRecyclerView_dividerMarginLeft, 0);
        dividerMarginRight = typedArray.getDimensionPixelSize(R.styleable.PRecyclerView_dividerMarginRight, 0);
        // Must follow the last read, because the array cannot be used once it is recycled.
        typedArray.recycle();

        // Runs only after every attribute is read, because both the layout manager and the
        // decoration depend on orientation, numColumns and the divider settings.
        initLayoutManager();
        if (isDivider) {
            initDecoration();
        }
    }

    private void initDecoration() {
        // A drawable from XML takes precedence; when one is set, dividerColor is not passed on.
        if (dividerDrawable == null) {
            decoration = new ItemDividerDecoration(context, orientation, dividerColor,
                    dividerSize, dividerMarginLeft, dividerMarginRight, isHeader);
        } else {
            decoration = new ItemDividerDecoration(context, orientation, dividerDrawable,
                    dividerSize, dividerMarginLeft, dividerMarginRight, isHeader);
        }
        addItemDecoration(decoration);
    }

    private void initLayoutManager() {
        if (!useStaggerLayout) {
            // The two-argument grid constructor is vertical and not reversed, so VERTICAL needs no
            // explicit orientation. For example, numColumns 1 gives a one-column grid that scrolls
            // like a list.
            if (orientation == VERTICAL) {
                layoutManager = new GridLayoutManager(context, numColumns);
            } else {
                layoutManager = new GridLayoutManager(context, numColumns, orientation, false);
            }
        } else {
            // numColumns becomes the span count along the given orientation, so items can have
            // uneven sizes.
            layoutManager = new StaggeredGridLayoutManager(numColumns, orientation);
        }
        setLayoutManager(layoutManager);
    }

    /**
     * Replaces the layout manager set in the constructor. The layoutManager field and any divider
     * decoration stay as they were, and the passed context is used instead of the stored one.
     */
    public PRecyclerView gridLayoutManager(Context context, int colum) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, colum);
        setLayoutManager(gridLayoutManager);
        return this;
    }

    public PRecyclerView verticalLayoutManager(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(linearLayoutManager);
        return this;
    }


    /**
     * Same as verticalLayoutManager, but with a horizontal linear layout.
     */
    public PRecyclerView horizontalLayoutManager(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        return this;
    }
}
