/*
 * Static helpers for the app's storage: they measure and empty a fixed set of cache locations,
 * copy and create files, and shrink or save JPEG images. getTotalCacheSize and clearAllCache walk
 * the same directories. These are the internal cache and files dirs and, only while external
 * storage is mounted, the external cache dir plus AppConstants.IMAGE_DIR and CACHE_DIR, so a size
 * shown to the user covers what a clear removes. getFolderSize and deleteDir recurse through those
 * trees, and getFormatSize turns the byte sum into a label. The bitmap methods first decode only
 * the bounds to choose an inSampleSize, then decode again at that factor.
 */
package com.valtevio.helpcat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

import cn.droidlover.xdroidmvp.log.XLog;

public class CacheFileUtils {
    public CacheFileUtils() {
    }

    /**
     * Returns false when nothing exists at the path, whereas deleteDir reports a missing target as
     * success.
     */
    private static boolean deleteByPath(String path) {
        File file = new File(path);
        return file.exists()?deleteDir(file):false;
    }

    /**
     * Tests only whether the package's private data directory is visible through File.exists;
     * nothing is read from it.
     */
    private static boolean appDataExists(String pkgName) {
        boolean exists = false;
        String dataPath = "/data/data/" + pkgName;
        File dataFile = new File(dataPath);
        exists = dataFile.exists();
        return exists;
    }

    /**
     * The returned flag is the result for the files dir, replaced by the result for the external
     * cache dir when external storage is mounted; the outcomes for the internal cache dir and the
     * two AppConstants paths are dropped.
     */
    public static boolean clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        boolean delFlag = deleteDir(context.getFilesDir());
        if(hasSDCard()) {
            delFlag = deleteDir(context.getExternalCacheDir());
            deleteByPath(AppConstants.IMAGE_DIR);
            deleteByPath(AppConstants.CACHE_DIR);
        }

