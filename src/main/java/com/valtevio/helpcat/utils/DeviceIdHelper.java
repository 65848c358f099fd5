package com.valtevio.helpcat.utils;

/**
 * The name the fragments use for DeviceIdFetcher.
 */
public class DeviceIdHelper extends DeviceIdFetcher {

    public DeviceIdHelper(IdsListener listener) {
        super(listener);
    }

    /**
     * Adds nothing, so any IdsListener is passed on as an IdsCallback.
     */
    public interface IdsListener extends IdsCallback {
    }
}
