/*
 * Runs the device-ID lookup on its own thread and hands the result to an OaidSaver that reaches
 * back to this thread's activity for a context.
 */
package com.valtevio.helpcat;

import com.valtevio.helpcat.utils.DeviceIdFetcher;

class OaidFetchThread extends Thread {

    final MainActivity activity;

    OaidFetchThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DeviceIdFetcher fetcher = new DeviceIdFetcher(new OaidSaver(this));
        fetcher.getDeviceIds(activity.context);
    }
}
