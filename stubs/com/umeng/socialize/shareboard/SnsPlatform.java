// A plain stand-in for the UMeng share and sign-in service (com.umeng.socialize): an entry of
// the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mShowWord;
}
