/*
 * Behaviour-free mutable holder that keeps one subject item's data (video type, label, path, video
 * URL, duration, enabled and selected flags) together with the views that display it.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenranix.jiakao.android.utils.SubjectUtils;

class SubjectItemHolder {
    SubjectUtils.VideoType videoType;
    String label;
    String path;
    boolean enabled;
    boolean selected;
    View itemView;
    TextView titleText;
    TextView subtitleText;
    ImageView imageView;
    String videoUrl;
    long durationMillis;
    View panelView;
    View badgeView;
}
