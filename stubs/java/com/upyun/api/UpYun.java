// Stand-in for the UpYun storage SDK's com.upyun.api.UpYun (the registry's com.upyun:java-sdk has no such
// class): writeFile PUTs the bytes to the replacement image host (http://image.community.example + path),
// which stores them and serves them back at that address, and answers the picture's width and height.
package com.upyun.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpYun {
    static String host = "http://image.community.example";

    private final String bucketName;
    private final String userName;
    private final String password;
    private String picWidth;
    private String picHeight;

    public UpYun(String bucketName, String userName, String password) {
        this.bucketName = bucketName;
        this.userName = userName;
        this.password = password;
    }

    public boolean writeFile(String filePath, byte[] data) {
        picWidth = null;
        picHeight = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(host + filePath).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setRequestProperty("X-Bucket", bucketName);
            conn.setRequestProperty("X-Operator", userName);
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.close();
            if (conn.getResponseCode() != 200) {
                return false;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            JSONObject answer = JSON.parseObject(buffer.toString("UTF-8"));
            picWidth = answer.getString("width");
            picHeight = answer.getString("height");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public String getPicWidth() {
        return picWidth;
    }

    public String getPicHeight() {
        return picHeight;
    }
}
