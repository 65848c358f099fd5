package cn.droidlover.xdroidmvp;

/**
 * Library switches. {@code i}: whether helpers such as the permission requester log.
 */
public class b_2 {

    public static boolean i = false;
}
