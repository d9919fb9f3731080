/*
 * Streams an HTTP GET response into a caller-supplied OutputStream on a background thread.
 * Progress, completion and failure are reported as broadcasts through the context. start() spawns
 * a thread running download(), which requests gzip, unwraps a gzip-encoded body, and copies it in
 * 8 KB chunks via readStream. destroy() clears the running flag and interrupts that thread. Only
 * destroy clears running, so after start() a further start() does nothing until destroy() has been
 * called.
 */
package com.zenranix.jiakao.android.utils;

import android.content.Context;
import android.content.Intent;

import cn.callalin.android.core.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * 可多次调用
 */
public class FileDownloader implements Runnable {

    /**
     * When true, the output stream is closed after the download; otherwise the caller keeps
     * ownership of it.
     */
    private boolean closeOutput;
    private Context context;
    /**
     * Time of the last progress broadcast; starting at 0 means the first chunk always triggers
     * one.
     */
    private long lastProgressTime;
    /**
     * Total reported in progress broadcasts; it defaults to 0, and download() replaces it with the
     * entity's length only when it holds -1.
     */
    private long contentLength;
    private String url;
    private OutputStream output;
    /**
     * Volatile because destroy() writes it from another thread while readStream polls it.
     */
    private volatile boolean running;
    private Thread downloadThread;

    public FileDownloader(String url, OutputStream output, Context context, boolean closeOutput) {
        this.url = url;
        this.output = output;
        this.context = context;
        this.closeOutput = closeOutput;
    }

    private void sendProgressBroadcast(final long totalBytes, long readBytes, boolean finish) {
        long now = System.currentTimeMillis();
        // Non-final updates must be more than 100 ms apart: chunks at 50 ms and 120 ms after the
        // last broadcast send only the second, while a finish call always sends.
        if (finish || now - lastProgressTime > 100) {
            // 发送进度条更新广播
            Intent intent = new Intent("com.zenranix.jiakao.android.ACTION_DOWNLOAD_PROGRESS");
            intent.putExtra("read", (int) readBytes);
            intent.putExtra("total", (int) totalBytes);
            context.sendBroadcast(intent);
            lastProgressTime = now;
        }
    }

    private void readStream(long totalBytes, InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8 * 1024];
        int count = 0;
        long readBytes = -1;
        while ((count = input.read(buffer)) != -1) {
            // 如果中止...
            if (!running) {
                Logger.warn("DebugTag", "Download was cancelled....");
                return;
            }

            readBytes += count;
            output.write(buffer, 0, count);

            // 发送进度条更新广播
            sendProgressBroadcast(totalBytes, readBytes, false);
        }

        // 发送下载完成的广播
        sendProgressBroadcast(totalBytes, totalBytes, true);

        // Follows the final progress event, which reports read equal to total.
        Intent intent = new Intent("com.zenranix.jiakao.android.ACTION_DOWNLOAD_COMPLETE");
        context.sendBroadcast(intent);
    }

    private void sendErrorBroadcast(String errorInfo) {
        // 发送错误信息
        Intent intent = new Intent("com.zenranix.jiakao.android.ACTION_DOWNLOAD_ERROR");
        intent.putExtra("errorInfo", errorInfo);
        this.context.sendBroadcast(intent);
    }

    // 下载
    private void download() {
        HttpClient httpClient = JiaKaoHttpUtils.createClient();

        InputStream input = null;

        try {
            HttpGet getReq = new HttpGet(url);
            getReq.addHeader("Accept-Encoding", "gzip");

            HttpResponse response = httpClient.execute(getReq);
            // Any status other than 200 sends an error with empty info; the finally block still
            // shuts the client down.
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                sendErrorBroadcast("");
                return;
            }

            HttpEntity entity = response.getEntity();
            if (entity == null) {
                sendErrorBroadcast("下载到的内容为空！");
                return;
            }

            input = entity.getContent();
            boolean compress = false;
            Header encodingHeader = response.getFirstHeader("Content-Encoding");
            if (null != encodingHeader) {
                String encoding = encodingHeader.getValue().toLowerCase();
                // Matches gzip anywhere in the lower-cased header value, e.g. "GZIP" or "x-gzip".
                compress = encoding.indexOf("gzip") > -1;
            }
            if (compress) {
                input = new GZIPInputStream(input);
            }

            if (contentLength == -1) {
                long apkLen = entity.getContentLength();
                Logger.info("DebugTag", "apk.contentLength=" + apkLen);
                this.contentLength = apkLen;
            }

            readStream(contentLength, input, this.output);

        } catch (final Exception e) {
            Logger.errorWithTrace("DebugTag", null, e);
            sendErrorBroadcast("");
        } finally {
            // Runs on every path, including early returns; output is closed only when closeOutput
            // was set, so a caller-owned stream stays open.
            httpClient.getConnectionManager().shutdown();
            JiaKaoMiscUtils.closeQuietly(input);
            if (closeOutput) {
                JiaKaoMiscUtils.closeQuietly(output);
            }
        }
    }

    public void start() {
        if (!running) {
            running = true;
            downloadThread = new Thread(this, "DataDownloader");
            downloadThread.start();
        }
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    /**
     * Requires start() to have run, since downloadThread is only assigned there.
     */
    public void destroy() {
        Logger.info("DebugTag", "Downloader.destroy...");
        running = false;
        // 打断线程的阻塞状态
        downloadThread.interrupt();
    }

    // 执行
    @Override
    public void run() {
        download();
    }
}
