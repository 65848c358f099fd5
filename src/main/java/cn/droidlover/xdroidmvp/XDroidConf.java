package cn.droidlover.xdroidmvp;

/**
 * Library switches. {@code log}: whether helpers such as the permission requester log.
 */
public class XDroidConf {

    /**
     * Off unless the app turns it on.
     */
    public static boolean log = false;
}
