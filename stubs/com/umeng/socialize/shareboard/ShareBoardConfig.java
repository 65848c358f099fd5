// A plain stand-in for the UMeng share and sign-in service (com.umeng.socialize): the look of
// the share board.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public void setTitleVisibility(boolean visible) {
    }

    public void setIndicatorVisibility(boolean visible) {
    }

    public void setCancelButtonText(String text) {
    }

    public void setShareboardBackgroundColor(int color) {
    }
}
