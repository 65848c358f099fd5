/*
 * Shows a popup of six task-type choices and reports the chosen one as a string key through the
 * TaskTypeCallback passed to the constructor. The layout comes from onCreateContentView, and the
 * constructor looks up the six views right after super(context), so they must exist in that
 * layout. Each tap dismisses the popup, maps the view id to a key such as setUrl or collectInfo,
 * and calls the callback.
 */
package com.valtevio.helpcat.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valtevio.helpcat.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Description : 任务类型弹窗
 */
public class TaskTypePopup extends BasePopupWindow implements View.OnClickListener {

    private TaskTypeCallback callback;

    /**
     * Kept across taps: an id outside the six cases leaves the previous key in place, or null
     * before any match, and that value is still passed to the callback.
     */
    private String selectedType;
    
    public  TaskTypePopup(Context context, TaskTypeCallback callback){
        super(context);
        // Must be non-null, because onClick calls it without a check.
        this.callback = callback;
        TextView addSetUrl = findViewById(R.id.addSetUrl);
        TextView addSetPic = findViewById(R.id.addSetPic);
        TextView addSetCode = findViewById(R.id.addSetCode);
        TextView addCopyData = findViewById(R.id.addCopyData);
        TextView addCollectPic = findViewById(R.id.addCollectPic);
        TextView addCollectInfo = findViewById(R.id.addCollectInfo);

        addSetUrl.setOnClickListener(this);
        addSetPic.setOnClickListener(this);
        addSetCode.setOnClickListener(this);
        addCopyData.setOnClickListener(this);
        addCollectPic.setOnClickListener(this);
        addCollectInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes before the callback, so the callback runs with the popup already
        // closing.
        dismiss();
        switch (view.getId()) {
            case R.id.addSetUrl:
                selectedType = "setUrl";
                break;
            case R.id.addSetPic:
                selectedType = "setPic";
                break;
            case R.id.addSetCode:
                selectedType = "setCode";
                break;
            case R.id.addCopyData:
                selectedType = "copyData";
                break;
            case R.id.addCollectPic:
                selectedType = "collectPic";
                break;
            case R.id.addCollectInfo:
                selectedType = "collectInfo";
                break;
            default:
                break;
        }
        callback.callBack(selectedType);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.view_select_task_type);
    }

    public interface TaskTypeCallback {
        void callBack(String type);
    }
}
