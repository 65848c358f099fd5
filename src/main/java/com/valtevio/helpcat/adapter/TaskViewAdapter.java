/*
 * Multi-type list adapter that renders a task's steps as link, sample picture, picture submission
 * and text input rows. A shared status field, set through upDate, gates what the user may do in
 * each row: input, collect and cancel controls, code watermarking, and link and copy actions.
 * Per-row work is handed to listener classes in this package, which read status and mContext back
 * from the adapter. It also builds the watermark bitmap and an input history popup fed by the
 * cache that InputTextWatcher writes.
 */
package com.valtevio.helpcat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskViewBean;
import com.valtevio.helpcat.utils.AppConstants;
import com.valtevio.helpcat.utils.ClickUtils;
import com.valtevio.helpcat.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TaskViewAdapter extends BaseMultiItemQuickAdapter<TaskViewBean.StepsBean, TMBaseViewHolder> {


    /**
     * Package-private so StepImageTarget and UrlClickListener can read it; it stays 0 until upDate
     * is called, so rows bound before that behave as for status 0.
     */
    int status;
    private List<TaskViewBean.StepsBean> steps;

    public TaskViewAdapter(List<TaskViewBean.StepsBean> list) {
        super(list);

        this.steps = list;
        // Item types 0 to 3 select the url, picture display, picture submission and info layouts,
        // and convert switches on the same numbers.
        addItemType(0, R.layout.item_task_step_url);
        addItemType(1, R.layout.item_task_step_pic_show);
        addItemType(2, R.layout.item_task_step_pic_submit);
        addItemType(3, R.layout.item_task_step_info);

    }


    public void upDate(int status,List<TaskViewBean.StepsBean> steps) {
        // Status is stored before setNewData because setNewData refreshes the list, and every
        // rebound row must already see the new status.
        this.status=status;
        this.setNewData(steps);
    }


    private void bindUrlClick(View taskUrl, TaskViewBean.StepsBean bean) {
        taskUrl.setOnClickListener(new UrlClickListener(this, bean));
    }

    @Override
    protected void convert(TMBaseViewHolder holder, TaskViewBean.StepsBean itemBean) {
        holder.setText(R.id.stepNumber,holder.getLayoutPosition()+"");
        holder.setText(R.id.stepTitle,itemBean.getTitle());

        switch (holder.getItemViewType()) {
            case 3:
                EditText collectInfo = holder.getView(R.id.collectInfo);
                // Rows are recycled, so the watcher from a previous bind is kept in the view's tag
                // and removed before the text is replaced; otherwise setText would fire it and
                // write this text into the earlier step's bean.
                Object oldWatcher = collectInfo.getTag(R.id.collectInfo);
                if (oldWatcher instanceof TextWatcher) {
                    collectInfo.removeTextChangedListener((TextWatcher) oldWatcher);
                    collectInfo.setTag(R.id.collectInfo, null);
                }
                if (! TextUtils.isEmpty(itemBean.getContent())) {

                    holder.setText(R.id.collectInfo, itemBean.getContent());
                } else {
                    holder.setText(R.id.collectInfo, "");
                }
                // Statuses 0, 3, 4 and 9 make the field read-only with no watcher; any other
                // status enables it and attaches a fresh watcher for this bean, added only after
                // setText so binding itself records nothing.
                if(status!=0&&status!=3&&status!=4&&status!=9){
                    holder.getView(R.id.collectInfo).setEnabled(true);

                    InputTextWatcher watcher = new InputTextWatcher(this, itemBean);
                    collectInfo.addTextChangedListener(watcher);
                    collectInfo.setTag(R.id.collectInfo, watcher);
                }else{
                    holder.getView(R.id.collectInfo).setEnabled(false);
                }

                break;
            case 2:

                // The sample picture loads from the CDN base plus the step's image path, and the
                // three child clicks are dispatched through the adapter's child click listener.
                Picasso.get().load(AppConstants.CDN_BASE_URL + itemBean.getImgUrl())
                        .into((ImageView) holder.getView(R.id.showPic));

                holder.addOnClickListener(R.id.showPic);

                holder.addOnClickListener(R.id.showCollectPic);
                holder.addOnClickListener(R.id.btnCollect);
                // For statuses 1, 3, 4, 5, 6 and 9 the cancel button starts hidden and the
                // collected content decides the rest; other statuses leave these controls as the
                // layout or an earlier bind set them.
                if(status==1||status==3||status==4||status==5||status==6||status==9){
                    holder.setGone(R.id.btnCancel, false);
                    // Status 5: with content, the collected picture and cancel button show and the
                    // collect button hides; without content only the collect button shows.
                    if(status==5){
                        holder.setGone(R.id.btnCollect, true);
                        if (!TextUtils.isEmpty(itemBean.getContent())) {
                            Picasso.get().load(AppConstants.CDN_BASE_URL + itemBean.getContent())
                                    .into((ImageView) holder.getView(R.id.showCollectPic));

                            holder.setGone(R.id.showCollectPic, true);
                            holder.setGone(R.id.btnCollect, false);
                            holder.setGone(R.id.btnCancel, true);
                        }

                    }else{
                            // Other statuses in the set: content shows the collected picture and
                            // hides collect, with cancel shown only for status 1; no content shows
                            // collect and hides the picture.
                            if (!TextUtils.isEmpty(itemBean.getContent())) {
                                Picasso.get().load(AppConstants.CDN_BASE_URL + itemBean.getContent())
                                        .into((ImageView) holder.getView(R.id.showCollectPic));

                                holder.setGone(R.id.showCollectPic, true);
                                holder.setGone(R.id.btnCollect, false);

                                if(status==1){
                                    holder.setGone(R.id.btnCancel, true);
                                }
                            }else{
                                holder.setGone(R.id.btnCollect, true);
                                holder.setGone(R.id.showCollectPic, false);
                            }


                    }



                    holder.setOnClickListener(R.id.btnCancel, new CancelCollectListener(this, holder, itemBean));

                }



                    break;
            case 1:
                String type = itemBean.getSType();
                Glide.with(mContext)
                        .load(AppConstants.CDN_BASE_URL + itemBean.getImgUrl())
                        .into(new StepImageTarget(this, type, holder));


                holder.addOnClickListener(R.id.setPic);
                // setCode images get a long-click listener, a visible save button and the code
                // hint; the hint is hidden only while status is 0, when the watermark covers the
                // image.
                if ("setCode".equals(type)) {
                    holder.setText(R.id.picTips, "长按识别");
                    holder.setGone(R.id.saveCode, true);
                    holder.addOnLongClickListener(R.id.setPic);
                    holder.addOnClickListener(R.id.saveCode);
                    if (status == 0) {
                        holder.setGone(R.id.code_hint, false);
                    } else {
                        holder.setGone(R.id.code_hint, true);
                    }
                } else {
                    holder.addOnClickListener(R.id.setPic);
                    holder.setText(R.id.picTips, "说明图");
                    holder.setGone(R.id.saveCode, false);
                }
                break;
            case 0:


                Button taskUrl = holder.getView(R.id.setUrl);

                Button copyUrl = holder.getView(R.id.copyUrl);


                // A setUrl step shows the open-link label and the extra copy button; any other
                // type reuses the main button for copying and hides the extra one.
                if(itemBean.getSType().equals("setUrl")){
                    taskUrl.setText("打开链接");
                    holder.setGone(R.id.copyUrl, true);

                }else{
                    taskUrl.setText("复制数据");
                    holder.setGone(R.id.copyUrl, false);
                }


                bindUrlClick(taskUrl, itemBean);

                bindCopyClick(copyUrl, itemBean);
                break;
        }



    }

    private void bindCopyClick(View copyUrl, TaskViewBean.StepsBean itemBean) {
        copyUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Copying the step data is allowed only when status is exactly 1; any other status
                // shows a prompt toast instead.
                if(status!=1){
                    ToastUtils.showToast("请先报名!");
                }else{
                    ClickUtils.copyData(mContext,itemBean.getSData());
                    ToastUtils.showToast("复制成功!");
                }

            }
        });
    }

    /**
     * 给图片加上半透明遮罩和“请先报名”文字
     *
     * @param context
     * @param bitmap  被操作的原图
     * @return 生成的新图
     */
    public static Bitmap WaterMask(Context context, Bitmap bitmap) {

        // 原始图片width & height
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float screenW=cn.droidlover.xdroidmvp.utils.DisplayUtil.getWidth(context);
        // The factor fits the image to the screen width and the new height keeps the aspect ratio:
        // a 540x960 image on a 1080 pixel wide screen scales by 2 to 1080x1920.
        float scaleScreen=screenW/w;

        float mNewH=scaleScreen * h;


        Matrix matrix = new Matrix();
        matrix.postScale(scaleScreen, mNewH/h); //长和宽放大缩小的比例

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

        // 初始化画笔
        Paint mPaint = new Paint();
        Typeface plain = Typeface.DEFAULT_BOLD;
        mPaint.setTypeface(plain);
        mPaint.setColor(Color.parseColor("#ff9967"));
        mPaint.setTextSize(cn.droidlover.xdroidmvp.utils.DisplayUtil.sp2px(context,30));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER); //居中显示


        // Top is negative and bottom positive, so mNewH / 2 - (top + bottom) / 2 centres the
        // glyphs vertically; for top -30, bottom 8 and mNewH 1920 the baseline is 960 + 15 - 4 =
        // 971.
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        /**文字需要向下移动高度的一半+文字高度的一半*/
        int y = (int) (mNewH/ 2 - fontMetrics.top / 2 - fontMetrics.bottom / 2);

        /* 创建一个一样大小的位图 */
        Bitmap mNewBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing order matters: the scaled image first, then the translucent white fill over it,
        // then the text on top, centred horizontally at half the screen width by the CENTER
        // alignment.
        Canvas canvas = new Canvas(mNewBitmap);


        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawColor(Color.parseColor("#ddffffff"));
        canvas.drawText("请先报名",screenW/2,y,mPaint);

        canvas.save();
        canvas.restore();
        return mNewBitmap;
    }

    private void showInputPopup(Context context,View view) {
        /* 设置布局 */
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_task_input, null);
        contentView.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
         LinearLayout linearLayout = contentView.findViewById(R.id.layout);
        try {
            // Each cached history entry becomes a tappable row that writes its text into the
            // anchor view, which must therefore be a TextView.
            JSONArray task_input = cn.droidlover.xdroidmvp.cache.FileCache.get(mContext).getAsJSONArray("task_input");

            if(task_input!=null){
                for(int i=0;i<task_input.length();i++){
                    TextView text = (TextView)LayoutInflater.from(context).inflate(R.layout.popupwindow_task_input_text, null);
                    text.setText(task_input.getString(i)+"");
                    linearLayout.addView(text);
                    int finalI = i;
                    text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View vs) {
                            try {
                                ((TextView) view).setText(task_input.getString(finalI));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The popup is created focusable with WRAP_CONTENT sizes, so getWidth and getHeight return
        // WRAP_CONTENT and the content is measured unconstrained to learn its real size before
        // showing.
        PopupWindow mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // The measured size drives the drop-down offsets: x is half the width difference and y
        // lifts the popup by its own height plus the anchor's, so a 400 tall popup over a 100 tall
        // anchor gets y -500 and ends just above the anchor.
        contentView.measure(toMeasureSpec(mPopupWindow.getWidth()), toMeasureSpec(mPopupWindow.getHeight()));
		/* 设置弹出框外的点击事件 */
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
				/* 如果弹出框外的区域被触摸后，则返回true表示脱离了弹出框对事件的响应，同时popupWindow是不会被Dismiss，
				 反之，如果返回false，则popupWindow会被Dismiss */
                return false;
            }
        });
		/* 获取背景颜色并设置 */
        Drawable drawable = context.getResources().getDrawable(R.color.transparent);
        mPopupWindow.setBackgroundDrawable(drawable);
		/* 显示 */
        PopupWindowCompat.showAsDropDown(mPopupWindow, view,
                Math.abs(mPopupWindow.getContentView().getMeasuredWidth() - view.getWidth()) / 2,
                -(mPopupWindow.getContentView().getMeasuredHeight()+ view.getHeight()), Gravity.START);
    }

    /**
	 * 根据尺寸生成MeasureSpec
	 */
    private static int toMeasureSpec(int result) {
        // WRAP_CONTENT maps to UNSPECIFIED so the view picks its own size; any other value is
        // treated as an exact pixel size.
        int specMode = View.MeasureSpec.UNSPECIFIED;
        if (result == WindowManager.LayoutParams.WRAP_CONTENT) {
            specMode = View.MeasureSpec.UNSPECIFIED;
        } else {
            specMode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(result), specMode);
    }


}
