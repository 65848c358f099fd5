/*
 * Pairs a single BannerBean with a list of TaskBean.TasksBean items. Tasks reads as an empty list
 * when unset, but Banner and all BannerBean fields are returned raw and may be null.
 */
package com.valtevio.helpcat.bean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverBean {

    private BannerBean Banner;
    private List<TaskBean.TasksBean> Tasks;

    public BannerBean getBanner() {
        return Banner;
    }

    public List<TaskBean.TasksBean> getTasks() {
        // A null Tasks yields a fresh ArrayList each call that is not stored, so additions to it
        // do not reach the bean.
        return Tasks == null ? new ArrayList<TaskBean.TasksBean>() : Tasks;
    }

    public void setBanner(BannerBean Banner) {
        this.Banner = Banner;
    }

    public void setTasks(List<TaskBean.TasksBean> Tasks) {
        this.Tasks = Tasks;
    }

    /**
     * Banner data with an int IsGame flag; the strings are returned unchanged, including null.
     */
    public static class BannerBean {

        private String Img;
        private int IsGame;
        private String Link;
        private String Title;

        public String getImg() {
            return Img;
        }

        public int getIsGame() {
            return IsGame;
        }

        public String getLink() {
            return Link;
        }

        public String getTitle() {
            return Title;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public void setIsGame(int IsGame) {
            this.IsGame = IsGame;
        }

        public void setLink(String Link) {
            this.Link = Link;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }


}
