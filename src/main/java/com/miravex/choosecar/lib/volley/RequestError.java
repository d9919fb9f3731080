/*
 * Names three categories of request failure.
 */
package com.miravex.choosecar.lib.volley;

public enum RequestError {
    NETWORK_ERROR, JSON_ERROR , Other_ERROR
}
