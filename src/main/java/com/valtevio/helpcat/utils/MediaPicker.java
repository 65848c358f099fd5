/*
 * Launches the system image, audio and video pickers, the camera and the crop screen for one
 * Activity, then turns the returned Intents into file paths or saved image files. Callers start a
 * request with a request code and, in the Activity's onActivityResult, pass the result Intent to
 * getPath, getVideoPath or display. Paths are resolved by reading the MediaStore DATA column
 * through the Activity's content resolver. The directory field is shared state: takeCamera,
 * browsePicture and display read it, and photos are written under it.
 */
package com.valtevio.helpcat.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 相册选择工具
 */
public class MediaPicker {
    private Activity activity;
    /**
     * Each request code is a distinct value so onActivityResult can tell the flows apart;
     * selectVideo also uses REQUEST_CODE_AUDIO and REQUEST_CODE_VIDEO to decide which MIME type to
     * offer.
     */
    public static final int REQUEST_CODE_IMAGE = 0x310;
    public static final int REQUEST_CODE_CAMERA = 0x320;
    public static final int REQUEST_CODE_CROP = 0x330;
    public static final int REQUEST_CODE_VIDEO = 0x340;
    public static final int REQUEST_CODE_FILE = 0x350;
    public static final int REQUEST_CODE_AUDIO = 0x360;
    public static final int REQUEST_CODE_EXTRA = 0x370;
    /**
     * Defaults to AppConstants.IMAGE_DIR; only the two-argument constructor creates the folder on
     * disk.
     */
    private String directory = AppConstants.IMAGE_DIR;

    /**
     * takeCamera requests all three permissions together, with request code 3, whenever the camera
     * permission is missing.
     */
    public static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public MediaPicker(Activity activity) {
        this.activity = activity;
    }

