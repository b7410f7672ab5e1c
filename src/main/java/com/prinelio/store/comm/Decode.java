package com.prinelio.store.comm;

/**
 * 接口返回内容的传输形式还原。服务器发送的是明文 JSON，原样返回。
 */
public class Decode {

    public static String decode(String response) {
        if (response == null) {
            return null;
        }
        String text = response.trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            return text;
        }
        return response;
    }
}
