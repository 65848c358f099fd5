/*
 * Builds the publish screen's task type list in two sections, each headed by a divider entry of
 * type 1. Category 1 types come first, then category 2 types, with three type names skipped. It
 * then refreshes the adapter and applies the entry at index 1. When id is positive it loads the
 * existing task, and it then either resets the form or reselects the cached bean's type by name.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.TaskTypeBean;
import com.valtevio.helpcat.bean.TaskTypeBean.TaskTypesBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

import java.util.List;

class TaskPublishTypesSubscriber extends MyProgressSubscriber<TaskTypeBean> {
  final TaskPublishActivity activity;

  TaskPublishTypesSubscriber(TaskPublishActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(TaskTypeBean taskTypeBean) {
    List<TaskTypesBean> types = taskTypeBean.getTaskTypes();
    // The same divider object is added twice, at the head of each section.
    TaskTypesBean split = new TaskTypesBean();
    split.setType(1);
    activity.taskTypes.add(split);
    for (int i = 0; i < types.size(); i++) {
      TaskTypesBean typesBean = types.get(i);
      String typeName = typesBean.getTypeName();
      if (!"转发阅读".equals(typeName) && !"转发硬广".equals(typeName)
          && !"阅读广告".equals(typeName)) {
        // Only the first loop sets type 2, but both loops pass over the same objects, so category
        // 2 rows added later carry it too.
        typesBean.setType(2);
        if (typesBean.getCategory() == 1) {
          activity.taskTypes.add(typesBean);
        }
      }
    }
    activity.taskTypes.add(split);
    for (int i = 0; i < types.size(); i++) {
      TaskTypesBean typesBean = types.get(i);
      String typeName = typesBean.getTypeName();
      if (!"转发阅读".equals(typeName) && !"转发硬广".equals(typeName)
          && !"阅读广告".equals(typeName)) {
        if (typesBean.getCategory() == 2) {
          activity.taskTypes.add(typesBean);
        }
      }
    }
    activity.taskTypeAdapter.notifyDataSetChanged();
    activity.taskTypeAdapter.setSelect(1);
    // Index 1 is the first category 1 type; with no such type, it is the second divider.
    TaskTypesBean test = activity.taskTypes.get(1);
    activity.applyTaskType(test);
    if (activity.id > 0) {
      activity.getDataFromServer();
    }
    if (!activity.hasCache) {
      activity.resetForm();
    } else {
      if (activity.bean != null) {
        for (int i = 0; i < activity.taskTypes.size(); i++) {
          if (activity.bean.getTypeName()
              .equals(activity.taskTypes.get(i).getTypeName())) {
            activity.applyTaskType(activity.taskTypes.get(i));
            activity.taskTypeAdapter.setSelect(i);
            break;
          }
        }
      }

    }
  }
}
