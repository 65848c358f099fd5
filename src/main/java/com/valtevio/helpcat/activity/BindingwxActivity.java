/*
 * Shows a QR code drawn from the URL cached under the "QrUrl" preference and lets the user save it
 * to the gallery. initData puts the cached code on screen first and then calls getDataFromServer,
 * which posts to User/WcQrcode and hands the reply to BindingwxSubscriber. The save button writes
 * out whatever qrBitmap holds at click time. A long press on the image goes to
 * BindingwxLongClickListener.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.utils.DisplayUtil;

import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.bean.BindingwxBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.AppConstants;
import com.valtevio.helpcat.utils.CacheFileUtils;
import com.valtevio.helpcat.utils.QrCodeUtils;
import com.valtevio.helpcat.view.ScaleImageView;

import java.io.FileNotFoundException;

public class BindingwxActivity extends BaseActivity {

    @BindView(R.id.scan_code)
    ScaleImageView scanCode;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.describe2)
    TextView describe2;
    @BindView(R.id.save)
    SuperTextView save;
    /**
     * Package-private, so classes in this package can reach it; onViewClicked saves whatever
     * bitmap it holds when the button is pressed.
     */
    Bitmap qrBitmap;
    private String qrUrl;

    @Override
    protected void onPostInit() {
        super.onPostInit();
        scanCode.setOnLongClickListener(new BindingwxLongClickListener(this));
    }

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
        HttpManager.post("User/WcQrcode").execute(BindingwxBean.class)
                .subscribe(new BindingwxSubscriber(this, activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindingwx;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("绑定微信公众号");
        // Null when no URL has been cached yet, and that null is passed straight on to
        // QrCodeUtils.createQRCodeBitmap.
        qrUrl = SharedPref.getInstance(activity).getString("QrUrl", null);
        // Width and height are both 168 dp converted to pixels, so the code is square at the same
        // physical size on any density; at density 2.0 it is 336 by 336 px.
        qrBitmap = QrCodeUtils.createQRCodeBitmap(qrUrl, DisplayUtil.dp2px(activity, 168.0F), DisplayUtil.dp2px(activity, 168.0F));
        scanCode.setImageBitmap(qrBitmap);
        // Called last, after the cached code is already set on the image view.
        getDataFromServer();
    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        // With no bitmap the click does nothing, not even a toast.
        if (qrBitmap != null) {
            showToast("保存成功!");
            // Writes the bitmap into AppConstants.IMAGE_DIR and returns the path that both the
            // MediaStore insert and the scan broadcast use.
            String s = CacheFileUtils.saveBitmap(qrBitmap, AppConstants.IMAGE_DIR);
            try {
                // insertImage throws FileNotFoundException when the path cannot be opened; the
                // catch only logs it, and the scan broadcast after it is then skipped.
                MediaStore.Images.Media.insertImage(getContentResolver(), s, "code", "");
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + s)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
