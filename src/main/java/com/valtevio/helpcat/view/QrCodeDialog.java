/*
 * Shows a bottom-anchored dialog for a QR image with three actions: cancel, decode the image in
 * the app, or save it to the gallery and launch another app's scan screen. show stores the image
 * and builds the dialog once, and later calls reuse it. onClick dispatches on the tapped view id,
 * and every action first dismisses the dialog. Both image actions cast the generic image to
 * Bitmap, so callers who offer those buttons must pass a Bitmap. scanningImage decodes with ZXing,
 * opens the decoded text as a browsable URI and shows a toast if that fails.
 */
package com.valtevio.helpcat.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseApplication;
import com.valtevio.helpcat.utils.AppConstants;
import com.valtevio.helpcat.utils.CacheFileUtils;
import com.valtevio.helpcat.utils.ToastUtils;

import java.io.FileNotFoundException;

/**
 * Description : 分享二维码弹窗
 */
public class QrCodeDialog<T> implements View.OnClickListener{
    private TextView scanCodeView;
    private ScanConfirmListener listener;
    /**
     * Replaced on every show call and read by the click actions.
     */
    private T image;
    /**
     * Kept so that setTextView works both before and after the view exists.
     */
    private String displayText;
    private Context context;
    private Dialog dialog;
    public QrCodeDialog(Context context) {
        this.context = context;
    }

    private void bindViews(View view) {
        scanCodeView = view.findViewById(R.id.scan_code);
        TextView wxScanView = view.findViewById(R.id.wx_scan);
        wxScanView.setOnClickListener(this);
        scanCodeView.setOnClickListener(this);
        // An empty or null displayText leaves the label defined in the layout.
        if (!TextUtils.isEmpty(displayText)) {
            scanCodeView.setText(displayText);
        }
        view.findViewById(R.id.cancel).setOnClickListener(this);
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                close();
                break;
            case R.id.scan_code:
                close();
                // The listener is optional and receives the image before decoding starts.
                if (listener != null) {
                    listener.onConfirm(image);
                }
                // 调用识别二维码方法
                scanningImage((Bitmap)image);
                break;
            case R.id.wx_scan:
                close();
                try {
                    // 保存图片
                    String imagePath = CacheFileUtils.saveBitmap((Bitmap)image, AppConstants.IMAGE_DIR);
                    try {
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, "code", null);
                        String action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE;
                        context.sendBroadcast(new Intent(action, Uri.parse("file://" + imagePath)));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent();
                    // Explicit component, so the intent targets one activity of another installed
                    // app rather than being resolved by action.
                    ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                    intent.setComponent(cmp);
                    intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context, not from an Activity. Any failure, such as the target
                    // app being absent, is caught below and only logged.
                    intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setAction("android.intent.action.VIEW");
                    BaseApplication.getInstance().startActivity(intent);
                } catch (Exception e) {
                  e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 识别二维码，扫码跳转
     * @param codeBitmap 保存二维码Bitmap
     */
    public Result scanningImage(Bitmap codeBitmap) {
        // A null bitmap returns at once without a toast.
        if(codeBitmap == null){
            return null;
        }
        Result result = null;
        int width = codeBitmap.getWidth();
        int height = codeBitmap.getHeight();

        // Pixels are copied row by row with stride width. A 300x300 bitmap gives a 90,000-int ARGB
        // array, which RGBLuminanceSource turns into luminance for the binarizer.
        int[] pixels = new int[width * height];
        codeBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width,height,pixels);

        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();

        // Not-found, checksum and format errors are only logged and leave result null, which leads
        // to the failure toast below.
        try {
            result = reader.decode(binaryBitmap);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        if (result != null) {
            Uri scanResult = Uri.parse(result.getText());
            Intent intent = new Intent(Intent.ACTION_VIEW, scanResult);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing component and selector leaves the intent to be resolved only by action,
            // category and data, so the decoded text cannot pick a specific component.
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                ToastUtils.showToast("识别失败，请选择保存后，打开微信扫一扫识别!");
            }
        } else {
            ToastUtils.showToast("识别失败，请选择保存后，打开微信扫一扫识别!");
        }
        return null;
    }

    public void setListener(ScanConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Updates the label at once if the view exists; otherwise bindViews applies it when the dialog
     * is first built.
     */
    public void setTextView(String displayString) {
        displayText = displayString;
        if (scanCodeView != null) {
            scanCodeView.setText(displayText);
        }
    }

    public void show(T image) {
       show(image, false);
    }

    /**
     * isShowText hides the scan button, but only when the dialog is first built; later calls
     * ignore it because the view is reused.
     */
    public void show(T image, boolean isShowText) {
        this.image = image;
        if (dialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_scan_code, null);
            bindViews(view);
            if (isShowText) {
                scanCodeView.setVisibility(View.GONE);
            }
            dialog = new CustomDialog(context, R.style.report_style);
            dialog.setContentView(view);
            dialog.setTitle(null);
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialog.show();
            // The window width is set to MATCH_PARENT through the window attributes, so the
            // bottom-anchored panel spans the screen width.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        // On later calls this shows the existing dialog again with the newly stored image.
        dialog.show();
    }
    public interface ScanConfirmListener<T> {
        void onConfirm(T image);
    }
}
