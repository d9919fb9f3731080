/*
 * Marker type for the first onSuccess argument; ApiExecutor passes null there.
 */
package cn.callalin.bitauto.api;

public class ApiEmptyPayload {
}
