/*
 * Lists red packets from the paged Red/Index endpoint. Tapping one shows a dialog with the
 * sender's avatar and ID, plus open and log buttons. The dialog and its views are built on the
 * first tap and kept in fields; each later tap only rebinds listeners and content to the tapped
 * position. receivePacket posts a claim for a position to Red/Receive and hands the reply to
 * PackageRedSubscriber.
 */
package com.valtevio.helpcat.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.PackageAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.PackageBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.view.DialogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;

public class PackageActivity extends BaseListActivity<PackageBean.RedsBean> implements View.OnClickListener {


    /**
     * The views below live inside the dialog layout. They are looked up once when the dialog is
     * first built and reused for every later tap.
     */
    private View dialogView;
    private ImageView closeView;
    private RoundedImageView avatarView;
    private TextView usernameView;
    private TextView forYouView;
    private TextView blessingView;
    private ImageView openView;
    private TextView logView;
    private ImageView iconView;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        setTitle("红包大厅");
        DialogUtils.setStatusBarColor(this, "#d85940");
        setToolbarBackground(Color.parseColor("#d85940"));
        setContentBackground(Color.parseColor("#ffebebeb"));
    }


    @Override
    protected BaseQuickAdapter createAdapter(List data) {
        return new PackageAdapter(data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        showPackageDialog(position);
    }


    /**
     * Null until the first item tap; after that the same dialog instance is shown for every
     * packet.
     */
    Dialog dialog;

    private void showPackageDialog(int position) {
        // The close listener does not depend on position, so it is attached only when the dialog
        // is first built.
        if (dialog == null) {
            dialogView = View.inflate(this, R.layout.dialog_package, null);
            dialog = new AlertDialog.Builder(this)
                    .setView(dialogView).setCancelable(false)
                    .create();
            closeView = dialogView.findViewById(R.id.btnClose);
            avatarView = dialogView.findViewById(R.id.userAvatar);
            usernameView = dialogView.findViewById(R.id.username);
            forYouView = dialogView.findViewById(R.id.packageForYou);
            blessingView = dialogView.findViewById(R.id.packageBlessing);
            openView = dialogView.findViewById(R.id.btnOpen);
            logView = dialogView.findViewById(R.id.packageLog);
            iconView = dialogView.findViewById(R.id.packageIcon);
            closeView.setOnClickListener(new PackageDismissListener(PackageActivity.this));
        }
        // These listeners capture the position, so they are replaced on every show; otherwise they
        // would keep acting on the first tapped packet.
        openView.setOnClickListener(new PackageLoginClickListener(PackageActivity.this, position));
        logView.setOnClickListener(new PackageRedClickListener(PackageActivity.this, position));
        GlideImageLoader2.glideHead(activity, getItem(position).getHeader(), avatarView);
        // Concatenation yields a String, so setText never receives a numeric UID as a resource id.
        usernameView.setText(getItem(position).getUID() + "");
        dialog.show();
    }
    final void receivePacket(int position){
        // DeviceInfoJson is a JSONObject built from the activity, so the body carries whatever
        // fields it holds plus TaskID and TRedID.
        JSONObject jsonObject = new DeviceInfoJson(activity);
        try {
            jsonObject.put("TaskID", getItem(position).getTaskID());
            jsonObject.put("TRedID", getItem(position).getTRedID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final PostRequest request = HttpManager.post("Red/Receive")
                .upJson(jsonObject.toString());
        // The raw response string goes to PackageRedSubscriber together with the activity, context
        // and tapped position.
        request.execute(String.class).subscribe(new PackageRedSubscriber(PackageActivity.this, activity, position));
    }

    @Override
    protected Observable<List<PackageBean.RedsBean>> requestData(int requestCode) {
        // page is the requestCode from BaseListActivity; lastid sends the current offset field.
        GetRequest request = HttpManager.get("Red/Index")
                .params("page", "" + requestCode)
                .params("lastid", "" + offset);
        // PackageRedsMapper converts the PackageBean response into the RedsBean list the base list
        // displays.
        return request.execute(PackageBean.class).flatMap(new PackageRedsMapper(PackageActivity.this, requestCode));
    }
}
