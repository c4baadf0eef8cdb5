/*
 * Builds WeChat share requests and sends them through the app-wide API object held by XsjApp. A
 * webpage share carries a title, description, link and thumbnail, falling back to a bundled
 * drawable scaled to 150x150 when no bitmap is given. An image share sends the bitmap itself along
 * with a 150x150 thumbnail. Scene 0 targets a chat session and any other value targets the
 * timeline. A private helper writes a default share icon to external storage once and returns its
 * path.
 */
package com.lorridor.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.utils.AppLog;
import com.lorridor.listener.OnWechatListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WechatShareUtils {

    /**
     * Stores the listener on the app singleton before sending, so a later callback can find it;
     * each call replaces the previously stored listener.
     */
    public static void shareWebpage(Activity activity, int scene, final String title, final String desc,
                             final String webUrl, final String imageUrl, Bitmap bitmap,
                             final OnWechatListener l) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = desc;
        if (bitmap != null) {
            message.setThumbImage(bitmap);
        } else {
            AppLog.logDebug("shareToWx share image is null");
            int width = 150;
            int height = 150;
            // Only the scaled bitmap is attached to the message, so the decoded drawable is
            // recycled after scaling.
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.push);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, width, height, true);
            bmp.recycle();
            message.setThumbImage(thumbBmp);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Time-based string that tags this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;

        // Any nonzero scene, negative values included, selects the timeline.
        if (scene == 0) {
            scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        req.scene = scene;
        XsjApp.getInstance().setWechatListener(l);
        XsjApp.getInstance().getWxApi().sendReq(req);
    }

    /**
     * Recycles the caller's bitmap once the thumbnail is made, so the caller must not draw or
     * reuse that bitmap afterwards.
     */
    public static void shareImage(Bitmap bitmap, int scene) {
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        msg.setThumbImage(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;

        if (scene == 0) {
            scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        req.scene = scene;
        XsjApp.getInstance().getWxApi().sendReq(req);
    }

    /**
     * Returns the icon file's path, or an empty string when writing it fails. An existing file is
     * reused without checking its content.
     */
    private static String getShareIconPath(final Activity activity) {
        String path = "";
        String logoPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/xsj";
        File dirFile = new File(logoPath);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File logoFile = new File(logoPath + "/icxsj.png");
        if (!logoFile.exists()) {
            try {
                Bitmap logoBitmap = BitmapFactory.decodeResource(
                        activity.getResources(), R.raw.ic_share_def);
                logoFile.createNewFile();
                FileOutputStream out = new FileOutputStream(logoFile);
                logoBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                logoBitmap.recycle();
                path = logoPath + "/icxsj.png";
            } catch (IOException e) {
                e.printStackTrace();
                AppLog.logFatal("", e.toString());
            } catch (Exception e) {
                AppLog.logFatal("", e.toString());
            }
        } else {
            path = logoPath + "/icxsj.png";
        }
        return path;
    }

}
