package com.miravex.choosecar.lib.ui.order.entity;

import com.miravex.choosecar.lib.volley.entry.Response;

/**
 * Reply to an order post: a returncode and a message.
 */
public class SubmitOrderResultEntity extends Response {
}
