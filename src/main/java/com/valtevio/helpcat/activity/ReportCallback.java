/*
 * Receives the result of an OssUploader upload for the report screen and, on success, keeps the
 * returned string in the activity's reasonImage field.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.OssUploader;

class ReportCallback
    implements OssUploader.UploadListener
{
    final ReportActivity activity;
    ReportCallback(ReportActivity reportactivity)
    {
        activity = reportactivity;
    }

    /**
     * An upload failure is ignored, so reasonImage keeps whatever value it held before.
     */
    @Override
    public void onError()
    {
    }

    @Override
    public void onSuccess(String s)
    {
        activity.reasonImage = s;
    }
}
