/*
 * Settings-style row made of optional left and right icons, left and right text and top and bottom
 * dividers, all inflated from view_item. The constructor applies styleable ViewItem attributes by
 * index; any part named by an attribute is made visible. The public setters change text or size at
 * runtime and also make the target view visible.
 */
package com.valtevio.helpcat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevio.helpcat.R;

public class ViewItem extends RelativeLayout {

    private ImageView leftIcon;
    private TextView leftText;
    private TextView rightText;
    private ImageView rightIcon;
    private View topDivider;
    private View bottomDivider;

    public ViewItem(Context context) {
        this(context, null);
    }

    public ViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot true puts the children directly into this RelativeLayout.
        // The horizontal padding comes from activity_horizontal_margin, and the vertical padding
        // is zero.
        LayoutInflater.from(context).inflate(R.layout.view_item,this,true);
        setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin),0,getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin),0);
        setClickable(true);
        setBackgroundResource(R.drawable.ripple_normal_touch);

        // Must run before the attribute loop, which uses every view field.
        initViews();


        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.ViewItem, defStyleAttr, 0);

        // The loop only visits attributes that are actually set, so a part with no attribute keeps
        // the visibility from the layout.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int index = a.getIndex(i);
            switch (index) {
                case 2:// 左侧文字
                    showView(leftText);
                    leftText.setText(a.getString(index));
                    break;

                // Setting only a text colour still makes the left text view visible.
                case 3:// 左侧文字颜色
                    showView(leftText);
                    leftText.setTextColor(a.getColor(index,getResources().getColor(R.color.common_text_color)));
                    break;

                case 4:// 右侧文字
                    showView(rightText);
                    rightText.setText(a.getString(index));
                    break;

                case 1:// 左侧icon
                    showView(leftIcon);
                    leftIcon.setImageDrawable(a.getDrawable(index));
                    break;

                case 5:// 右侧icon
                    showView(rightIcon);
                    rightIcon.setImageDrawable(a.getDrawable(index));
                    break;

                case 6:// 底部分割线
                    // A false value does not hide a divider; it leaves the layout's visibility
                    // unchanged.
                    if (a.getBoolean(index,false)){
                        showView(bottomDivider);
                    }
                    break;

                case 7:// 顶部分割线
                    if (a.getBoolean(index,false)){
                        showView(topDivider);
                    }
                    break;

                // Sets equal left and right margins on the bottom divider only; the top divider
                // keeps the layout margins. An attribute of 16dp indents both ends by its pixel
                // value.
                case 0:
                    int margin = a.getDimensionPixelSize(index, 0);
                    //修改 bottomDivider 的 margin
                    MarginLayoutParams params = (MarginLayoutParams) bottomDivider.getLayoutParams();
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    bottomDivider.setLayoutParams(params);
                    break;

                default:
                    break;
            }
        }

        // The TypedArray must be recycled after use; none of its values are read after this point.
        a.recycle();
    }

    private void initViews(){
        leftIcon = (ImageView) findViewById(R.id.leftIcon);
        leftText = (TextView) findViewById(R.id.leftText);
        // 15sp is the default size; setLeftTextSize can change it later.
        leftText.setTextSize(15);
        rightIcon = (ImageView) findViewById(R.id.rightIcon);
        rightText = (TextView) findViewById(R.id.rightText);
        topDivider = findViewById(R.id.topDividerV);
        bottomDivider = findViewById(R.id.bottomDividerV);
    }

    public void setLeftText(@NonNull String text){
        showView(leftText);
        leftText.setText(text);
    }
    /**
     * TextView.setTextSize with a single argument treats the value as sp.
     */
    public void setLeftTextSize(@NonNull int size){
        leftText.setTextSize(size);
    }


    public void setRightText(@NonNull String text){
        showView(rightText);
        rightText.setText(text);
    }

    /**
     * Views that are already visible are left alone, and views are only ever shown, never hidden.
     */
    private void showView(View view){
        if (view.getVisibility() != View.VISIBLE){
            view.setVisibility(View.VISIBLE);
        }
    }

}
