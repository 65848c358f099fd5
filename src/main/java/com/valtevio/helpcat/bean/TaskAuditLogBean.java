/*
 * Carries a page of audit log entries together with a HasMore flag and a LastID. It makes both the
 * page and each entry Parcelable so they can pass through an Android Parcel. The outer
 * writeToParcel writes HasMore as one byte, then LastID, then the entry list through
 * writeTypedList. The Parcel constructor reads them back in exactly that order and rebuilds the
 * entries with TasksBean.CREATOR. Each entry writes and reads its eleven fields in one fixed
 * sequence, so adding, removing or reordering a field requires changing writeToParcel and the
 * Parcel constructor together.
 */
package com.valtevio.helpcat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskAuditLogBean implements Parcelable {

    private boolean HasMore;
    private int LastID;
    private List<TasksBean> Tasks;

    /**
     * This is the outer class's only constructor, so Java adds no no-arg one. The check readByte()
     * != 0 turns the stored 1 or 0 back into true or false.
     */
    protected TaskAuditLogBean(Parcel in) {
        HasMore = in.readByte() != 0;
        LastID = in.readInt();
        // Yields null when a null list was written, because writeTypedList marks that case with
        // -1.
        Tasks = in.createTypedArrayList(TasksBean.CREATOR);
    }

    public int getLastID() {
        return LastID;
    }

    public List<TasksBean> getTasks() {
        return Tasks;
    }

    public boolean isHasMore() {
        return HasMore;
    }

    public void setHasMore(boolean hasMore) {
        HasMore = hasMore;
    }

    public void setLastID(int lastID) {
        LastID = lastID;
    }

    public void setTasks(List<TasksBean> tasks) {
        Tasks = tasks;
    }


    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as byte 1 for true and 0 for false, which matches the readByte() !=
        // 0 check in the constructor.
        dest.writeByte((byte) (HasMore ? 1 : 0));
        dest.writeInt(LastID);
        dest.writeTypedList(Tasks);
    }

    /**
     * Lets Android rebuild the bean from a Parcel and allocate typed arrays of it. Android finds
     * it by the name CREATOR, so it must stay public static with that name.
     */
    public static final Creator<TaskAuditLogBean> CREATOR = new Creator<TaskAuditLogBean>() {
        @Override
        public TaskAuditLogBean createFromParcel(Parcel in) {
            return new TaskAuditLogBean(in);
        }

        @Override
        public TaskAuditLogBean[] newArray(int size) {
            return new TaskAuditLogBean[size];
        }
    };

    /**
     * Each entry is Parcelable on its own. Besides the Parcel constructor, it has a public no-arg
     * constructor for building entries by hand.
     */
    public static class TasksBean implements Parcelable{

        private int TUID;
        private int UID;
        private String Header;
        private int Status;
        private int TaskID;
        private String MaxCheckTime;
        private String ChkTime;
        private int ComplainUID;
        private int IsComplain;
        private String Reason;
        private int RowID;

        public TasksBean(){}

        public String getChkTime() {
            return ChkTime;
        }

        public int getComplainUID() {
            return ComplainUID;
        }

        public String getHeader() {
            return Header;
        }

        public int getIsComplain() {
            return IsComplain;
        }

        public String getMaxCheckTime() {
            return MaxCheckTime;
        }

        public String getReason() {
            return Reason;
        }

        public int getRowID() {
            return RowID;
        }

        public int getStatus() {
            return Status;
        }

        public int getTUID() {
            return TUID;
        }

        public int getTaskID() {
            return TaskID;
        }

        public int getUID() {
            return UID;
        }

        public void setChkTime(String chkTime) {
            ChkTime = chkTime;
        }

        public void setComplainUID(int complainUID) {
            ComplainUID = complainUID;
        }

        public void setHeader(String header) {
            Header = header;
        }

        public void setIsComplain(int isComplain) {
            IsComplain = isComplain;
        }

        public void setMaxCheckTime(String maxCheckTime) {
            MaxCheckTime = maxCheckTime;
        }

        public void setReason(String reason) {
            Reason = reason;
        }

        public void setRowID(int rowID) {
            RowID = rowID;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public void setTUID(int TUID) {
            this.TUID = TUID;
        }

        public void setTaskID(int taskID) {
            TaskID = taskID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here fixes the parcel layout: int TUID, int UID, Header, int Status, int
            // TaskID, MaxCheckTime, ChkTime, int ComplainUID, int IsComplain, Reason, int RowID.
            // writeString accepts null, so unset strings come back as null.
            dest.writeInt(this.TUID);
            dest.writeInt(this.UID);
            dest.writeString(this.Header);
            dest.writeInt(this.Status);
            dest.writeInt(this.TaskID);
            dest.writeString(this.MaxCheckTime);
            dest.writeString(this.ChkTime);
            dest.writeInt(this.ComplainUID);
            dest.writeInt(this.IsComplain);
            dest.writeString(this.Reason);
            dest.writeInt(this.RowID);
        }

        /**
         * Reads in the same order that writeToParcel writes. Swapping two int reads would silently
         * swap their values, and putting a string read where an int was written would misread the
         * rest of the entry.
         */
        protected TasksBean(Parcel in) {
            this.TUID = in.readInt();
            this.UID = in.readInt();
            this.Header = in.readString();
            this.Status = in.readInt();
            this.TaskID = in.readInt();
            this.MaxCheckTime = in.readString();
            this.ChkTime = in.readString();
            this.ComplainUID = in.readInt();
            this.IsComplain = in.readInt();
            this.Reason = in.readString();
            this.RowID = in.readInt();
        }

        public static final Creator<TasksBean> CREATOR = new Creator<TasksBean>() {
            @Override
            public TasksBean createFromParcel(Parcel source) {
                return new TasksBean(source);
            }

            @Override
            public TasksBean[] newArray(int size) {
                return new TasksBean[size];
            }
        };
    }
}
