/*
 * Popup window whose content is a vertical list of strings, with clicks passed to the given
 * BaseQuickAdapter listener. The content view comes from onCreateContentView. The constructor then
 * fills the list and posts a RecyclerHeightLimiter so the list height is capped after layout.
 */
package com.valtevio.helpcat.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.PopupListAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ItemListPopup extends BasePopupWindow implements View.OnClickListener{

    private View contentView;
    private Context context;
    private OnTitleClickListener titleListener;

    public ItemListPopup(Context context, List<String> datas, BaseQuickAdapter.OnItemClickListener listener){
        super(context);
        this.context = context;
        this.titleListener = titleListener;
        // The list is set up only when contentView has already been assigned by
        // onCreateContentView; otherwise the popup stays empty and the item listener is never
        // attached.
        if (contentView != null){
            setPopupWindowFullScreen(true);
            // Each string in datas becomes one row inflated from popup_view_list_item by
            // PopupListAdapter.
            BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = new PopupListAdapter(R.layout.popup_view_list_item, datas);
            PRecyclerView rv = (PRecyclerView) contentView.findViewById(R.id.rv);
            rv.verticalLayoutManager(context);
            rv.setAdapter(baseQuickAdapter);
            // Posting the limiter defers the height check until the RecyclerView has been
            // measured, because its measured height is still zero at this point.
            baseQuickAdapter.setOnItemClickListener(listener);
            // 列表高度最多 250dp
            rv.post(new RecyclerHeightLimiter(this,rv,context));
        }
    }

    @Override
    public View onCreateContentView() {
        // The field is stored as well as returned, because the constructor reads it afterwards.
        contentView = createPopupById(R.layout.popup_view_list);
              return contentView;
    }
    @Override
    public void onClick(View v){
    }
    public interface OnTitleClickListener{
        void onClickTitle1();
        void onClickTitle2();
    }

    @Override
    protected Animation f(){
        // Both overrides call a with 500 as the last argument; f passes 0.0f then 1.0f, and h
        // passes them in reverse order.
        Animation animation = a(0.0f, 1.0f, 500);
        return animation;
    }

    @Override
    protected Animation h(){
        Animation animation = a(1.0f, 0.0f, 500);
        return animation;
    }
}
