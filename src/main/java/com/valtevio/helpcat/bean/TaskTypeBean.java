/*
 * Describes the task types offered for posting: a description text plus a list of TaskTypesBean
 * entries. Each entry holds its ids, a name, an image, a minimum count and amount, fees and a task
 * limit. Both classes are Serializable, and TaskTypesBean also serves as a multi-item list entry
 * whose view type is the caller-set type field. The list is null until set.
 */
package com.valtevio.helpcat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape; adding or removing a
 * field changes it and breaks reading data serialized before the change.
 */
public class TaskTypeBean implements Serializable {

    private String TypeDesc;
    private List<TaskTypesBean> TaskTypes;

    public List<TaskTypesBean> getTaskTypes() {
        return TaskTypes;
    }

    public String getTypeDesc() {
        return TypeDesc;
    }

    public void setTaskTypes(List<TaskTypesBean> taskTypes) {
        TaskTypes = taskTypes;
    }

    public void setTypeDesc(String typeDesc) {
        TypeDesc = typeDesc;
    }

    /**
     * Has only primitive and String fields, so default Java serialization covers everything,
     * including the caller-set type.
     */
    public static class TaskTypesBean implements Serializable, MultiItemEntity {

        private int MinNums;
        private int ParentID;
        private int TTypeID;
        private String TypeName;
        private double ServiceFee;
        private int Category;
        private double MinMoney;


        private String TypeImg;

        public String getTypeImg() {
            return TypeImg;
        }

        public void setTypeImg(String typeImg) {
            TypeImg = typeImg;
        }

        public int getCategory() {
            return Category;
        }

        @Override
        public int getItemType() {
            // Returns type, which reads 0 until setType is called, so all entries share one view
            // type unless the caller assigns them.
            return type;
        }

        public double getMinMoney() {
            return MinMoney;
        }

        public int getMinNums() {
            return MinNums;
        }

        public int getParentID() {
            return ParentID;
        }

        public double getServiceFee() {
            return ServiceFee;
        }

        public int getTTypeID() {
            return TTypeID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setCategory(int category) {
            Category = category;
        }

        public void setMinMoney(double minMoney) {
            MinMoney = minMoney;
        }

        public void setMinNums(int minNums) {
            MinNums = minNums;
        }

        public void setParentID(int parentID) {
            ParentID = parentID;
        }

        public void setServiceFee(double serviceFee) {
            ServiceFee = serviceFee;
        }

        public void setTTypeID(int TTypeID) {
            this.TTypeID = TTypeID;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        private int type;

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Declared after the methods, but where a field is placed in the class has no effect on
         * access or serialization.
         */
        private int TaskLimit;
        private double VipService;


        public int getTaskLimit() {
            return TaskLimit;
        }
        public double getVipService() {
            return VipService;
        }

        public void setTaskLimit(int taskLimit) {
            TaskLimit = taskLimit;
        }
        public void setVipService(double vipService) {
            VipService = vipService;
        }
    }
}
