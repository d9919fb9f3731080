package com.solvino.qichebaojia.guide;

/**
 * The places the car-buying guide ("买车宝典") is offered from: the subject 1/4 page button
 * (FIRST), the subject pages' ad rows (SECOND) and the buy-car pages of the guide (THIRD).
 */
public enum BjEntrance {
    FIRST, SECOND, THIRD
}
