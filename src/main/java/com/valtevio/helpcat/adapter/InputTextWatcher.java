/*
 * Text watcher bound to one info step: after every edit it copies the field's text into the step
 * bean, then records the text in a history array cached under the key task_input, which the
 * adapter's input popup reads back as suggestions.
 */
package com.valtevio.helpcat.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.valtevio.helpcat.bean.TaskViewBean;

import org.json.JSONArray;
import org.json.JSONException;

class InputTextWatcher implements TextWatcher {

    final TaskViewAdapter adapter;

    final TaskViewBean.StepsBean bean;

     InputTextWatcher(TaskViewAdapter adapter, TaskViewBean.StepsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override public void afterTextChanged(Editable editable) {
        // The bean is updated before the history work, so a JSON failure below never loses the
        // typed value.
        bean.setContent(editable.toString());

        String text= editable.toString();

        try {
            // Each intermediate text is stored as its own entry when new, so typing ab records a
            // and then ab; an emptied field is stored too.
            JSONArray task_input = cn.droidlover.xdroidmvp.cache.FileCache.get(adapter.mContext).getAsJSONArray("task_input");

            if(task_input!=null){
                // 已有相同记录时不重复追加，否则追加并保存
                for(int i=0;i<task_input.length();i++){
                    if(text.equals(task_input.getString(i))){
                        return;
                    }
                }
                task_input.put(text);
                cn.droidlover.xdroidmvp.cache.FileCache.get(adapter.mContext).put("task_input", task_input);

            }else{
                JSONArray task_input_new=new JSONArray();
                task_input_new.put(text);
                cn.droidlover.xdroidmvp.cache.FileCache.get(adapter.mContext).put("task_input", task_input_new);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