    public MediaPicker(Activity activity, String directory) {
        this.activity = activity;
        this.directory = directory;
        File file = new File(directory);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 获取图片路径 响应startActivityForResult
     */
    private String getPathFromIntent(Intent data) {
        // A result with no data Uri, for example a cancelled pick, yields null instead of a query.
        if (data.getData() == null) {
            return null;
        }
        Uri selectedImage = data.getData();
        return queryDataColumn(selectedImage, null);
    }

    /**
     * 查询文件路径
     */
    private String queryDataColumn(Uri selectedImage, String selection) {
        // A null selection reads the row the Uri points at; a selection such as "_id=42" filters a
        // whole table Uri down to one row.
        Cursor cursor = activity.getContentResolver().query(selectedImage, null, selection, null, null);
        String imagePath = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 when the provider has no DATA column, so the path
                // stays null instead of throwing.
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column_index >= 0) {
                    imagePath = cursor.getString(column_index);
                }
            }
            cursor.close();
        }
        return imagePath;
    }

    /* Android 4.4系统适配
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private String getDocumentPath(Intent data) {
        String path = null;
        if (data.getData() == null)
            return path;

        Uri uri = data.getData();
        Log.e("返回数据", data.getData().toString());
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The document id has the form "type:id". For "image:42" this builds the selection
                // "_id=42" against the external images table, so only image documents resolve
                // here.
                String selection = MediaStore.Images.Media._ID + "=" + docId.split(":")[1];
                path = queryDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // Download document ids are parsed as a number and appended to the public
                    // downloads Uri. A non-numeric id throws NumberFormatException, which is
                    // printed, and the path stays null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    path = queryDataColumn(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryDataColumn(uri, null);
        }
        return path;
    }

    /**
     * 获取图片路径
     */
    public String getPath(Intent data) {

        // From KitKat (API 19) picks may return document Uris, so they need the DocumentsContract
        // handling; older versions query the Uri directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getDocumentPath(data);
        } else {
            return getPathFromIntent(data);
        }

    }

    /**
     * 获取该目录
     */
    private String getDirectory() {
        return directory;
    }

    /**
     * 设置Intent的数据和类型，7.0及以上授予URI读写权限
     */
    public static void setIntentDataAndType(Context context, Intent intent, String type, Uri uri, boolean writeAble) {
        // From API 24 the receiving app gets temporary read access to the Uri, plus write access
        // when writeAble is true; older versions only set data and type. The context argument is
        // not used.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(uri, type);
        }
    }


    /**
     * 打开相册
     */
    public void selectPicture(int requestCode) {
        Intent intent;
        //判断版本号,处理4.4版本的兼容性问题
        if (Build.VERSION.SDK_INT >= 19) {
            // API 19 is KitKat. From there the picker opens the MediaStore images table, so the
            // result is a media content Uri that getPath can resolve.
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        Intent i = Intent.createChooser(intent, "选择图片");
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * 打开视频
     */
    public void selectVideo(int requestCode) {
        String typeName;
        switch (requestCode) {
            case REQUEST_CODE_AUDIO: {
                //选择音频
                typeName = "语音";
                Intent intent = new Intent();
                intent.setType("audio/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                Intent chooseIntent = Intent.createChooser(intent, "选择" + typeName);
                activity.startActivityForResult(chooseIntent, requestCode);
                break;
            }
            case REQUEST_CODE_VIDEO: {//只使用.mp4后缀
                typeName = "视频";
                Intent intent = new Intent();
                intent.setType("video/mp4");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                Intent chooseIntent = Intent.createChooser(intent, "选择" + typeName);
                activity.startActivityForResult(chooseIntent, requestCode);
                break;
            }
            default: {//视频和图片
                typeName = "视频";
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/mp4", "image/*"});
                intent.setAction(Intent.ACTION_GET_CONTENT);
                Intent chooseIntent = Intent.createChooser(intent, "选择" + typeName);
                activity.startActivityForResult(chooseIntent, requestCode);
                break;
            }
        }


    }

    /**
     * 拍摄视频
     */
    public void openVideo(int requestCode) {
        //take视频
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);

        int MMSVideoMaxSize = 0;
        // An EXTRA_VIDEO_QUALITY of 0 asks the recorder for low quality.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, MMSVideoMaxSize);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开浏览器 浏览图片
     */
    public void browsePicture() {
        Intent intent = new Intent();
        // Asks the system to show the picker's whole directory as an image, using a file Uri.
        File file = new File(directory);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        //设置intent的data和Type属性
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        activity.startActivity(intent);//由手机系统选择合适应用打开
    }


    /**
     * 将图片保存到指定目录
     */
    public String saveBitmap(Bitmap bitmap, String directory, String fileName) {
        String filePath = null;
        FileOutputStream fOut = null;
        try {
            File file = new File(directory, fileName);
            // An existing file is deleted so it can be rewritten. Otherwise missing parent folders
            // are created so that opening the stream does not fail.
            if (file.exists()) {
                file.delete();
            } else if (!file.getParentFile().exists()) {
                //判断父文件夹是否存在
                file.getParentFile().mkdirs();
            }
            fOut = new FileOutputStream(file);
            // The image is written as PNG, and PNG compression is lossless, so the quality value
            // of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            // The returned path is directory and fileName joined directly, so it names the written
            // file only when directory ends with a separator. It stays null if any step above
            // throws.
            filePath = directory + fileName;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure alike, so the stream is flushed and closed whenever
            // it was opened.
            if (fOut != null) {
                try {
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

    /**
     * 获取视频封面
     */
    public String getCoverImages(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        // A MICRO_KIND thumbnail is a small frame. Null comes back when no frame can be decoded;
        // otherwise the frame is saved under AppConstants.IMAGE_DIR, not this picker's directory.
        Bitmap img = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND);
        if (img != null) {
            String filePath = CacheFileUtils.saveBitmap(img, AppConstants.IMAGE_DIR);
            Log.e("文件路径", filePath);
            return filePath;
        }
        return null;
    }

    /**
     * 获取视频路径
     */
    public String getVideoPath(Intent data) {
        Uri uri = data.getData();
        String[] projection = {MediaStore.Video.Media.DATA};
        // The resolver returns null for Uris no provider serves. In that case the raw Uri path is
        // used as-is, which suits file Uris.
        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
        String path = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        } else {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * 显示照片
     */
    public String display(Intent data, String filePath, Uri uri) {
        String path = null;
        String directory = getDirectory();
        // Without a directory nothing is decoded or written.
        if (directory == null) {
            return null;
        }//没有目录的时候直接返回空
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        Bitmap bitmap = null;

        // A crop that returns its result as data carries the bitmap in the "data" extra; that
        // bitmap is saved directly.
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            try {
                //取出裁剪后的图片数据
                bitmap = bundle.getParcelable("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (bitmap != null) {
                path = saveBitmap(bitmap, getDirectory(), filePath);
            } else {
                //根据Uri读取图片
                bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
                path = saveBitmap(bitmap, getDirectory(), filePath);
            }

            if (bitmap != null && bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
        }
        return path;
    }

    /**
     * 拍摄照片
     */
    public String takeCamera(String filePath, int requestCode) {
        // Without external storage the camera is not launched, and an empty string is returned
        // instead of a path.
        if (!CacheFileUtils.hasSDCard()) {
            Toast.makeText(activity, "没有内存卡", Toast.LENGTH_SHORT).show();
            return "";
        }
        // The target is directory plus filePath joined directly. A stale file is deleted so that
        // the camera result is the only content.
        File file = new File(directory + filePath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        // Below API 23 permissions are granted at install time, so a file Uri is passed straight
        // to the camera.
        if (Build.VERSION.SDK_INT < 23) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            activity.startActivityForResult(intent, requestCode);
        } else {
            int permissionCheck = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA);
            // 0 is PERMISSION_GRANTED. When the camera permission is missing, permissions are
            // requested and no camera is started, yet the target path is still returned below, so
            // the caller must retry once permission is granted.
            if (permissionCheck != 0) {
                ActivityCompat.requestPermissions(activity, REQUIRED_PERMISSIONS, 3);
            } else {
                try {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // From API 24, handing a file Uri to another app throws, so the path is
                    // registered in MediaStore and the camera gets the resulting content Uri
                    // instead.
                    if (Build.VERSION.SDK_INT >= 24) {
                        ContentValues contentValues = new ContentValues(1);
                        contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());//将文件路径放入ContentValues。
                        Uri uri = activity.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentValues);//向ContentProvider进行注册并返回一个指向这个图片的统一资源标识符(URI)。

                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//当前是一个Content的URI格式。
                    } else {
                        Uri uri = Uri.fromFile(file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    }
                    activity.startActivityForResult(intent, requestCode);
                } catch (Exception e) {

                }
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * 对图片进行裁剪
     *
     * @param outputX 宽
     * @param outputY 高
     */
    public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
        // Every crop writes to the same head.jpg in AppConstants.IMAGE_DIR, so each crop replaces
        // the one before.
        File file = new File(AppConstants.IMAGE_DIR + "head.jpg");
        if (!file.getParentFile().exists()) {
            //判断父文件夹是否存在
            file.getParentFile().mkdirs();
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri destinationUri = Uri.fromFile(file);

        if (Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file), "image/*");
        }
        // Sets the source image as the crop input; from API 24 the cropping app is also granted
        // read and write access to it.
        setIntentDataAndType(activity, intent, "image/*", uri, true);
        intent.putExtra("crop", "true");//发送裁剪信号
        intent.putExtra("scale", true);
        // An aspect ratio of 1 by 1 gives a square crop, which is then scaled to outputX by
        // outputY.
        intent.putExtra("aspectX", 1);    //X方向上的比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);  //裁剪区的宽
        intent.putExtra("outputY", outputY);
        intent.putExtra("circleCrop", "true");
        intent.putExtra("output", destinationUri);
        // With return-data false the cropped image is written only to destinationUri, not placed
        // in the "data" extra, so display must read it back from that Uri.
        intent.putExtra("return-data", false);//若为false则表示不返回数据
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());  //裁剪后输出格式
        intent.putExtra("noFaceDetection", true);  //取消人脸识别功能
        activity.startActivityForResult(intent, requestCode);
    }

}
