/*
 * Converts an image to a Base64 string with no line breaks, either from a file path or from the
 * bitmap held by an ImageView.
 */
package com.prinelio.store.comm;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class myBase64 {

    /**
           * 将图片转换成Base64编码的字符串
     * @param path
     * @return base64编码的字符串
     */
    public static String imageToBase64(String path){
        // Returns null for an empty path and for any read failure, since result is set only after
        // the read and encode succeed.
        if(TextUtils.isEmpty(path)){
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try{
            is = new FileInputStream(path);
            //创建一个字节数组
            data = new byte[is.available()];
            //将图片输入流读入字节数组
            is.read(data);
            //将字节数组转换为Base64编码字符串
            result = Base64.encodeToString(data,Base64.NO_WRAP);
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // The stream is closed on every path; a failure to close is only printed.
            if(null !=is){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;

    }

    /**
     * @param ImgView (传入ImgView)
     * @return base64编码的字符串
     */
    public String imageViewToBase64(ImageView ImgView) {

        // Requires the view's drawable to be a BitmapDrawable; the bitmap is re-encoded as PNG,
        // which is lossless, so the quality value 100 has no effect.
        Bitmap bitmap = ((BitmapDrawable) ImgView.getDrawable()).getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        return base64;
    }

}