        return delFlag;
    }

    /**
     * Uses a 300 KB threshold; the three-argument overload shows how that size drives sampling.
     */
    public static File compressBitmap(String sourceFilePath, String targetDir) {
        return compressBitmap(sourceFilePath, targetDir, 300);
    }

    public static boolean copyFile(String _fromFile, String _toFile) {
        // Identical path strings count as a successful copy and leave the file untouched.
        if(TextUtils.equals(_fromFile, _toFile)) {
            return true;
        } else {
            FileInputStream ins = null;
            FileOutputStream out = null;

            try {
                File fromFile = new File(_fromFile);
                File out_dir = new File(_toFile);
                // An existing target is deleted before writing; otherwise its parent directories
                // are created so the FileOutputStream can open.
                if(out_dir.exists()) {
                    out_dir.delete();
                } else if(!out_dir.getParentFile().exists()) {
                    out_dir.getParentFile().mkdirs();
                }

                if(fromFile.exists()) {
                    ins = new FileInputStream(_fromFile);
                    out = new FileOutputStream(_toFile);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    int sum = 0;

                    // Copies in 1024-byte chunks and prints the running byte total to standard
                    // output after each read.
                    while((len = ins.read(buffer)) != -1) {
                        sum += len;
                        System.out.println(sum);
                        out.write(buffer, 0, len);
                    }

                    // The finally block still closes both streams, flushing the output, before
                    // this true reaches the caller.
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(ins != null) {
                    try {
                        ins.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(out != null) {
                    try {
                        out.flush();
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            // Reached only when an exception was caught above, so any failure while opening or
            // copying yields false.
            return false;
        }
    }

    /**
     * Builds the path as directories through mkdirs, parents included, not as an empty file; an
     * existing entry of either kind returns true and any exception returns false.
     */
    public static boolean createFile(String filePath) {
        try {
            File file = new File(filePath);
            return file.exists() ? true : file.mkdirs();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A new, not yet written photo file in the app's external cache dir, for the camera to fill
     * through AppConstants.AUTHORITY.
     */
    public static File createTempFile(Context context) {
        return new File(context.getExternalCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Deletes depth first: a directory's children go before the directory itself, and a plain file
     * goes straight to delete. Null or missing input counts as success. The first child that fails
     * stops the walk and returns false, leaving later siblings and the parent in place.
     */
    public static boolean deleteDir(File dir) {
        if(dir == null) {
            return true;
        } else if(!dir.exists()) {
            return true;
        } else {
            if(dir != null && dir.isDirectory()) {
                String[] success = dir.list();
                if(success != null) {
                    for(int i = 0; i < success.length; ++i) {
                        boolean success1 = deleteDir(new File(dir, success[i]));
                        if(!success1) {
                            return false;
                        }
                    }
                }
            }

            return dir.delete();
        }
    }

    /**
     * Empty string when external storage is not mounted, so callers must check before building
     * paths from it.
     */
    public static String getExtPath() {
        return hasSDCard()?Environment.getExternalStorageDirectory().getAbsolutePath():"";
    }

    /**
     * Decodes the full-size image through the content resolver from a file Uri; an IOException is
     * printed and null is returned.
     */
    public static Bitmap getFileToBitmap(Context _context, File _saveFile) {
        Uri uri = Uri.fromFile(_saveFile);
        Bitmap bitmap = null;

        try {
            bitmap = MediaStore.Images.Media.getBitmap(_context.getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Adds file lengths recursively. Any exception is caught and the total summed so far is
     * returned. One example is the NullPointerException when listFiles returns null for a missing
     * directory or a plain file. So a missing or null directory gives 0.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0L;

        try {
            File[] files = file.listFiles();
            File[] fileList = files;
            int count = files.length;

            for(int index = 0; index < count; ++index) {
                File aFileList = fileList[index];
                if(aFileList.isDirectory()) {
                    size += getFolderSize(aFileList);
                } else {
                    size += aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * Steps through units by dividing by 1024 and formats the first value under 1 with two
     * decimals, rounding half up (mode 4). Anything under 1024 bytes reads "0 B". Example: 1536
     * bytes gives 1.5 KB and "1.50 KB"; 5242880 bytes gives 5.0 MB and "5.00 MB".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024.0D;
        if(kiloByte < 1.0D) {
            return "0 B";
        } else {
            double megaByte = kiloByte / 1024.0D;
            if(megaByte < 1.0D) {
                BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
                return result1.setScale(2, 4).toPlainString() + " KB";
            } else {
                double gigaByte = megaByte / 1024.0D;
                if(gigaByte < 1.0D) {
                    BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
                    return result2.setScale(2, 4).toPlainString() + " MB";
                } else {
                    double teraBytes = gigaByte / 1024.0D;
                    if(teraBytes < 1.0D) {
                        BigDecimal decimal = new BigDecimal(Double.toString(gigaByte));
                        return decimal.setScale(2, 4).toPlainString() + " GB";
                    } else {
                        // The terabyte case builds the BigDecimal straight from the double rather
                        // than its string form, so it starts from the exact binary value before
                        // rounding to two places.
                        BigDecimal result4 = new BigDecimal(teraBytes);
                        return result4.setScale(2, 4).toPlainString() + " TB";
                    }
                }
            }
        }
    }

    /**
     * The AppConstants directories are added only if they exist; a missing internal or external
     * dir contributes 0 because getFolderSize catches the error.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir()) + 0L;
        cacheSize += getFolderSize(context.getFilesDir());
        if(hasSDCard()) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
            File imgCacheDir = new File(AppConstants.IMAGE_DIR);
            File yearDir = new File(AppConstants.CACHE_DIR);
            if(imgCacheDir.exists()) {
                cacheSize += getFolderSize(imgCacheDir);
            }

            if(yearDir.exists()) {
                cacheSize += getFolderSize(yearDir);
            }
        }

        return getFormatSize((double)cacheSize);
    }

    /**
     * "mounted" is the value of Environment.MEDIA_MOUNTED, so read-only or removed storage returns
     * false.
     */
    public static boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        return !"mounted".equals(status)?false:true;
    }

    /**
     * Checks one fixed package name through appDataExists.
     */
    public static boolean isBaiduMapInstalled() {
        return appDataExists("com.baidu.BaiduMap");
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100 and, if that exceeds 1024 KB, again at quality
     * 50. It then decodes the bytes back with a sampling factor taken from the longer side.
     * Example: a 4000x3000 image with pixelW 1000 gives be = 4. A square image keeps be = 1
     * because neither branch matches.
     */
    public static Bitmap ratio(Bitmap image, float pixelW, float pixelH) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, os);
        if(os.toByteArray().length / 1024 > 1024) {
            os.reset();
            image.compress(Bitmap.CompressFormat.JPEG, 50, os);
        }

        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(os.toByteArray());
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inJustDecodeBounds = true;
        options1.inPreferredConfig = Bitmap.Config.RGB_565;
        // Bounds-only decode: fills outWidth and outHeight without allocating pixels, so the
        // bitmap returned here is null.
        Bitmap bitmap = BitmapFactory.decodeStream(byteArrayInputStream, (Rect)null, options1);
        options1.inJustDecodeBounds = false;
        int w = options1.outWidth;
        int h = options1.outHeight;
        int be = 1;
        if(w > h && (float)w > pixelW) {
            be = (int)(options1.outWidth / pixelW);
        } else if(w < h && (float)h > pixelH) {
            be = (int)(options1.outHeight / pixelH);
        }

        // Keeps the factor at least 1, for instance when a negative target makes the division
        // negative.
        if(be <= 0) {
            be = 1;
        }

        options1.inSampleSize = be;
        // A new stream over the same bytes is needed because the first decode consumed the
        // previous one; this pass decodes pixels, preferring RGB_565.
        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(os.toByteArray()), (Rect)null, options1);
        return bitmap;
    }

    /**
     * Length in bytes, or 0 for null or a missing file.
     */
    public static long readFile(File file) {
        return file != null && file.exists()?file.length():0L;
    }

    /**
     * Writes the bitmap as a quality-90 JPEG named by the current time in milliseconds, creating
     * the directory if needed. Write errors are only printed, so the absolute path is returned
     * whether or not the file was written.
     */
    public static String saveBitmap(Bitmap bmp, String path) {
        File file = new File(path, System.currentTimeMillis() + ".jpg");
        File f = new File(path);
        if(!f.exists()) {
            f.mkdirs();
        }

        if(file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file.getAbsolutePath();
    }

    /**
     * Decodes the file scaled toward realWidth x realHeight. Each dimension's ratio is rounded and
     * the smaller of the two is used, so one side can stay above its bound. Example: a 4000x3000
     * (width x height) image with a 1000x1000 bound gives ratios 4 and 3, so inSampleSize is 3. If
     * either bound is 0 the image decodes at full size; if it already fits, inSampleSize is left
     * at its default.
     */
    public static Bitmap sizeCompres(String pathString, int realWidth, int realHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathString, options);
        int picHeight = options.outHeight;
        int picWidth = options.outWidth;
        if(realWidth != 0 && realHeight != 0) {
            if(picHeight > realHeight || picWidth > realWidth) {
                int widthRatio = Math.round((float)picHeight / (float)realHeight);
                int heightRatio = Math.round((float)picWidth / (float)realWidth);
                if(widthRatio < heightRatio) {
                    options.inSampleSize = widthRatio;
                } else {
                    options.inSampleSize = heightRatio;
                }
            }
        } else {
            options.inSampleSize = 1;
        }

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathString, options);
    }


    /**
     * Leaves files under targetSize KB alone and returns the source File itself. Larger files are
     * decoded with a sampling factor of sqrt(fileSize / (targetSize * 1024)), rounded to nearest,
     * then written as a quality-80 JPEG under a millisecond-based name. targetDir is joined by
     * plain concatenation, so it needs a trailing separator. Example: a 1200 KB source with the
     * 300 KB default gives sqrt(4) = 2, so each side is halved.
     */
    public static File compressBitmap(String sourceFilePath, String targetDir, int targetSize) {
        String targetFileName = targetDir + System.currentTimeMillis() + ".jpg";
        File file = new File(sourceFilePath);
        long fileSize = file.length();
        long subSize = targetSize * 1024;
        if(fileSize >= subSize) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(sourceFilePath, options);
            int heightRatio = options.outHeight;
            int widthRatio = options.outWidth;
            int ratio = 1;
            double scale = Math.sqrt((float)fileSize / (float)subSize);
            ratio = (int)(scale + 0.5D);
            options.outHeight = (int)((double)heightRatio / scale);
            options.outWidth = (int)((double)widthRatio / scale);
            options.inSampleSize = ratio;
            options.inJustDecodeBounds = false;
            // Logs the source height, width and chosen factor at error level.
            XLog.e("压缩", "height=" + heightRatio + "     wi=" + widthRatio + "       ya=" + ratio, new Object[0]);
            Bitmap compressedBitmap = BitmapFactory.decodeFile(sourceFilePath, options);
            FileOutputStream fileOutputStream = null;
            // Reassigning file makes the method return the new JPEG rather than the source.
            file = new File(targetFileName);
            if(!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            try {
                fileOutputStream = new FileOutputStream(file);
                compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                fileOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if(fileOutputStream != null) {
                        fileOutputStream.close();
                        // The bitmap is recycled once its pixels are written, so callers get only
                        // the file.
                        if(compressedBitmap != null && !compressedBitmap.isRecycled()) {
                            compressedBitmap.recycle();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        return file;
    }
}
